/*
 * Describes the BibleTaskStatus entity to ObjectBox: its stored name, entity id, Property
 * descriptors, id getter and the factory for BibleTaskStatusCursor. All values are static finals
 * built on one __INSTANCE and are returned unchanged by the EntityInfo methods.
 * BibleTaskStatusCursor reads the property ids and the shared __ID_GETTER from here, so the stored
 * field each value lands in is decided by this class.
 */
package com.dradatia.lite.data.task;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity [id: 9].
 */
public final class BibleTaskStatus_ implements EntityInfo {
  public static final String __DB_NAME = "BibleTaskStatus";

  public static final int __ENTITY_ID = 9;

  public static final String __ENTITY_NAME = "BibleTaskStatus";

  public static final Class<BibleTaskStatus> __ENTITY_CLASS = BibleTaskStatus.class;

  public static final CursorFactory<BibleTaskStatus> __CURSOR_FACTORY = new BibleTaskStatusCursor.Factory();

  static final BibleTaskStatusIdGetter __ID_GETTER = new BibleTaskStatusIdGetter();

  /**
   * __INSTANCE must be set before the Property fields, which receive it as their owner. Java runs
   * static initializers top to bottom, so if it came below them it would still be null.
   */
  public static final BibleTaskStatus_ __INSTANCE = new BibleTaskStatus_();

  /**
   * see {@link BibleTaskStatus#getId}
   */
  public static final Property<BibleTaskStatus> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * see {@link BibleTaskStatus#getTaskId}
   */
  public static final Property<BibleTaskStatus> taskId = new Property<>(__INSTANCE, 1, 2, int.class, "taskId");

  /**
   * see {@link BibleTaskStatus#getFinishDayStr}
   */
  public static final Property<BibleTaskStatus> finishDayStr = new Property<>(__INSTANCE, 2, 3, String.class, "finishDayStr");

  /**
   * see {@link BibleTaskStatus#getFinishTime}
   */
  public static final Property<BibleTaskStatus> finishTime = new Property<>(__INSTANCE, 3, 4, long.class, "finishTime");

  /**
   * Entries are in ordinal order, and each array index must equal that Property's ordinal. Here id
   * is ordinal 0, unlike QuizPuzzle and VerseData, where it comes later.
   */
  @SuppressWarnings("unchecked")
  public static final Property<BibleTaskStatus>[] __ALL_PROPERTIES = new Property[]{
      id,
      taskId,
      finishDayStr,
      finishTime
  };

  /**
   * This is the Property built with the isId flag set to true.
   */
  public static final Property<BibleTaskStatus> __ID_PROPERTY = id;

  @Override
  public Property<BibleTaskStatus>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property<BibleTaskStatus> getIdProperty() {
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
  public Class<BibleTaskStatus> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public CursorFactory<BibleTaskStatus> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<BibleTaskStatus> getIdGetter() {
    return __ID_GETTER;
  }

  /**
   * BibleTaskStatusCursor.getId goes through this getter, and the value it reads stays 0 until a
   * put stores an assigned id on the entity.
   */
  static final class BibleTaskStatusIdGetter implements IdGetter<BibleTaskStatus> {
    @Override
    public long getId(BibleTaskStatus object) {
      return object.getId();
    }
  }
}
