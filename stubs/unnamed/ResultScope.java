// Stand-in for the UI toolkit's effect scope that a result callback runs in.
package unnamed;

public final class ResultScope {
    public static final ResultScope INSTANCE = new ResultScope();
}
