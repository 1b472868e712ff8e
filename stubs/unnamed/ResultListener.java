// Stand-in for a library callback with one result.
package unnamed;

public interface ResultListener {
    void onResult(Object result);
}
