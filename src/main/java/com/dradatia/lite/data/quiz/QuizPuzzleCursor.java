/*
 * Writes QuizPuzzle objects and their pieces relation into the store. put sends eleven values in
 * two collect calls. The first opens the put with a string, three longs and three ints. The second
 * adds four more ints and completes the put using the entity's id. Once the id is set on the
 * entity, the entity is attached to the store and pending changes in its pieces list are applied.
 */
package com.dradatia.lite.data.quiz;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "QuizPuzzle" that saves and retrieves the Java objects to and from the database.
 */
public final class QuizPuzzleCursor extends Cursor<QuizPuzzle> {
  static final class Factory implements CursorFactory {
    @Override
    public Cursor<QuizPuzzle> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new QuizPuzzleCursor(tx, cursor, boxStore);
    }
  }

  private static final QuizPuzzle_.QuizPuzzleIdGetter ID_GETTER = QuizPuzzle_.__ID_GETTER;

  private static final int __ID_verseId = QuizPuzzle_.verseId.id;
  private static final int __ID_timeInMillis = QuizPuzzle_.timeInMillis.id;
  private static final int __ID_year = QuizPuzzle_.year.id;
  private static final int __ID_dayOfYear = QuizPuzzle_.dayOfYear.id;
  private static final int __ID_borderIndex = QuizPuzzle_.borderIndex.id;
  private static final int __ID_themeIndex = QuizPuzzle_.themeIndex.id;
  private static final int __ID_state = QuizPuzzle_.state.id;
  private static final int __ID_finishTimeInMillis = QuizPuzzle_.finishTimeInMillis.id;
  private static final int __ID_finishDayStr = QuizPuzzle_.finishDayStr.id;
  private static final int __ID_serverId = QuizPuzzle_.serverId.id;
  private static final int __ID_serverStatus = QuizPuzzle_.serverStatus.id;

  public QuizPuzzleCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, QuizPuzzle_.__INSTANCE, boxStore);
  }

  public long getId(QuizPuzzle entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its database.
   *
   * @return The ID of the entity (new or existing).
   */
  @Override
  public long put(QuizPuzzle entity) {
    String finishDayStr = entity.getFinishDayStr();
    // A null finishDayStr gets id 0, so its string slot is left unused.
    int __id9 = finishDayStr != null ? __ID_finishDayStr : 0;

    // Key 0 with only PUT_FLAG_FIRST starts the put without finishing it. All three long slots and
    // all three int slots are filled here, so the remaining ints must go to the next call.
    collect313311(cursor, 0, PUT_FLAG_FIRST, __id9, finishDayStr, 0, null, 0, null, 0, null, __ID_timeInMillis, entity.getTimeInMillis(), __ID_finishTimeInMillis, entity.getFinishTimeInMillis(), __ID_serverId, entity.getServerId(), __ID_verseId, entity.getVerseId(), __ID_year, entity.getYear(), __ID_dayOfYear, entity.getDayOfYear(), 0, 0, 0, 0);
    // This call carries four int pairs. PUT_FLAG_COMPLETE together with the entity's id ends the
    // put and returns the assigned id.
    long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE, __ID_borderIndex, entity.getBorderIndex(), __ID_themeIndex, entity.getThemeIndex(), __ID_state, entity.getState(), __ID_serverStatus, entity.getServerStatus());
    entity.setId(__assignedId);

    // Runs after setId so the entity holds both its id and the store before the pieces relation is
    // applied.
    attachEntity(entity);
    // Applies pending changes in the pieces list, which needs this puzzle's id to already be set.
    checkApplyToManyToDb(entity.pieces, QuizPuzzlePiece.class);

    return __assignedId;
  }

  /**
   * Gives the entity the cursor's store so that its relations can load from it later.
   */
  private void attachEntity(QuizPuzzle entity) {
    entity.__boxStore = boxStoreForEntities;
  }
}
