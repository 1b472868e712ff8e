/*
 * Mutable per-stream state on top of StreamReaderBase: a scratch buffer built from
 * ByteConstants.PREFIX, a four-byte header buffer, and flags and counters that start false and
 * zero.
 */
package unnamed;

public final class EncoderState
        extends StreamReaderBase {
    public final ParsableBytes scratchBuffer;
    public final ParsableBytes headerBuffer;
    public boolean headerParsed;
    public boolean sawEndOfStream;
    public int frameIndex;
    public int sampleCount;

    public EncoderState(SampleOutput encoder) {
        super(encoder);
        scratchBuffer = new ParsableBytes(ByteConstants.PREFIX);
        headerBuffer = new ParsableBytes(4);
    }
}
