package unnamed;

/** Gives the SDK session (ServiceFactory case 16). */
public class SessionProvider {
}
