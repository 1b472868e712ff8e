// Stand-in for Room's RoomOpenDelegate.ValidationResult.
package unnamed;

public final class ValidationResult {
    public final String expectedFoundMsg;
    public final int flags;
    public final boolean isValid;

    /**
     * Room's ValidationResult takes only isValid and the message; this stub adds a flags argument.
     */
    public ValidationResult(String expectedFoundMsg, int flags, boolean isValid) {
        this.expectedFoundMsg = expectedFoundMsg;
        this.flags = flags;
        this.isValid = isValid;
    }
}
