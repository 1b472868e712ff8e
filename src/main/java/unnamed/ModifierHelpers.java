/*
 * Builds RenderOptions chains by appending either a composed modifier wrapping a materializer or a
 * weight modifier through then.
 */
package unnamed;

public final class ModifierHelpers {
    public static final ModifierHelpers INSTANCE = new ModifierHelpers();

    public final RenderOptions withModifier(RenderOptions $this$withModifier, final kotlin.jvm.functions.Function3 materializer) {
        return $this$withModifier.then(new RenderOptions.Composed(materializer));
    }

    public static RenderOptions withWeight(RenderOptions $this$withWeight, float weight) {
        // Written as a negated test, so NaN is rejected along with zero and negatives.
        if (!(weight > 0.0)) {
            ErrorUtils.throwIllegalArgument("invalid weight; must be greater than zero");
        }
        // Only positive infinity exceeds Float.MAX_VALUE, so it is the only weight that gets
        // clamped.
        return $this$withWeight.then(new WeightModifier(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true));
    }
}
