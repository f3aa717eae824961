/*
 * Writes VerseData objects into ObjectBox. The fields need more value slots than one native
 * collect call offers, so put splits them across two calls. The first carries the strings,
 * timestamps and int fields; the second carries the three booleans and the entity id. Only the
 * second returns the assigned id, which is then set on the entity. Property ids come from
 * VerseData_, and the nested Factory lets the store build this cursor for a transaction.
 */
package com.dradatia.lite.data.verse;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor for com.dradatia.lite.data.verse.VerseData.
 */
public final class VerseDataCursor extends Cursor<VerseData> {
  private static final VerseData_.VerseDataIdGetter ID_GETTER = VerseData_.__ID_GETTER;

  /**
   * These ids are cached from VerseData_ once, at class load; each value passed to collect is
   * tagged with one of them.
   */
  private static final int __ID_thoughtId = VerseData_.thoughtId.id;
  private static final int __ID_verseDate = VerseData_.verseDate.id;
  private static final int __ID_amenType = VerseData_.amenType.id;
  private static final int __ID_isAmen = VerseData_.isAmen.id;
  private static final int __ID_amenState = VerseData_.amenState.id;
  private static final int __ID_collectState = VerseData_.collectState.id;
  private static final int __ID_amenDateInMills = VerseData_.amenDateInMills.id;
  private static final int __ID_collect = VerseData_.collect.id;
  private static final int __ID_collectDateInMillis = VerseData_.collectDateInMillis.id;
  private static final int __ID_isExtraVerse = VerseData_.isExtraVerse.id;
  private static final int __ID_extraId = VerseData_.extraId.id;

  public VerseDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, VerseData_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(VerseData entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Writes the entity in two put calls (first and completing) and stores the assigned ID on it.
   * @return the assigned ID.
   */
  @Override
  public long put(VerseData entity) {
    String verseDate = entity.getVerseDate();
    // Null strings get id 0 so their slot is skipped; for example, a VerseData with verseDate set
    // and extraId null writes only verseDate.
    int __id2 = verseDate != null ? __ID_verseDate : 0;
    String extraId = entity.getExtraId();
    int __id11 = extraId != null ? __ID_extraId : 0;

    // The first call passes key 0 and flag 1 (first, not complete), because the real id goes only
    // with the completing call. thoughtId, an int, sits in the third long slot, and amenType,
    // amenState and collectState fill the three int slots, so no slot is left for the booleans.
    collect313311(cursor, 0, 1, __id2, verseDate, __id11, extraId, 0, null, 0, null, __ID_amenDateInMills, entity.getAmenDateInMills(), __ID_collectDateInMillis, entity.getCollectDateInMillis(), __ID_thoughtId, entity.getThoughtId(), __ID_amenType, entity.getAmenType(), __ID_amenState, entity.getAmenState(), __ID_collectState, entity.getCollectState(), 0, 0.0f, 0, 0.0);
    // The completing call uses flag 2 and the entity's id, where 0 asks for a new one. Booleans go
    // as 1 or 0 in long slots (isAmen true sends 1), and the fourth slot is unused.
    long __assignedId = collect004000(cursor, entity.getId(), 2, __ID_isAmen, entity.isAmen() ? 1 : 0, __ID_collect, entity.getCollect() ? 1 : 0, __ID_isExtraVerse, entity.isExtraVerse() ? 1 : 0, 0, 0);
    // The id is stored on the entity so later puts of the same object update this record.
    entity.setId(__assignedId);
    return __assignedId;
  }

  static final class Factory implements CursorFactory<VerseData> {
    @Override
    public Cursor<VerseData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new VerseDataCursor(tx, cursor, boxStore);
    }
  }
}
