/*
 * An effect block; each run calls the export model's refreshTracks once and returns Unit at once,
 * never suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 3: the export sheet's start effect, which loads the exportable formats. */
public final class LoadEffect implements Function2 {
    public final ExportContract model;
    public final Object continuation;
    public final int kind;

    public LoadEffect(ExportContract model, Object continuation, int kind) {
        this.model = model;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The scope and continuation passed to invoke are not used.
        model.refreshTracks();
        return Unit.INSTANCE;
    }
}
