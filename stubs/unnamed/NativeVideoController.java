// Stand-in for the ads library's native video controller (ads are not rebuilt; renamed internal marker interface).
package unnamed;

public interface NativeVideoController {
}
