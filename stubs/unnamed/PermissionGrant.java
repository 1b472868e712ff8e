// Stand-in for a temporary uri permission granted to a context.
package unnamed;

public final class PermissionGrant {
    public final Object context;
    public final Object uri;

    public PermissionGrant(Object context, Object uri) {
        this.context = context;
        this.uri = uri;
    }
}
