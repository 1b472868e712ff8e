// Stand-in for the UI toolkit's text locale: the platform locale it wraps.
package unnamed;

import java.util.Locale;

public final class LocaleWrapper {
    public final Locale platformLocale;

    public LocaleWrapper(Locale platformLocale) {
        this.platformLocale = platformLocale;
    }
}
