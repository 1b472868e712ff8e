// Stand-in for the input a ScopedFunction is applied to.
package unnamed;

public interface ScopeInput {
}
