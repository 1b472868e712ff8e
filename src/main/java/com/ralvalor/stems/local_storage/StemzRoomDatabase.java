/*
 * Holds static slots shared by the whole app: a lock object, the instance (volatile, so a write on
 * one thread is seen on others) and a callback, beside the DAO accessor the generated subclass
 * supplies.
 */
package com.ralvalor.stems.local_storage;

import unnamed.Database;
import unnamed.DatabaseCallback;
import unnamed.StemifiedTrackDao;
import unnamed.StemzDatabaseCompanion;

/**
 * The app's database "stemz_database": the stemified track cache table.
 */
public abstract class StemzRoomDatabase extends Database {
    public static final StemzDatabaseCompanion lock = new StemzDatabaseCompanion();
    public static volatile StemzRoomDatabase instance;
    public static final DatabaseCallback callback = new DatabaseCallback();

    public abstract StemifiedTrackDao stemifiedTrackDao();
}
