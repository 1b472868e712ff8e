// Keeps a fresh app instance id in memory and in the preferences.
package unnamed;

import android.content.SharedPreferences;

public final class InstanceIdCallback {
    public final LedgerMigrationV1 owner;
    public InstanceIdCallback(int kind, LedgerMigrationV1 owner) {
        this.owner = owner;
    }
    public void onResult(Object appInstanceId) {
        if (appInstanceId != null) {
            owner.secondary = appInstanceId;
            ((SharedPreferences) owner.primary).edit().putString("app_instance_id", (String) appInstanceId).apply();
        }
    }
}
