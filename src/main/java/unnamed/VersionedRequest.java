/*
 * Immutable request data: the ad unit id, request id, extras, an enabled flag and the version
 * string read from the version parcel. The parcel itself is not kept.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import org.json.JSONObject;

public final class VersionedRequest {
    public final String adUnitId;
    public final boolean enabled;
    public final JSONObject extras;
    public final String requestId;
    public final String afmaVersion;

    public VersionedRequest(String adUnitId, VersionInfoParcel parcel, String requestId, JSONObject extras, boolean enabled) {
        this.afmaVersion = parcel.afmaVersion;
        this.extras = extras;
        this.adUnitId = adUnitId;
        this.requestId = requestId;
        this.enabled = enabled;
    }
}
