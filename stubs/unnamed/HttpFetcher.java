// Stand-in for the HTTP client library (renamed internals): only the members its callers use.
package unnamed;

public interface HttpFetcher {
    String fetch(String a0, Object a1);
}
