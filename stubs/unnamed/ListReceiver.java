// Stand-in for a services library callback interface (renamed internal): receives a list of parcelables.
package unnamed;

import java.util.List;

public interface ListReceiver {
    void sendList(List items);
}
