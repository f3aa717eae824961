/*
 * Writes QuizPuzzlePiece objects, each of which holds a ToOne link to a QuizPuzzle. put first
 * stores a linked puzzle that still needs saving, so that the puzzle has an id. It then writes the
 * piece's fields in two collect calls. The second call adds the puzzle's id as puzzleId and
 * completes the put with the piece's own id. The returned id is set on the entity, which is then
 * attached to the store.
 */
package com.dradatia.lite.data.quiz;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "QuizPuzzlePiece" that saves and retrieves the Java objects to and from the database.
 */
public final class QuizPuzzlePieceCursor extends Cursor<QuizPuzzlePiece> {
  static final class Factory implements CursorFactory {
    @Override
    public Cursor<QuizPuzzlePiece> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new QuizPuzzlePieceCursor(tx, cursor, boxStore);
    }
  }

  private static final QuizPuzzlePiece_.QuizPuzzlePieceIdGetter ID_GETTER = QuizPuzzlePiece_.__ID_GETTER;

  private static final int __ID_timeInMillis = QuizPuzzlePiece_.timeInMillis.id;
  private static final int __ID_groupIndex = QuizPuzzlePiece_.groupIndex.id;
  private static final int __ID_finishTimeInMillis = QuizPuzzlePiece_.finishTimeInMillis.id;
  private static final int __ID_finishDayStr = QuizPuzzlePiece_.finishDayStr.id;
  private static final int __ID_lastPlayTimeInMillis = QuizPuzzlePiece_.lastPlayTimeInMillis.id;
  private static final int __ID_lastPlayDayStr = QuizPuzzlePiece_.lastPlayDayStr.id;
  private static final int __ID_state = QuizPuzzlePiece_.state.id;
  private static final int __ID_puzzleId = QuizPuzzlePiece_.puzzleId.id;

  public QuizPuzzlePieceCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, QuizPuzzlePiece_.__INSTANCE, boxStore);
  }

  public long getId(QuizPuzzlePiece entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its database.
   *
   * @return The ID of the entity (new or existing).
   */
  @Override
  public long put(QuizPuzzlePiece entity) {
    ToOne<QuizPuzzle> puzzle = entity.puzzle;
    // Only a non-null link whose target still needs a put is saved here. Saving that target first
    // gives it an id before getTargetId is read for puzzleId below.
    if (puzzle != null && puzzle.internalRequiresPutTarget()) {
      // A separate cursor for QuizPuzzle is opened for the target and closed in finally, even if
      // the put throws.
      Cursor<QuizPuzzle> targetCursor = getRelationTargetCursor(QuizPuzzle.class);
      try {
        puzzle.internalPutTarget(targetCursor);
      } finally {
        targetCursor.close();
      }
    }
    String finishDayStr = entity.getFinishDayStr();
    int __id8 = finishDayStr != null ? __ID_finishDayStr : 0;
    String lastPlayDayStr = entity.getLastPlayDayStr();
    int __id9 = lastPlayDayStr != null ? __ID_lastPlayDayStr : 0;
    Long lastPlayTimeInMillis = entity.getLastPlayTimeInMillis();
    // lastPlayTimeInMillis is a boxed Long, so a null value also maps to id 0.
    int __id10 = lastPlayTimeInMillis != null ? __ID_lastPlayTimeInMillis : 0;

    // The long slots hold timeInMillis, finishTimeInMillis and lastPlayTimeInMillis. The
    // conditional unboxes the Long only when its id is non-zero, so a null passes 0 instead of
    // throwing. For example, a null lastPlayTimeInMillis sends id 0 with value 0, and that
    // property is left unwritten.
    collect313311(cursor, 0, PUT_FLAG_FIRST, __id8, finishDayStr, __id9, lastPlayDayStr, 0, null, 0, null, __ID_timeInMillis, entity.getTimeInMillis(), __ID_finishTimeInMillis, entity.getFinishTimeInMillis(), __id10, __id10 != 0 ? lastPlayTimeInMillis : 0, __ID_groupIndex, entity.getGroupIndex(), __ID_state, entity.getState(), 0, 0, 0, 0, 0, 0);
    // All three long slots of the first call are taken, so puzzleId goes into a second call. That
    // call also passes the piece's id and PUT_FLAG_COMPLETE to end the put.
    long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null, __ID_puzzleId, entity.puzzle.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    entity.setId(__assignedId);

    // Attaching comes after setId, so the entity carries both its id and the store from here on.
    attachEntity(entity);

    return __assignedId;
  }

  /**
   * Gives the piece the cursor's store so that its puzzle link can load from it later.
   */
  private void attachEntity(QuizPuzzlePiece entity) {
    entity.__boxStore = boxStoreForEntities;
  }
}
