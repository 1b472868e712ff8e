package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The activity results and permission answers of one host activity: each launcher's key has a
 * request code, and a launched key is pending until its answer comes.
 */
public final class ResultRegistry {
    private final Activity host;
    public final Map<String, Integer> keys = new ConcurrentHashMap<>();
    public final ArrayList<String> pending = new ArrayList<>();
    private final Map<String, ResultContract> contracts = new ConcurrentHashMap<>();
    private final Map<String, Function1> callbacks = new ConcurrentHashMap<>();
    private int nextCode = 0x7100;

    public ResultRegistry(Activity host) {
        this.host = host;
    }

    public ResultLauncher register(String key, IntentResultContract contract, Consumer<String> callback) {
        return add(key, contract, result -> {
            callback.accept((String) result);
            return Unit.INSTANCE;
        });
    }

    public synchronized ResultLauncher add(String key, ResultContract contract, Function1 callback) {
        keys.put(key, nextCode++);
        contracts.put(key, contract);
        callbacks.put(key, callback);
        return new LauncherHandler(this, key, contract, 0);
    }

    /** Kind 1 asks for runtime permissions (a String or a String[]); any other starts the Intent for a result. */
    public void dispatch(int requestCode, ResultContract contract, Object input) {
        if (contract.kind == 1) {
            String[] permissions = input instanceof String[] ? (String[]) input : new String[] {(String) input};
            host.runOnUiThread(() -> host.requestPermissions(permissions, requestCode));
        } else {
            host.runOnUiThread(() -> host.startActivityForResult((Intent) input, requestCode));
        }
    }

    public void remove(String key) {
        keys.remove(key);
        contracts.remove(key);
        callbacks.remove(key);
        synchronized (this) {
            pending.remove(key);
        }
    }

    /** True when the activity result was for one of this registry's launches. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = take(requestCode);
        return key != null && answer(key, contracts.get(key).parseResult(resultCode, data));
    }

    /** True when the permission answer was for one of this registry's launches: true when all were granted. */
    public boolean dispatchResult(int requestCode, int[] grantResults) {
        String key = take(requestCode);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) granted &= result == 0;
        return key != null && answer(key, granted);
    }

    private synchronized String take(int requestCode) {
        for (Map.Entry<String, Integer> entry : keys.entrySet()) {
            if (entry.getValue() == requestCode && pending.remove(entry.getKey())) {
                return entry.getKey();
            }
        }
        return null;
    }

    private boolean answer(String key, Object result) {
        callbacks.get(key).invoke(result);
        return true;
    }
}
