/*
 * Holds the ObjectBox metadata for BibleNoteData: entity id 6, its name and class, six Property
 * descriptors, the id property, the id getter, the cursor factory and the verses relation. Here id
 * is the first property, at ordinal 0 with property id 1, unlike the highlight and mark entities,
 * where it comes last. BibleNoteVerseData_.notes points back to the verses RelationInfo.
 */
package com.dradatia.lite.data.bible;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

/**
 * Properties for entity "BibleNoteData".
 */
public final class BibleNoteData_ implements EntityInfo<BibleNoteData> {

    public static final String __DB_NAME = "BibleNoteData";
    /**
     * getEntityId returns the same 6 as a literal; change both together.
     */
    public static final int __ENTITY_ID = 6;
    public static final String __ENTITY_NAME = "BibleNoteData";
    public final static Class<BibleNoteData> __ENTITY_CLASS = BibleNoteData.class;
    public static final CursorFactory<BibleNoteData> __CURSOR_FACTORY = new BibleNoteDataCursor.Factory();
    static final BibleNoteDataIdGetter __ID_GETTER = new BibleNoteDataIdGetter();
    public final static BibleNoteData_ __INSTANCE = new BibleNoteData_();

    public static final Property<BibleNoteData> id;
    public static final Property<BibleNoteData> note;
    public static final Property<BibleNoteData> timeInMillis;
    public static final Property<BibleNoteData> isPublic;
    public static final Property<BibleNoteData> status;
    public static final Property<BibleNoteData> serverId;

    public static final Property<BibleNoteData>[] __ALL_PROPERTIES;
    public final static Property<BibleNoteData> __ID_PROPERTY;

    public final static RelationInfo<BibleNoteData, BibleNoteVerseData> verses;

    static {
        id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
        // note is the only String property, and the cursor skips it when it is null.
        note = new Property<>(__INSTANCE, 1, 2, String.class, "note");
        timeInMillis = new Property<>(__INSTANCE, 2, 3, long.class, "timeInMillis");
        // Declared boolean, but the cursor writes it as 1 or 0.
        isPublic = new Property<>(__INSTANCE, 3, 4, boolean.class, "isPublic");
        status = new Property<>(__INSTANCE, 4, 5, int.class, "status");
        serverId = new Property<>(__INSTANCE, 5, 6, long.class, "serverId");
        __ALL_PROPERTIES = new Property[]{id, note, timeInMillis, isPublic, status, serverId};
        __ID_PROPERTY = id;
        // A standalone to-many from notes to verses. The getter hands ObjectBox the entity's
        // verses list, and the last argument is relation id 1. BibleNoteVerseData_.notes uses the
        // same id, so the same stored links can be read from the verse side.
        verses = new RelationInfo<BibleNoteData, BibleNoteVerseData>(__INSTANCE, BibleNoteVerseData_.__INSTANCE,
                new ToManyGetter<BibleNoteData, BibleNoteVerseData>() {
                    @Override
                    public List<BibleNoteVerseData> getToMany(BibleNoteData entity) {
                        return entity.verses;
                    }
                }, 1);
    }

    /**
     * Lets the store read an object's id by calling getId.
     */
    static final class BibleNoteDataIdGetter implements IdGetter<BibleNoteData> {
        @Override
        public long getId(BibleNoteData object) {
            return object.getId();
        }
    }

    @Override
    public Property<BibleNoteData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<BibleNoteData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getEntityName() {
        return "BibleNoteData";
    }

    @Override
    public int getEntityId() {
        return 6;
    }

    @Override
    public Class<BibleNoteData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "BibleNoteData";
    }

    @Override
    public IdGetter<BibleNoteData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BibleNoteData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

}
