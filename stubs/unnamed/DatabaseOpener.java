// Stand-in for the Room/SQLite support library (renamed internals): only the members its callers use.
package unnamed;

public interface DatabaseOpener {
    DatabaseConnection open(String databaseName);
}
