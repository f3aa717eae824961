/*
 * Writes IMGroup objects into an ObjectBox store with one native collect call per put. The three
 * string fields go into the string slots and groupCount goes into the first long slot. The ID the
 * store returns is then set back on the object. Property IDs are read once from IMGroup_ into
 * static fields, and the nested Factory builds cursors from a transaction and a native handle.
 */
package com.dradatia.lite.data.im;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link IMGroup}. Usually only used internally.
 */
public final class IMGroupCursor extends Cursor<IMGroup> {
    
    @SuppressWarnings("unused")
    private static final IMGroup_.IMGroupIdGetter ID_GETTER = IMGroup_.__ID_GETTER;
    
    private final static int __ID_groupId = IMGroup_.groupId.id;
    private final static int __ID_groupName = IMGroup_.groupName.id;
    private final static int __ID_groupAvatar = IMGroup_.groupAvatar.id;
    private final static int __ID_groupCount = IMGroup_.groupCount.id;

    public IMGroupCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IMGroup_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(IMGroup entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(IMGroup entity) {
        String groupId = entity.getGroupId();
        // Each null string gets property ID 0, which leaves its slot unused, so that field is not
        // written.
        int __id1 = groupId != null ? __ID_groupId : 0;

        String groupName = entity.getGroupName();
        int __id2 = groupName != null ? __ID_groupName : 0;

        String groupAvatar = entity.getGroupAvatar();
        int __id3 = groupAvatar != null ? __ID_groupAvatar : 0;

        // groupCount is a primitive and cannot be null, so its ID is always passed. The int widens
        // to fit the long slot it is sent in.
        int __id6 = __ID_groupCount;

        long __assignedId = collect313311(cursor, entity.getId(), 3,__id1, groupId, __id2, groupName, __id3, groupAvatar, 0, null, __id6, entity.getGroupCount(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 );

        entity.setId(__assignedId);


        return __assignedId;
    }

    static final class Factory implements CursorFactory<IMGroup> {
        @Override
        public Cursor<IMGroup> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new IMGroupCursor(tx, cursor, boxStore);
        }
    }
}
