/*
 * Contract for an object that exposes a current value and can be reset.
 */
package unnamed;

public interface Attachable {
    public Object getValue();

    public void reset();
}
