// Stand-in for the Facebook SDK's CallbackManager (sign-in service, not rebuilt).
package q5;

import android.content.Intent;

public interface n_2 {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
