// Stand-in for the image library's request builder: fetches the URL with its headers on a worker thread, decodes it and delivers the drawable on the callback executor.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ImageRequestBuilder {
    public final Glide glide;
    public final ReleaseTask manager;
    public final Class resourceClass;
    public final Context context;
    private HeaderUrl model;
    private ImageLoadListener listener;
    private int overrideWidth = -1;
    private int overrideHeight = -1;

    public ImageRequestBuilder(Glide glide, ReleaseTask manager, Class resourceClass, Context context) {
        this.glide = glide;
        this.manager = manager;
        this.resourceClass = resourceClass;
        this.context = context;
    }

    public ImageRequestBuilder load(HeaderUrl model) {
        this.model = model;
        return this;
    }

    /**
     * Keeps only the last listener passed, unlike Glide's addListener, which keeps every added
     * listener and calls them in order.
     */
    public ImageRequestBuilder addListener(ImageLoadListener listener) {
        this.listener = listener;
        return this;
    }

    public ImageRequestBuilder override(int width, int height) {
        this.overrideWidth = width;
        this.overrideHeight = height;
        return this;
    }

    /**
     * Starts a plain thread from any thread and leaves an earlier load into the same view running,
     * whereas Glide requires the main thread and clears the view's previous request first.
     */
    public void into(ImageView view) {
        start(CallbackExecutors.DEFAULT, new Delivery() {
            @Override
            public void ready(Drawable drawable) {
                view.setImageDrawable(drawable);
                if (listener != null) {
                    listener.onResourceReady();
                }
            }

            @Override
            public void failed(Exception error) {
                if (listener != null) {
                    listener.onLoadFailed(error);
                }
            }
        });
    }

    /**
     * Ignores targetListener and options, which Glide's internal overload uses to build the
     * request.
     */
    public void into(ImageLoadTarget target, ImageLoadListener targetListener, ImageRequestBuilder options, Executor executor) {
        start(executor, new Delivery() {
            @Override
            public void ready(Drawable drawable) {
                target.onResourceReady(drawable);
            }

            @Override
            public void failed(Exception error) {
                target.onLoadFailed(error);
            }
        });
    }

    private interface Delivery {
        void ready(Drawable drawable);

        void failed(Exception error);
    }

    private void start(Executor executor, Delivery delivery) {
        HeaderUrl source = model;
        new Thread(() -> {
            try {
                URLConnection connection = new URL(source.url).openConnection();
                for (Object entry : source.headers.toMap().entrySet()) {
                    Map.Entry header = (Map.Entry) entry;
                    connection.setRequestProperty((String) header.getKey(), (String) header.getValue());
                }
                Bitmap bitmap;
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                if (bitmap == null) {
                    throw new IOException("Cannot decode image at " + source.url);
                }
                if (overrideWidth > 0 && overrideHeight > 0) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, overrideWidth, overrideHeight, true);
                }
                Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                executor.execute(() -> delivery.ready(drawable));
            } catch (Exception error) {
                executor.execute(() -> delivery.failed(error));
            }
        }, "image-load").start();
    }
}
