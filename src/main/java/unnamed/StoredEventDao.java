package unnamed;

/**
 * The DAO of the stored_events table; its queries run through TaskDispatcher and LambdaDispatcher
 * on this database.
 */
public final class StoredEventDao {
    public final Database database;
    /** Binds a stored event's id (0 becomes NULL through the insert's nullif) and its JSON. */
    public final EntityInsertAdapter insertAdapter = (statement, item) -> {
        com.ralvalor.sdk.eventkit.internal.database.StoredEvent event = (com.ralvalor.sdk.eventkit.internal.database.StoredEvent) item;
        statement.bindLong(1, event.getId());
        statement.bindText(2, event.getSerializedJson());
    };

    public StoredEventDao(Database database) {
        this.database = database;
    }
}
