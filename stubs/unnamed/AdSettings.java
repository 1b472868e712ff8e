// Stand-in for renamed Google Mobile Ads SDK settings (outside service) held by an ad signal holder.
package unnamed;

public final class AdSettings {
}
