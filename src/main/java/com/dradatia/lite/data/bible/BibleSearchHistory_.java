/*
 * Describes the BibleSearchHistory entity to ObjectBox: its stored name, its entity ID of 8, its
 * two properties, which one is the ID, how to read an object's ID and which factory makes its
 * cursors. Each getter returns one of the static constants, so the single shared __INSTANCE serves
 * as the whole description. The static fields must stay in declaration order: each Property is
 * built with __INSTANCE and would receive null if it were declared above it.
 */
package com.dradatia.lite.data.bible;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
  * Properties for entity "搜索历史".
  */
public final class BibleSearchHistory_ implements EntityInfo<BibleSearchHistory> {

    public static final String __DB_NAME = "BibleSearchHistory";
    public static final int __ENTITY_ID = 8;
    public static final String __ENTITY_NAME = "BibleSearchHistory";
    public static final Class<BibleSearchHistory> __ENTITY_CLASS = BibleSearchHistory.class;
    public static final CursorFactory<BibleSearchHistory> __CURSOR_FACTORY = new BibleSearchHistoryCursor.Factory();

    

    @SuppressWarnings("unused")
    static final BibleSearchHistoryIdGetter __ID_GETTER = new BibleSearchHistoryIdGetter();
    
    public final static BibleSearchHistory_ __INSTANCE = new BibleSearchHistory_();

    /** 主键 */
    public final static Property<BibleSearchHistory> id =
        new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /** 搜索内容 */
    public final static Property<BibleSearchHistory> content =
        new Property<>(__INSTANCE, 1, 2, String.class, "content");
    
    /**
     * Entries are listed by ordinal, the second Property argument (id is 0, content is 1). The
     * third argument is the property ID that the cursor passes to the native store.
     */
    @SuppressWarnings("unchecked")
    public final static Property<BibleSearchHistory>[] __ALL_PROPERTIES = new Property[]{
        id,
        content
    };
    
    public final static Property<BibleSearchHistory> __ID_PROPERTY = id;
    

@Override
    public Property<BibleSearchHistory>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<BibleSearchHistory> getEntityClass() {
        return __ENTITY_CLASS;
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
    public IdGetter<BibleSearchHistory> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<BibleSearchHistory> getIdProperty() {
        return __ID_PROPERTY;
    }
    
    @Override
    public CursorFactory<BibleSearchHistory> getCursorFactory() {
        return __CURSOR_FACTORY;
    }


    
    /**
     * Supplies the value that the cursor's getId returns, read straight from the object's own
     * getter.
     */
    static final class BibleSearchHistoryIdGetter implements IdGetter<BibleSearchHistory> {
        @Override
        public long getId(BibleSearchHistory object) {
            return object.getId();
        }
    }

}
