// Stand-in for Room's RoomDatabase.Callback: hooks run when the database is created and opened.
package unnamed;

public class DatabaseCallback {
    public void onCreate(DbConnection connection) {
    }

    public void onOpen(DbConnection connection) {
    }
}
