// Stand-in for the UI toolkit theme file (renamed Material theme): the default typography, i.e.
// no custom text styles.
package unnamed;

public final class ThemeKt {
    public static final Object defaultTypography = new Object() {
        @Override
        public String toString() {
            return "Typography(default)";
        }
    };

    private ThemeKt() {
    }
}
