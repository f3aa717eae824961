/*
 * Describes the QuizLevel entity to ObjectBox: its names, numeric entity id and class, five
 * persisted properties with their positions and ids, and the hooks for reading an entity's id and
 * creating its cursor. QuizLevelCursor takes the property ids from the static Property fields
 * below. The store reaches everything else through the overridden getters.
 */
package com.dradatia.lite.data.quiz;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "QuizLevel".
 */
public final class QuizLevel_ implements EntityInfo {
  public static final String __DB_NAME = "QuizLevel";

  public static final int __ENTITY_ID = 19;

  public static final String __ENTITY_NAME = "QuizLevel";

  public static final Class<QuizLevel> __ENTITY_CLASS = QuizLevel.class;

  public static final CursorFactory<QuizLevel> __CURSOR_FACTORY = new QuizLevelCursor.Factory();

  static final QuizLevelIdGetter __ID_GETTER = new QuizLevelIdGetter();

  /**
   * Must be initialized before the Property fields below, since each one passes __INSTANCE to its
   * constructor and static fields initialize in textual order.
   */
  public static final QuizLevel_ __INSTANCE = new QuizLevel_();

  /**
   * groupIndex sits at position 0 and id at position 1, so the id is not the first property. It is
   * found through __ID_PROPERTY and QuizLevelIdGetter, not by position.
   */
  public static final Property<QuizLevel> groupIndex = new Property<>(__INSTANCE, 0, 1, int.class, "groupIndex");

  public static final Property<QuizLevel> id = new Property<>(__INSTANCE, 1, 2, long.class, "id", true, "id");

  public static final Property<QuizLevel> finishTimeInMillis = new Property<>(__INSTANCE, 2, 3, long.class, "finishTimeInMillis");

  public static final Property<QuizLevel> finishDayStr = new Property<>(__INSTANCE, 3, 4, String.class, "finishDayStr");

  public static final Property<QuizLevel> state = new Property<>(__INSTANCE, 4, 5, int.class, "state");

  /**
   * The array order follows each property's first constructor number, 0 to 4.
   */
  @SuppressWarnings("unchecked")
  public static final Property[] __ALL_PROPERTIES = new Property[]{
      groupIndex,
      id,
      finishTimeInMillis,
      finishDayStr,
      state
  };

  public static final Property<QuizLevel> __ID_PROPERTY = id;

  @Override
  public Property[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<QuizLevel> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<QuizLevel> getCursorFactory() {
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
  public Class<QuizLevel> getEntityClass() {
    return __ENTITY_CLASS;
  }

  /**
   * Returns the entity's own id. QuizLevelCursor.getId delegates to this getter.
   */
  static final class QuizLevelIdGetter implements IdGetter<QuizLevel> {
    @Override
    public long getId(QuizLevel entity) {
      return entity.getId();
    }
  }
}
