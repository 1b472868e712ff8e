/*
 * A segment with SemaphoreConstants.SEGMENT_SIZE atomic slots. Clearing a slot stores the CLEANED
 * marker and then calls markRemoved from the base class.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

public final class SemaphoreSegment extends SegmentBase {
    public final AtomicReferenceArray segments;

    public SemaphoreSegment(long j, SemaphoreSegment semaphoreSegment, int i) {
        super(j, semaphoreSegment, i);
        this.segments = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);
    }

    @Override
    public final int getMaxSlots() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override
    public final void clear(int i, CoroutineContext coroutineContext) {
        Marker marker = SemaphoreConstants.CLEANED;
        this.segments.set(i, marker);
        // Runs after the marker is stored, so the slot already reads CLEANED when markRemoved
        // runs.
        markRemoved();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}
