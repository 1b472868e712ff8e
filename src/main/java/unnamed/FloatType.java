/*
 * Float argument type that reads, writes and parses float values stored in a Bundle under a key.
 */
package unnamed;

import android.os.Bundle;

public final class FloatType extends ArgumentType {
   protected FloatType() {
      super(false);
   }

   @Override
   public final String getName() {
      return "float";
   }

   @Override
   public final Object get(String key, Bundle bundle) {
      float v = bundle.getFloat(key, Float.MIN_VALUE);
      // A second lookup with another default tells a stored Float.MIN_VALUE from a missing key
      if (v == Float.MIN_VALUE && bundle.getFloat(key, Float.MAX_VALUE) == Float.MAX_VALUE) {
         // A missing key gives MIN_VALUE from the first lookup and MAX_VALUE from the second, so
         // only that case reaches here.
         ComposeHelpers.throwMissingSavedState(key);
         throw null;
      } else {
         return v;
      }
   }

   @Override
   public final void put(Bundle bundle, String key, Object value) {
      // Any Number is accepted and narrowed to float before storing.
      float floatValue = ((Number)value).floatValue();
      bundle.putFloat(key, floatValue);
   }

   @Override
   public final Object parseValue(String value) {
      // Text that is not a number makes parseFloat throw NumberFormatException.
      return Float.parseFloat(value);
   }
}
