// Stand-in for Room's RoomDatabase (androidx.room, an AAR): opens the database file with
// android.database.sqlite and runs the generated open delegate on create and open.
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class Database {
    public SQLiteOpenHelper helper;
    public final List<DatabaseCallback> callbacks = new ArrayList<>();

    /** Implemented by the generated _Impl class. */
    protected abstract BaseOpenDelegate createOpenDelegate();

    public final void init(Context context, String name, List<DatabaseCallback> callbacks) {
        this.callbacks.addAll(callbacks);
        final BaseOpenDelegate delegate = createOpenDelegate();
        helper = new SQLiteOpenHelper(context, name, null, delegate.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                DbConnection connection = new DbConnection(db);
                delegate.createAllTables(connection);
                delegate.onCreate(connection);
                for (DatabaseCallback callback : Database.this.callbacks) callback.onCreate(connection);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                        + " was required but not found.");
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                DbConnection connection = new DbConnection(db);
                checkIdentity(connection, delegate);
                delegate.onOpen(connection);
                for (DatabaseCallback callback : Database.this.callbacks) callback.onOpen(connection);
            }
        };
    }

    /** The hash that createAllTables wrote must match the one the code was built with. */
    static void checkIdentity(DbConnection connection, BaseOpenDelegate delegate) {
        try (Cursor cursor = connection.db.rawQuery(
                "SELECT identity_hash FROM room_master_table WHERE id = ?", new String[] {"42"})) {
            String found = cursor.moveToFirst() ? cursor.getString(0) : null;
            if (!delegate.identityHash.equals(found) && !delegate.legacyIdentityHash.equals(found)) {
                throw new IllegalStateException("Room cannot verify the data integrity. Expected identity hash "
                        + delegate.identityHash + ", found " + found);
            }
        }
    }

    public final DbConnection connection() {
        return new DbConnection(helper.getWritableDatabase());
    }

    public final Cursor query(String sql, Object... args) {
        String[] values = new String[args.length];
        for (int i = 0; i < args.length; i++) values[i] = args[i] == null ? null : String.valueOf(args[i]);
        return helper.getWritableDatabase().rawQuery(sql, values);
    }

    /**
     * Room starts its table-change tracker here. Nothing in the program observes table changes, so
     * there is no tracker to start.
     */
    public void initInvalidationTracker(DbConnection connection) {
    }

    public void close() {
        helper.close();
    }
}
