// Stand-in for the UI toolkit's (renamed) default value of a composition local.
package unnamed;

public final class ProvidedDefault {
}
