// Stand-in for a helper that stops the sensor listener registered for an activity (entries are added by the sensor code, which is not part of this app).
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.WeakHashMap;

public final class SensorUtil {
    private static final WeakHashMap listeners = new WeakHashMap();

    private SensorUtil() {
    }

    public static synchronized void release(Activity activity) {
        SensorEventListener listener = (SensorEventListener) listeners.remove(activity);
        if (listener != null) {
            ((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(listener);
        }
    }
}
