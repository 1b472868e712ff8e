package unnamed;

/** The theme of the SDK's screens (case 27). */
public class ThemeProvider {
    public final String themeId;

    public ThemeProvider(String themeId) {
        this.themeId = themeId;
    }
}
