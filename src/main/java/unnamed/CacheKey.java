package unnamed;

import java.security.MessageDigest;

/** The key of a cached image resource; it adds itself to a disk-cache digest. */
public interface CacheKey {
    void updateDigest(MessageDigest messageDigest);
}
