// Stand-in for the image loading library's entry point: one instance per process, request managers per context.
package com.bumptech.glide;

import android.content.Context;
import android.view.View;

import unnamed.GlideEntry;
import unnamed.ReleaseTask;

public final class Glide {
    private static Glide instance;
    public final GlideEntry w = new GlideEntry(this);

    private Glide() {
    }

    public static synchronized Glide get(Context context) {
        if (instance == null) {
            instance = new Glide();
        }
        return instance;
    }

    public static ReleaseTask with(View view) {
        Context context = view.getContext();
        return get(context).w.d(context);
    }

    public void release(ReleaseTask manager) {
        w.remove(manager);
    }
}
