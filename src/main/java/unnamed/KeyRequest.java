/*
 * Downloads a JSON body from url and stores the string under keyId in the shared ObjectRef, or
 * null on any failure. It then signals the condition while holding the lock, and a thread waiting
 * on that condition reads result.element once woken.
 */
package unnamed;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.internal.Ref;
import org.json.JSONObject;

/** Kind 3: fetches the OpenID key set and puts the key of the given id into the holder, then signals. */
public final class KeyRequest implements Runnable {
    public final URL url;
    public final Ref.ObjectRef result;
    public final String keyId;
    public final ReentrantLock lock;
    public final Condition condition;
    public final int kind;

    public KeyRequest(URL url, Ref.ObjectRef result, String keyId, ReentrantLock lock, Condition condition, int kind) {
        this.url = url;
        this.result = result;
        this.keyId = keyId;
        this.lock = lock;
        this.condition = condition;
        this.kind = kind;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            try (InputStream in = connection.getInputStream()) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // optString with a null fallback leaves null when the body has no entry for keyId;
                // a body that is not JSON throws and lands in the catch below.
                result.element = new JSONObject(body).optString(keyId, null);
            }
        } catch (Exception e) {
            // Connection, read and parse failures all report as null, the same as a missing key,
            // so the waiter cannot tell them apart.
            result.element = null;
        } finally {
            if (connection != null) connection.disconnect();
            // The signal is sent while holding the lock, as Condition requires, and it sits in
            // finally so every outcome wakes the waiter.
            lock.lock();
            try {
                condition.signal();
            } finally {
                lock.unlock();
            }
        }
    }
}
