// One image import of the SDK's input image importer: its job, the picked image and the uri permission held during
// the import (TaskRunnable2 kind 16 runs its failure path).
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
