// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

public class BufferedInput {
    public long position;
    public int peekOffset;
    public final DataReader reader;
    public final long streamLength;
    public BufferedInput(DataReader reader, long position, long streamLength) {
        this.reader = reader;
        this.position = position;
        this.streamLength = streamLength;
    }
}
