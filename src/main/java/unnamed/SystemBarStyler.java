/*
 * Styles a window's system bars. It passes false to setFitsSystemWindows and gives the status bar
 * the contrast color when isLight or the default color otherwise. The navigation bar takes the
 * contrast color, and light bars are requested as the inverse of isLight.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class SystemBarStyler
        extends SystemBarStyleBase {
    @Override
    public void applyStyle(RangeMapper statusBarState, RangeMapper navState, Window window, View decorView, boolean isLight, boolean isDark) {
        final RangeMapper rangeMapper = statusBarState;
        RangeMapper navigationBarState = navState;
        final Window window2 = window;
        final View decorView2 = decorView;

        statusBarState.getClass();
        navigationBarState.getClass();

        window2.getClass();
        decorView2.getClass();

        WindowHelpers.setFitsSystemWindows(window2, false);
        window2.setStatusBarColor(isLight ? rangeMapper.contrastColor : rangeMapper.defaultColor);
        window2.setNavigationBarColor(navigationBarState.contrastColor);

        ProductListBuilder productListBuilder = new ProductListBuilder(decorView2);

        final boolean light = isLight;
        // The controller is picked by API level: API 33 gets InsetsControllerCompatImpl with 1,
        // API 27 gets InsetsControllerApi26 with 0, and API 24 gets InsetsControllerCompatImpl
        // with 0.
        int sdkInt = Build.VERSION.SDK_INT;
        (sdkInt >= 35 ? new InsetsControllerApi35(window2, productListBuilder, 1)
                : sdkInt >= 30 ? new InsetsControllerCompatImpl(window2, productListBuilder, 1)
                : sdkInt >= 26 ? new InsetsControllerApi26(window2, productListBuilder, 0)
                : new InsetsControllerCompatImpl(window2, productListBuilder, 0)).setLightBars(!light);
    }
}
