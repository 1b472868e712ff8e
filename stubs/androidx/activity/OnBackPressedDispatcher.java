// Stand-in for androidx.activity.OnBackPressedDispatcher (AndroidX Activity, not on Maven
// Central): the last added enabled callback handles a back press; without one, the fallback runs.
package androidx.activity;

import android.app.Activity;

import java.util.ArrayList;

public final class OnBackPressedDispatcher {
    private final ArrayList<OnBackPressedCallback> callbacks = new ArrayList<>();
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /** The owner's callbacks live until the owner is destroyed (see BaseActivity.onDestroy). */
    public void addCallback(Activity owner, OnBackPressedCallback callback) {
        callbacks.add(callback);
    }

    /** AppleSignInActivity's name for addCallback, with the arguments the other way round. */
    public void handle(OnBackPressedCallback callback, Activity owner) {
        addCallback(owner, callback);
    }

    public void onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            if (callbacks.get(i).isEnabled()) {
                callbacks.get(i).handleOnBackPressed();
                return;
            }
        }
        fallback.run();
    }

    public void clear() {
        callbacks.clear();
    }
}
