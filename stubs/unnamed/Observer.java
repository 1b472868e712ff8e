// Stand-in for a lifecycle observer that an effect adds and removes.
package unnamed;

public interface Observer {
    void onChanged(Object value);
}
