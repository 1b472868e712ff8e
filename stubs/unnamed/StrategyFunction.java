// Stand-in for the cache library's eviction strategy by kind (15: least recently used first).
package unnamed;

public final class StrategyFunction {
    public final int kind;

    public StrategyFunction(int kind) {
        this.kind = kind;
    }
}
