// Stand-in for androidx.sqlite's execSQL helper.
package unnamed;

public final class SqlUtil {
    private SqlUtil() {
    }

    public static void execSql(DbConnection connection, String sql) {
        connection.db.execSQL(sql);
    }
}
