/*
 * A contract for an account request source. Listeners are added and removed, events are
 * dispatched, and string-keyed requests are resolved, fetched, stored or reset, each returning its
 * own result type. Several methods declare checked exceptions, so callers must handle failures
 * from resolveRequest, the fetch methods, resetCredentials and getHandler.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import org.json.JSONException;

public interface RequestSource {
    void addListener(AccountListener listener);
    ResolveResult resolveRequest(String s, String str) throws Exception ;
    void dispatchEvent(AccountEvent event);
    ConnectionResult openConnection(String s, String str);
    void flush();
    AccountState value();
    FileResult fetchWithCallback(LoginProvider provider, String s, Function1 function1) throws Exception ;
    RecordUpdate putRecord(String s, String str) throws JSONException ;
    SessionResult restoreSession();
    FileResult fetchDefault(Function1 function1) throws Exception ;
    ResetResult resetCredentials(String s, String str) throws Exception ;
    void removeListener(AccountListener listener);
    UrlHandler getHandler(String s) throws Exception ;
    RecordEntry getRecord(String s) throws JSONException ;
}
