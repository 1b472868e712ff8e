// Stand-in for Room's RoomOpenDelegate base (androidx.room, an AAR): the schema version, identity
// hashes and the callbacks that the generated delegate implements.
package unnamed;

public abstract class BaseOpenDelegate {
    public final int version;
    public final String identityHash;
    public final String legacyIdentityHash;

    public BaseOpenDelegate(int version, String identityHash, String legacyIdentityHash) {
        this.version = version;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    public abstract void createAllTables(DbConnection connection);

    public abstract void dropAllTables(DbConnection connection);

    public abstract void onCreate(DbConnection connection);

    public abstract void onOpen(DbConnection connection);

    public abstract void onPostMigrate(DbConnection connection);

    public abstract void onPreMigrate(DbConnection connection);

    public abstract ValidationResult onValidateSchema(DbConnection connection);
}
