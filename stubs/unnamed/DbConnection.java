// Stand-in for androidx.sqlite's SQLiteConnection: one open android.database.sqlite database.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class DbConnection {
    public final SQLiteDatabase db;

    public DbConnection(SQLiteDatabase db) {
        this.db = db;
    }

    public DbStatement prepare(String sql) {
        return new DbStatement(db.compileStatement(sql));
    }
}
