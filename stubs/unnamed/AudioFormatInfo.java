// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

public class AudioFormatInfo {
    public int sampleRate;
    public String sampleMimeType;
    public String codecs;
    public int channelMask;
    public int channelCount;
}
