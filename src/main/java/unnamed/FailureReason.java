/*
 * Two failure causes, Unknown and InvalidToken, carried by FileFailure's reason.
 */
package unnamed;

public enum FailureReason {
    Unknown, InvalidToken;
}
