package unnamed;

/** The app's user store. */
public final class UserStore {
}
