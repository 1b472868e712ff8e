/*
 * Function1 that maps a StateSegment of an enter/exit node's phases to an animation spec, with the
 * branch chosen by kind. Kind 0 produces the OffsetSpec default. Any other kind reads the scale
 * animation spec from the node's enter data for PreEnter to Visible, or from its exit data for
 * Visible to PostExit. It falls back to DEFAULT_FINITE_SPEC when the scale info or its spec is
 * null, or when the segment is neither transition.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class VisibilityTransitionLambda extends BaseLambda implements Function1 {
    /**
     * Kind 0 selects the offset branch; any other value selects the scale branch.
     */
    public final int kind;
    /**
     * Source of the enter and exit transition data that the scale branch reads.
     */
    public final EnterExitNode node;

    public VisibilityTransitionLambda(EnterExitNode node, int kind) {
        super(1);
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke(Object argument) {
        EnterExitNode node = this.node;
        switch (this.kind) {
            case 0: {
                // The argument must be a StateSegment, or the cast throws ClassCastException.
                StateSegment segment = (StateSegment) argument;
                boolean isVisible = segment.isTransition(EnterExitPhase.PreEnter, EnterExitPhase.Visible);
                OffsetSpec spec = null;
                if (!isVisible) {
                    if (segment.isTransition(EnterExitPhase.Visible, EnterExitPhase.PostExit)) {
                        TransitionInfo exitData = node.exit.data;
                    } else {
                        spec = TransitionDefaults.DEFAULT_SPEC;
                    }
                }
                // Every branch ends with the default spec.
                return spec == null ? TransitionDefaults.DEFAULT_SPEC : spec;
            }

            default: {
                StateSegment segment = (StateSegment) argument;
                FiniteSpec spec;
                // An enter segment returns the enter scale's own spec when both the scale info and
                // its spec are non-null; otherwise it returns DEFAULT_FINITE_SPEC.
                if (segment.isTransition(EnterExitPhase.PreEnter, EnterExitPhase.Visible)) {
                    ScaleInfo scale = node.enter.data.scale;
                    if (scale != null) {
                        spec = scale.animationSpec;
                        if (spec != null) {
                            return spec;
                        }
                    }
                    spec = TransitionDefaults.DEFAULT_FINITE_SPEC;
                } else if (segment.isTransition(EnterExitPhase.Visible, EnterExitPhase.PostExit)) {
                    // An exit segment reads the exit data in the same way.
                    ScaleInfo scale = node.exit.data.scale;
                    if (scale != null) {
                        spec = scale.animationSpec;
                        if (spec != null) {
                            return spec;
                        }
                    }
                    spec = TransitionDefaults.DEFAULT_FINITE_SPEC;
                } else {
                    // Any segment that is neither the enter nor the exit transition gets the
                    // default finite spec.
                    spec = TransitionDefaults.DEFAULT_FINITE_SPEC;
                }
                return spec;
            }
        }
    }
}
