/*
 * Writes MoodData objects into an ObjectBox store. put gathers the entity's nine values, each with
 * its property id cached from MoodData_, into one native collect call, then stores the resulting
 * id back on the entity. Factory is the CursorFactory that MoodData_ exposes, and the store uses
 * it to create this cursor for a transaction.
 */
package com.dradatia.lite.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for MoodData
 */
public final class MoodDataCursor extends Cursor<MoodData> {
    private final static MoodData_.MoodDataIdGetter ID_GETTER = MoodData_.__ID_GETTER;

    /**
     * These property ids are copied once, when the class loads, from the MoodData_ Property
     * objects, so they follow whatever numbers MoodData_ declares; moodId, for example, is 2.
     */
    private final static int __ID_moodId = MoodData_.moodId.id;
    private final static int __ID_moodStr = MoodData_.moodStr.id;
    private final static int __ID_moodFrom = MoodData_.moodFrom.id;
    private final static int __ID_moodVer = MoodData_.moodVer.id;
    private final static int __ID_year = MoodData_.year.id;
    private final static int __ID_month = MoodData_.month.id;
    private final static int __ID_day = MoodData_.day.id;
    private final static int __ID_moodDateInMillis = MoodData_.moodDateInMillis.id;

    public MoodDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MoodData_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(MoodData entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(MoodData entity) {
        String moodStr = entity.getMoodStr();
        // A null string gets id 0, so its slot is tied to no property. The same 0 also fills the
        // later slots that no MoodData value needs, with 0 and null in the fourth string-like slot
        // and three trailing 0, 0 pairs.
        int __id2 = moodStr != null ? __ID_moodStr : 0;
        String moodFrom = entity.getMoodFrom();
        int __id3 = moodFrom != null ? __ID_moodFrom : 0;
        String moodVer = entity.getMoodVer();
        int __id4 = moodVer != null ? __ID_moodVer : 0;

        // The int values moodId, year, month and day travel in the same numeric slots as the long
        // moodDateInMillis, each paired with its own cached id.
        long id = collect313311(cursor, entity.getId(), 3,
                __id2, moodStr, __id3, moodFrom, __id4, moodVer, 0, null,
                __ID_moodDateInMillis, entity.getMoodDateInMillis(), __ID_moodId, entity.getMoodId(), __ID_year, entity.getYear(),
                __ID_month, entity.getMonth(), __ID_day, entity.getDay(), 0, 0, 0, 0, 0, 0);
        // The id the store returned is written back onto the entity, so a later put of the same
        // object addresses the same record.
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<MoodData> {
        @Override
        public Cursor<MoodData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MoodDataCursor(tx, cursor, boxStore);
        }
    }
}
