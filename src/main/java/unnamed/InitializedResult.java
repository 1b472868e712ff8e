/*
 * Stateless marker for successful initialisation. Every instance equals every other and hashes to
 * Boolean.hashCode(true).
 */
package unnamed;

public final class InitializedResult implements InitializationState {

    @Override
    public final boolean equals(final Object o) {
        return this == o || o instanceof InitializedResult;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "Initialized(success=true)";
    }
}
