// Stand-in for the UI library's fragment: its host, the manager that owns it, and a pending transition.
package unnamed;

public class StateFragment {
    public Object pending;
    public Object host;
    public DelayedReveal owner;

    public Object getHost() {
        return host;
    }

    public DelayedReveal getOwner() {
        return owner;
    }

    /** Gets the answer to a permission request this fragment made; a fragment that asks overrides it. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
