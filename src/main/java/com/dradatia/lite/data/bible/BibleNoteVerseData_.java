/*
 * Holds the ObjectBox metadata for BibleNoteVerseData: entity id 7, its name and class, five
 * Property descriptors, the id property, the id getter, the cursor factory and the notes relation.
 * The EntityInfo methods return these statics, and BibleNoteVerseDataCursor reads its property ids
 * from them. The notes relation is the reverse side of BibleNoteData_.verses, so links stored from
 * a note are readable from each verse.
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
 * Properties for entity "BibleNoteVerseData".
 */
public final class BibleNoteVerseData_ implements EntityInfo<BibleNoteVerseData> {

    public static final String __DB_NAME = "BibleNoteVerseData";
    /**
     * getEntityId repeats 7 as a literal; both must change together.
     */
    public static final int __ENTITY_ID = 7;
    public static final String __ENTITY_NAME = "BibleNoteVerseData";
    public final static Class<BibleNoteVerseData> __ENTITY_CLASS = BibleNoteVerseData.class;
    public static final CursorFactory<BibleNoteVerseData> __CURSOR_FACTORY = new BibleNoteVerseDataCursor.Factory();
    static final BibleNoteVerseDataIdGetter __ID_GETTER = new BibleNoteVerseDataIdGetter();
    public final static BibleNoteVerseData_ __INSTANCE = new BibleNoteVerseData_();

    public static final Property<BibleNoteVerseData> id;
    public static final Property<BibleNoteVerseData> bookId;
    public static final Property<BibleNoteVerseData> bookName;
    public static final Property<BibleNoteVerseData> chapterId;
    public static final Property<BibleNoteVerseData> sectionId;

    public static final Property<BibleNoteVerseData>[] __ALL_PROPERTIES;
    public final static Property<BibleNoteVerseData> __ID_PROPERTY;

    public final static RelationInfo<BibleNoteVerseData, BibleNoteData> notes;

    static {
        // id comes first, at ordinal 0 with property id 1. bookName, at ordinal 2, is the only
        // String, and the cursor skips it when it is null.
        id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
        bookId = new Property<>(__INSTANCE, 1, 2, int.class, "bookId");
        bookName = new Property<>(__INSTANCE, 2, 3, String.class, "bookName");
        chapterId = new Property<>(__INSTANCE, 3, 4, int.class, "chapterId");
        sectionId = new Property<>(__INSTANCE, 4, 5, int.class, "sectionId");
        // Order matches the ordinals 0 to 4.
        __ALL_PROPERTIES = new Property[]{id, bookId, bookName, chapterId, sectionId};
        __ID_PROPERTY = id;
        // Built with two getters and relation id 1. The first getter returns a verse's notes list
        // and the second returns a note's verses list. This makes notes a backlink that reads the
        // links stored for BibleNoteData.verses, not a relation with links of its own.
        notes = new RelationInfo<BibleNoteVerseData, BibleNoteData>(__INSTANCE, BibleNoteData_.__INSTANCE,
                new ToManyGetter<BibleNoteVerseData, BibleNoteData>() {
                    @Override
                    public List<BibleNoteData> getToMany(BibleNoteVerseData entity) {
                        return entity.notes;
                    }
                },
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
    static final class BibleNoteVerseDataIdGetter implements IdGetter<BibleNoteVerseData> {
        @Override
        public long getId(BibleNoteVerseData object) {
            return object.getId();
        }
    }

    @Override
    public Property<BibleNoteVerseData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<BibleNoteVerseData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getEntityName() {
        return "BibleNoteVerseData";
    }

    @Override
    public int getEntityId() {
        return 7;
    }

    @Override
    public Class<BibleNoteVerseData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "BibleNoteVerseData";
    }

    @Override
    public IdGetter<BibleNoteVerseData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BibleNoteVerseData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

}
