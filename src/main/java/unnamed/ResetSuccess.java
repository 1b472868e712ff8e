/*
 * A stateless successful ResetResult, shared through its single INSTANCE.
 */
package unnamed;

public final class ResetSuccess implements ResetResult {
    public static final ResetSuccess INSTANCE = new ResetSuccess();
}
