// Stand-in for the ads SDK's native media content (ads are not rebuilt): a type for parameters only.
package unnamed;

public interface NativeMediaContent {
}
