package com.ralvalor.stems.local_storage;

import unnamed.BaseOpenDelegate;
import unnamed.RoomOpenDelegate;
import unnamed.StemifiedTrackDao;

/**
 * What Room generates for StemzRoomDatabase: its open delegate (RoomOpenDelegate kind 0) and DAO.
 */
public final class StemzRoomDatabase_Impl extends StemzRoomDatabase {
    private StemifiedTrackDao dao;

    @Override
    protected BaseOpenDelegate createOpenDelegate() {
        return new RoomOpenDelegate(this);
    }

    @Override
    public synchronized StemifiedTrackDao stemifiedTrackDao() {
        if (dao == null) dao = new StemifiedTrackDao(this);
        return dao;
    }
}
