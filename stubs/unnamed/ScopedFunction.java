// Stand-in for a function applied to a scope input.
package unnamed;

public interface ScopedFunction {
    Object applyTo(ScopeInput input);
}
