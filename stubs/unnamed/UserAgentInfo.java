// Stand-in for the client name and version that make up an image request's User-Agent.
package unnamed;

public final class UserAgentInfo {
    public final Object clientName;
    public final Object clientVersion;

    public UserAgentInfo(Object clientName, Object clientVersion) {
        this.clientName = clientName;
        this.clientVersion = clientVersion;
    }
}
