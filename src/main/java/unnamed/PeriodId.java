/*
 * Identifies one media period by its uid, window sequence number and, for ad playback, an ad group
 * index and an ad index within that group, plus the index of the next ad group. The value -1 marks
 * any index or number that is absent. Every shorter constructor delegates to the five-argument one
 * and fills the missing values with -1. Instances are immutable, so withPeriodUid returns a
 * changed copy. equals compares all five fields, while equalsIgnoreNextAdGroup skips
 * nextAdGroupIndex.
 */
package unnamed;

public final class PeriodId {
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    public final int nextAdGroupIndex;
    public final Object periodUid;
    public final long windowSequenceNumber;

    /**
     * Arguments in order are uid, ad group index, ad index in group, window sequence number and
     * next ad group index.
     */
    public PeriodId(Object mediaSourceId, int at, int i, long video, int i2) {
        this.periodUid = mediaSourceId;
        this.adGroupIndex = at;
        this.adIndexInAdGroup = i;
        this.windowSequenceNumber = video;
        this.nextAdGroupIndex = i2;
    }

    /**
     * Content period with no ad and no next ad group. For example, PeriodId(7L, uid) gives window
     * 7 and -1 for all three indices.
     */
    public PeriodId(long window, Object sourceId) {
        this(sourceId, -1, -1, window, -1);
    }

    /**
     * Content period whose third argument becomes nextAdGroupIndex.
     */
    public PeriodId(Object positive, long duration, int timestamp) {
        this(positive, -1, -1, duration, timestamp);
    }

    /**
     * The window sequence number is also -1 here.
     */
    public PeriodId(Object periodUid) {
        this(-1L, periodUid);
    }

    /**
     * Keeps the current instance when the uids are equal, so callers can compare by identity.
     * periodUid must be non-null because equals is called on it.
     */
    public final PeriodId withPeriodUid(Object newPeriodUid) {
        if (this.periodUid.equals(newPeriodUid)) {
            return this;
        } else {
            long windowSequenceNumber = this.windowSequenceNumber;
            int nextAdGroupIndex = this.nextAdGroupIndex;
            return new PeriodId(newPeriodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber, nextAdGroupIndex);
        }
    }

    /**
     * Compares uid, ad group, ad index and window sequence number. equals reuses it and adds the
     * nextAdGroupIndex check.
     */
    public final boolean equalsIgnoreNextAdGroup(PeriodId other) {
        if (other == null) {
            return false;
        }
        if (this == other) {
            return true;
        }
        if (periodUid.equals(other.periodUid)) {
            if ((adGroupIndex == other.adGroupIndex) && (adIndexInAdGroup == other.adIndexInAdGroup)) {
                if (windowSequenceNumber == other.windowSequenceNumber) {
                    return true;
                }
                return false;
            }
            return false;
        } else {
            return false;
        }
    }

    public final boolean isAd() {
        return this.adGroupIndex != -1;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof PeriodId)) {
            return false;
        } else {

            PeriodId other = (PeriodId) object;
            if (this.equalsIgnoreNextAdGroup(other)) {
                if (nextAdGroupIndex == other.nextAdGroupIndex) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier scheme over the same five fields that equals compares. The
        // window sequence number contributes only its low 32 bits.
        return ((((((periodUid.hashCode() + 527) * 31 + adGroupIndex) * 31 + adIndexInAdGroup) * 31 + (int) windowSequenceNumber) * 31) + this.nextAdGroupIndex);
    }

}
