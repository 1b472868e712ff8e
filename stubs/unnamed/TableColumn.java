// Stand-in for Room's TableInfo.Column: one column of a table schema, compared as Room does (name,
// type affinity, not-null, primary-key position, default value).
package unnamed;

import java.util.Locale;
import java.util.Objects;

public final class TableColumn {
    public final int primaryKeyPosition;
    public final int createdFrom;
    public final String name;
    public final String type;
    public final String defaultValue;
    public final boolean notNull;

    public TableColumn(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue,
            boolean notNull) {
        this.primaryKeyPosition = primaryKeyPosition;
        this.createdFrom = createdFrom;
        this.name = name;
        this.type = type;
        this.defaultValue = defaultValue;
        this.notNull = notNull;
    }

    /** SQLite's type affinity rules, in their order. */
    static String affinity(String type) {
        if (type == null) return "BLOB";
        String t = type.toUpperCase(Locale.US);
        if (t.contains("INT")) return "INTEGER";
        if (t.contains("CHAR") || t.contains("CLOB") || t.contains("TEXT")) return "TEXT";
        if (t.contains("BLOB")) return "BLOB";
        if (t.contains("REAL") || t.contains("FLOA") || t.contains("DOUB")) return "REAL";
        return "NUMERIC";
    }

    /**
     * Default values are always compared here and createdFrom is never read; Room's Column
     * compares a default value only when one side comes from an entity and the other from the
     * database.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TableColumn)) return false;
        TableColumn o = (TableColumn) other;
        return name.equals(o.name) && notNull == o.notNull && primaryKeyPosition == o.primaryKeyPosition
                && affinity(type).equals(affinity(o.type)) && Objects.equals(defaultValue, o.defaultValue);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, affinity(type), notNull, primaryKeyPosition);
    }

    @Override
    public String toString() {
        return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull + ", primaryKeyPosition="
                + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
    }
}
