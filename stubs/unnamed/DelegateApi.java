// Stand-in for a networking library's request API, forwarded by ServiceWrapper.
package unnamed;

public interface DelegateApi {
    ApiState currentState();
    Object send(ApiRequest request);
    Object execute(ApiRequest request);
    Object enqueue(ApiRequest request);
    Object query(ApiQuery query);
    Object submit(ApiRequest request);
}
