package unnamed;

import android.content.Intent;

import java.util.function.Consumer;

/** One registered activity-result launch: start it, and unregister when done. */
public final class ResultLauncher {
    public final ResultRegistry registry;
    public final int code;
    public final IntentResultContract contract;
    public final Consumer<String> callback;

    ResultLauncher(ResultRegistry registry, int code, IntentResultContract contract, Consumer<String> callback) {
        this.registry = registry;
        this.code = code;
        this.contract = contract;
        this.callback = callback;
    }

    public void launch(Intent intent) {
        registry.launch(this, intent);
    }

    public void unregister() {
        registry.unregister(code);
    }
}
