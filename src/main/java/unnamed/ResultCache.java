/*
 * Holds one shared static SizedCache constructed with argument 10.
 */
package unnamed;

public final class ResultCache {
  public static final SizedCache CACHE
      = new SizedCache(10);
}
