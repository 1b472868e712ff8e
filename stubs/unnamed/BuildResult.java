// Stand-in for a build result that TypedHolder.buildEmpty never returns.
package unnamed;

public final class BuildResult {
}
