package com.ralvalor.sdk.eventkit.internal.database;

import unnamed.BaseOpenDelegate;
import unnamed.RoomOpenDelegate;
import unnamed.StoredEventDao;

/**
 * What Room generates for StoredEventDatabase: its open delegate (RoomOpenDelegate kind 1) and DAO.
 */
public final class StoredEventDatabase_Impl extends StoredEventDatabase {
    private StoredEventDao dao;

    @Override
    protected BaseOpenDelegate createOpenDelegate() {
        return new RoomOpenDelegate(this);
    }

    @Override
    public synchronized StoredEventDao storedEventDao() {
        if (dao == null) dao = new StoredEventDao(this);
        return dao;
    }
}
