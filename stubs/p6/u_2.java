// Stand-in for the Facebook SDK's LoginConfiguration (sign-in service, not rebuilt).
package p6;

import java.util.ArrayList;
import java.util.List;

public class u_2 {
    public final List<String> permissions;

    public u_2(List<String> permissions) {
        this.permissions = new ArrayList<>(permissions);
    }
}
