package com.ralvalor.sdk.eventkit.internal.database;

import unnamed.Database;
import unnamed.StoredEventDao;

/**
 * The event kit's database of events waiting to be sent (table stored_events).
 */
public abstract class StoredEventDatabase extends Database {
    public abstract StoredEventDao storedEventDao();
}
