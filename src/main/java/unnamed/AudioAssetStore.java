/*
 * Looks up string resources by id by forwarding to the application object it holds.
 */
package unnamed;

import com.ralvalor.stems.application.StemzApplication;

/** Strings and assets of the application. */
public final class AudioAssetStore {
    public final StemzApplication application;

    public AudioAssetStore(StemzApplication application) {
        this.application = application;
    }

    public final String getString(int id) {
        return application.getString(id);
    }
}
