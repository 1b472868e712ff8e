/*
 * Only holds the database handed to its constructor.
 */
package unnamed;

public class LibrarySync {
    public final AppDatabase database;
    public LibrarySync(AppDatabase database) {
        this.database = database;
    }
}
