package unnamed;

import androidx.activity.OnBackPressedCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The main screen's navigation host: its back stack of routes, the screen of the top route, and
 * the back press; each entry owns its screen's view models (SwitchFunction0 pops and navigates through it; the recording views take it as
 * their first argument).
 */
public class RecordingController implements Function2<Object, Object, Object> {
    public final BaseActivity activity;
    public final NavControllerState navController;
    public boolean backHandlingEnabled = true;
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            popBackStack();
        }
    };

    public RecordingController(BaseActivity activity, String startRoute) {
        this.activity = activity;
        navController = (NavControllerState) new SwitchFunction0(this, 22).invoke();
        navController.backQueue.add(new NavEntry(new NavDestination(new NavInfo(startRoute))));
        changed();
        activity.getOnBackPressedDispatcher().addCallback(activity, backCallback);
    }

    public final void navigate(String route, Function1 options) {
        NavigationOptions navOptions = MiscUtils.navOptions(options);
        if (navOptions.popUpToRoute != null) {
            while (!navController.backQueue.isEmpty() && !navOptions.popUpToRoute.equals(currentRoute())) {
                remove();
            }
            if (navOptions.popUpToInclusive && !navController.backQueue.isEmpty()) {
                remove();
            }
        }
        if (!(navOptions.singleTop && route.equals(currentRoute()))) {
            navController.backQueue.add(new NavEntry(new NavDestination(new NavInfo(route))));
        }
        changed();
    }

    /** Pops the top screen; false on the start screen, which stays. */
    public final boolean popBackStack() {
        if (navController.backQueue.size() <= 1) {
            return false;
        }
        remove();
        changed();
        return true;
    }

    private void remove() {
        navController.backQueue.remove(navController.backQueue.size() - 1).getViewModelStore().clear();
    }

    private String currentRoute() {
        NavDestination destination = navController.currentDestination();
        return destination == null ? null : (String) destination.info.route;
    }

    private void changed() {
        navController.top.setValue(currentRoute());
        new SwitchFunction0(this, 21).invoke();
    }

    /** The host's content: the screen of the top route. */
    @Override
    public Object invoke(Object composer, Object changed) {
        String route = navController.top.getValue();
        NavEntry entry = navController.backQueue.get(navController.backQueue.size() - 1);
        ((Composer) composer).startMovableGroup(route.hashCode(), entry);
        Locals.provide(CompositionLocalMap.EMPTY_MAP.put(Locals.viewModelStoreOwner, entry), (c, flags) -> {
            MainScreens.show(route, this, (Composer) c);
            return Unit.INSTANCE;
        }, (Composer) composer, 0);
        ((Composer) composer).endGroup(false);
        return Unit.INSTANCE;
    }
}
