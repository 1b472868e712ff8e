package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_activity.PageContainerActivity;

/**
 * Back-press handling of the SDK screens. Kind 0 (Apple sign-in) finishes with an empty redirect
 * result; the page container kind applies the back-pressed behaviour of the activity's intent:
 * finish, finish the task's affinity, or nothing.
 */
public final class TransitionController extends OnBackPressedCallback {
    private static final int KIND_PAGE_CONTAINER = -1;

    private final int kind;
    private final Activity activity;

    public TransitionController(Activity activity) {
        this(KIND_PAGE_CONTAINER, activity);
    }

    public TransitionController(int kind, Activity activity) {
        super(true);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 0) {
            Intent result = new Intent();
            result.putExtra("redirectUrlReturnedBuilt", (String) null);
            activity.setResult(20, result);
            activity.finish();
            return;
        }
        String behaviour = activity.getIntent().getStringExtra(PageContainerActivity.EXTRA_KEY_BACK_PRESSED_BEHAVIOUR);
        if (PageContainerActivity.CLOSE_ACTION_BEHAVIOUR_FINISH.equals(behaviour)) {
            activity.finish();
        } else if (PageContainerActivity.CLOSE_ACTION_FINISH_AFFINITY.equals(behaviour)) {
            activity.finishAffinity();
        }
    }
}
