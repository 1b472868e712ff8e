/*
 * Two host callbacks: set visibility, and look up a text by integer id.
 */
package unnamed;

public interface PageHostCallbacks {
    void setVisible(boolean visible);
    String getTextById(int id);
}
