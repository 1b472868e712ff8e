// Stand-in for the media library's seek map helper: converts a time to a sample index.
package unnamed;

public interface SampleTimeConverter {
    long toSampleIndex(long timeUs);
}
