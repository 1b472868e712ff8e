// Stand-in for the social login/events SDK (renamed internals; no server here): only the members its callers use.
package unnamed;

public interface AnalyticsListener {
    void onOrderedBroadcast(String operationId, OperationInfo info, AuthProvider provider);
    void onBroadcastEvent(String operationId, OperationInfo info, AuthProvider provider);
    void onNotification(String operationId, OperationInfo info, AuthProvider provider);
    void onUpdate(String operationId, OperationInfo info, AuthProvider provider);
    void onSync(String operationId, OperationInfo info, AuthProvider provider);
    void onRefresh(String operationId, OperationInfo info, AuthProvider provider);
}
