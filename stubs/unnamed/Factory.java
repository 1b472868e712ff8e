// Stand-in for the dependency injection library's factory: a provider that SingletonProvider calls once.
package unnamed;

public interface Factory extends Provider {
}
