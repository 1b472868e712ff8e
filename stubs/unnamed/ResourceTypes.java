// Stand-in for the image loading library (renamed internals): The set of resource types a ResourceLoader serves; DEFAULT is the plain one.
package unnamed;

public final class ResourceTypes {
    public static final ResourceTypes DEFAULT = new ResourceTypes();
}
