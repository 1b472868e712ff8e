// Stand-in for the image loading library (renamed internals): only the members its callers use.
package unnamed;

public class HolderResourceLoader extends ResourceLoader {
    public final TypedHolder holder;
    public HolderResourceLoader(TypedHolder holder) {
        super(null, holder);
        this.holder = holder;
    }
}
