// Stand-in for Play services' logger (renamed w7.a_2): logs debug lines under its tag.
package w7;

import android.util.Log;

public final class a_2 {
    public final String tag;

    public a_2(String tag) {
        this.tag = tag;
    }

    public void a(String message) {
        Log.d(tag, message);
    }
}
