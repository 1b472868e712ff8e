// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

public final class OffloadSupportBuilder {
    public boolean isFormatSupported;
    public boolean isGaplessSupported;
    public boolean isSpeedChangeSupported;
    public OffloadSupport build() {
        return new OffloadSupport(isFormatSupported, isGaplessSupported, isSpeedChangeSupported);
    }
}
