// The stored Google sign-in account and options, under one lock.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.concurrent.locks.ReentrantLock;

public class SignInStorage {
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences sharedPreferences;
    public SignInStorage(Context context) {
        sharedPreferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }
    /**
     * Lazily creates one shared instance from the application context, so a passed activity is not
     * kept. Being synchronized stops two first calls from each creating an instance.
     */
    public static synchronized SignInStorage getInstance(Context context) {
        if (instance == null) {
            instance = new SignInStorage(context.getApplicationContext());
        }
        return instance;
    }
    /**
     * Two-step lookup: first the default account's name, then the value under
     * "googleSignInAccount:<name>". It returns null if either value is missing.
     */
    public String loadDefaultAccount() {
        String name = getValue("defaultGoogleSignInAccount");
        return name == null ? null : getValue(prefixedKey("googleSignInAccount", name));
    }
    public String getValue(String key) {
        // Each read holds the instance lock, which finally releases even when the read throws.
        lock.lock();
        try {
            return sharedPreferences.getString(key, null);
        } finally {
            lock.unlock();
        }
    }
    public static String prefixedKey(String prefix, String name) {
        return prefix + ":" + name;
    }
    private static SignInStorage instance;
}
