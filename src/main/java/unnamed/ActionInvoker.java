/*
 * Adapts three composable calls to a single two-argument function object. The constructor stores a
 * kind selector, a target, four callbacks and a RenderOptions value. invoke picks the call by
 * kind, casts the stored values to that call's parameter types and passes its first argument as
 * the Composer. The second argument is not read, and every branch returns Unit.INSTANCE.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker implements Function2 {
    public final int kind;
    public final Object target;
    public final kotlin.Function first;
    public final kotlin.Function second;
    public final kotlin.Function third;
    public final kotlin.Function fourth;
    public final RenderOptions scope;

    public ActionInvoker(Object target, kotlin.Function first, kotlin.Function second, kotlin.Function third, kotlin.Function fourth, RenderOptions scope, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 expects an ApiInstrument and four Function0 callbacks. Kind 1 expects a
        // StemVolume with one Function2 and three Function1. Any other kind expects a List with
        // the same callback shapes as kind 1. Stored values that do not fit the chosen kind fail
        // with ClassCastException.
        switch (this.kind) {
            case 0:
                AppUtils2.ControlRow((ApiInstrument) this.target, (Function0) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, this.scope, (Composer) obj, Composer.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                VolumeControls.StemVolumeRow((StemVolume) this.target, (Function2) this.first, (Function1) this.second, (Function1) this.third, (Function1) this.fourth, this.scope, (Composer) obj, Composer.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                VolumeControls.StemVolumeList((List) this.target, (Function2) this.first, (Function1) this.second, (Function1) this.third, (Function1) this.fourth, this.scope, (Composer) obj, Composer.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
