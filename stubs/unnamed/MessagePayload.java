// Stand-in for the WebView support library and its measurement scripts bridge: only the members its callers use.
package unnamed;

import android.webkit.WebView;

public final class MessagePayload {
    public final int type;
    public final String text;
    public final byte[] bytes;
    public MessagePayload(String text) {
        this.type = 0;
        this.text = text;
        this.bytes = null;
    }
    public MessagePayload(byte[] bytes) {
        this.type = 1;
        this.text = null;
        this.bytes = bytes;
    }
}
