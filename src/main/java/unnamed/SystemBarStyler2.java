/*
 * Styles the system bars for edge-to-edge drawing. It stops the window decor from fitting system
 * windows and picks each bar color from a RangeMapper. It then chooses an insets controller class
 * by SDK level and passes each controller the inverse of a dark flag.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class SystemBarStyler2 extends SystemBarStylerBase {
   @Override
   public void apply(RangeMapper statusColors, RangeMapper navigationColors, Window window, View view, boolean statusDark, boolean navigationDark) {
      // These calls throw NullPointerException on any null argument before the window is changed.
      statusColors.getClass();
      navigationColors.getClass();
      window.getClass();
      view.getClass();
      TraceLogger.setDecorFitsSystemWindows(window, false);
      // A dark flag selects the range's end color and a light one its start color; the navigation
      // bar follows the same rule.
      window.setStatusBarColor(statusDark ? statusColors.end : statusColors.start);
      window.setNavigationBarColor(navigationDark ? navigationColors.end : navigationColors.start);
      ProductListBuilder viewHolder = new ProductListBuilder(view);
      int sdkVersion = Build.VERSION.SDK_INT;
      StemsUiUtils controller;
      // Checks run from the highest level down, so SDK 33 gets InsetsControllerBase with 1 and SDK
      // 28 gets InsetsControllerApi26 with 0.
      if (sdkVersion >= 35) {
         controller = new InsetsControllerApi35(window, viewHolder, 1);
      } else if (sdkVersion >= 30) {
         controller = new InsetsControllerBase(window, viewHolder, 1);
      } else if (sdkVersion >= 26) {
         controller = new InsetsControllerApi26(window, viewHolder, 0);
      } else {
         controller = new InsetsControllerBase(window, viewHolder, 0);
      }

      // XOR with true negates, so a dark status bar passes false.
      controller.onSetActive(statusDark ^ true);
      controller.onEnabledChanged(navigationDark ^ true);
   }
}
