// Stand-in for a renamed library type that TaggedHolder names (roles of kinds the program does not build).
package unnamed;

public final class ConnectionStatus {
    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }
}
