// Stand-in for the image loading library: the ImageDecoder-based decoder of API 28 and up.
package unnamed;

public final class PlatformDecoder {
}
