package unnamed;

/**
 * Contains range checks.
 */
public class RangeChecks {

    public RangeChecks() {
    }

    /**
     * Checks if a [toIndex] range is valid for a list of the specified [size]
     */
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            DebugLog.report(HashUtils.join(
                    "toIndex (", toIndex, ") is greater than size (", size, ")."));
        }
    }

    public RangeChecks(int i) {
    }

}
