// Stand-in for the media library's stream metadata: sample rate and total sample count.
package unnamed;

public final class StreamMetadata {
    public final int sampleRate;
    public final long totalSamples;

    public StreamMetadata(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
