// Stand-in for one image import: the request, the picked image and the uri permission held during the import.
package unnamed;

public final class ImageImportTask {
    public final Object request;
    public final Object source;
    public final Object holder;

    public ImageImportTask(Object request, Object source, Object holder) {
        this.request = request;
        this.source = source;
        this.holder = holder;
    }
}
