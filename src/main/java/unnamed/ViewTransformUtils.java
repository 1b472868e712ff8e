/*
 * Calls newer View and ViewGroup methods directly and stops trying a method once the platform
 * turns out to lack it. Each method is guarded by its own static flag, which is cleared the first
 * time the call throws NoSuchMethodError; after that the call is skipped and does nothing.
 * setViewVisibility also has an API 28 path that writes the view's flags field by reflection,
 * caching the Field lookup in ViewUtilsBase.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

public class ViewTransformUtils extends ViewUtilsBase {
    /**
     * These flags are static, so a failure seen through one instance turns the call off for every
     * instance for the rest of the process.
     */
    public static boolean sTransformSupported = true;
    public static boolean sGroupTransformSupported = true;
    public static boolean sLeftTopRightBottomSupported = true;
    public static boolean sViewFlagsSupported = true;

    public ViewTransformUtils(int n) {
        super(n);
    }

    public void setAnimationMatrix(View view, Matrix matrix) {
        if (sTransformSupported) {
            try {
                view.setAnimationMatrix(matrix);
            }
            catch (NoSuchMethodError noSuchMethodError) {
                // Once cleared, this flag is never set back to true, so the method stays a no-op
                // from then on.
                sTransformSupported = false;
            }
        }
    }

    public void setGroupTransformMatrix(ViewGroup viewGroup, Matrix matrix) {
        if (sGroupTransformSupported) {
            try {
                // transformMatrixToGlobal modifies the given matrix in place; the group itself is
                // not changed.
                viewGroup.transformMatrixToGlobal(matrix);
            }
            catch (NoSuchMethodError noSuchMethodError) {
                sGroupTransformSupported = false;
            }
        }
    }

    public void setLeftTopRightBottom(View view, int n, int n2, int n3, int n4) {
        if (sLeftTopRightBottomSupported) {
            try {
                view.setLeftTopRightBottom(n, n2, n3, n4);
            }
            catch (NoSuchMethodError noSuchMethodError) {
                sLeftTopRightBottomSupported = false;
            }
        }
    }

    public void setViewVisibility(View view, int n) {
        // On API 28, visibility is written straight into the view's flags field by reflection
        // instead of going through setTransitionVisibility.
        if (Build.VERSION.SDK_INT == 28) {
            // The lookup runs only once: viewFlagsFieldFetched is set even if the field is
            // missing, so a failed lookup is not retried and viewFlagsField stays null.
            if (!ViewUtilsBase.viewFlagsFieldFetched) {
                try {
                    ViewUtilsBase.viewFlagsField = View.class.getDeclaredField("mViewFlags");
                    ViewUtilsBase.viewFlagsField.setAccessible(true);
                }
                catch (NoSuchFieldException noSuchFieldException) {
                    Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
                }
                ViewUtilsBase.viewFlagsFieldFetched = true;
            }
            Field field = ViewUtilsBase.viewFlagsField;
            // With no field, or if the access fails, visibility is left unchanged on API 28.
            if (field != null) {
                try {
                    // n must already sit within bits 2-3. Example: flags 0x1C with n = 0x08 become
                    // 0x18.
                    int n2 = field.getInt(view);
                    // replace bits 2-3 of mViewFlags with the given value
                    ViewUtilsBase.viewFlagsField.setInt(view, n2 & 0xFFFFFFF3 | n);
                }
                catch (IllegalAccessException illegalAccessException) {}
            }
        } else if (sViewFlagsSupported) {
            try {
                view.setTransitionVisibility(n);
            }
            catch (NoSuchMethodError noSuchMethodError) {
                sViewFlagsSupported = false;
            }
        }
    }
}
