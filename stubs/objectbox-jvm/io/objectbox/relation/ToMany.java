// Stand-in for ObjectBox (io.objectbox:objectbox-java 4.0.3), in memory, pure Java. ObjectBox runs on
// its native JNI library, which the registry serves for x86-64 Linux only (objectbox-linux); the Arm
// Linux build (objectbox-linux-arm64) is not served. So on Arm the pom's objectbox-jvm profile
// compiles this folder instead of ObjectBox (see README). Only the members the app calls.
package io.objectbox.relation;

import io.objectbox.Cursor;
import io.objectbox.internal.IdGetter;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A to-many relation as a list. Its objects are read from the store on first use (ordered by id);
 * additions and removals are tracked and written when the owning object is put: a standalone
 * relation stores the links, a backlink sets (or clears) the other side on each changed object and
 * puts it.
 */
public class ToMany<TARGET> extends AbstractList<TARGET> implements Serializable {
    private final Object entity;
    private final RelationInfo<Object, TARGET> relationInfo;
    private List<TARGET> entities;
    private final List<TARGET> added = new ArrayList<>();
    private final List<TARGET> removed = new ArrayList<>();
    private final List<TARGET> toPut = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public ToMany(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        this.entity = sourceEntity;
        this.relationInfo = (RelationInfo<Object, TARGET>) relationInfo;
    }

    private synchronized List<TARGET> entities() {
        if (entities == null) {
            long sourceId = sourceId();
            entities = sourceId == 0 ? new ArrayList<>() : ToOne.boxStore(entity)
                    .boxFor(relationInfo.targetInfo.getEntityClass()).internalGetRelationEntities(relationInfo, sourceId);
        }
        return entities;
    }

    @Override
    public TARGET get(int index) {
        return entities().get(index);
    }

    @Override
    public int size() {
        return entities().size();
    }

    @Override
    public synchronized void add(int index, TARGET target) {
        entities().add(index, target);
        track(target, added, removed);
    }

    @Override
    public synchronized TARGET remove(int index) {
        TARGET target = entities().remove(index);
        track(target, removed, added);
        return target;
    }

    @Override
    public synchronized TARGET set(int index, TARGET target) {
        TARGET old = entities().set(index, target);
        track(old, removed, added);
        track(target, added, removed);
        return old;
    }

    @Override
    public boolean equals(Object other) {
        return this == other;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }

    private static <T> void track(T target, List<T> into, List<T> outOf) {
        indexRemove(outOf, target);
        if (indexOf(into, target) < 0) into.add(target);
    }

    private static <T> int indexOf(List<T> list, T target) {
        for (int i = 0; i < list.size(); i++) if (list.get(i) == target) return i;
        return -1;
    }

    private static <T> void indexRemove(List<T> list, T target) {
        int index = indexOf(list, target);
        if (index >= 0) list.remove(index);
    }

    private long sourceId() {
        return relationInfo.sourceInfo.getIdGetter().getId(entity);
    }

    private int indexOfId(long id) {
        IdGetter<TARGET> idGetter = relationInfo.targetInfo.getIdGetter();
        List<TARGET> list = entities();
        for (int i = 0; i < list.size(); i++) if (idGetter.getId(list.get(i)) == id) return i;
        return -1;
    }

    /** Called after the owning object is put; for a backlink, links the changed objects back to it. */
    public synchronized boolean internalCheckApplyToDbRequired() {
        if (added.isEmpty() && removed.isEmpty()) return false;
        if (relationInfo.relationId != 0) return true;
        IdGetter<TARGET> idGetter = relationInfo.targetInfo.getIdGetter();
        long sourceId = sourceId();
        for (TARGET target : added) {
            if (linkBack(target, sourceId, true) || idGetter.getId(target) == 0) toPut.add(target);
        }
        for (TARGET target : removed) {
            if (linkBack(target, sourceId, false) && idGetter.getId(target) != 0) toPut.add(target);
        }
        added.clear();
        removed.clear();
        return !toPut.isEmpty();
    }

    /** Points the other side of a backlink at the owning object (or away from it); true if it changed. */
    @SuppressWarnings("unchecked")
    private boolean linkBack(TARGET target, long sourceId, boolean link) {
        if (relationInfo.targetRelationId != 0) {
            ToMany<Object> other = (ToMany<Object>) relationInfo.backlinkToManyGetter.getToMany(target);
            int index = other.indexOfId(sourceId);
            if (link && index < 0) other.add(entity);
            if (!link && index >= 0) other.remove(index);
            return link == (index < 0);
        }
        ToOne<Object> other = relationInfo.backlinkToOneGetter.getToOne(target);
        boolean linked = other.getTargetId() == sourceId;
        if (link && !linked) other.setTarget(entity);
        if (!link && linked) other.setTarget(null);
        return link != linked;
    }

    public void internalApplyToDb(Cursor<?> sourceCursor, Cursor<TARGET> targetCursor) {
        List<TARGET> puts;
        List<TARGET> links = null;
        List<TARGET> unlinks = null;
        synchronized (this) {
            if (relationInfo.relationId != 0) {
                IdGetter<TARGET> idGetter = relationInfo.targetInfo.getIdGetter();
                puts = new ArrayList<>();
                for (TARGET target : added) if (idGetter.getId(target) == 0) puts.add(target);
                links = new ArrayList<>(added);
                unlinks = new ArrayList<>(removed);
                added.clear();
                removed.clear();
            } else {
                puts = new ArrayList<>(toPut);
                toPut.clear();
            }
        }
        for (TARGET target : puts) targetCursor.put(target);
        if (links != null) {
            long sourceId = sourceId();
            ToOne.boxStore(entity).internalModifyRelations(relationInfo, sourceId, ids(unlinks), true);
            ToOne.boxStore(entity).internalModifyRelations(relationInfo, sourceId, ids(links), false);
        }
    }

    private long[] ids(List<TARGET> targets) {
        IdGetter<TARGET> idGetter = relationInfo.targetInfo.getIdGetter();
        return targets.stream().mapToLong(idGetter::getId).filter(id -> id != 0).toArray();
    }
}
