// Stand-in for the Room/SQLite support library (renamed internals): only the members its callers use.
package unnamed;

public final class OpenAction {
    public final DatabaseConfiguration configuration;
    public final LedgerMigrationV1 owner;
    public final String name;
    public OpenAction(int kind, DatabaseConfiguration configuration, LedgerMigrationV1 owner, String name) {
        this.configuration = configuration;
        this.owner = owner;
        this.name = name;
    }
    public Object run() {
        return ((DatabaseOpener) owner.primary).open(name);
    }
}
