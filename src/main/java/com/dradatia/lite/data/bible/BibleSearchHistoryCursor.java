/*
 * Writes BibleSearchHistory objects into an ObjectBox store. put reads the content string and
 * passes it, with the object's current ID, to one native collect call. It then stores the returned
 * ID back on the object. The nested Factory builds these cursors from a transaction and a native
 * handle. Property IDs and the ID getter are read from BibleSearchHistory_ when the class loads.
 */
package com.dradatia.lite.data.bible;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link BibleSearchHistory}. Usually only used internally.
 */
public final class BibleSearchHistoryCursor extends Cursor<BibleSearchHistory> {
    
    @SuppressWarnings("unused")
    private static final BibleSearchHistory_.BibleSearchHistoryIdGetter ID_GETTER = BibleSearchHistory_.__ID_GETTER;
    
    private final static int __ID_content = BibleSearchHistory_.content.id;



    public BibleSearchHistoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BibleSearchHistory_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(BibleSearchHistory entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(BibleSearchHistory entity) {
        String content = entity.getContent();
        // A property ID of 0 leaves that slot unused, so a null content is not written.
        int __id3 = content != null ? __ID_content : 0;

        long __assignedId = collect313311(cursor, entity.getId(), 3,__id3, content, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 );

        // The ID is written back onto the object so that a later put of the same object updates
        // this record instead of inserting a new one.
        entity.setId(__assignedId);


        return __assignedId;
    }

    static final class Factory implements CursorFactory<BibleSearchHistory> {
        @Override
        public Cursor<BibleSearchHistory> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BibleSearchHistoryCursor(tx, cursor, boxStore);
        }
    }
}
