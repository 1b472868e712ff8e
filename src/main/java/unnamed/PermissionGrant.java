// The temporary uri permission that the SDK's input image importer holds on a picked image for a context.
package unnamed;

public final class PermissionGrant {
    public final Object context;
    public final Object uri;

    public PermissionGrant(Object context, Object uri) {
        this.context = context;
        this.uri = uri;
    }
}
