/*
 * Writes QuizLevel objects into the store with a single collect call for each put, sending one
 * optional string, one long and two int values, each paired with its property id from QuizLevel_.
 * A Factory creates the cursor for a transaction. put copies the id the store assigned onto the
 * entity and then returns it.
 */
package com.dradatia.lite.data.quiz;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "QuizLevel" that saves and retrieves the Java objects to and from the database.
 */
public final class QuizLevelCursor extends Cursor<QuizLevel> {
  static final class Factory implements CursorFactory {
    @Override
    public Cursor<QuizLevel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new QuizLevelCursor(tx, cursor, boxStore);
    }
  }

  private static final QuizLevel_.QuizLevelIdGetter ID_GETTER = QuizLevel_.__ID_GETTER;

  private static final int __ID_groupIndex = QuizLevel_.groupIndex.id;
  private static final int __ID_finishTimeInMillis = QuizLevel_.finishTimeInMillis.id;
  private static final int __ID_finishDayStr = QuizLevel_.finishDayStr.id;
  private static final int __ID_state = QuizLevel_.state.id;

  public QuizLevelCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, QuizLevel_.__INSTANCE, boxStore);
  }

  public long getId(QuizLevel entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its database.
   *
   * @return The ID of the entity (new or existing).
   */
  @Override
  public long put(QuizLevel entity) {
    String finishDayStr = entity.getFinishDayStr();
    // A null finishDayStr maps to id 0, so its string slot is skipped rather than written.
    int __id1 = finishDayStr != null ? __ID_finishDayStr : 0;

    // finishTimeInMillis takes the first long slot, and groupIndex and state take the first two
    // int slots. Because both the FIRST and COMPLETE flags are set, this one call finishes the
    // put, keyed by the entity's current id.
    long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, finishDayStr, 0, null, 0, null, 0, null, __ID_finishTimeInMillis, entity.getFinishTimeInMillis(), __ID_groupIndex, entity.getGroupIndex(), __ID_state, entity.getState(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    entity.setId(__assignedId);
    return __assignedId;
  }
}
