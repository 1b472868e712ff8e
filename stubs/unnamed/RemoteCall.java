// Stand-in for an HTTP client's call object: the request it sends and a blocking execute.
package unnamed;

import java.io.IOException;

public interface RemoteCall {
    HttpRequest request();

    HttpResponse execute() throws IOException;
}
