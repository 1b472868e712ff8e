// Stand-in for the image library's lazy header builder: header name to a list of values, copied before the first edit once handed out.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class HeaderBuilder {
    public boolean copyOnModify;
    public boolean userAgentDefault = true;
    public Map headers = new HashMap();

    public void copyIfNecessary() {
        if (copyOnModify) {
            copyOnModify = false;
            HashMap copy = new HashMap();
            for (Object entry : headers.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                copy.put(e.getKey(), new ArrayList((java.util.List) e.getValue()));
            }
            headers = copy;
        }
    }
}
