/*
 * Pairs a case number with an argument object so the pair can act as a key, matching arguments by
 * object identity rather than by their equals.
 */
package unnamed;

import java.util.Objects;

/** An entry of StemifiedTrackCacheStorage.pendingActions: caseId picks what firstArg is told. */
public final class StemsTaskEntry {
    public final int caseId;
    public final Object firstArg;

    public StemsTaskEntry(int caseId, Object firstArg) {
        this.caseId = caseId;
        this.firstArg = firstArg;
    }

    @Override
    public boolean equals(Object other) {
        // firstArg is compared with ==, so two entries holding equal but distinct objects differ;
        // hashCode uses identityHashCode to stay consistent with that.
        return other instanceof StemsTaskEntry && ((StemsTaskEntry) other).caseId == caseId && ((StemsTaskEntry) other).firstArg == firstArg;
    }

    @Override
    public int hashCode() {
        return Objects.hash(caseId, System.identityHashCode(firstArg));
    }
}
