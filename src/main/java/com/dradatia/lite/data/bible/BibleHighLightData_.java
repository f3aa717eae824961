/*
 * Describes the BibleHighLightData entity to ObjectBox: its entity id, names and class, the
 * Property descriptors used by queries and by BibleHighLightDataCursor, the id property, the id
 * getter and the cursor factory. Each EntityInfo method returns one of these statics or the same
 * literal. __INSTANCE is created before the static block runs, so every Property is built with a
 * non-null owner.
 */
package com.dradatia.lite.data.bible;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "BibleHighLightData".
 */
public final class BibleHighLightData_ implements EntityInfo<BibleHighLightData> {

    public static final String __DB_NAME = "BibleHighLightData";
    /**
     * getEntityId returns the same 3 as a literal, so the two must change together.
     */
    public static final int __ENTITY_ID = 3;
    public static final String __ENTITY_NAME = "BibleHighLightData";
    public final static Class<BibleHighLightData> __ENTITY_CLASS = BibleHighLightData.class;
    public static final CursorFactory<BibleHighLightData> __CURSOR_FACTORY = new BibleHighLightDataCursor.Factory();
    static final BibleHighLightDataIdGetter __ID_GETTER = new BibleHighLightDataIdGetter();
    public final static BibleHighLightData_ __INSTANCE = new BibleHighLightData_();

    public static final Property<BibleHighLightData> verseId;
    public static final Property<BibleHighLightData> timeInMillis;
    public static final Property<BibleHighLightData> colorType;
    public static final Property<BibleHighLightData> status;
    public static final Property<BibleHighLightData> serverId;
    public static final Property<BibleHighLightData> id;

    public static final Property<BibleHighLightData>[] __ALL_PROPERTIES;
    public final static Property<BibleHighLightData> __ID_PROPERTY;

    static {
        // Arguments are the position in __ALL_PROPERTIES, the property id written by the cursor,
        // the Java type and the name. verseId is ordinal 0 with id 1, and so on up to id at
        // ordinal 5 with id 6.
        verseId = new Property<>(__INSTANCE, 0, 1, int.class, "verseId");
        timeInMillis = new Property<>(__INSTANCE, 1, 2, long.class, "timeInMillis");
        colorType = new Property<>(__INSTANCE, 2, 3, int.class, "colorType");
        status = new Property<>(__INSTANCE, 3, 4, int.class, "status");
        serverId = new Property<>(__INSTANCE, 4, 5, long.class, "serverId");
        // The extra true and "id" mark this as the id property, stored under the name "id".
        id = new Property<>(__INSTANCE, 5, 6, long.class, "id", true, "id");
        // Array order must match the ordinals given above.
        __ALL_PROPERTIES = new Property[]{verseId, timeInMillis, colorType, status, serverId, id};
        __ID_PROPERTY = id;
    }

    static final class BibleHighLightDataIdGetter implements IdGetter<BibleHighLightData> {
        @Override
        public long getId(BibleHighLightData object) {
            return object.getId();
        }
    }

    @Override
    public Property<BibleHighLightData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<BibleHighLightData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getEntityName() {
        return "BibleHighLightData";
    }

    @Override
    public int getEntityId() {
        return 3;
    }

    @Override
    public Class<BibleHighLightData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "BibleHighLightData";
    }

    @Override
    public IdGetter<BibleHighLightData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BibleHighLightData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

}
