// Stand-in for a network library's client settings (renamed internal): the receive buffer size it
// sets on new sockets, and the sockets it has opened.
package unnamed;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class ConnectionTracker {
    public int receiveBufferSize;
    public final List<Socket> sockets = new ArrayList<>();
}
