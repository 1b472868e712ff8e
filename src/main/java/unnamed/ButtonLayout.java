/*
 * Immutable holder that pairs a first-experience view button with an x and a y float coordinate,
 * all set once in the constructor.
 */
package unnamed;

import com.ralvalor.android.sdk.ds3_embedded_ui.internal.ds3_ui_20241016_first_xp_view.Ds3Ui20241016FirstXpViewButton;

public final class ButtonLayout {
   public final Ds3Ui20241016FirstXpViewButton button;
   public final float x;
   public final float y;

   public ButtonLayout(Ds3Ui20241016FirstXpViewButton button, float x, float y) {
      this.button = button;
      this.x = x;
      this.y = y;
   }
}
