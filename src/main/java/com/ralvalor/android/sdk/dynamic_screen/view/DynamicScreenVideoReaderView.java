/*
 * The setters only store the source, looping, audio-focus choice and ratio. Nothing loads until
 * prepare hands the URI to the VideoView. The prepared callback applies looping and then calls the
 * prepare listener. startVideo hides the placeholder and starts playback. Each completion is sent
 * to every completion listener. The ratio rewrites one measure spec before FrameLayout measures.
 */
package com.ralvalor.android.sdk.dynamic_screen.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Plays the video of a page (ds_videoReaderSrcId: a raw resource, or ds_videoReaderSrcUri) over a
 * placeholder shown until playback starts. ds_videoReaderRatioWidth/Height give its aspect ratio,
 * measured from its width unless the reference is "height".
 */
public class DynamicScreenVideoReaderView extends FrameLayout {
    private final VideoView videoView;
    private final ImageView placeholderView;
    private final ArrayList<MediaPlayer.OnCompletionListener> completionListeners = new ArrayList<>();
    private MediaPlayer.OnPreparedListener prepareListener;
    private Uri source;
    private boolean looping;
    /**
     * Defaults to asking for focus; only false changes anything, and only when prepare runs.
     */
    private boolean requestAudioFocus = true;
    private float ratioWidth;
    private float ratioHeight;
    private boolean ratioFromWidth = true;

    public DynamicScreenVideoReaderView(@NonNull final Context context) {
        super(context);
        videoView = new VideoView(context);
        placeholderView = new ImageView(context);
        placeholderView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added after the video, so it draws above it until startVideo hides it.
        addView(placeholderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnPreparedListener(player -> {
            // Read when the player is prepared, so setVideoLooping after that takes effect only at
            // the next prepare.
            player.setLooping(looping);
            if (prepareListener != null) {
                prepareListener.onPrepared(player);
            }
        });
        videoView.setOnCompletionListener(player -> {
            // Iterating a copy lets a listener add listeners during the dispatch without a
            // ConcurrentModificationException.
            for (MediaPlayer.OnCompletionListener listener : new ArrayList<>(completionListeners)) {
                listener.onCompletion(player);
            }
        });
    }

    public void setSourceId(int rawResId) {
        setSource(Uri.parse("android.resource://" + getContext().getPackageName() + "/" + rawResId));
    }

    public void setSourceUri(String uri) {
        setSource(Uri.parse(uri));
    }

    private void setSource(Uri uri) {
        // Only stored: a source set after prepare is not played until prepare runs again.
        source = uri;
    }

    public void setSourcePlaceHolder(int drawableResId) {
        placeholderView.setImageResource(drawableResId);
    }

    public void setSourcePlaceHolder(Drawable drawable) {
        placeholderView.setImageDrawable(drawable);
    }

    public void setVideoLooping(boolean looping) {
        this.looping = looping;
    }

    public void setVideoRequestAudioFocus(boolean requestAudioFocus) {
        this.requestAudioFocus = requestAudioFocus;
    }

    public void setRatioWidth(float ratioWidth) {
        this.ratioWidth = ratioWidth;
        requestLayout();
    }

    public void setRatioHeight(float ratioHeight) {
        this.ratioHeight = ratioHeight;
        requestLayout();
    }

    /** "height" measures from the height; anything else from the width. */
    public void setRatioReference(String reference) {
        // Calling equals on the literal makes a null reference measure from the width, like any
        // other value.
        ratioFromWidth = !"height".equals(reference);
        requestLayout();
    }

    public void setRatioWidthReference(boolean fromWidth) {
        ratioFromWidth = fromWidth;
        requestLayout();
    }

    public void setPrepareListener(MediaPlayer.OnPreparedListener listener) {
        prepareListener = listener;
    }

    public void addOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        completionListeners.add(listener);
    }

    /** Hands the source to the player; playback starts with startVideo. */
    public void prepare() {
        // With no source, prepare does nothing, and startVideo also does nothing, so the
        // placeholder stays.
        if (source == null) {
            return;
        }
        if (!requestAudioFocus) {
            // With AUDIOFOCUS_NONE the player starts without requesting audio focus.
            videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
        }
        videoView.setVideoURI(source);
    }

    public void startVideo() {
        if (source != null) {
            // pauseVideo does not show the placeholder again.
            placeholderView.setVisibility(View.GONE);
            videoView.start();
        }
    }

    public void pauseVideo() {
        videoView.pause();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both parts must be positive; they start at 0, so by default the view measures as a plain
        // FrameLayout.
        if (ratioWidth > 0 && ratioHeight > 0) {
            if (ratioFromWidth) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                // Example: width 1080 at 16:9 gives height round(1080*9/16) = round(607.5) = 608,
                // made EXACTLY; the width spec is passed unchanged.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(width * ratioHeight / ratioWidth), MeasureSpec.EXACTLY);
            } else {
                int height = MeasureSpec.getSize(heightMeasureSpec);
                // Example: height 400 at 16:9 gives width round(711.1) = 711, made EXACTLY.
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(height * ratioWidth / ratioHeight), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
