/*
 * Reads a stream as a chain of boxes, each with a 4-byte size and a 4-byte type, and skips boxes
 * until one matches the type constant in read. For that box it publishes one image/heic track
 * whose metadata is a MotionPhotoDescriptor giving the payload's position and length. It then
 * hands the payload to a SubExtractor that reads the input through an OffsetAdapter starting at
 * the payload. The int state drives read: 0 parses a header, 1 skips a box, 2 sniffs and sets up
 * the sub-extractor, 3 delegates, 4 is finished. init must supply the output before read runs, and
 * seek either resets to state 0 or forwards to the sub-extractor.
 */
package unnamed;

import java.util.Objects;

public final class HeifExtractor implements Cancellable {
    /**
     * 16 bytes hold the 8-byte header plus the 8-byte extended size, which is read at offset 8.
     */
    public final ParsableBuffer scratch;
    public TrackOutputSink output;
    public MediaInput input;
    public OffsetAdapter inputReader;
    public SubExtractor boxParser;
    public int boxType;
    public long boxSize;
    /**
     * Header bytes consumed for the current box: 0 means no header has been read yet, 8 is the
     * normal case and 16 means an extended size was read.
     */
    public int headerSize;
    /**
     * Absolute input position of the matched box's payload; -1 until a box is found and again
     * after seek(0).
     */
    public long startPosition;
    public int state;

    public HeifExtractor() {
        this.scratch = new ParsableBuffer(16);
        startPosition = -1L;
        state = 0;
    }

    @Override
    public final void release() {
        SubExtractor parser = boxParser;
        if (parser != null) {
            parser.getClass();
            boxParser = null;
        }
    }

    @Override
    public final int read(MediaInput input, SeekPosition seekPosition) throws MediaParseException {
        while (true) {
            switch (state) {
                case 0:
                    // headerSize is 0 only when a new box starts, so a header already held in
                    // scratch is not read twice.
                    if (headerSize == 0) {
                        ParsableBuffer buffer = scratch;
                        // A false result means the input ended, which finishes extraction: tracks
                        // are closed, an unseekable map is set, and state 4 makes every later call
                        // return -1.
                        if (!input.readFullyOrEnd(buffer.data, 0, 8, true)) {
                            TrackOutputSink sink = output;
                            sink.getClass();
                            sink.endTracks();
                            output.setSeekMap(new UnseekableMap(-9223372036854775807L));
                            state = 4;
                            return -1;
                        }
                        headerSize = 8;
                        buffer.setPosition(0);
                        // The first 4 bytes are the box size, which counts the header too, and the
                        // next 4 bytes are the type.
                        boxSize = buffer.readUnsignedInt();
                        boxType = buffer.readInt();
                    }
                    // A size of 1 means the real size follows as a 64-bit value
                    if (boxSize == 1L) {
                        input.readFully(scratch.data, 8, 8);
                        headerSize += 8;
                        boxSize = scratch.readUnsignedLong();
                    }
                    // 'mpvd' box
                    if (boxType == 1836086884) {
                        // Example: an 8-byte header read from offset 100 leaves the position at
                        // 108, so the box starts at 100, and with boxSize 1000 the descriptor's
                        // payload length is 992.
                        long position = input.getPosition();
                        startPosition = position;
                        long boxStart = position - headerSize;
                        long header = headerSize;
                        MotionPhotoDescriptor descriptor = new MotionPhotoDescriptor(0L, boxStart, -9223372036854775807L, position, boxSize - header);
                        TrackOutputSink sink2 = output;
                        sink2.getClass();
                        TrackSink track = sink2.createTrack(1024, 4);
                        FormatBuilder formatBuilder = new FormatBuilder();
                        formatBuilder.mimeType = MimeUtil.normalize("image/heic");
                        formatBuilder.metadata = new MetadataList(new MetadataEntry[]{descriptor});
                        track.setFormat(new TrackFormat(formatBuilder));
                        state = 2;
                    } else {
                        state = 1;
                    }
                    break;
                case 1:
                    // Skips the rest of the box: a 24-byte box with an 8-byte header skips 16
                    // bytes. Resetting headerSize makes state 0 read a fresh header.
                    input.skipFully((int) (boxSize - headerSize));
                    headerSize = 0;
                    state = 0;
                    break;
                case 2:
                    // Created once and then reused; seek(0) clears it, so a later match builds a
                    // new one.
                    if (boxParser == null) {
                        boxParser = new SubExtractor(ParserFactory.DEFAULT, 8);
                    }
                    // Wraps the input so that reads through it are offset by startPosition.
                    OffsetAdapter reader = new OffsetAdapter(input, startPosition);
                    inputReader = reader;
                    // If the sub-extractor does not recognise the payload, extraction ends the
                    // same way it does at end of input.
                    if (!boxParser.sniff(reader)) {
                        TrackOutputSink sink3 = output;
                        sink3.getClass();
                        sink3.endTracks();
                        output.setSeekMap(new UnseekableMap(-9223372036854775807L));
                        state = 4;
                    } else {
                        SubExtractor parser = boxParser;
                        TrackOutputSink sink4 = output;
                        parser.init(new OffsetAdapter(startPosition, Objects.requireNonNull(sink4), 5));
                        state = 3;
                    }
                    break;
                case 3:
                    // The wrapper is bound to one MediaInput object, so it is rebuilt at the same
                    // offset whenever the caller passes a different input than the one last
                    // stored.
                    if (inputReader == null || input != this.input) {
                        this.input = input;
                        inputReader = new OffsetAdapter(input, startPosition);
                    }
                    SubExtractor parser2 = boxParser;
                    parser2.getClass();
                    int result = parser2.read(inputReader, seekPosition);
                    // On result 1, the position the sub-extractor wrote is in its offset space,
                    // and adding startPosition makes it absolute: 500 with a payload at 108
                    // becomes 608.
                    if (result == 1) {
                        seekPosition.position += startPosition;
                    }
                    return result;
                case 4:
                    return -1;
                default:
                    BundleLogger.unexpectedState();
                    return 0;
            }
        }
    }

    @Override
    public final boolean sniff(MediaInput input) {
        return ReflectionHelper.sniffHeif(input, true);
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Position 0 restarts box parsing from the start and discards the sub-extractor. Any other
        // position is forwarded only in state 3 and ignored in every other state.
        if (position == 0) {
            state = 0;
            headerSize = 0;
            startPosition = -1L;
            if (boxParser != null) {
                boxParser = null;
                return;
            }
            return;
        }
        if (state == 3) {
            SubExtractor parser = boxParser;
            parser.getClass();
            parser.seek(position, timeUs);
        }
    }

    @Override
    public final void init(TrackOutputSink output) {
        this.output = output;
    }
}
