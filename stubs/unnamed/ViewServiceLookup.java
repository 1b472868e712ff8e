// Stand-in for a lazy lookup of the input method service from a wrapped view's context.
package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ViewServiceLookup implements Function0 {
    public final int kind;
    public final ViewHolderWrapper owner;

    public ViewServiceLookup(int kind, ViewHolderWrapper owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return ((View) owner.primary).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
