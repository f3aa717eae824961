// Stand-in for ObjectBox (io.objectbox:objectbox-java 4.0.3), in memory, pure Java. ObjectBox runs on
// its native JNI library, which the registry serves for x86-64 Linux only (objectbox-linux); the Arm
// Linux build (objectbox-linux-arm64) is not served. So on Arm the pom's objectbox-jvm profile
// compiles this folder instead of ObjectBox (see README). Only the members the app calls.
package io.objectbox.relation;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * A to-one relation: the target id, and the target once read or set. A target set before it has
 * an id is put along with the source object (the generated cursor asks internalRequiresPutTarget).
 */
public class ToOne<TARGET> implements Serializable {
    private final Object entity;
    private final RelationInfo<?, TARGET> relationInfo;
    private TARGET target;
    private long targetId;

    public ToOne(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        this.entity = sourceEntity;
        this.relationInfo = relationInfo;
    }

    public TARGET getTarget() {
        if (target != null || targetId == 0) return target;
        target = boxStore(entity).boxFor(relationInfo.targetInfo.getEntityClass()).get(targetId);
        return target;
    }

    public void setTarget(TARGET target) {
        this.target = target;
        this.targetId = target == null ? 0 : relationInfo.targetInfo.getIdGetter().getId(target);
    }

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        if (targetId != this.targetId) target = null;
        this.targetId = targetId;
    }

    public boolean internalRequiresPutTarget() {
        return target != null && targetId == 0;
    }

    public void internalPutTarget(Cursor<TARGET> targetCursor) {
        targetId = targetCursor.put(target);
    }

    /** The store the object was put to or read from (its __boxStore field, set by the cursor and the box). */
    static BoxStore boxStore(Object entity) {
        try {
            Field field = entity.getClass().getDeclaredField("__boxStore");
            field.setAccessible(true);
            BoxStore store = (BoxStore) field.get(entity);
            if (store != null) return store;
        } catch (ReflectiveOperationException e) {
            // no such field: the entity has no relations of its own
        }
        throw new IllegalStateException("Cannot resolve relation for detached objects, call box.attach(object) beforehand.");
    }
}
