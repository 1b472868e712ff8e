// Stand-in for the Facebook SDK's login callback registration (sign-in service, not rebuilt): hands
// the login activity's result to the login manager and the app's callback.
package p6;

import android.content.Intent;

public class b0_2 implements g6.d_2.a_2 {
    public final c0_2 loginManager;
    public final q5.q_2<d0_2> callback;

    public b0_2(c0_2 loginManager, q5.q_2<d0_2> callback) {
        this.loginManager = loginManager;
        this.callback = callback;
    }

    @Override
    public boolean a(int resultCode, Intent data) {
        return loginManager.g(resultCode, data, callback);
    }
}
