// Stand-in for the activity library's result callback, here for a permission request's map of grants.
package unnamed;

public interface ExtensionProvider {
    void onPermissionsResult(Object result);
}
