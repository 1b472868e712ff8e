/*
 * Holds one object in a final field fixed at construction, and null is accepted.
 */
package unnamed;

public final class ValueHolder {
   public final Object value;

   public ValueHolder(Object value) {
      this.value = value;
   }
}
