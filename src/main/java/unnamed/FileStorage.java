/*
 * Holds the application instance passed at construction in a public final field and has no other
 * state or behavior.
 */
package unnamed;

/** The SDK's file storage (case 19). */
public class FileStorage {
    public final com.ralvalor.stems.application.StemzApplication application;

    public FileStorage(com.ralvalor.stems.application.StemzApplication application) {
        this.application = application;
    }
}
