package unnamed;

import android.app.Activity;
import android.content.Context;
import kotlin.jvm.functions.Function1;

/** Requests runtime permissions (a String or a String[]) from the screen's activity. */
public final class PermissionLauncher extends ActivityLauncher<Object> {
    public final Context context;
    public final ResultContract contract;
    public Function1 onResult;

    public PermissionLauncher(Context context, ResultContract contract, Function1 onResult) {
        this.context = context;
        this.contract = contract;
        this.onResult = onResult;
    }

    @Override
    public void launch(Object input) {
        String[] permissions = input instanceof String[] ? (String[]) input : new String[] {(String) input};
        if (permissions.length > 0) {
            if (context instanceof BaseActivity) ((BaseActivity) context).permissionRequest = this;
            ((Activity) context).requestPermissions(permissions, 0x7200 + contract.kind);
        }
    }
}
