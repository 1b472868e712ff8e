// One image import job of the SDK's input image importer: the importer that runs it and the callback told of the result.
package unnamed;

public final class ImageImportJob {
    public final ImportRequest owner;
    public final ImageImportCallback callback;

    public ImageImportJob(ImportRequest owner, ImageImportCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
}
