/*
 * Wraps the platform's default SSLSocketFactory and passes each socket made by the overridden
 * createSocket methods to trackSocket before returning it. trackSocket applies the client's
 * receive buffer size when it is positive and appends the socket to the client's sockets. The
 * cipher-suite queries go straight to the delegate.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

import javax.net.ssl.SSLSocketFactory;

public final class TrackingSslSocketFactory extends SSLSocketFactory {

    public final SSLSocketFactory delegate;
    public final ConnectionTracker client;

    public TrackingSslSocketFactory(ConnectionTracker client) {
        // The delegate is fixed to the platform default when the factory is built.
        delegate = (SSLSocketFactory) SSLSocketFactory.getDefault ();
        this.client = client;
    }

    /**
     * A failure in setReceiveBufferSize propagates before the add, so that socket is neither
     * recorded nor returned.
     */
    public final void trackSocket(Socket socket) throws SocketException {
        int rcvBufSize = client.receiveBufferSize;
        // A size of 0 or below leaves the socket's receive buffer size unchanged.
        if (rcvBufSize > 0) {
            socket.setReceiveBufferSize(rcvBufSize);
        }
        // Nothing in this class removes sockets from the list.
        client.sockets.add (socket);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        var socket = delegate.createSocket(host, port);
        trackSocket (socket);
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Records the returned layered socket rather than the socket passed in.
        var result = delegate.createSocket(socket, host, port, autoClose);
        trackSocket(result);
        return result;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress inetAddress, int inetAddress1) throws IOException {
        var socket = delegate.createSocket(host, port, inetAddress, inetAddress1);
        trackSocket (socket);
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        var socket = delegate.createSocket(host, port);
        trackSocket (socket);
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress host, int port, InetAddress localAddress, int localPort) throws IOException {
        var socket = delegate.createSocket(host, port, localAddress, localPort);
        trackSocket (socket);
        return socket;
    }
}
