/*
 * Returns one slot of a four-slot holder, chosen by kind: 0 gives the first slot as a JSONObject,
 * 1 the second as ad settings, 2 the third, and any other kind the fourth.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzb;

import org.json.JSONObject;

public final class ValueSupplier implements ValueProvider
{
    public final int kind;
    public final QuadHolder holder;

    public ValueSupplier(final QuadHolder holder, final int kind) {
        super();
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object get() {
        return switch (this.kind) {
            default -> (AdEventSink) this.holder.fourth;
            case 2 -> (zzb) this.holder.third;
            // Only kinds 0 and 1 pass through NullChecks.requireNonNull. Kind 2 and the default
            // return their slot unchecked.
            case 0 -> {
                final JSONObject jsonObject = (JSONObject)this.holder.first;
                NullChecks.requireNonNull(jsonObject);
                yield jsonObject;
            }
            case 1 -> {
                final AdSettings adSettings = (AdSettings)this.holder.second;
                NullChecks.requireNonNull(adSettings);
                yield adSettings;
            }
        };
    }
}
