package unnamed;

// Stand-in for the UI toolkit's view-model store owner (renderer, draws nothing): the host that
// keeps the view models of its screens.
public interface ViewModelKey {
    ViewModelStore getViewModelStore();
}
