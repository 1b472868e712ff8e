// Stand-in for the image loading library (renamed internals): only the members its callers use.
package unnamed;

public interface LoaderFactory {
    ResourceLoader buildLoader(MatchResult source);
}
