// The SDK's image loader interface: loads a URL for an activity or into an ImageView.
package unnamed;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(Activity activity, String url, ImageLoadCallback callback);

    void loadIntoView(String url, ImageView view, ViewLoadCallback callback);
}
