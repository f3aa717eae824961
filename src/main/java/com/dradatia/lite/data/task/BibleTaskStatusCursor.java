/*
 * Writes BibleTaskStatus objects into ObjectBox. put packs the entity's fields into one native
 * collect call, tagging each value with its property id from BibleTaskStatus_, then writes the
 * returned id back onto the entity. The store creates instances through the nested Factory.
 */
package com.dradatia.lite.data.task;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor for com.dradatia.lite.data.task.BibleTaskStatus.
 */
public final class BibleTaskStatusCursor extends Cursor<BibleTaskStatus> {
  private static final BibleTaskStatus_.BibleTaskStatusIdGetter ID_GETTER = BibleTaskStatus_.__ID_GETTER;

  /**
   * These property ids are read once from BibleTaskStatus_ into statics, so put does no lookup per
   * write and always follows the ids declared there.
   */
  private static final int __ID_taskId = BibleTaskStatus_.taskId.id;
  private static final int __ID_finishDayStr = BibleTaskStatus_.finishDayStr.id;
  private static final int __ID_finishTime = BibleTaskStatus_.finishTime.id;

  public BibleTaskStatusCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, BibleTaskStatus_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(BibleTaskStatus entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Writes the entity in a single put call and stores the assigned ID on it.
   * @return the assigned ID.
   */
  @Override
  public long put(BibleTaskStatus entity) {
    String finishDayStr = entity.getFinishDayStr();
    // A property id of 0 leaves a slot unused, so a null finishDayStr is not written at all rather
    // than written as some value.
    int __id2 = finishDayStr != null ? __ID_finishDayStr : 0;

    // Flag 3 marks this call as both first and completing. taskId, an int, travels in a long slot,
    // and the remaining slots tagged 0 are padding. An entity id of 0 asks the store to assign a
    // new one.
    long __assignedId = collect313311(cursor, entity.getId(), 3, __id2, finishDayStr, 0, null, 0, null, 0, null, __ID_finishTime, entity.getFinishTime(), __ID_taskId, entity.getTaskId(), 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
    // Writing the id back means a second put of the same object updates that record instead of
    // adding another.
    entity.setId(__assignedId);
    return __assignedId;
  }

  static final class Factory implements CursorFactory<BibleTaskStatus> {
    @Override
    public Cursor<BibleTaskStatus> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new BibleTaskStatusCursor(tx, cursor, boxStore);
    }
  }
}
