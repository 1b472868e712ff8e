// Stand-in for the social login/events SDK (renamed internals; no server here): Marks install-referrer storage in CrashGuard.
package unnamed;

public final class ReferrerTracker {
}
