/*
 * Holds the ObjectBox metadata for BibleMarkData: entity id 5, its name and class, five Property
 * descriptors, the id property, an id getter and the cursor factory, all as statics that the
 * EntityInfo methods return. BibleMarkDataCursor reads its property ids from these descriptors,
 * and queries name properties through the public fields.
 */
package com.dradatia.lite.data.bible;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "BibleMarkData".
 */
public final class BibleMarkData_ implements EntityInfo<BibleMarkData> {

    public static final String __DB_NAME = "BibleMarkData";
    /**
     * getEntityId repeats this as the literal 5; keep both equal.
     */
    public static final int __ENTITY_ID = 5;
    public static final String __ENTITY_NAME = "BibleMarkData";
    public final static Class<BibleMarkData> __ENTITY_CLASS = BibleMarkData.class;
    public static final CursorFactory<BibleMarkData> __CURSOR_FACTORY = new BibleMarkDataCursor.Factory();
    static final BibleMarkDataIdGetter __ID_GETTER = new BibleMarkDataIdGetter();
    public final static BibleMarkData_ __INSTANCE = new BibleMarkData_();

    public static final Property<BibleMarkData> verseId;
    public static final Property<BibleMarkData> timeInMillis;
    public static final Property<BibleMarkData> status;
    public static final Property<BibleMarkData> serverId;
    public static final Property<BibleMarkData> id;

    public static final Property<BibleMarkData>[] __ALL_PROPERTIES;
    public final static Property<BibleMarkData> __ID_PROPERTY;

    static {
        // Each Property gets its ordinal, its property id, its Java type and its name. Ids run
        // from 1 to 5 with id last, and only id carries the true flag that makes it the id
        // property.
        verseId = new Property<>(__INSTANCE, 0, 1, int.class, "verseId");
        timeInMillis = new Property<>(__INSTANCE, 1, 2, long.class, "timeInMillis");
        status = new Property<>(__INSTANCE, 2, 3, int.class, "status");
        serverId = new Property<>(__INSTANCE, 3, 4, long.class, "serverId");
        id = new Property<>(__INSTANCE, 4, 5, long.class, "id", true, "id");
        // Order matches the ordinals 0 to 4.
        __ALL_PROPERTIES = new Property[]{verseId, timeInMillis, status, serverId, id};
        __ID_PROPERTY = id;
    }

    /**
     * Lets the store read an object's id by calling getId.
     */
    static final class BibleMarkDataIdGetter implements IdGetter<BibleMarkData> {
        @Override
        public long getId(BibleMarkData object) {
            return object.getId();
        }
    }

    @Override
    public Property<BibleMarkData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<BibleMarkData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getEntityName() {
        return "BibleMarkData";
    }

    @Override
    public int getEntityId() {
        return 5;
    }

    @Override
    public Class<BibleMarkData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "BibleMarkData";
    }

    @Override
    public IdGetter<BibleMarkData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BibleMarkData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

}
