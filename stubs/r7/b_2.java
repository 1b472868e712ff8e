// Stand-in for Play services' ApiException (renamed r7.b_2): a failed call and its status.
package r7;

import com.google.android.gms.common.api.Status;

public class b_2 extends Exception {
    public final Status y;

    public b_2(Status status) {
        super(status.z + ": " + c_2.a(status.z));
        this.y = status;
    }
}
