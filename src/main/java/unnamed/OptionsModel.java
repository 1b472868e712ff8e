package unnamed;

/** A list of options with one selection state; action 2 is choosing an option. */
public interface OptionsModel {
    ObservableState selectionState();

    void onOptionAction(int action);
}
