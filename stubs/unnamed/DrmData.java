// Stand-in for the media player library (renamed internals): a track format's DRM init data; no DRM scheme is played here.
package unnamed;

public final class DrmData {
    public final String schemeType;

    public DrmData(String schemeType) {
        this.schemeType = schemeType;
    }
}
