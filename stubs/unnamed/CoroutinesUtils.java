// Stand-in for Room's CursorUtil.getColumnIndexOrThrow: a column's index, also when SQLite reports it
// quoted with backticks.
package unnamed;

import android.database.Cursor;

public final class CoroutinesUtils {
    private CoroutinesUtils() {
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index < 0) index = cursor.getColumnIndex("`" + name + "`");
        if (index < 0) throw new IllegalArgumentException("column '" + name + "' does not exist");
        return index;
    }
}
