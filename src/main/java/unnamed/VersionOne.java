/*
 * Version singleton built with major 1 and minor 2, whose equality depends only on its type.
 */
package unnamed;

public final class VersionOne extends Version {
   public static final VersionOne VERSION_1 = new VersionOne(1, 2);

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Any two VersionOne objects are equal whatever numbers they hold, so hashCode returns
         // one constant.
         return other instanceof VersionOne;
      }
   }

   @Override
   public final int hashCode() {
      return -1330657089;
   }

   @Override
   public final String toString() {
      return "V1";
   }

   public VersionOne(int major, int minor) {
      super(major, minor);
   }
}
