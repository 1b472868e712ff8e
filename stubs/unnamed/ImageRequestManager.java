// Stand-in for the image loading library (renamed internals): only the members its callers use.
package unnamed;

import android.content.Context;
import com.bumptech.glide.Glide;

public class ImageRequestManager {
    public final Glide glide;
    public final LifecycleAdapter lifecycle;
    public final EmptyTreeNode treeNode;
    public final Context context;
    public boolean started;
    public ImageRequestManager(Glide glide, LifecycleAdapter lifecycle, EmptyTreeNode treeNode, Context context) {
        this.glide = glide;
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.context = context;
    }
    public void onStart() {
        started = true;
    }
}
