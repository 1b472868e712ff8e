// Stand-in for the transitions library's base of its view helpers: the reflected mViewFlags field,
// looked up once and shared.
package unnamed;

import java.lang.reflect.Field;

public class ViewUtilsBase {
    public static Field viewFlagsField;
    public static boolean viewFlagsFieldFetched;
    public final int kind;

    public ViewUtilsBase(int kind) {
        this.kind = kind;
    }
}
