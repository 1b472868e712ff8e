// Stand-in for a renamed Google Mobile Ads SDK interface (outside service): receives ad events.
package unnamed;

public interface AdEventSink {
}
