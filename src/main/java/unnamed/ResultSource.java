/*
 * Supplies a result object on demand through getResult.
 */
package unnamed;

public interface ResultSource {
    Object getResult();
}
