// Stand-in for a renamed library interface that ClientBridge implements (see ClientBridgeRoles.kt).
package unnamed;

public interface AdShowable {
    void showRewardedVideo(boolean immersive, android.content.Context context, AdShowContext showContext) throws AdShowException;
}
