package unnamed;

/** Restart block of a composable (HqBadge, kind 3): ModifierRestart. */
public final class BadgeRestarter extends ModifierRestart {
    public BadgeRestarter(RenderOptions modifier, int changed, int kind) {
        super(modifier, changed, kind);
    }
}
