// Stand-in for a media library's surface event receiver (renamed internal).
package unnamed;

public interface SurfaceEventSink {
    void onSurfaceEvent(String event);
}
