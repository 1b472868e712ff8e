/*
 * Binder callback interface that delivers session events, each with a Bundle and unique id, and
 * plain text messages.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface SessionCallback extends IInterface
{
    void onSessionEvent(String type, Bundle bundle, String uniqueId);

    void onMessage(String message);
}
