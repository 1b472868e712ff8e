/*
 * Compare-and-set helper for an object field at a raw offset, using sun.misc.Unsafe.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeCasUtil {
    public static boolean compareAndSetField(Unsafe unsafe, CasTarget target, long offset, Object expected, Object update) {
        // Retries while the field still reads as expected by reference, and returns false only
        // after it sees a different value.
        do {
            if(unsafe.compareAndSwapObject(target, offset, expected, update)) {
                return true;
            }
        }
        while(unsafe.getObject(target, offset) == expected);
        return false;
    }
}
