// Stand-in for Room's TableInfo.read: reads a table's schema from SQLite's pragmas.
package unnamed;

import android.database.Cursor;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class SchemaReader {
    private SchemaReader() {
    }

    public static TableSchema readTable(DbConnection connection, String table) {
        Map<String, TableColumn> columns = new LinkedHashMap<>();
        try (Cursor c = connection.db.rawQuery("PRAGMA table_info(`" + table + "`)", null)) {
            while (c.moveToNext()) {
                String name = c.getString(c.getColumnIndexOrThrow("name"));
                columns.put(name, new TableColumn(c.getInt(c.getColumnIndexOrThrow("pk")), 2, name,
                        c.getString(c.getColumnIndexOrThrow("type")),
                        c.isNull(c.getColumnIndexOrThrow("dflt_value")) ? null
                                : c.getString(c.getColumnIndexOrThrow("dflt_value")),
                        c.getInt(c.getColumnIndexOrThrow("notnull")) != 0));
            }
        }
        // Foreign keys become only table.column text, unlike Room, which also keeps source columns
        // and on-update and on-delete actions.
        Set<String> foreignKeys = new LinkedHashSet<>();
        try (Cursor c = connection.db.rawQuery("PRAGMA foreign_key_list(`" + table + "`)", null)) {
            while (c.moveToNext()) {
                foreignKeys.add(c.getString(c.getColumnIndexOrThrow("table")) + "."
                        + c.getString(c.getColumnIndexOrThrow("to")));
            }
        }
        // Only indices created by CREATE INDEX (origin 'c') count, as in Room.
        Set<String> indices = new LinkedHashSet<>();
        try (Cursor c = connection.db.rawQuery("PRAGMA index_list(`" + table + "`)", null)) {
            while (c.moveToNext()) {
                if ("c".equals(c.getString(c.getColumnIndexOrThrow("origin")))) {
                    // Only the name is kept; Room also reads each index's columns and uniqueness.
                    indices.add(c.getString(c.getColumnIndexOrThrow("name")));
                }
            }
        }
        return new TableSchema(table, columns, foreignKeys, indices);
    }
}
