// Stand-in for the social login/events SDK (renamed internals; no server here): Marks app-event reporting in CrashGuard.
package unnamed;

public final class EventReporter {
}
