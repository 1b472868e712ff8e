package unnamed;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;

/** Activity base of the SDK screens: back presses go through an OnBackPressedDispatcher. */
public class BaseActivity extends Activity {
    private final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(super::onBackPressed);

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    /** AppleSignInActivity's name for getOnBackPressedDispatcher. */
    public final OnBackPressedDispatcher getNavigationHandler() {
        return onBackPressedDispatcher;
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
