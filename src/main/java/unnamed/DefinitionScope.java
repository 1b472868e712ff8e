package unnamed;

/** The scope a dependency definition is resolved in. */
public interface DefinitionScope {
}
