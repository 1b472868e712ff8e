// Stand-in for the sign-in service's account repository API. The sign-in service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface AccountService {
    void refresh();

    SignInResult signInWithProfile(ProfileId profileId, String pswd, Function1 ownTokenRetriever) throws Exception;

    PushRegistration registerPushToken(String fcmToken, String appId) throws org.json.JSONException;

    ChallengeResult verifyChallenge(String challenge, String pswd);

    AccountStatus getStatus();

    ChallengeSignInResult signInWithChallenge(String challenge, String pswd) throws Exception;

    void setPushClient(PushClient fcmClient);

    void addAccountListener(AccountListener callback);

    KeySignInResult signInWithKey(String key) throws Exception;

    SignInResult signInWithTokenRetriever(Function1 ownTokenRetriever) throws Exception;

    KeyLookupResult lookupKey(String key) throws org.json.JSONException;

    void removeAccountListener(AccountListener callback);

    KeyPairSignInResult signInWithKeyPair(String key, String keyAsJson) throws Exception;

    AccountState value();
}
