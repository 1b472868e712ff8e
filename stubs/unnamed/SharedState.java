// Stand-in for the futures/dependency-injection helpers (renamed internals): only the members its callers use.
package unnamed;

public class SharedState {
}
