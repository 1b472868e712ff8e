// The sign-in wrapper's flag (ViewHolderWrapper) that a sign-in sets when the app's own token was asked for, so the account must be migrated.
package unnamed;

public final class MigrationFlag {
    public boolean shouldMigrate;

    public MigrationFlag(int initial) {
        this.shouldMigrate = initial != 0;
    }
}
