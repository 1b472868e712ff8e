// Stand-in for the fragment library's record of one launched permission request: the fragment's who-id and request code.
package unnamed;

public final class LaunchedRequest {
    public final String who;
    public final int requestCode;

    public LaunchedRequest(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
