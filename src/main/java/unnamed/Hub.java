package unnamed;

/** The SDK's hub object (ServiceFactory case 1); it has no members of its own. */
public final class Hub {
}
