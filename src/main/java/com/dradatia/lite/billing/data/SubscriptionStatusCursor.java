/*
 * Maps a SubscriptionStatus object onto ObjectBox's native cursor so that it can be stored. The
 * nested Factory builds one cursor per transaction. The static property ids are read once from
 * SubscriptionStatus_ and reused on every put. put sends the fields in two native collect calls,
 * then writes the assigned id back onto the object.
 */
package com.dradatia.lite.billing.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import com.dradatia.lite.billing.data.CursorFactory;

/**
 * Cursor class for {@link SubscriptionStatus}.
 */
public final class SubscriptionStatusCursor extends Cursor<SubscriptionStatus> {

    /**
     * Gives the store a way to build a cursor of this type for a given transaction and native
     * cursor handle.
     */
    static final class Factory implements CursorFactory<SubscriptionStatus> {
        @Override
        public Cursor<SubscriptionStatus> createCursor(Transaction tx,
                                             long cursorHandle,
                                             BoxStore boxStoreForEntities) {
            return new SubscriptionStatusCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final SubscriptionStatus_.SubscriptionStatusIdGetter ID_GETTER = SubscriptionStatus_.__ID_GETTER;

    private static final int __ID_purchaseToken = SubscriptionStatus_.purchaseToken.id;
    private static final int __ID_autoRenew = SubscriptionStatus_.autoRenew.id;
    private static final int __ID_active = SubscriptionStatus_.active.id;
    private static final int __ID_productId = SubscriptionStatus_.productId.id;
    private static final int __ID_orderId = SubscriptionStatus_.orderId.id;
    private static final int __ID_trial = SubscriptionStatus_.trial.id;
    private static final int __ID_expired = SubscriptionStatus_.expired.id;
    private static final int __ID_expiryTime = SubscriptionStatus_.expiryTime.id;
    private static final int __ID_startTime = SubscriptionStatus_.startTime.id;
    private static final int __ID_cancelled = SubscriptionStatus_.cancelled.id;
    private static final int __ID_gracePeriod = SubscriptionStatus_.gracePeriod.id;
    private static final int __ID_paused = SubscriptionStatus_.paused.id;
    private static final int __ID_lastCheckTime = SubscriptionStatus_.lastCheckTime.id;

    public SubscriptionStatusCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SubscriptionStatus_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SubscriptionStatus entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database table and then sets its ID property to the newly assigned
     * ID value.
     */
    @Override
    public long put(SubscriptionStatus entity) {
        String purchaseToken = entity.getPurchaseToken();
        // A zero id marks the slot as unused, so a null string is left out of the write rather
        // than stored; the same rule applies to productId and orderId.
        int __id1 = purchaseToken != null ? __ID_purchaseToken : 0;
        String productId = entity.getProductId();
        int __id3 = productId != null ? __ID_productId : 0;
        String orderId = entity.getOrderId();
        int __id4 = orderId != null ? __ID_orderId : 0;

        // This first call opens the put (PUT_FLAG_FIRST, id 0). It carries the three strings, the
        // two long times and four booleans sent as 1 or 0, and the trailing zero pairs fill unused
        // slots. The second call closes the put, so it must come after this one.
        collect313311(this.cursor, 0, PUT_FLAG_FIRST,
                __id1, purchaseToken, __id3, productId, __id4, orderId,
                0, null,
                __ID_expiryTime, entity.getExpiryTime(), __ID_lastCheckTime, entity.getLastCheckTime(),
                __ID_autoRenew, entity.isAutoRenew() ? 1 : 0, __ID_active, entity.isActive() ? 1 : 0,
                __ID_trial, entity.isTrial() ? 1 : 0, __ID_expired, entity.isExpired() ? 1 : 0,
                0, 0, 0, 0);
        // Completes the same put with the remaining four booleans. Passing the entity's current id
        // lets the store either assign a new id or overwrite the existing row, and it returns the
        // id that was used.
        long __assignedId = collect004000(this.cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_startTime, entity.isStartTime() ? 1 : 0, __ID_cancelled, entity.isCancelled() ? 1 : 0,
                __ID_gracePeriod, entity.isGracePeriod() ? 1 : 0, __ID_paused, entity.isPaused() ? 1 : 0);
        // Writing the id back means a later put of this object updates the same row instead of
        // adding another one.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
