/*
 * Stores BibleNoteVerseData objects, each a book, chapter and verse position with a book name. put
 * writes these in one native collect call, copies the assigned id back, binds the object to the
 * store, and then applies pending changes to its notes list.
 */
package com.dradatia.lite.data.bible;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class BibleNoteVerseDataCursor extends Cursor<BibleNoteVerseData> {

    private final static BibleNoteVerseData_.BibleNoteVerseDataIdGetter ID_GETTER = BibleNoteVerseData_.__ID_GETTER;

    private final static int __ID_bookName = BibleNoteVerseData_.bookName.id;
    private final static int __ID_bookId = BibleNoteVerseData_.bookId.id;
    private final static int __ID_chapterId = BibleNoteVerseData_.chapterId.id;
    private final static int __ID_sectionId = BibleNoteVerseData_.sectionId.id;

    public BibleNoteVerseDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BibleNoteVerseData_.__INSTANCE, boxStore);
    }

    private void attachEntity(BibleNoteVerseData entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public final long getId(BibleNoteVerseData entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(BibleNoteVerseData entity) {
        String bookName = entity.getBookName();
        // A null bookName sends property id 0, so that string slot is skipped.
        int __id2 = bookName != null ? __ID_bookName : 0;

        // bookId, chapterId and sectionId fill int slots; every other slot pair is 0 and unused.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id2, bookName, 0, null, 0, null, 0, null,
                __ID_bookId, entity.getBookId(), __ID_chapterId, entity.getChapterId(), __ID_sectionId, entity.getSectionId(),
                0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0);
        entity.setId(__assignedId);

        attachEntity(entity);
        // Runs after setId and attachEntity, because the notes links need this verse's id and a
        // store. notes is the reverse side of BibleNoteData.verses and shares relation id 1 with
        // it.
        checkApplyToManyToDb(entity.notes, BibleNoteData.class);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<BibleNoteVerseData> {
        @Override
        public Cursor<BibleNoteVerseData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BibleNoteVerseDataCursor(tx, cursor, boxStore);
        }
    }
}
