package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Holds what a screen's sheet (dialog) currently shows, or null when it is closed; each change is
 * told to the listeners (Function0 callbacks).
 */
public class SheetHolder {
    public Object current;
    public final ArrayList<Object> listeners = new ArrayList<>();

    public final void show(Object value) {
        current = value;
        for (Object listener : new ArrayList<>(listeners)) {
            ((Function0<?>) listener).invoke();
        }
    }
}
