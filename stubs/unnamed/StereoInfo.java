// Stand-in for the media player library (renamed internals): a video track's colour information.
package unnamed;

public final class StereoInfo {
    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;

    public StereoInfo(int colorSpace, int colorRange, int colorTransfer) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
    }
}
