// Stand-in for Play services' app-set id answer (see AppSetIdService.kt).
package unnamed;

/** An app-set id and its scope (1 app, 2 developer). */
public final class AppSetIdInfo {
    public final String id;
    public final int scope;

    public AppSetIdInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
