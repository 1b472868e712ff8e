package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.OnBackPressedDispatcher;

/** Activity base of the SDK screens: back presses go through an OnBackPressedDispatcher. */
public class BaseActivity extends Activity implements ResultHostActivity {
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
        if (!resultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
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
