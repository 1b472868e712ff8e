// Stand-in for the image loading library (renamed internals): only the members its callers use.
package unnamed;

import android.content.res.Resources;

public class ResourceLoader implements DataLoader {
    public final Resources resources;
    public final Object types;
    public ResourceLoader(Resources resources, Object types) {
        this.resources = resources;
        this.types = types;
    }
}
