// Stand-in for the image library's request manager: the loader and context that requests start from; released through its owner.
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class ReleaseTask {
    public final Glide glide;
    public final Glide owner;
    public final Context context;

    public ReleaseTask(Glide glide, Context context) {
        this.glide = glide;
        this.owner = glide;
        this.context = context;
    }
}
