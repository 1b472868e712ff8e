// Stand-in for the UI toolkit's text locale list.
package unnamed;

import java.util.List;

public final class LocaleListWrapper {
    public final List<LocaleWrapper> locales;

    public LocaleListWrapper(List<LocaleWrapper> locales) {
        this.locales = locales;
    }
}
