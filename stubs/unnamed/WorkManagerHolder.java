// Stand-in for the work scheduler's per-process instance and its in-memory work spec table.
package unnamed;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public final class WorkManagerHolder {
    private static WorkManagerHolder instance;
    public final WorkDatabase workDatabase = new WorkDatabase();

    public static synchronized WorkManagerHolder forContext(Context context) {
        if (instance == null) {
            instance = new WorkManagerHolder();
        }
        return instance;
    }

    public static final class WorkDatabase {
        private final WorkSpecDao dao = new WorkSpecDao();

        public WorkSpecDao workSpecDao() {
            return dao;
        }
    }

    public static final class WorkSpecDao {
        private final ConcurrentHashMap specs = new ConcurrentHashMap();

        /**
         * Nothing ever fills this map, so every id gives null, unlike the library's DAO, which
         * reads stored specs.
         */
        public WorkSpec getWorkSpec(String id) {
            return (WorkSpec) specs.get(id);
        }
    }
}
