// Stand-in for the social login/events SDK (renamed internals; no server here): only the members its callers use.
package unnamed;

import android.net.Uri;
import java.io.Serializable;

public final class UserProfile implements Serializable {
    public String id;
    public String firstName;
    public String middleName;
    public String lastName;
    public String name;
    public transient Uri linkUri;
    public transient Uri pictureUri;
}
