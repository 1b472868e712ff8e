// Stand-in for the ads library's native media view (ads are not rebuilt; renamed internal marker interface).
package unnamed;

public interface NativeMediaView {
}
