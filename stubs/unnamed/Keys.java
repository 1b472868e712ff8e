package unnamed;

import android.view.KeyEvent;

// Stand-in for the UI toolkit's key values (renderer, draws nothing): a key is the Android key code
// in the high 32 bits of a long.
public final class Keys {
    public static final long DPAD_CENTER = of(KeyEvent.KEYCODE_DPAD_CENTER);
    public static final long ENTER = of(KeyEvent.KEYCODE_ENTER);
    public static final long NUMPAD_ENTER = of(KeyEvent.KEYCODE_NUMPAD_ENTER);
    public static final long SPACEBAR = of(KeyEvent.KEYCODE_SPACE);

    private Keys() {
    }

    public static long of(int keyCode) {
        return ((long) keyCode) << 32;
    }

    public static long keyOf(KeyEvent event) {
        return of(event.getKeyCode());
    }

    public static boolean same(long a, long b) {
        return a == b;
    }
}
