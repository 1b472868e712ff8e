/*
 * Declares the start and stop callbacks an implementer must provide.
 */
package unnamed;

public interface FocusCallback {
   void stop();

   void start();
}
