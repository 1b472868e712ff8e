package unnamed;

/** Restart block of a composable (MetronomeSetup, kind 12): ModifierRestart. */
public final class MetronomeBlock extends ModifierRestart {
    public MetronomeBlock(RenderOptions modifier, int changed, int kind) {
        super(modifier, changed, kind);
    }
}
