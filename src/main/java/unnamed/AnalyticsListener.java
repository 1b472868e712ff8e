// The SDK's operation analytics (DispatchHolder kind 22 reports to it): an account operation a page started.
package unnamed;

public interface AnalyticsListener {
    void onOrderedBroadcast(PlacementInfo placement, FlowOperationInfo info, AuthProvider provider);
    void onBroadcastEvent(PlacementInfo placement, FlowOperationInfo info, AuthProvider provider);
    void onNotification(PlacementInfo placement, FlowOperationInfo info, AuthProvider provider);
    void onUpdate(PlacementInfo placement, FlowOperationInfo info, AuthProvider provider);
    void onSync(PlacementInfo placement, FlowOperationInfo info, AuthProvider provider);
    void onRefresh(PlacementInfo placement, FlowOperationInfo info, AuthProvider provider);
}
