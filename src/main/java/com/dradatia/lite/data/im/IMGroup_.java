/*
 * Describes the IMGroup entity to ObjectBox: its stored name, its entity ID of 10, its five
 * properties with Id as the ID property, the ID getter and the cursor factory. Each getter returns
 * a static constant held alongside the shared __INSTANCE. __INSTANCE must be declared before the
 * properties, because each Property is built with it and would otherwise receive null.
 */
package com.dradatia.lite.data.im;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
  * Properties for entity "群".
  */
public final class IMGroup_ implements EntityInfo<IMGroup> {

    public static final String __DB_NAME = "IMGroup";
    public static final int __ENTITY_ID = 10;
    public static final String __ENTITY_NAME = "IMGroup";
    public static final Class<IMGroup> __ENTITY_CLASS = IMGroup.class;
    public static final CursorFactory<IMGroup> __CURSOR_FACTORY = new IMGroupCursor.Factory();

    

    @SuppressWarnings("unused")
    static final IMGroupIdGetter __ID_GETTER = new IMGroupIdGetter();
    
    public final static IMGroup_ __INSTANCE = new IMGroup_();

    /** 主键 */
    public final static Property<IMGroup> Id =
        new Property<>(__INSTANCE, 0, 1, long.class, "Id", true, "Id");

    /** 群ID */
    public final static Property<IMGroup> groupId =
        new Property<>(__INSTANCE, 1, 2, String.class, "groupId");

    /** 群名称 */
    public final static Property<IMGroup> groupName =
        new Property<>(__INSTANCE, 2, 3, String.class, "groupName");

    /** 群员数量 */
    public final static Property<IMGroup> groupCount =
        new Property<>(__INSTANCE, 3, 4, int.class, "groupCount");

    /** 群头像 */
    public final static Property<IMGroup> groupAvatar =
        new Property<>(__INSTANCE, 4, 5, String.class, "groupAvatar");
    
    /**
     * Ordered by ordinal, the second Property argument, not by property ID. For example,
     * groupCount has ordinal 3 and ID 4, and groupAvatar has ordinal 4 and ID 5. IMGroupCursor
     * reads only the IDs.
     */
    @SuppressWarnings("unchecked")
    public final static Property<IMGroup>[] __ALL_PROPERTIES = new Property[]{
        Id,
        groupId,
        groupName,
        groupCount,
        groupAvatar
    };
    
    /**
     * The same object as Id, which is the only property built with the ID flag set to true.
     */
    public final static Property<IMGroup> __ID_PROPERTY = Id;
    

@Override
    public Property<IMGroup>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<IMGroup> getEntityClass() {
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
    public IdGetter<IMGroup> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<IMGroup> getIdProperty() {
        return __ID_PROPERTY;
    }
    
    @Override
    public CursorFactory<IMGroup> getCursorFactory() {
        return __CURSOR_FACTORY;
    }


    
    /**
     * Reads the ID from the object; IMGroupCursor.put sets that ID after each write.
     */
    static final class IMGroupIdGetter implements IdGetter<IMGroup> {
        @Override
        public long getId(IMGroup object) {
            return object.getId();
        }
    }

}
