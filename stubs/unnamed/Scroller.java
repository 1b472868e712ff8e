// Stand-in for the ViewPager's scroller (renamed AndroidX internal): it only carries the duration
// of a page change, which ScrollContainer uses for its slide.
package unnamed;

import android.content.Context;

public class Scroller {
    public int durationMs = 250;

    public Scroller(Context context) {
    }

    public int getDurationMs() {
        return durationMs;
    }

    public void setDurationMs(int durationMs) {
        this.durationMs = durationMs;
    }
}
