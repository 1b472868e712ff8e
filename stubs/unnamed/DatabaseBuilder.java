// Stand-in for Room's RoomDatabase.Builder: builds the generated <Database>_Impl class and opens it.
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class DatabaseBuilder {
    public final Context context;
    public final Class<?> klass;
    public final String name;
    public final List<DatabaseCallback> callbacks = new ArrayList<>();

    public DatabaseBuilder(Context context, Class<?> klass, String name) {
        this.context = context;
        this.klass = klass;
        this.name = name;
    }

    /** Room.databaseBuilder. */
    public static DatabaseBuilder databaseBuilder(Context context, Class<?> klass, String name) {
        return new DatabaseBuilder(context, klass, name);
    }

    public DatabaseBuilder addCallback(DatabaseCallback callback) {
        callbacks.add(callback);
        return this;
    }

    public Database build() {
        Database database;
        try {
            // The class name comes from getName, so a nested class gives Outer$Inner_Impl here,
            // while Room joins nested names with underscores.
            database = (Database) Class.forName(klass.getName() + "_Impl").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + klass.getName(), e);
        }
        database.init(context, name, callbacks);
        return database;
    }
}
