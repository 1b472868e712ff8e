package unnamed;

/** An API client that the event sender retries through. */
public class RetryingClient {
    public final ApiClient apiClient;

    public RetryingClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
