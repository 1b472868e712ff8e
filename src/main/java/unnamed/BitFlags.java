/*
 * Turns the mask's two low bits into flags that are true when the bit is clear: mask 1 gives
 * flagOne false and flagTwo true.
 */
package unnamed;

public abstract class BitFlags {

   public BitFlags(int flagMask) {
      boolean isFlagOne = ((flagMask & 1) == 0);
      this.flagOne = isFlagOne;
      boolean isFlagTwo = ((flagMask & 2) == 0);
      this.flagTwo = isFlagTwo;
   }

   public final boolean flagOne;
   public final boolean flagTwo;
}
