/*
 * Joins ValueSupplierBase with Kotlin's Function0 and declares a get method that returns Object.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ValueSupplier3 extends ValueSupplierBase, Function0 {
    Object get();
}
