/*
 * Describes the MoodData entity to ObjectBox: its name, its nine Property objects, and the id
 * getter and cursor factory the store uses to read ids and create cursors. MoodDataCursor reads
 * its property ids from the Property fields here. MyObjectBox registers __INSTANCE alongside a
 * model whose MoodData names and numbers match the ones declared here.
 */
package com.dradatia.lite.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "MoodData".
 */
public final class MoodData_ implements EntityInfo<MoodData> {

    public static final String __DB_NAME = "MoodData";

    public static final int __ENTITY_ID = 12;
    public static final String __ENTITY_NAME = "MoodData";

    public static final Class<MoodData> __ENTITY_CLASS = MoodData.class;

    public static final CursorFactory __CURSOR_FACTORY = new MoodDataCursor.Factory();

    static final MoodDataIdGetter __ID_GETTER = new MoodDataIdGetter();

    /**
     * __INSTANCE is declared before the Property fields because static initializers run in textual
     * order. If it were placed after them, every Property would be built with a null entity.
     */
    public final static MoodData_ __INSTANCE = new MoodData_();

    /**
     * The arguments are the entity, the position in __ALL_PROPERTIES (0 to 8), the property number
     * also used in MyObjectBox (1 to 9), the Java type and the name. Only id, which is also
     * __ID_PROPERTY, passes the extra true and a database name.
     */
    public final static Property<MoodData> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<MoodData> moodId = new Property<>(__INSTANCE, 1, 2, int.class, "moodId");

    public final static Property<MoodData> moodStr = new Property<>(__INSTANCE, 2, 3, String.class, "moodStr");

    public final static Property<MoodData> moodFrom = new Property<>(__INSTANCE, 3, 4, String.class, "moodFrom");

    public final static Property<MoodData> moodVer = new Property<>(__INSTANCE, 4, 5, String.class, "moodVer");

    public final static Property<MoodData> year = new Property<>(__INSTANCE, 5, 6, int.class, "year");

    public final static Property<MoodData> month = new Property<>(__INSTANCE, 6, 7, int.class, "month");

    public final static Property<MoodData> day = new Property<>(__INSTANCE, 7, 8, int.class, "day");

    public final static Property<MoodData> moodDateInMillis = new Property<>(__INSTANCE, 8, 9, long.class, "moodDateInMillis");

    /**
     * Listed in the same order as the position arguments 0 to 8 given to each Property.
     */
    public final static Property<MoodData>[] __ALL_PROPERTIES = new Property[]{
            id,
            moodId,
            moodStr,
            moodFrom,
            moodVer,
            year,
            month,
            day,
            moodDateInMillis
    };

    public final static Property<MoodData> __ID_PROPERTY = id;

    @Override
    public Property<MoodData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<MoodData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MoodData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MoodData> getCursorFactory() {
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
    public Class<MoodData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    static final class MoodDataIdGetter implements IdGetter<MoodData> {
        @Override
        public long getId(MoodData object) {
            // Reads the id through the entity's getter; MoodDataCursor.getId reaches this method
            // through ID_GETTER.
            return object.getId();
        }
    }
}
