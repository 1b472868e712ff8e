/*
 * Identifies a thumbnail by its presentation time in microseconds, and that time alone decides
 * equality and hashing.
 */
package unnamed;

/** Thumbnail metadata. */
public final class ThumbnailMetadata implements MetadataEntry {
  /** The presentation time of the thumbnail in microseconds. */
  public final long presentationTimeUs;

  public ThumbnailMetadata(long presentationTimeUs) {
    this.presentationTimeUs = presentationTimeUs;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    // Uses an exact class match, so null or any other MetadataEntry type is unequal.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    ThumbnailMetadata that = (ThumbnailMetadata) obj;

    return this.presentationTimeUs == that.presentationTimeUs;
  }

  @Override
  public int hashCode() {
    int result = 17;
    // Long.hashCode XORs the high and low 32 bits; for example, 1000000 gives 1000000, so the hash
    // is 17 * 31 + 1000000 = 1000527.
    result = 31 * result + Long.valueOf(presentationTimeUs).hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "ThumbnailMetadata: presentationTimeUs=" + presentationTimeUs;
  }
}
