// Stand-in for the UI toolkit's host view that re-sends a pending hover or move event with a new action.
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class TouchDelegateView extends View {
    public MotionEvent pendingEvent;
    public Object pendingState;

    public TouchDelegateView(Context context) {
        super(context);
    }

    /** Dispatches a copy of the event with the given action; returns whether it was handled. */
    public boolean dispatchEvent(MotionEvent event, int action, Object state, boolean forceHover) {
        MotionEvent copy = MotionEvent.obtain(event);
        copy.setAction(action);
        try {
            return action == 2 && !forceHover ? dispatchTouchEvent(copy) : dispatchGenericMotionEvent(copy);
        } finally {
            copy.recycle();
        }
    }
}
