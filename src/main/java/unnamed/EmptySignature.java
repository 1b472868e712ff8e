/*
 * Cache key singleton that writes nothing into a digest, so it adds no bytes to any key built from
 * it.
 */
package unnamed;

import java.security.MessageDigest;

/** An empty {@link CacheKey}. */
public final class EmptySignature implements CacheKey {

  public static final EmptySignature INSTANCE = new EmptySignature();

  @Override
  public void updateDigest(MessageDigest messageDigest) {}

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
