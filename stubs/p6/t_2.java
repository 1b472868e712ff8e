// Stand-in for the Facebook SDK's LoginClient (sign-in service, not rebuilt): only its Request.
package p6;

import java.util.List;

public class t_2 {
    public static class d_2 {
        public final List<String> permissions;

        public d_2(List<String> permissions) {
            this.permissions = permissions;
        }
    }
}
