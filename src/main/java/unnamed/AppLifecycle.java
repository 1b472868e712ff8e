/*
 * Holds the application, a registration flag, the current activity and a list of listeners in
 * which each one appears only once.
 */
package unnamed;

import android.app.Activity;

import com.ralvalor.stems.application.StemzApplication;

import java.util.ArrayList;

/** Knows the activity currently started, through LifecycleDispatcher kind 10. */
public final class AppLifecycle {
    public final StemzApplication application;
    public boolean registered;
    public Activity currentActivity;
    public final ArrayList<TaggedValue> listeners = new ArrayList<>();

    public AppLifecycle(StemzApplication application) {
        this.application = application;
    }

    /**
     * The contains check uses TaggedValue's equals, so a listener equal to one already in the list
     * is not added a second time.
     */
    public final void register(TaggedValue listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
