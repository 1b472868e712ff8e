/*
 * Contract for a native ad's host view. It registers and looks up asset views by string name,
 * exposes the media view, video controller, ad metadata and asset maps for impressions, clicks and
 * touches, and also handles clicks and touches.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

import org.json.JSONObject;

public interface NativeAdViewHost extends View.OnClickListener, View.OnTouchListener {
    void registerAsset(View view, String s);

    NativeMediaView getMediaView();

    View getAsset(String s);

    JSONObject getAdMetadata();

    JSONObject getAdInfo();

    NativeVideoController getVideoController();

    String getAdvertiser();

    Map getImpressionAssets();

    Map getClickAssets();

    Map getTouchAssets();

    FrameLayout getAdFrame();

    View getView();
}
