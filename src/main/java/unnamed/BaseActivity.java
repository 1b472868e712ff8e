/*
 * Gives an Activity its own lifecycle-observer list and back-press dispatcher. onResume sets
 * resumed and calls b on each observer, and onPause clears it and calls e before the platform
 * pause runs. Activity results go to the ResultRegistry first and reach the platform only if it
 * leaves them unhandled; permission results go to both. Back presses go through the dispatcher,
 * which falls back to the platform's default behaviour.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.f_2;
import androidx.lifecycle.u_2;

import java.util.ArrayList;

/**
 * Activity base of the SDK screens: back presses go through an OnBackPressedDispatcher, and the
 * added lifecycle observers hear its resumes and pauses (one added while it is resumed resumes at once).
 */
public class BaseActivity extends Activity implements ResultHostActivity, u_2 {
    private final ArrayList<f_2> observers = new ArrayList<>();
    private boolean resumed;

    @Override
    public final void addObserver(f_2 observer) {
        observers.add(observer);
        // An observer added after onResume would otherwise never get b until the next resume.
        if (resumed) observer.b(this);
    }

    @Override
    public final void removeObserver(f_2 observer) {
        observers.remove(observer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Each loop walks over a copy, so an observer may add or remove observers from inside its
        // callback without a ConcurrentModificationException.
        for (f_2 observer : new ArrayList<>(observers)) observer.b(this);
    }

    @Override
    protected void onPause() {
        // The flag is cleared before notifying, so an observer added from inside e is not sent b.
        resumed = false;
        for (f_2 observer : new ArrayList<>(observers)) observer.e(this);
        super.onPause();
    }

    /**
     * super::onBackPressed is the fallback. Pointing it at this.onBackPressed would loop, because
     * the override below calls the dispatcher.
     */
    private final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(super::onBackPressed);

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    /** AppleSignInActivity's name for getOnBackPressedDispatcher. */
    public final OnBackPressedDispatcher getNavigationHandler() {
        return onBackPressedDispatcher;
    }

    /** The account kit's activity results (Apple sign-in) started from this screen. */
    private final ResultRegistry resultRegistry = new ResultRegistry(this);

    @Override
    public final ResultRegistry resultRegistry() {
        return resultRegistry;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // dispatchResult returns false when no registered callback took the request code.
        if (!resultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The super call runs first, and the registry sees every permission result, not only
        // unclaimed ones.
        resultRegistry.dispatchResult(requestCode, grantResults);
    }

    @Override
    public void onBackPressed() {
        onBackPressedDispatcher.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onBackPressedDispatcher.clear();
    }
}
