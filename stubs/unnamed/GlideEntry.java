// Stand-in for the image library's request-manager retriever: one request manager per context.
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.util.HashMap;

/**
 * Keys managers by the Context object itself, whereas Glide's retriever gives contexts that are
 * not activities one shared application manager.
 */
public final class GlideEntry {
    private final Glide glide;
    private final HashMap managers = new HashMap();

    public GlideEntry(Glide glide) {
        this.glide = glide;
    }

    public synchronized ReleaseTask d(Context context) {
        ReleaseTask manager = (ReleaseTask) managers.get(context);
        if (manager == null) {
            manager = new ReleaseTask(glide, context);
            managers.put(context, manager);
        }
        return manager;
    }

    public synchronized void remove(ReleaseTask manager) {
        managers.values().remove(manager);
    }
}
