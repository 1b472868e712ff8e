/*
 * Holds a palette, a typography spec and a WindowEventForwarder named shapes, set once in the
 * constructor.
 */
package unnamed;

public final class ScreenConfig {
   public final PaletteSpec palette;
   public final TypographySpec typography;
   public final WindowEventForwarder shapes;
   public ScreenConfig(PaletteSpec palette, TypographySpec typography, WindowEventForwarder shapes) {
      this.palette = palette;
      this.typography = typography;
      this.shapes = shapes;
   }
}
