package unnamed;

public final class ModifierHelpers {
    public static final ModifierHelpers INSTANCE = new ModifierHelpers();

    public final RenderOptions withModifier(RenderOptions $this$withModifier, final ModifierSpec materializer) {
        return $this$withModifier.then(new SpecElement(materializer));
    }

    public static RenderOptions withWeight(RenderOptions $this$withWeight, float weight) {
        if (!(weight > 0.0)) {
            ArgumentChecks.fail("invalid weight; must be greater than zero");
        }
        return $this$withWeight.then(new WeightElement(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true));
    }
}
