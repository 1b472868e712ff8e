// Stand-in for Room's DBUtil: performBlocking (runs a block on the database's connection, in a
// transaction when asked) and dropFtsSyncTriggers (drops the FTS content-sync triggers before a
// migration).
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DatabaseExecutor {
    private DatabaseExecutor() {
    }

    public static Object execute(Database database, boolean readOnly, boolean inTransaction, Function1 block) {
        // The readOnly argument is ignored: the block always gets the writable database, whereas
        // Room hands read-only work a reader connection.
        SQLiteDatabase db = database.helper.getWritableDatabase();
        DbConnection connection = new DbConnection(db);
        if (!inTransaction) return block.invoke(connection);
        db.beginTransaction();
        try {
            Object result = block.invoke(connection);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public static void dropFtsSyncTriggers(DbConnection connection) {
        List<String> triggers = new ArrayList<>();
        try (Cursor cursor = connection.db.rawQuery(
                "SELECT name FROM sqlite_master WHERE type = 'trigger' AND name LIKE ?",
                new String[] {"room_fts_content_sync_%"})) {
            while (cursor.moveToNext()) triggers.add(cursor.getString(0));
        }
        for (String trigger : triggers) connection.db.execSQL("DROP TRIGGER IF EXISTS `" + trigger + "`");
    }
}
