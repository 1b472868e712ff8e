// Stand-in for a renamed Google Mobile Ads SDK fallback signal source (outside service).
package unnamed;

public interface FallbackSource {
    Object fallbackValue();
}
