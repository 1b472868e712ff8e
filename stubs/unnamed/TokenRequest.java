// Stand-in for the credentials/sign-in libraries: only the members its callers use.
package unnamed;

import java.util.List;

public final class TokenRequest {
    public final List options;
    public TokenRequest(List options) {
        this.options = options;
    }
}
