// Stand-in for the ads SDK's signal-to-token step for one view and ad unit: the token is the signal value's string form.
package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ViewTokenFunction implements Function1 {
    public final int kind;
    public final SdkClient client;
    public final Context context;
    public final View view;
    public final String adUnit;

    public ViewTokenFunction(int kind, SdkClient client, Context context, View view, String adUnit) {
        this.kind = kind;
        this.client = client;
        this.context = context;
        this.view = view;
        this.adUnit = adUnit;
    }

    @Override
    public Object invoke(Object signal) {
        return signal == null ? null : signal.toString();
    }
}
