package unnamed;

/** The API client of the asset performance tracking. */
public class TrackingApiClient {
    public final ApiClient apiClient;

    public TrackingApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
