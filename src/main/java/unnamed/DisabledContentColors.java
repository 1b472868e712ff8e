/*
 * Shared constants for disabled content: the surface-variant color role, and 0.38 as the disabled
 * alpha.
 */
package unnamed;

public abstract class DisabledContentColors {
   public static final ColorRole contentColor = ColorRole.OnSurfaceVariant;
   public static final float DISABLED_ALPHA;
   public static final ColorRole defaultColor;

   static {
      DISABLED_ALPHA = 0.38F;
      defaultColor = contentColor;
   }
}
