// Stand-in for the HTTP client library's client (renamed internals): the client that calls run on;
// it has no settings of its own here, each call opens its own connection.
package unnamed;

public class NetworkClient {
}
