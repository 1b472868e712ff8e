/*
 * Keeps the application object given at construction in a final field.
 */
package unnamed;

/** The SDK's preference storage (case 20). */
public class PreferenceStorage {
    public final com.ralvalor.stems.application.StemzApplication application;

    public PreferenceStorage(com.ralvalor.stems.application.StemzApplication application) {
        this.application = application;
    }
}
