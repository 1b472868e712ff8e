/*
 * Enumerates three backend identifiers as plain constants with no attached data.
 */
package unnamed;

public enum Backend {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI
}
