/*
 * A callback told of a state change as one int value.
 */
package unnamed;

public interface StateListener {
    void onStateChanged(int i);
}
