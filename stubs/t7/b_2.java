// Stand-in for Play services' ApiExceptionUtil (renamed t7.b_2).
package t7;

import com.google.android.gms.common.api.Status;

public final class b_2 {
    private b_2() {
    }

    public static r7.b_2 a(Status status) {
        return new r7.b_2(status);
    }
}
