// Stand-in for the store billing client (renamed internals): only the members its callers use.
package unnamed;

public interface SourceProvider {
    MetadataSource getSource();
}
