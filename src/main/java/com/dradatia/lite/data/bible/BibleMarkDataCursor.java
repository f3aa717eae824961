/*
 * Stores BibleMarkData objects in ObjectBox. put passes the four scalar values, with their ids
 * from BibleMarkData_, to one native collect call, then writes the assigned id back to the object.
 * Factory builds a cursor per transaction.
 */
package com.dradatia.lite.data.bible;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class BibleMarkDataCursor extends Cursor<BibleMarkData> {

    private final static BibleMarkData_.BibleMarkDataIdGetter ID_GETTER = BibleMarkData_.__ID_GETTER;

    private final static int __ID_verseId = BibleMarkData_.verseId.id;
    private final static int __ID_timeInMillis = BibleMarkData_.timeInMillis.id;
    private final static int __ID_status = BibleMarkData_.status.id;
    private final static int __ID_serverId = BibleMarkData_.serverId.id;

    public BibleMarkDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BibleMarkData_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(BibleMarkData entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(BibleMarkData entity) {
        // Only long and int slots are filled: timeInMillis and serverId first, then verseId and
        // status. An id of 0 on the entity asks the store for a new one.
        long __assignedId = collect004000(cursor, entity.getId(), 3,
                __ID_timeInMillis, entity.getTimeInMillis(), __ID_serverId, entity.getServerId(),
                __ID_verseId, entity.getVerseId(), __ID_status, entity.getStatus());
        // Keeps the object's id in step with its stored row, so a later put updates it.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<BibleMarkData> {
        @Override
        public Cursor<BibleMarkData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BibleMarkDataCursor(tx, cursor, boxStore);
        }
    }
}
