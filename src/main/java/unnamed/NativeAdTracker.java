/*
 * Contract between a native ad and the host views that display it. Several methods take a root
 * view, two maps of views and a scale type, so a caller hands the same view set to registration,
 * asset collection, tracking and impression calls. Two of those methods return the collected view
 * data as JSON objects. Other members cover touch and click handling, video and media content,
 * Bundle-based updates and teardown. The Google ads client types zzdg and zzdc appear only as
 * arguments to the video controller and video listener setters.
 */
package unnamed;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.internal.client.zzdc;
import com.google.android.gms.ads.internal.client.zzdg;

import java.util.Map;

import org.json.JSONObject;

public interface NativeAdTracker {
    void registerClickableViews(View view, Map views, Map otherViews, View.OnTouchListener touchListener, View.OnClickListener clickListener);

    void unregisterView(View view);

    void destroy();

    void setCustomClickHandler(String value);

    void setVideoController(zzdg videoController);

    void reportTouch(MotionEvent motionEvent, View view);

    JSONObject collectAssets(View view, Map views, Map otherViews, ImageView.ScaleType scaleType);

    void updateFromBundle(Bundle bundle);

    void setVideoListener(zzdc videoListener);

    void trackImpression(View view, View otherView, Map views, Map otherViews, boolean enabled, ImageView.ScaleType scaleType);

    void setOverlay(View view);

    void setMediaContent(NativeMediaContent mediaContent);

    JSONObject collectNonAssets(View view, Map views, Map otherViews, ImageView.ScaleType scaleType);

    /**
     * Takes the same arguments as trackImpression, plus an int position.
     */
    void trackImpressionAt(View view, View otherView, Map views, Map otherViews, boolean enabled, ImageView.ScaleType scaleType, int position);

    void setTrackingBundle(Bundle bundle);

    void prepareTracking(View view, Map views, Map otherViews, ImageView.ScaleType scaleType);

    void startTracking(View view, Map views, Map otherViews, ImageView.ScaleType scaleType);

    boolean canHandleClick(Bundle bundle);

    void release();

    void stopTracking();

    boolean hasVideo();

    void pauseTracking();

    void resumeTracking();

    int getMediaAspect();

    boolean isRenderingEnabled();
}
