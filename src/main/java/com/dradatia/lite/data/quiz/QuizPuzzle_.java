/*
 * Describes the QuizPuzzle entity to ObjectBox: its stored name, numeric entity id, one Property
 * per persisted field, the id property, the cursor factory and a to-many relation to
 * QuizPuzzlePiece. All of these are static finals built around the single __INSTANCE. The
 * EntityInfo methods only return those constants, so every caller gets the same objects. Query
 * code can use the Property fields as typed references to stored fields.
 */
package com.dradatia.lite.data.quiz;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;

/**
 * Properties for entity [id: 20].
 */
public final class QuizPuzzle_ implements EntityInfo {
  public static final String __DB_NAME = "QuizPuzzle";

  public static final int __ENTITY_ID = 20;

  public static final String __ENTITY_NAME = "QuizPuzzle";

  public static final Class<QuizPuzzle> __ENTITY_CLASS = QuizPuzzle.class;

  /**
   * The store calls this factory to open a QuizPuzzleCursor inside a transaction, and
   * getCursorFactory hands it out.
   */
  public static final CursorFactory<QuizPuzzle> __CURSOR_FACTORY = new QuizPuzzleCursor.Factory();

  static final QuizPuzzleIdGetter __ID_GETTER = new QuizPuzzleIdGetter();

  /**
   * __INSTANCE must be created before the Property fields below, because each Property receives it
   * as its owner. Static initializers run top to bottom, so if it were moved below them they would
   * get null.
   */
  public static final QuizPuzzle_ __INSTANCE = new QuizPuzzle_();

  /**
   * Each Property takes the owner, its ordinal (its position in __ALL_PROPERTIES), its stored
   * property id, the Java type and the name. The id need not follow the ordinal: dayOfYear has
   * ordinal 3 but id 13.
   */
  public static final Property<QuizPuzzle> verseId = new Property<>(__INSTANCE, 0, 1, int.class, "verseId");

  public static final Property<QuizPuzzle> timeInMillis = new Property<>(__INSTANCE, 1, 2, long.class, "timeInMillis");

  public static final Property<QuizPuzzle> year = new Property<>(__INSTANCE, 2, 3, int.class, "year");

  public static final Property<QuizPuzzle> dayOfYear = new Property<>(__INSTANCE, 3, 13, int.class, "dayOfYear");

  public static final Property<QuizPuzzle> borderIndex = new Property<>(__INSTANCE, 4, 5, int.class, "borderIndex");

  public static final Property<QuizPuzzle> themeIndex = new Property<>(__INSTANCE, 5, 6, int.class, "themeIndex");

  public static final Property<QuizPuzzle> state = new Property<>(__INSTANCE, 6, 7, int.class, "state");

  public static final Property<QuizPuzzle> finishTimeInMillis = new Property<>(__INSTANCE, 7, 8, long.class, "finishTimeInMillis");

  public static final Property<QuizPuzzle> finishDayStr = new Property<>(__INSTANCE, 8, 9, String.class, "finishDayStr");

  public static final Property<QuizPuzzle> serverId = new Property<>(__INSTANCE, 9, 10, long.class, "serverId");

  public static final Property<QuizPuzzle> serverStatus = new Property<>(__INSTANCE, 10, 11, int.class, "serverStatus");

  /**
   * see {@link QuizPuzzle#getId}
   */
  public static final Property<QuizPuzzle> id = new Property<>(__INSTANCE, 11, 12, long.class, "id", true, "id");

  /**
   * The order here must match each Property's ordinal: verseId is 0 and id is 11, the last slot.
   */
  @SuppressWarnings("unchecked")
  public static final Property<QuizPuzzle>[] __ALL_PROPERTIES = new Property[]{
      verseId,
      timeInMillis,
      year,
      dayOfYear,
      borderIndex,
      themeIndex,
      state,
      finishTimeInMillis,
      finishDayStr,
      serverId,
      serverStatus,
      id
  };

  public static final Property<QuizPuzzle> __ID_PROPERTY = id;

  /**
   * Links a puzzle to its pieces. The list is read from QuizPuzzle.pieces, and each
   * QuizPuzzlePiece points back through its puzzleId property and its puzzle ToOne, which ties
   * pieces to a puzzle by QuizPuzzlePiece_.puzzleId.
   */
  public static final RelationInfo<QuizPuzzle, QuizPuzzlePiece> pieces = new RelationInfo<>(__INSTANCE, QuizPuzzlePiece_.__INSTANCE,
      new ToManyGetter<QuizPuzzle, QuizPuzzlePiece>() {
        @Override
        public List<QuizPuzzlePiece> getToMany(QuizPuzzle entity) {
          return entity.pieces;
        }
      }, QuizPuzzlePiece_.puzzleId, new ToOneGetter<QuizPuzzlePiece, QuizPuzzle>() {
        @Override
        public ToOne<QuizPuzzle> getToOne(QuizPuzzlePiece entity) {
          return entity.puzzle;
        }
      });

  @Override
  public Property<QuizPuzzle>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property<QuizPuzzle> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public Class<QuizPuzzle> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public CursorFactory<QuizPuzzle> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<QuizPuzzle> getIdGetter() {
    return __ID_GETTER;
  }

  /**
   * Reads the id through QuizPuzzle.getId, which lets the store tell a new object with id 0 from
   * one that is already stored.
   */
  static final class QuizPuzzleIdGetter implements IdGetter<QuizPuzzle> {
    @Override
    public long getId(QuizPuzzle object) {
      return object.getId();
    }
  }
}
