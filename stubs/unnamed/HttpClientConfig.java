// Stand-in for an HTTP client configuration handed to ServiceWrapper.
package unnamed;

public final class HttpClientConfig {
}
