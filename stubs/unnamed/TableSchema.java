// Stand-in for Room's TableInfo: a table's name, columns, foreign keys and indices.
package unnamed;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class TableSchema {
    public final String name;
    public final Map columns;
    public final Set foreignKeys;
    public final Set indices;

    public TableSchema(String name, Map columns, Set foreignKeys, Set indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /**
     * Indices are always compared here; Room's TableInfo skips them when either side's indices are
     * null.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TableSchema)) return false;
        TableSchema o = (TableSchema) other;
        return name.equals(o.name) && columns.equals(o.columns) && foreignKeys.equals(o.foreignKeys)
                && indices.equals(o.indices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices="
                + indices + "}";
    }
}
