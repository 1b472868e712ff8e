// Stand-in for the single store that SingletonProvider2 hands out (renamed internal).
package unnamed;

public final class DefaultStore {
}
