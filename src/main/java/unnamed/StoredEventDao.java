package unnamed;

/**
 * The DAO of the stored_events table; its queries run through TaskDispatcher and LambdaDispatcher
 * on this database.
 */
public final class StoredEventDao {
    public final Database database;

    public StoredEventDao(Database database) {
        this.database = database;
    }
}
