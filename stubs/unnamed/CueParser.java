// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

public interface CueParser {
    void parseCues(byte[] data, int offset, int length, ParseOptions options, CueConsumer output);
}
