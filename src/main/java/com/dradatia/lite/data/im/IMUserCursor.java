/*
 * Writes IMUser objects into an ObjectBox store. put gathers userId, nickName and avatar into the
 * string slots and updateTime into the first long slot of one native collect call. It then sets
 * the returned ID on the object. Property IDs come from IMUser_ once when the class loads, and the
 * nested Factory builds cursors from a transaction and a native handle.
 */
package com.dradatia.lite.data.im;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link IMUser}. Usually only used internally.
 */
public final class IMUserCursor extends Cursor<IMUser> {
    
    @SuppressWarnings("unused")
    private static final IMUser_.IMUserIdGetter ID_GETTER = IMUser_.__ID_GETTER;
    
    private final static int __ID_userId = IMUser_.userId.id;
    private final static int __ID_nickName = IMUser_.nickName.id;
    private final static int __ID_avatar = IMUser_.avatar.id;
    private final static int __ID_updateTime = IMUser_.updateTime.id;



    public IMUserCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IMUser_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(IMUser entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(IMUser entity) {
        String userId = entity.getUserId();
        // A null string is sent with property ID 0, which leaves its slot unused, so that field is
        // not written.
        int __id1 = userId != null ? __ID_userId : 0;

        String nickName = entity.getNickName();
        int __id2 = nickName != null ? __ID_nickName : 0;

        String avatar = entity.getAvatar();
        int __id3 = avatar != null ? __ID_avatar : 0;

        // updateTime is a primitive long and cannot be null, so its ID is always passed.
        int __id5 = __ID_updateTime;

        long __assignedId = collect313311(cursor, entity.getId(), 3,__id1, userId, __id2, nickName, __id3, avatar, 0, null, __id5, entity.getUpdateTime(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 );

        entity.setId(__assignedId);


        return __assignedId;
    }

    static final class Factory implements CursorFactory<IMUser> {
        @Override
        public Cursor<IMUser> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new IMUserCursor(tx, cursor, boxStore);
        }
    }
}
