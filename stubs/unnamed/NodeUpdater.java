package unnamed;

// Stand-in for the UI toolkit's node updater (renderer, draws nothing): applies a setter to the
// node that the composer has open.
public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static void set(Composer composer, Object value, NodeSetter setter) {
        setter.apply(composer.currentNode(), value);
    }

    public static void set(Composer composer, int value, NodeSetter setter) {
        setter.apply(composer.currentNode(), value);
    }

    /** Re-applies the key hash on a node that is reused or new (the stand-in always records it). */
    public static void prepareNode(Composer composer) {
        composer.currentNode().keyHash = (int) composer.compoundKeyHash;
    }

    /** Writes the key hash when the node is new or the hash differs from the remembered one. */
    public static void applyKeyHash(int hash, Composer composer, NodeSetter setter, Composer same) {
        if (composer.inserting || !java.util.Objects.equals(composer.rememberedValue(), hash)) {
            updateKeyHash(hash, composer, hash, setter);
        }
    }

    /** The write itself, for callers that made the comparison. */
    public static void updateKeyHash(int remembered, Composer composer, int hash, NodeSetter setter) {
        composer.updateRememberedValue(remembered);
        setter.apply(composer.currentNode(), hash);
    }

    public static int currentKeyHash(Composer composer) {
        return Long.hashCode(composer.compoundKeyHash);
    }
}
