/*
 * Corner size that adds a fixed amount to another measure's result and never goes below zero.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class AddedCornerSize implements CornerMeasure {
   public final CornerMeasure inner;
   public final float delta;

   public AddedCornerSize(float delta, CornerMeasure inner) {
      // Fold nested adjustments into a single one
      while (inner instanceof AddedCornerSize) {
         delta += ((AddedCornerSize)inner).delta;
         inner = ((AddedCornerSize)inner).inner;
      }
      this.inner = inner;
      this.delta = delta;
   }

   @Override
   public final float measure(RectF bounds) {
      // An inner result of 4 with delta -6 gives -2, which is clamped to 0.
      return Math.max(0.0F, this.inner.measure(bounds) + this.delta);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AddedCornerSize)) {
         return false;
      } else {
         AddedCornerSize that = (AddedCornerSize)other;
         if (!this.inner.equals(that.inner) || this.delta != that.delta) {
            return false;
         }

         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Hashes inner and delta in that order, the same two fields that equals compares.
      Object[] values = new Object[2];
      Float boxedDelta = this.delta;
      values[0] = this.inner;
      values[1] = boxedDelta;
      return Arrays.hashCode(values);
   }
}
