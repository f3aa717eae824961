/*
 * Describes the IMUser entity to ObjectBox: its stored name, its entity ID of 11, its five
 * properties with Id as the ID property, the ID getter and the cursor factory. Each getter returns
 * a static constant, and the one shared __INSTANCE is what each Property and IMUserCursor refer
 * to. __INSTANCE is declared before the properties because each one is built with it; a later
 * declaration would hand them null.
 */
package com.dradatia.lite.data.im;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
  * Properties for entity "用户".
  */
public final class IMUser_ implements EntityInfo<IMUser> {

    public static final String __DB_NAME = "IMUser";
    public static final int __ENTITY_ID = 11;
    public static final String __ENTITY_NAME = "IMUser";
    public static final Class<IMUser> __ENTITY_CLASS = IMUser.class;
    public static final CursorFactory<IMUser> __CURSOR_FACTORY = new IMUserCursor.Factory();

    

    @SuppressWarnings("unused")
    static final IMUserIdGetter __ID_GETTER = new IMUserIdGetter();
    
    public final static IMUser_ __INSTANCE = new IMUser_();

    /** 主键 */
    public final static Property<IMUser> Id =
        new Property<>(__INSTANCE, 0, 1, long.class, "Id", true, "Id");

    /** 用户id */
    public final static Property<IMUser> userId =
        new Property<>(__INSTANCE, 1, 2, String.class, "userId");

    /** 用户昵称 */
    public final static Property<IMUser> nickName =
        new Property<>(__INSTANCE, 2, 3, String.class, "nickName");

    /** 用户头像 */
    public final static Property<IMUser> avatar =
        new Property<>(__INSTANCE, 3, 4, String.class, "avatar");

    /** 用户信息更新时间 */
    public final static Property<IMUser> updateTime =
        new Property<>(__INSTANCE, 4, 5, long.class, "updateTime");
    
    /**
     * Listed by ordinal, the second Property argument, which here runs one below the property ID.
     * For example, userId has ordinal 1 and ID 2.
     */
    @SuppressWarnings("unchecked")
    public final static Property<IMUser>[] __ALL_PROPERTIES = new Property[]{
        Id,
        userId,
        nickName,
        avatar,
        updateTime
    };
    
    /**
     * The same object as Id, which is the only property built with the ID flag set to true.
     */
    public final static Property<IMUser> __ID_PROPERTY = Id;
    

@Override
    public Property<IMUser>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<IMUser> getEntityClass() {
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
    public IdGetter<IMUser> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<IMUser> getIdProperty() {
        return __ID_PROPERTY;
    }
    
    @Override
    public CursorFactory<IMUser> getCursorFactory() {
        return __CURSOR_FACTORY;
    }


    
    /**
     * Reads the ID that the cursor's getId reports; put writes this ID back onto the object after
     * each store.
     */
    static final class IMUserIdGetter implements IdGetter<IMUser> {
        @Override
        public long getId(IMUser object) {
            return object.getId();
        }
    }

}
