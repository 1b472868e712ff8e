// Stand-in for the ads SDK's signal-to-token step: the token is the signal value's string form.
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class TokenFunction implements Function1 {
    public final int kind;
    public final SdkClient client;
    public final Context context;

    public TokenFunction(int kind, SdkClient client, Context context) {
        this.kind = kind;
        this.client = client;
        this.context = context;
    }

    @Override
    public Object invoke(Object signal) {
        return signal == null ? null : signal.toString();
    }
}
