/*
 * Describes QuizPuzzlePiece to ObjectBox: its names, numeric entity id and class, nine properties
 * with their positions and ids, and the id property. It also declares a RelationInfo that ties the
 * puzzleId property to each piece's puzzle ToOne, with QuizPuzzle_ as the target. The store uses
 * the getters here. QuizPuzzlePieceCursor reads the property ids from the static Property fields
 * when it writes.
 */
package com.dradatia.lite.data.quiz;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;

/**
 * Properties for entity "QuizPuzzlePiece".
 */
public final class QuizPuzzlePiece_ implements EntityInfo {
  public static final String __DB_NAME = "QuizPuzzlePiece";

  public static final int __ENTITY_ID = 21;

  public static final String __ENTITY_NAME = "QuizPuzzlePiece";

  public static final Class<QuizPuzzlePiece> __ENTITY_CLASS = QuizPuzzlePiece.class;

  public static final CursorFactory<QuizPuzzlePiece> __CURSOR_FACTORY = new QuizPuzzlePieceCursor.Factory();

  static final QuizPuzzlePieceIdGetter __ID_GETTER = new QuizPuzzlePieceIdGetter();

  /**
   * Must precede every Property and the RelationInfo, because they all pass __INSTANCE to their
   * constructors and static fields initialize in textual order.
   */
  public static final QuizPuzzlePiece_ __INSTANCE = new QuizPuzzlePiece_();

  public static final Property<QuizPuzzlePiece> timeInMillis = new Property<>(__INSTANCE, 0, 1, long.class, "timeInMillis");

  public static final Property<QuizPuzzlePiece> groupIndex = new Property<>(__INSTANCE, 1, 2, int.class, "groupIndex");

  public static final Property<QuizPuzzlePiece> id = new Property<>(__INSTANCE, 2, 3, long.class, "id", true, "id");

  public static final Property<QuizPuzzlePiece> finishTimeInMillis = new Property<>(__INSTANCE, 3, 4, long.class, "finishTimeInMillis");

  public static final Property<QuizPuzzlePiece> finishDayStr = new Property<>(__INSTANCE, 4, 5, String.class, "finishDayStr");

  /**
   * Typed as Long rather than long, which matches the nullable getter that the cursor checks
   * before writing this value.
   */
  public static final Property<QuizPuzzlePiece> lastPlayTimeInMillis = new Property<>(__INSTANCE, 5, 6, Long.class, "lastPlayTimeInMillis");

  public static final Property<QuizPuzzlePiece> lastPlayDayStr = new Property<>(__INSTANCE, 6, 7, String.class, "lastPlayDayStr");

  public static final Property<QuizPuzzlePiece> state = new Property<>(__INSTANCE, 7, 8, int.class, "state");

  /**
   * Holds the id of the linked QuizPuzzle. The cursor fills it from the ToOne's target id in its
   * second collect call.
   */
  public static final Property<QuizPuzzlePiece> puzzleId = new Property<>(__INSTANCE, 8, 9, long.class, "puzzleId", true);

  /**
   * The array order follows each property's first constructor number, 0 to 8. Because of this, id
   * sits at position 2.
   */
  @SuppressWarnings("unchecked")
  public static final Property[] __ALL_PROPERTIES = new Property[]{
      timeInMillis,
      groupIndex,
      id,
      finishTimeInMillis,
      finishDayStr,
      lastPlayTimeInMillis,
      lastPlayDayStr,
      state,
      puzzleId
  };

  public static final Property<QuizPuzzlePiece> __ID_PROPERTY = id;

  /**
   * Declared after puzzleId and __INSTANCE, both of which it uses. The anonymous getter hands the
   * relation each piece's puzzle field.
   */
  public static final RelationInfo<QuizPuzzlePiece, QuizPuzzle> puzzle = new RelationInfo<>(__INSTANCE, QuizPuzzle_.__INSTANCE, puzzleId, new ToOneGetter<QuizPuzzlePiece, QuizPuzzle>() {
        @Override
        public ToOne<QuizPuzzle> getToOne(QuizPuzzlePiece entity) {
          return entity.puzzle;
        }
      }
  );

  @Override
  public Property[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<QuizPuzzlePiece> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<QuizPuzzlePiece> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<QuizPuzzlePiece> getEntityClass() {
    return __ENTITY_CLASS;
  }

  /**
   * Returns the piece's own id. QuizPuzzlePieceCursor.getId delegates to this getter.
   */
  static final class QuizPuzzlePieceIdGetter implements IdGetter<QuizPuzzlePiece> {
    @Override
    public long getId(QuizPuzzlePiece entity) {
      return entity.getId();
    }
  }
}
