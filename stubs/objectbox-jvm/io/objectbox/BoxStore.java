// Stand-in for ObjectBox (io.objectbox:objectbox-java 4.0.3), in memory, pure Java. ObjectBox runs on
// its native JNI library, which the registry serves for x86-64 Linux only (objectbox-linux); the Arm
// Linux build (objectbox-linux-arm64) is not served. So on Arm the pom's objectbox-jvm profile
// compiles this folder instead of ObjectBox (see README). Only the members the app calls.
package io.objectbox;

import io.objectbox.relation.RelationInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * The store: per entity class, its rows (property id to value, ordered by object id) and its id
 * sequence; per standalone to-many relation, the target ids of each source id. Every access holds
 * the store's lock.
 */
public class BoxStore {
    private final Map<Class<?>, EntityInfo<?>> entityInfos = new HashMap<>();
    private final Map<Class<?>, Table> tables = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private final Map<Integer, Links> relations = new HashMap<>();
    private final Map<String, String> toOneFields = new HashMap<>();

    BoxStore(BoxStoreBuilder builder) {
        Set<String> selfAssignedIds = new HashSet<>();
        String entity = null;
        for (String line : new String(builder.model, StandardCharsets.UTF_8).split("\n")) {
            if (!line.startsWith(" ")) {
                entity = line;
                continue;
            }
            String[] property = line.trim().split(" ");
            int flags = Integer.parseInt(property[1]);
            if ((flags & ModelBuilder.FLAG_ID) != 0 && (flags & ModelBuilder.FLAG_ID_SELF_ASSIGNABLE) != 0) {
                selfAssignedIds.add(entity);
            }
            if (property.length > 2) toOneFields.put(entity + "." + property[0], property[2]);
        }
        for (EntityInfo<?> info : builder.entityInfoList) {
            entityInfos.put(info.getEntityClass(), info);
            tables.put(info.getEntityClass(), new Table(selfAssignedIds.contains(info.getDbName())));
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            box = new Box<>(this, entityClass);
            boxes.put(entityClass, box);
        }
        return box;
    }

    @SuppressWarnings("unchecked")
    <T> EntityInfo<T> getEntityInfo(Class<T> entityClass) {
        EntityInfo<T> info = (EntityInfo<T>) entityInfos.get(entityClass);
        if (info == null) throw new IllegalArgumentException(entityClass + " is not a known entity");
        return info;
    }

    /** The field that holds the ToOne whose target id the given relation property stores. */
    String toOneField(EntityInfo<?> info, Property<?> property) {
        return toOneFields.get(info.getDbName() + "." + property.dbName);
    }

    /** Stores a row under its id, assigning the next id when it is 0, and returns the id. */
    synchronized long putRow(EntityInfo<?> info, long id, Map<Integer, Object> row) {
        Table table = tables.get(info.getEntityClass());
        if (id == 0) {
            id = table.nextId++;
        } else if (table.selfAssignedIds) {
            table.nextId = Math.max(table.nextId, id + 1);
        } else if (id >= table.nextId) {
            throw new IllegalArgumentException("ID is higher or equal to internal ID sequence: " + id + " (vs. "
                    + table.nextId + "). Use ID 0 (zero) to insert new objects.");
        }
        row.put(info.getIdProperty().id, id);
        table.rows.put(id, row);
        return id;
    }

    synchronized Map<Integer, Object> row(Class<?> entityClass, long id) {
        return tables.get(entityClass).rows.get(id);
    }

    synchronized List<Map<Integer, Object>> rows(Class<?> entityClass) {
        return new ArrayList<>(tables.get(entityClass).rows.values());
    }

    /** Removes an object and the relation links it takes part in. */
    synchronized boolean removeRow(Class<?> entityClass, long id) {
        if (tables.get(entityClass).rows.remove(id) == null) return false;
        for (Links links : relations.values()) {
            if (links.source == entityClass) links.targetIds.remove(id);
            if (links.target == entityClass) {
                for (Set<Long> targetIds : links.targetIds.values()) targetIds.remove(id);
            }
        }
        return true;
    }

    /** Links (or, with remove, unlinks) a source object to targets in a standalone to-many relation. */
    public synchronized void internalModifyRelations(RelationInfo<?, ?> relation, long sourceId, long[] targetIds,
                                                     boolean remove) {
        Links links = relations.get(relation.relationId);
        if (links == null) {
            links = new Links(relation.sourceInfo.getEntityClass(), relation.targetInfo.getEntityClass());
            relations.put(relation.relationId, links);
        }
        Set<Long> linked = links.targetIds.computeIfAbsent(sourceId, key -> new TreeSet<>());
        for (long targetId : targetIds) {
            if (remove) linked.remove(targetId);
            else linked.add(targetId);
        }
    }

    /** The targets linked to a source in a standalone relation, or (backlink) the sources linked to a target. */
    synchronized List<Long> relationIds(int relationId, long id, boolean backlink) {
        List<Long> ids = new ArrayList<>();
        Links links = relations.get(relationId);
        if (links == null) return ids;
        if (!backlink) {
            Set<Long> targetIds = links.targetIds.get(id);
            if (targetIds != null) ids.addAll(targetIds);
            return ids;
        }
        for (Map.Entry<Long, Set<Long>> source : links.targetIds.entrySet()) {
            if (source.getValue().contains(id)) ids.add(source.getKey());
        }
        return ids;
    }

    private static final class Table {
        final boolean selfAssignedIds;
        final TreeMap<Long, Map<Integer, Object>> rows = new TreeMap<>();
        long nextId = 1;

        Table(boolean selfAssignedIds) {
            this.selfAssignedIds = selfAssignedIds;
        }
    }

    private static final class Links {
        final Class<?> source;
        final Class<?> target;
        final TreeMap<Long, Set<Long>> targetIds = new TreeMap<>();

        Links(Class<?> source, Class<?> target) {
            this.source = source;
            this.target = target;
        }
    }
}
