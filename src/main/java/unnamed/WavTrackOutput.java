/*
 * Turns raw audio bytes from a WAV data chunk into timed samples for a track output. It comes in
 * two parallel forms, one on MediaExtractorOutput and MediaTrackOutput and one on
 * AdsExtractorOutput and AdsTrackOutput, chosen by constructor. The constructor checks the
 * header's block size and builds the track format, and the init method for that form registers a
 * seek map and the format. sampleData then buffers up to maxBufferSize bytes and emits all
 * complete blocks as one sample, carrying the leftover bytes forward. The fields are typed Object
 * so one class serves both forms; a method of the other form fails its casts.
 */
package unnamed;

import java.io.IOException;
import java.math.RoundingMode;

public final class WavTrackOutput
implements OutputWriter,
AdsOutputWriter {
    public final Object format;
    /**
     * A tenth of a second of audio, but never less than one block.
     */
    public final int maxBufferSize;
    public final Object trackFormat;
    public final Object output;
    public final Object input;
    /**
     * Time base that sample timestamps are measured from; reset and resetPosition replace it.
     */
    public long timeBase;
    /**
     * Bytes already written to the track but not yet committed as part of a sample.
     */
    public int bufferedBytes;
    /**
     * Blocks committed as samples since the last reset; together with timeBase it sets the next
     * timestamp.
     */
    public long frameCount;

    public WavTrackOutput(MediaExtractorOutput output, MediaTrackOutput input, WavHeader header, String mimeType, int trackParam) throws ParseFailure {
        this.output = output;
        this.input = input;
        this.format = header;
        int n2 = header.channelCount;
        int n3 = header.frameRate;
        // Expected bytes per block. Example: 2 channels at 16 bits give 16 * 2 / 8 = 4.
        int n4 = header.bitsPerSample * n2 / 8;
        int n5 = header.blockSize;
        // A header whose blockSize differs from this value throws ParseFailure and builds nothing.
        if (n5 == n4) {
            // n is bytes per second, and n * 8 is the bitrate used for both average and peak.
            // Example: 44100 * 4 = 176400 bytes/s, bitrate 1411200, buffer max(4, 17640) = 17640
            // bytes.
            int n = n3 * n4;
            n5 = n * 8;
            this.maxBufferSize = Math.max(n4, n / 10);
            FormatSpecBuilder builder = new FormatSpecBuilder();
            builder.containerMimeType = MimeNormalizer.normalize("audio/wav");
            builder.sampleMimeType = MimeNormalizer.normalize(mimeType);
            builder.averageBitrate = n5;
            builder.peakBitrate = n5;
            builder.maxInputSize = this.maxBufferSize;
            builder.channelCount = n2;
            n2 = header.auxValue;
            // An auxValue of 0 becomes -1; any other value is multiplied by 4 through the shift.
            n2 = n2 == 0 ? -1 : n2 << 2;
            builder.auxSetting = n2;
            builder.sampleRate = n3;
            builder.trackParam = trackParam;
            this.trackFormat = new FormatSpec(builder);
            return;
        }
        throw ParseFailure.create(null, "Expected block size: " + n4 + "; got: " + n5);
    }

    /**
     * Same check and the same derived values as the other constructor, for the Ads types.
     */
    public WavTrackOutput(AdsExtractorOutput output, AdsTrackOutput input, WavHeader header, String string, int trackParam) throws AdsParseFailure {
        this.output = output;
        this.input = input;
        this.format = header;
        int n2 = header.channelCount;
        int n3 = header.frameRate;
        int n4 = header.bitsPerSample * n2;
        int n5 = header.blockSize;
        int n6 = n4 / 8;
        if (n5 == n6) {
            n4 = n3 * n6;
            n5 = n4 * 8;
            this.maxBufferSize = Math.max(n6, n4 / 10);
            AdsFormatBuilder builder = new AdsFormatBuilder();
            builder.setContainerMimeType("audio/wav");
            builder.setSampleMimeType(string);
            builder.averageBitrate = n5;
            builder.peakBitrate = n5;
            builder.maxInputSize = this.maxBufferSize;
            builder.channelCount = n2;
            n2 = header.auxValue;
            n2 = n2 == 0 ? -1 : n2 << 2;
            builder.auxSetting = n2;
            builder.sampleRate = n3;
            builder.trackParam = trackParam;
            this.trackFormat = new AdsFormat(builder);
            return;
        }
        int n = String.valueOf(n6).length();
        n3 = String.valueOf(n5).length();
        StringBuilder stringBuilder = new StringBuilder(n + 28 + n3);
        stringBuilder.append("Expected block size: ");
        stringBuilder.append(n6);
        stringBuilder.append("; got: ");
        stringBuilder.append(n5);
        string = stringBuilder.toString();
        throw AdsParseFailure.create(null, string);
    }

    /**
     * Restarts timing at l: any partial block still counted is dropped, and frame counting starts
     * again from zero.
     */
    @Override
    public final void reset(long l) {
        this.timeBase = l;
        this.bufferedBytes = 0;
        this.frameCount = 0L;
    }

    /**
     * Registers a seek map built from the header with n and l, then sets the track format. Unlike
     * init, it sets no duration.
     */
    @Override
    public final void initOutput(int n, long l) {
        AdsWavSeekMap seekMap = new AdsWavSeekMap((WavHeader)this.format, 1, n, l);
        ((AdsExtractorOutput)this.output).seekMap(seekMap);
        ((AdsTrackOutput)this.input).setFormat((AdsFormat)this.trackFormat);
    }

    /**
     * Identical to reset; both forms share the same timing state.
     */
    @Override
    public final void resetPosition(long l) {
        this.timeBase = l;
        this.bufferedBytes = 0;
        this.frameCount = 0L;
    }

    @Override
    public final boolean sampleData(DataReader reader, long l) {
        Object object;
        while (true) {
            object = this.input;
            // The loop stops when all l bytes are consumed, when the buffer reaches maxBufferSize,
            // or when the reader returns -1; in that last case l is forced to 0.
            if (l <= 0L) {
                break;
            }
            int n3 = this.bufferedBytes;
            int n2 = this.maxBufferSize;
            if (n3 >= n2) {
                break;
            }
            // Reads no more than the room left in the buffer or the bytes still requested.
            // Example: with 17000 of 17640 buffered and 5000 requested, at most 640 bytes are
            // read.
            int n4 = (int)Math.min(n2 - n3, l);
            int read = ((MediaTrackOutput)object).sampleData(reader, n4, true);
            if (read == -1) {
                l = 0L;
                continue;
            }
            this.bufferedBytes += read;
            l -= (long)read;
        }
        WavHeader header = (WavHeader)this.format;
        int n2 = header.blockSize;
        // Only whole blocks form a sample. Example: 1003 buffered bytes with 4-byte blocks give
        // 250 blocks, so 1000 bytes are committed and 3 remain.
        int n5 = this.bufferedBytes / n2;
        if (n5 > 0) {
            long l4 = this.timeBase;
            long l5 = this.frameCount;
            long l6 = header.frameRate;
            String name = Tags.NAME;
            // The timestamp is timeBase plus frameCount * 1000000 / frameRate, rounded down.
            // Example: 44100 committed frames at 44100 add 1000000.
            l4 += Tags.scaleLargeValue(l5, 1000000L, l6, RoundingMode.DOWN);
            // The committed size and the leftover count are both passed to sampleMetadata, and the
            // leftover becomes bufferedBytes for the next call.
            int n = n5 * n2;
            int n6 = this.bufferedBytes - n;
            ((MediaTrackOutput)object).sampleMetadata(l4, 1, n, n6, null);
            this.frameCount += (long)n5;
            this.bufferedBytes = n6;
        }
        // True once the requested bytes are used up or the input has ended; false means the loop
        // stopped because the buffer was full.
        return l <= 0L;
    }

    /**
     * Mirror of the other sampleData for the Ads types, with the same buffering, block splitting
     * and timestamps.
     */
    @Override
    public final boolean sampleData(AdsDataReader reader, long l) throws IOException {
        Object object;
        while (true) {
            object = this.input;
            if (l <= 0L) {
                break;
            }
            int n3 = this.bufferedBytes;
            int n2 = this.maxBufferSize;
            if (n3 >= n2) {
                break;
            }
            int n4 = (int)Math.min(n2 - n3, l);
            int read = ((AdsTrackOutput)object).sampleData(reader, n4, true);
            if (read == -1) {
                l = 0L;
                continue;
            }
            this.bufferedBytes += read;
            l -= (long)read;
        }
        WavHeader header = (WavHeader)this.format;
        int n2 = this.bufferedBytes;
        int n5 = header.blockSize;
        int n6 = n2 / n5;
        if (n6 > 0) {
            long l4 = this.timeBase + AdsUtil.scaleLargeValue(this.frameCount, 1000000L, header.frameRate, RoundingMode.DOWN);
            int n = n6 * n5;
            int n3 = this.bufferedBytes - n;
            ((AdsTrackOutput)object).sampleMetadata(l4, 1, n, n3, null);
            this.frameCount += (long)n6;
            this.bufferedBytes = n3;
        }
        return l <= 0L;
    }

    /**
     * Registers the seek map and format like initOutput, and also sets the track duration from the
     * seek map.
     */
    @Override
    public final void init(int n, long l) {
        WavSeekMap seekMap = new WavSeekMap((WavHeader)this.format, 1, n, l);
        ((MediaExtractorOutput)this.output).seekMap(seekMap);
        MediaTrackOutput trackOutput = (MediaTrackOutput)this.input;
        trackOutput.setFormat((FormatSpec)this.trackFormat);
        trackOutput.setDuration(seekMap.duration);
    }
}
