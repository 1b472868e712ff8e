// Stand-in for the math library's rounding precondition (renamed internal).
package unnamed;

public final class RoundingChecks {
    private RoundingChecks() {
    }

    public static void checkExact(boolean exact) {
        if (!exact) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }
}
