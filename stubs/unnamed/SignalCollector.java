// Stand-in for the ads SDK's touch-signal collector.
package unnamed;

import android.view.MotionEvent;

public interface SignalCollector {
    void onTouch(MotionEvent event);
}
