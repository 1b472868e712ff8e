// Stand-in for the Facebook SDK's LoginManager (sign-in service, not rebuilt). The login intent
// opens the Facebook login screen; that screen answers RESULT_OK with the extras "access_token"
// and "user_id" when the user signs in, "error_message" on an error, and anything else is a
// cancel (a test plays that screen and gives the account or the cancel).
package p6;

import android.app.Activity;
import android.content.Intent;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class c0_2 {
    public static final String l = "LoginManager";
    public static final c_2 j = new c_2();
    private static c0_2 instance;

    /** The permission check: publish and manage permissions can't be asked for reading. */
    public static final class c_2 {
        private final Set<String> others = new HashSet<>(Arrays.asList("ads_management", "create_event", "rsvp_event"));

        public boolean a(String permission) {
            return permission != null && (permission.startsWith("publish") || permission.startsWith("manage") || others.contains(permission));
        }
    }

    /** The activity the login screen is started from. */
    public static class a_2 {
        public final Activity activity;

        public a_2(Activity activity) {
            this.activity = activity;
        }
    }

    public static synchronized c0_2 c() {
        if (instance == null) {
            instance = new c0_2();
        }
        return instance;
    }

    public t_2.d_2 a(u_2 configuration) {
        return new t_2.d_2(configuration.permissions);
    }

    public void i(a_2 starter, t_2.d_2 request) {
        Intent intent = new Intent("com.facebook.LOGIN");
        intent.setPackage(starter.activity.getPackageName());
        intent.putExtra("permissions", request.permissions.toArray(new String[0]));
        starter.activity.startActivityForResult(intent, g6.d_2.c_2.Login.c());
    }

    public boolean g(int resultCode, Intent data, q5.q_2<d0_2> callback) {
        String token = data == null ? null : data.getStringExtra("access_token");
        String error = data == null ? null : data.getStringExtra("error_message");
        if (error != null) {
            callback.onError(new q5.u_2(error));
        } else if (resultCode == Activity.RESULT_OK && token != null) {
            callback.onSuccess(new d0_2(token, data.getStringExtra("user_id")));
        } else {
            callback.onCancel();
        }
        return true;
    }
}
