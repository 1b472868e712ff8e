// Stand-in for the HTTP client library (renamed internals): only the members its callers use.
package unnamed;

public class UserAgentRequest {
    public HttpFetcher client;
    public String url;
    public AppInfo appInfo;
    public TaskExecutor executor;
}
