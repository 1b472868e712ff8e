// Stand-in for Play services' measurement SDK (analytics are not rebuilt): keeps its listeners.
package com.google.android.gms.measurement.api;

import java.util.ArrayList;
import java.util.List;

public class AppMeasurementSdk {
    public final List<Object> listeners = new ArrayList<>();

    /** Registers an event listener. */
    public void a(Object listener) {
        listeners.add(listener);
    }
}
