// Stand-in for the UI toolkit's (renamed) composition-local errors: a local read where no value
// was provided fails.
package unnamed;

public final class LocalErrors {
    private LocalErrors() {
    }

    public static void notProvided(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }
}
