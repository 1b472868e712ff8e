/*
 * Converts between playback time and byte position in an MP3 stream, using a table indexed by
 * whole percent of the duration whose entries are scaled so that 256 means the full data size.
 * Without a table the stream is not seekable: every seek goes to the first frame, and every
 * position maps to time 0. Between two table entries, both directions interpolate linearly.
 */
package unnamed;

public final class XingSeekMap implements Mp3Seeker {
    public final int averageBitrate;
    public final long dataSize;
    public final long durationUs;
    public final long endPosition;
    public final int firstFrameOffset;
    
    public final long[] seekTable;
    public final long startPositionUs;
    
    public XingSeekMap(final long startPositionUs, final int firstFrameOffset, final long durationUs, final long dataSize, final long[] seekTable) {
        this.startPositionUs = startPositionUs;
        this.firstFrameOffset = firstFrameOffset;
        this.durationUs = durationUs;
        // The bitrate is computed from the bytes after the first frame offset only.
        this.averageBitrate = MediaMath.computeBitrate(dataSize - firstFrameOffset, durationUs);
        this.dataSize = dataSize;
        this.seekTable = seekTable;
        long endPosition;
        // A data size of -1 means unknown, which makes the end position -1 too.
        if (dataSize != -1L) {
            endPosition = startPositionUs + dataSize;
        }
        else {
            endPosition = -1L;
        }
        this.endPosition = endPosition;
    }
    
    @Override
    public long getEndPosition() {
        return this.endPosition;
    }
    
    @Override
    public int getAverageBitrate() {
        return this.averageBitrate;
    }
    
    @Override
    public long getDurationUs() {
        return this.durationUs;
    }
    
    @Override
    public SeekPointPair getSeekPoints(final long n) {
        if (!this.isSeekable()) {
            final SeekPosition start = new SeekPosition(0L, this.startPositionUs + this.firstFrameOffset);
            return new SeekPointPair(start, start);
        }
        final long h = Tags.constrainValue(n, 0L, this.durationUs);
        // Converts the time to a percentage, then interpolates between the table entry at that
        // whole percent and the next one, using 256 after index 99. For example, with duration
        // 10,000,000 µs and time 2,550,000, the percentage is 25.5. Table entries 60 and 64 give
        // 62, and with dataSize 1,000,000 that is round(62 / 256 × 1,000,000) = 242,188 bytes
        // after the start.
        final double n2 = h * 100.0 / this.durationUs;
        double max = 0.0;
        if (!(n2 <= 0.0)) {
            if (n2 >= 100.0) {
                max = 256.0;
            }
            else {
                final int n3 = (int)n2;
                final long[] seekTable = this.seekTable;
                seekTable.getClass();
                final double n4 = seekTable[n3];
                if (n3 == 99) {
                    max = 256.0;
                }
                else {
                    max = (double)seekTable[n3 + 1];
                }
                max = n4 + (n2 - n3) * (max - n4);
            }
        }
        // The byte offset is bounded by firstFrameOffset and dataSize - 1, so even the 256 case at
        // 100% stays inside the data.
        final SeekPosition position = new SeekPosition(h, this.startPositionUs + Tags.constrainValue(Math.round(max / 256.0 * this.dataSize), (long)this.firstFrameOffset, this.dataSize - 1));
        return new SeekPointPair(position, position);
    }
    
    @Override
    public long getTimeUsForPosition(final long n) {
        // Positions at or before firstFrameOffset map to time 0.
        final long n2 = n - this.startPositionUs;
        if (this.isSeekable() && n2 > this.firstFrameOffset) {
            final long[] seekTable = this.seekTable;
            seekTable.getClass();
            // Scales the offset to the 0 to 256 table range, and Tags.binarySearchFloor picks the
            // table index d for it. For example, if d = 25 with entries 60 and 64, a scaled value
            // of 62 gives 2,500,000 + 0.5 × 100,000 = 2,550,000 µs.
            final double n3 = n2 * 256.0 / this.dataSize;
            final int d = Tags.binarySearchFloor(seekTable, (long)n3, true);
            final long durationUs = this.durationUs;
            final long n4 = durationUs * d / 100L;
            final long n5 = this.seekTable[d];
            long n6;
            if (d == 99) {
                n6 = 256L;
            }
            else {
                n6 = this.seekTable[d + 1];
            }
            final long n7 = durationUs * (d + 1) / 100L;
            double n8 = 0.0;
            // Equal neighbouring entries would divide by zero, so the fraction stays 0 and the
            // result is the start of that percent.
            if (n5 != n6) {
                n8 = (n3 - n5) / (n6 - n5);
            }
            return Math.round(n8 * (n7 - n4)) + n4;
        }
        return 0L;
    }
    
    @Override
    public boolean isSeekable() {
        return this.seekTable != null;
    }
}
