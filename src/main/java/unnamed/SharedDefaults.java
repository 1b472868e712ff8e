/*
 * Creates, at class load, one shared ExecutorWrapper over a ThreadPool built with the argument 1.
 */
package unnamed;

public class SharedDefaults {
   public static final ExecutorWrapper DEFAULT_TRANSFORMER;

   static {
      ThreadPool pool = new ThreadPool(1);
      DEFAULT_TRANSFORMER = new ExecutorWrapper(pool);
   }
}
