/*
 * Stores BibleNoteData objects, including their list of linked verses. put writes the note text,
 * time, server id, status and public flag in one native collect call, writes the assigned id back,
 * binds the object to the store, and then saves any pending changes to its verses relation.
 */
package com.dradatia.lite.data.bible;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class BibleNoteDataCursor extends Cursor<BibleNoteData> {

    private final static BibleNoteData_.BibleNoteDataIdGetter ID_GETTER = BibleNoteData_.__ID_GETTER;

    private final static int __ID_note = BibleNoteData_.note.id;
    private final static int __ID_timeInMillis = BibleNoteData_.timeInMillis.id;
    private final static int __ID_isPublic = BibleNoteData_.isPublic.id;
    private final static int __ID_status = BibleNoteData_.status.id;
    private final static int __ID_serverId = BibleNoteData_.serverId.id;

    public BibleNoteDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BibleNoteData_.__INSTANCE, boxStore);
    }

    private void attachEntity(BibleNoteData entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public final long getId(BibleNoteData entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(BibleNoteData entity) {
        String note = entity.getNote();
        // A null note sends property id 0, so the string slot is skipped and nothing is written
        // for note.
        int __id1 = note != null ? __ID_note : 0;

        // isPublic is sent as an int: 1 for true and 0 for false.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id1, note, 0, null, 0, null, 0, null,
                __ID_timeInMillis, entity.getTimeInMillis(), __ID_serverId, entity.getServerId(),
                __ID_status, entity.getStatus(), __ID_isPublic, entity.isPublic() ? 1 : 0,
                0, 0, 0, 0, 0, 0.0f, 0, 0);
        entity.setId(__assignedId);

        // The relation step runs after the id is set, because links to verses need this object's
        // id. Attaching the store first gives the verses list access to it.
        attachEntity(entity);
        checkApplyToManyToDb(entity.verses, BibleNoteVerseData.class);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<BibleNoteData> {
        @Override
        public Cursor<BibleNoteData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BibleNoteDataCursor(tx, cursor, boxStore);
        }
    }
}
