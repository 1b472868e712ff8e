/*
 * Answers every seek with one point taken from parallel time and position arrays stored per track,
 * using the first stored track when trackIndex has none.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseSeekMap implements SeekMap {

    public final SparseArray timesUs;
    public final SparseArray positions;
    public final long durationUs;
    public final long fallbackPosition;
    public final int trackIndex;

    public SparseSeekMap(SparseArray timesUs, SparseArray positions,
                         long durationUs, long fallbackPosition, int trackIndex) {
        this.timesUs = timesUs;
        this.positions = positions;
        this.durationUs = durationUs;
        this.fallbackPosition = fallbackPosition;
        this.trackIndex = trackIndex;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        SparseArray timesUs = this.timesUs;
        int trackIndex = this.trackIndex;
        long[] times = (long[]) timesUs.get(trackIndex);
        long[] positions = (long[]) this.positions.get(trackIndex);
        SeekPoint seekPoint;
        if (times == null || positions == null) {
            times = (long[]) timesUs.get(trackIndex);
            positions = (long[]) this.positions.get(trackIndex);
            if (times == null || positions == null) {
                // valueAt(0) reads the smallest key, so both arrays need an entry when trackIndex
                // is absent.
                times = (long[]) timesUs.valueAt(0);
                positions = (long[]) this.positions.valueAt(0);
            }
        }
        // times[0] is the earliest time: a request before it, say 200000 with times starting at
        // 500000, or an empty array, seeks to 0 at fallbackPosition.
        if (times.length == 0 || timeUs < times[0]) {
            seekPoint = new SeekPoint(0L, fallbackPosition);
            return new SeekPoints(seekPoint, seekPoint);
        }
        int index = AppConstants.floorIndex(times, timeUs, true);
        // The index found in times also indexes positions, so both arrays must match in length and
        // order.
        seekPoint = new SeekPoint(times[index], positions[index]);
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }
}
