/*
 * Binder-style callback interface reporting events, errors, start, progress, raw data and
 * completion.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceCallback extends IInterface {
    void onEvent(ServiceEvent event, String message);

    void onError(int code);

    void onStart();

    void onProgress(int progress);

    void onData(byte[] data);

    void onComplete();
}
