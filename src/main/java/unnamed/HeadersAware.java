/*
 * Redeclares getHeaders from HeadersProvider so that it returns a Map.
 */
package unnamed;

import java.util.Map;

public interface HeadersAware extends HeadersProvider {
   @Override
   Map getHeaders();
}
