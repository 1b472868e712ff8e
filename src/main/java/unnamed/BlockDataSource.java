/*
 * Reads an upstream stream laid out as fixed-size payload blocks, each followed by a one-byte
 * header and optional metadata. read passes payload bytes through without crossing a block
 * boundary. At each boundary it consumes the header and metadata, then writes any metadata that is
 * not all zeros as one sample to the output track. remainingInBlock is the only state carried
 * between calls. open and close throw UnsupportedOperationException.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class BlockDataSource implements StreamDataSource {
    public final StreamDataSource upstream;
    public final int blockSize;
    public final TrackWriter outputTrack;
    public final byte[] headerBuffer;

    /**
     * This is the number of payload bytes left before the next header. It starts at blockSize, so
     * the stream opens with payload rather than a header.
     */
    public int remainingInBlock;

    public BlockDataSource(final StreamDataSource upstream, final int blockSize, final TrackWriter outputTrack) {
        super();
        Checks.checkArgument(blockSize > 0);
        this.upstream = upstream;
        this.blockSize = blockSize;
        this.outputTrack = outputTrack;
        this.headerBuffer = new byte[1];
        this.remainingInBlock = blockSize;
    }

    @Override
    public final void addTransferListener(final TransferObserver observer) {
        // getClass throws a NullPointerException on a null observer before the upstream is
        // touched.
        observer.getClass();
        this.upstream.addTransferListener(observer);
    }

    @Override
    public final long open(final DataSpecification spec) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int read(final byte[] buffer, final int offset, final int length) {
        // End of input while reading the header ends the stream with -1 before any payload is
        // returned.
        if (this.remainingInBlock == 0) {
            final DataReader upstream = this.upstream;
            final byte[] headerBuffer = this.headerBuffer;
            if (upstream.read(headerBuffer, 0, 1) == -1) {
                return -1;
            }
            // the header byte gives the metadata length in units of 16 bytes
            final int metadataLength = (headerBuffer[0] & 0xFF) << 4;
            if (metadataLength != 0) {
                final byte[] metadata = new byte[metadataLength];
                int position = 0;
                int read;
                // An upstream read may return fewer bytes than asked, so this loops until all the
                // metadata is in. End of input partway through returns -1 and leaves
                // remainingInBlock at 0, so the next call starts again with a header read.
                for (int remaining = metadataLength; remaining > 0; remaining -= read) {
                    read = upstream.read(metadata, position, remaining);
                    if (read == -1) {
                        return -1;
                    }
                    position += read;
                }
                int trimmedLength = metadataLength;
                // Trailing zero bytes are dropped. For example, a header byte of 2 gives 32
                // metadata bytes; if the last 20 of them are zero, only 12 are written. All-zero
                // metadata writes nothing.
                while (trimmedLength > 0 && metadata[trimmedLength - 1] == 0) {
                    --trimmedLength;
                }
                if (trimmedLength > 0) {
                    final ParsableBytes data = new ParsableBytes(metadata, trimmedLength);
                    final TrackWriter outputTrack = this.outputTrack;
                    final long startTimeUs = outputTrack.startTimeUs;
                    // The first sample is timed at startTimeUs. Each later sample uses the player
                    // position, but never earlier than startTimeUs.
                    final long timeUs = outputTrack.hasWritten ? Math.max(outputTrack.player.getPositionUs(true), startTimeUs) : startTimeUs;
                    final int size = data.bytesLeft();
                    final SampleOutput output = outputTrack.output;
                    output.getClass();
                    output.writeData(size, data);
                    output.writeMetadata(timeUs, 1, size, 0, null);
                    outputTrack.hasWritten = true;
                }
            }
            this.remainingInBlock = this.blockSize;
        }
        // The request is capped at what is left of the block. A caller asking for 100 bytes with
        // 30 left gets at most 30, and its next call handles the header.
        final int read = this.upstream.read(buffer, offset, Math.min(this.remainingInBlock, length));
        if (read != -1) {
            this.remainingInBlock -= read;
        }
        return read;
    }

    @Override
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }
}
