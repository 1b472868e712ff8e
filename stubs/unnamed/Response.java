// Stand-in for the sign-in service's begin-sign-in response: the flow's PendingIntent.
package unnamed;

import android.app.PendingIntent;

public final class Response {
    public final PendingIntent pendingIntent;

    public Response(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
