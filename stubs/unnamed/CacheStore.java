// Stand-in for a cache folder store that ServiceWrapper may hold.
package unnamed;

public interface CacheStore {
}
