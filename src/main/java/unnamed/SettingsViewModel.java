package unnamed;

/**
 * The settings screen's view model (DependencyProvider case 0). Built Kotlin-style: each argument
 * whose bit is set in defaults is left out (null).
 */
public class SettingsViewModel extends BaseViewModel {
    public final Object first;
    public final Object second;
    public final Object third;

    public SettingsViewModel(Object first, Object second, Object third, int defaults) {
        this.first = (defaults & 1) != 0 ? null : first;
        this.second = (defaults & 2) != 0 ? null : second;
        this.third = (defaults & 4) != 0 ? null : third;
    }
}
