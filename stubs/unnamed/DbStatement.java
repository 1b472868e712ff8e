// Stand-in for androidx.sqlite's SQLiteStatement, over android.database.sqlite.SQLiteStatement, for
// statements that return no rows.
package unnamed;

import android.database.sqlite.SQLiteStatement;

/**
 * step always returns false here, whereas androidx.sqlite returns true while a row is ready.
 */
public final class DbStatement implements AutoCloseable {
    public final SQLiteStatement statement;

    public DbStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindInt(int index, int value) {
        statement.bindLong(index, value);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindText(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    /** Runs the statement; it returns no row. */
    public boolean step() {
        statement.execute();
        return false;
    }

    public void reset() {
        statement.clearBindings();
    }

    @Override
    public void close() {
        statement.close();
    }
}
