// Stand-in for the Facebook SDK's LoginResult (sign-in service, not rebuilt): the access token of
// the signed-in Facebook user.
package p6;

public class d0_2 {
    public final String accessToken;
    public final String userId;

    public d0_2(String accessToken, String userId) {
        this.accessToken = accessToken;
        this.userId = userId;
    }
}
