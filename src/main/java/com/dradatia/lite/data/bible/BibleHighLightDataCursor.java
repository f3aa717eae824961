/*
 * Writes BibleHighLightData objects into an ObjectBox store. put reads the five scalar values
 * through the entity's getters, sends them with their property ids in one native collect call, and
 * copies the returned id back onto the object. Property ids and the id getter come from
 * BibleHighLightData_, and the nested Factory is how the store builds a cursor for a transaction.
 */
package com.dradatia.lite.data.bible;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class BibleHighLightDataCursor extends Cursor<BibleHighLightData> {

    private final static BibleHighLightData_.BibleHighLightDataIdGetter ID_GETTER = BibleHighLightData_.__ID_GETTER;

    /**
     * Property ids are read once at class load from BibleHighLightData_, so put does no lookups
     * per write.
     */
    private final static int __ID_verseId = BibleHighLightData_.verseId.id;
    private final static int __ID_timeInMillis = BibleHighLightData_.timeInMillis.id;
    private final static int __ID_colorType = BibleHighLightData_.colorType.id;
    private final static int __ID_status = BibleHighLightData_.status.id;
    private final static int __ID_serverId = BibleHighLightData_.serverId.id;

    public BibleHighLightDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BibleHighLightData_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(BibleHighLightData entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(BibleHighLightData entity) {
        // Slots are pairs of property id and value, and unused pairs carry id 0. timeInMillis and
        // serverId fill long slots; verseId, colorType and status fill int slots. An entity id of
        // 0 asks the store for a new id.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                0, null, 0, null, 0, null, 0, null,
                __ID_timeInMillis, entity.getTimeInMillis(), __ID_serverId, entity.getServerId(),
                __ID_verseId, entity.getVerseId(), __ID_colorType, entity.getColorType(), __ID_status,
                entity.getStatus(), 0, 0, 0, 0.0f, 0, 0.0);
        // Writing the id back means a second put of the same object updates its row instead of
        // inserting another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<BibleHighLightData> {
        @Override
        public Cursor<BibleHighLightData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BibleHighLightDataCursor(tx, cursor, boxStore);
        }
    }
}
