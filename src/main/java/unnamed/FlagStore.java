/*
 * Write-only store that records a boolean value under a string key.
 */
package unnamed;

public interface FlagStore {
    void put(String a0, boolean a1);
}
