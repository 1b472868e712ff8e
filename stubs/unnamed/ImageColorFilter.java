// Stand-in for the UI toolkit's image colour filter (renamed internals).
package unnamed;

public final class ImageColorFilter {
}
