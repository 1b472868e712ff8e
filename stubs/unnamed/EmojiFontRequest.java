// Stand-in for the font library's downloadable font request (renamed internals).
package unnamed;

import java.util.List;

/**
 * Holds a font request's authority, package, query and certificates.
 */
public final class EmojiFontRequest {
    public final String authority;
    public final String packageName;
    public final String query;
    public final List certificates;

    public EmojiFontRequest(String authority, String packageName, String query, List certificates, Object unused, Object unused2) {
        this.authority = authority;
        this.packageName = packageName;
        this.query = query;
        this.certificates = certificates;
    }
}
