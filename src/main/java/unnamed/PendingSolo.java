package unnamed;

import java.util.Set;

/** The active solo: the soloed stem and the stems the solo silenced. */
public final class PendingSolo {
    public final StemsType soloedStem;
    public final Set mutedStems;

    public PendingSolo(StemsType soloedStem, Set mutedStems) {
        this.soloedStem = soloedStem;
        this.mutedStems = mutedStems;
    }
}
