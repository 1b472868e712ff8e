/*
 * Caches the first value a Factory produces, using double-checked locking on volatile fields so
 * later calls skip the lock.
 */
package unnamed;

/** {@link Provider} implementation ensuring that {@link Factory#get()} is only invoked once. */
public final class SingletonProvider implements Provider {
  /**
   * A sentinel instead of null marks the empty state, so a null result is cached too.
   */
  public static final Object UNINITIALIZED = new Object();
  public volatile Factory factory;
  public volatile Object instance;

  static public SingletonProvider of(Factory factory) {
    if ((Object) factory instanceof SingletonProvider) {
      return (SingletonProvider) (Object) factory;
    }
    else {
      SingletonProvider singletonProvider = new SingletonProvider();
      singletonProvider.instance = UNINITIALIZED;
      singletonProvider.factory = factory;
      return singletonProvider;
    }
  }

  @Override
  public Object get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = factory.get();
          // A recursive get() on the same thread passes the reentrant lock and may already have
          // stored a value; the same value is kept, and a different one throws.
          Object current = instance;
          if (current == UNINITIALIZED || current == result)
            instance = result;
          else {
            throw new IllegalStateException(
              "Scoped provider was invoked recursively returning different results: "
              + current + " & " + result
              + ". This is likely due to a circular dependency."
            );
          }
          // Dropping the factory lets it be collected once it is no longer needed.
          factory = null;
        }
      }
    }
    return result;
  }
}
