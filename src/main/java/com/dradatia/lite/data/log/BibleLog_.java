/*
 * Describes the BibleLog entity to ObjectBox: its names, numeric entity id and class, its four
 * persisted properties, which one is the id, and the hooks that read an entity's id and create its
 * cursor. The store calls the getters here. BibleLogCursor reads each property's id from the
 * static Property fields when it writes.
 */
package com.dradatia.lite.data.log;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "BibleLog".
 */
public final class BibleLog_ implements EntityInfo {
  public static final String __DB_NAME = "BibleLog";

  public static final int __ENTITY_ID = 4;

  public static final String __ENTITY_NAME = "BibleLog";

  public static final Class<BibleLog> __ENTITY_CLASS = BibleLog.class;

  public static final CursorFactory<BibleLog> __CURSOR_FACTORY = new BibleLogCursor.Factory();

  static final BibleLogIdGetter __ID_GETTER = new BibleLogIdGetter();

  /**
   * This field must stay above the Property fields, because each of them passes __INSTANCE to its
   * constructor. Static fields initialize in textual order, so moving it lower would hand them
   * null.
   */
  public static final BibleLog_ __INSTANCE = new BibleLog_();

  /**
   * The first number is the property's position in __ALL_PROPERTIES and the second is the property
   * id a cursor sends in put. The true marks this as the id property.
   */
  public static final Property<BibleLog> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<BibleLog> content = new Property<>(__INSTANCE, 1, 2, String.class, "content");

  public static final Property<BibleLog> timeMillis = new Property<>(__INSTANCE, 2, 3, long.class, "timeMillis");

  public static final Property<BibleLog> timeDateStr = new Property<>(__INSTANCE, 3, 4, String.class, "timeDateStr");

  /**
   * Entries sit in the order of each property's first constructor number, 0 to 3.
   */
  @SuppressWarnings("unchecked")
  public static final Property[] __ALL_PROPERTIES = new Property[]{
      id,
      content,
      timeMillis,
      timeDateStr
  };

  public static final Property<BibleLog> __ID_PROPERTY = id;

  @Override
  public Property[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<BibleLog> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<BibleLog> getCursorFactory() {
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
  public Class<BibleLog> getEntityClass() {
    return __ENTITY_CLASS;
  }

  /**
   * Reads the id straight from the entity. The cursor reaches it through ID_GETTER in getId.
   */
  static final class BibleLogIdGetter implements IdGetter<BibleLog> {
    @Override
    public long getId(BibleLog entity) {
      return entity.getId();
    }
  }
}
