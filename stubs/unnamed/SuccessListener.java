// Stand-in for a library callback with one result.
package unnamed;

public interface SuccessListener {
    void onSuccess(Object result);
}
