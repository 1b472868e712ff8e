/*
 * Holds the four collaborators of an image import as public final fields, set once by the
 * constructor and never changed afterwards.
 */
package unnamed;

/** Imports input images into the SDK's files (case 26). */
public class ImportRequest {
    public final java.io.File directory;
    public final FormData formData;
    public final Repository repository;
    public final TypedHolder worker;

    public ImportRequest(java.io.File directory, FormData formData, Repository repository, TypedHolder worker) {
        this.directory = directory;
        this.formData = formData;
        this.repository = repository;
        this.worker = worker;
    }
}
