package unnamed;

// Stand-in for the UI toolkit's remembered composable lambdas (renderer, draws nothing): keeps the
// block in a keyed group's slot and hands back the block of the current pass.
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static <T> T remember(int key, T block, Composer composer) {
        composer.startReplaceGroup(key);
        Object remembered = composer.rememberedValue();
        if (remembered != block) {
            composer.updateRememberedValue(block);
        }
        composer.endReplaceGroup(false);
        return block;
    }

    /** A composable lambda made outside a remember: the block itself, as the slot type callers use. */
    public static kotlin.jvm.functions.Function3 holder(Object block, boolean tracked, int key) {
        return (kotlin.jvm.functions.Function3) block;
    }
}
