// Stand-in for the runtime's boxing of an unsigned int array: the box is the array itself.
package unnamed;

public final class BillingTextFormatter {
    private BillingTextFormatter() {
    }

    public static Object wrap(int[] storage) {
        return storage;
    }
}
