// Stand-in for the Facebook SDK's CallbackManager implementation (sign-in service, not rebuilt):
// activity results go to the callback registered under their request code.
package g6;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class d_2 implements q5.n_2 {
    public final Map<Integer, a_2> a = new HashMap<>();

    public interface a_2 {
        boolean a(int resultCode, Intent data);
    }

    public enum c_2 {
        Login(0);

        private final int offset;

        c_2(int offset) {
            this.offset = offset;
        }

        /** The request code of this kind of activity result. */
        public int c() {
            return 0xface + offset;
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        a_2 callback = a.get(requestCode);
        return callback != null && callback.a(resultCode, data);
    }
}
