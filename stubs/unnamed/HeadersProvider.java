// Stand-in for a network library's headers source (renamed internal).
package unnamed;

import java.util.Map;

public interface HeadersProvider {
    Map getHeaders();
}
