// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

public interface OutputAttributes {
}
