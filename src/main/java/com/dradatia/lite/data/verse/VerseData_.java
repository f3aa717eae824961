/*
 * Describes the VerseData entity to ObjectBox: its stored and entity names, entity id, one
 * Property descriptor per persisted field, the id getter and the factory for VerseDataCursor.
 * Every value is a static final tied to the single __INSTANCE, and the EntityInfo methods only
 * return them. VerseDataCursor reads the id of every property except id itself to tag the values
 * it writes. Changing a property id here therefore changes which stored field that cursor fills.
 */
package com.dradatia.lite.data.verse;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity [id: 18].
 */
public final class VerseData_ implements EntityInfo {
  public static final String __DB_NAME = "VerseData";

  public static final int __ENTITY_ID = 18;

  public static final String __ENTITY_NAME = "VerseData";

  public static final Class<VerseData> __ENTITY_CLASS = VerseData.class;

  /**
   * getCursorFactory returns this factory, which the store calls to create a VerseDataCursor bound
   * to a transaction.
   */
  public static final CursorFactory<VerseData> __CURSOR_FACTORY = new VerseDataCursor.Factory();

  static final VerseDataIdGetter __ID_GETTER = new VerseDataIdGetter();

  /**
   * __INSTANCE must come before the Property fields, each of which is built with it as owner.
   * Static initializers run in textual order, so moving it down would hand them null.
   */
  public static final VerseData_ __INSTANCE = new VerseData_();

  /**
   * see {@link VerseData#getThoughtId}
   */
  public static final Property<VerseData> thoughtId = new Property<>(__INSTANCE, 0, 1, int.class, "thoughtId");

  /**
   * see {@link VerseData#getVerseDate}
   */
  public static final Property<VerseData> verseDate = new Property<>(__INSTANCE, 1, 2, String.class, "verseDate");

  /**
   * see {@link VerseData#getAmenType}
   */
  public static final Property<VerseData> amenType = new Property<>(__INSTANCE, 2, 3, int.class, "amenType");

  /**
   * see {@link VerseData#getId}
   */
  public static final Property<VerseData> id = new Property<>(__INSTANCE, 3, 4, long.class, "id", true, "id");

  /**
   * see {@link VerseData#isAmen}
   */
  public static final Property<VerseData> isAmen = new Property<>(__INSTANCE, 4, 5, boolean.class, "isAmen");

  /**
   * see {@link VerseData#getAmenState}
   */
  public static final Property<VerseData> amenState = new Property<>(__INSTANCE, 5, 6, int.class, "amenState");

  /**
   * see {@link VerseData#getCollectState}
   */
  public static final Property<VerseData> collectState = new Property<>(__INSTANCE, 6, 7, int.class, "collectState");

  /**
   * see {@link VerseData#getAmenDateInMills}
   */
  public static final Property<VerseData> amenDateInMills = new Property<>(__INSTANCE, 7, 8, long.class, "amenDateInMills");

  /**
   * see {@link VerseData#getCollect}
   */
  public static final Property<VerseData> collect = new Property<>(__INSTANCE, 8, 9, boolean.class, "collect");

  /**
   * see {@link VerseData#getCollectDateInMillis}
   */
  public static final Property<VerseData> collectDateInMillis = new Property<>(__INSTANCE, 9, 11, long.class, "collectDateInMillis");

  /**
   * see {@link VerseData#isExtraVerse}
   */
  public static final Property<VerseData> isExtraVerse = new Property<>(__INSTANCE, 10, 10, boolean.class, "isExtraVerse");

  /**
   * see {@link VerseData#getExtraId}
   */
  public static final Property<VerseData> extraId = new Property<>(__INSTANCE, 11, 12, String.class, "extraId");

  /**
   * The index in this array equals each Property's ordinal: thoughtId is 0, id is 3 and extraId is
   * 11. Stored ids may differ from ordinals; for example, collectDateInMillis has ordinal 9 and id
   * 11, while isExtraVerse has ordinal 10 and id 10.
   */
  @SuppressWarnings("unchecked")
  public static final Property<VerseData>[] __ALL_PROPERTIES = new Property[]{
      thoughtId,
      verseDate,
      amenType,
      id,
      isAmen,
      amenState,
      collectState,
      amenDateInMills,
      collect,
      collectDateInMillis,
      isExtraVerse,
      extraId
  };

  /**
   * Points at the id Property, the only one created with the isId flag set.
   */
  public static final Property<VerseData> __ID_PROPERTY = id;

  @Override
  public Property<VerseData>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property<VerseData> getIdProperty() {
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
  public Class<VerseData> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public CursorFactory<VerseData> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<VerseData> getIdGetter() {
    return __ID_GETTER;
  }

  /**
   * Reads the id through VerseData.getId. VerseDataCursor.getId delegates here, while put reads
   * getId directly.
   */
  static final class VerseDataIdGetter implements IdGetter<VerseData> {
    @Override
    public long getId(VerseData object) {
      return object.getId();
    }
  }
}
