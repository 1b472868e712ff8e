// Stand-in for the image loading library (renamed internals): Options for an encoder; the stream encoder reads none.
package unnamed;

public final class EncodeOptions {
}
