/*
 * Launches an activity-result request for a registered key. It looks up the key's request code in
 * registry.keys, records the key in registry.pending and calls registry.dispatch. An unknown key
 * is only logged, without throwing. Both kind branches run identical logic, and unregister hands
 * the key back to registry.remove.
 */
package unnamed;

import java.util.ArrayList;

public final class LauncherHandler extends ResultLauncher {
    public final ResultRegistry registry;
    public final String key;
    public final ResultContract contract;
    public final int kind;

    /**
     * kind only selects the switch branch in launch.
     */
    public LauncherHandler(ResultRegistry registry, String key, ResultContract contract, int kind) {
        super();
        this.kind = kind;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch(Object input) {
        switch(this.kind){
            case 0: {
                ArrayList pending = this.registry.pending;
                String key = this.key;
                ResultContract contract = this.contract;
                // The stored value is read through Number, so any boxed numeric type works, and
                // null sends the call to the logging branch.
                Object requestCodeValue = this.registry.keys.get(key);
                if(requestCodeValue != null) {
                    int requestCode = ((Number) requestCodeValue).intValue();
                    // The key is added to pending before dispatch and removed if dispatch throws,
                    // so a failed launch leaves no pending entry. The exception then propagates to
                    // the caller.
                    pending.add(key);
                    try {
                        this.registry.dispatch(requestCode, contract, input);
                    }
                    catch(Exception exception) {
                        pending.remove(key);
                        throw exception;
                    }
                }
                else {
                    // An unregistered key produces a log entry only, and nothing is dispatched or
                    // marked pending.
                    ErrorLog.log("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract, " and input ", input, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
                return;
            }
            default: {
                ArrayList pending = this.registry.pending;
                String key = this.key;
                ResultContract contract = this.contract;
                Object requestCodeValue = this.registry.keys.get(key);
                if(requestCodeValue != null) {
                    int requestCode = ((Number) requestCodeValue).intValue();
                    pending.add(key);
                    try {
                        this.registry.dispatch(requestCode, contract, input);
                    }
                    catch(Exception exception) {
                        pending.remove(key);
                        throw exception;
                    }
                }
                else {
                    ErrorLog.log("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract, " and input ", input, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
                return;
            }
        }
    }

    public void unregister() {
        this.registry.remove(this.key);
    }
}
