/*
 * Writes BibleLog objects into an ObjectBox store. A Factory builds one cursor for each
 * transaction and native cursor handle. put reads the entity's fields, sends them in one collect
 * call paired with property ids taken from BibleLog_, then copies the returned id back onto the
 * entity.
 */
package com.dradatia.lite.data.log;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "BibleLog" that saves and retrieves the Java objects to and from the database.
 */
public final class BibleLogCursor extends Cursor<BibleLog> {
  static final class Factory implements CursorFactory {
    @Override
    public Cursor<BibleLog> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new BibleLogCursor(tx, cursor, boxStore);
    }
  }

  private static final BibleLog_.BibleLogIdGetter ID_GETTER = BibleLog_.__ID_GETTER;

  private static final int __ID_content = BibleLog_.content.id;
  private static final int __ID_timeMillis = BibleLog_.timeMillis.id;
  private static final int __ID_timeDateStr = BibleLog_.timeDateStr.id;

  public BibleLogCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, BibleLog_.__INSTANCE, boxStore);
  }

  public long getId(BibleLog entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its database.
   *
   * @return The ID of the entity (new or existing).
   */
  @Override
  public long put(BibleLog entity) {
    String content = entity.getContent();
    // A null content gets property id 0, which leaves that string slot unused, so no content value
    // is written and no null is sent under a real id.
    int __id1 = content != null ? __ID_content : 0;
    String timeDateStr = entity.getTimeDateStr();
    int __id2 = timeDateStr != null ? __ID_timeDateStr : 0;

    // With PUT_FLAG_FIRST and PUT_FLAG_COMPLETE together, this single call is the whole put.
    // timeMillis fills the first long slot and every other slot is zeroed. The entity's current id
    // is passed as the key.
    long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, content, __id2, timeDateStr, 0, null, 0, null, __ID_timeMillis, entity.getTimeMillis(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    // Storing the assigned id on the object makes a later put of the same object target the same
    // record.
    entity.setId(__assignedId);
    return __assignedId;
  }
}
