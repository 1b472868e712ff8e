package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.function.Consumer;

/** The activity results of one host activity, by request code. */
public final class ResultRegistry {
    private final Activity host;
    private final HashMap<Integer, ResultLauncher> pending = new HashMap<>();
    private int nextCode = 0x7100;

    public ResultRegistry(Activity host) {
        this.host = host;
    }

    public ResultLauncher register(String key, IntentResultContract contract, Consumer<String> callback) {
        int code;
        synchronized (pending) {
            code = nextCode++;
        }
        return new ResultLauncher(this, code, contract, callback);
    }

    void launch(ResultLauncher launcher, Intent intent) {
        synchronized (pending) {
            pending.put(launcher.code, launcher);
        }
        host.runOnUiThread(() -> host.startActivityForResult(intent, launcher.code));
    }

    void unregister(int code) {
        synchronized (pending) {
            pending.remove(code);
        }
    }

    /** True when the result was for one of this registry's launches. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        ResultLauncher launcher;
        synchronized (pending) {
            launcher = pending.remove(requestCode);
        }
        if (launcher == null) {
            return false;
        }
        launcher.callback.accept(launcher.contract.parseResult(resultCode, data));
        return true;
    }
}
