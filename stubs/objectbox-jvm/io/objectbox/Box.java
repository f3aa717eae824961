// Stand-in for ObjectBox (io.objectbox:objectbox-java 4.0.3), in memory, pure Java. ObjectBox runs on
// its native JNI library, which the registry serves for x86-64 Linux only (objectbox-linux); the Arm
// Linux build (objectbox-linux-arm64) is not served. So on Arm the pom's objectbox-jvm profile
// compiles this folder instead of ObjectBox (see README). Only the members the app calls.
package io.objectbox;

import io.objectbox.query.QueryBuilder;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The objects of one entity class. Puts run through the generated cursor, as in ObjectBox, which
 * collects the property values into a row; reads build a new object from the row each time.
 */
public class Box<T> {
    private final BoxStore store;
    private final Class<T> entityClass;
    private final EntityInfo<T> info;
    private final Map<String, Field> fields = new HashMap<>();

    Box(BoxStore store, Class<T> entityClass) {
        this.store = store;
        this.entityClass = entityClass;
        this.info = store.getEntityInfo(entityClass);
    }

    public long put(T entity) {
        synchronized (store) {
            return new Transaction(store).createCursor(entityClass).put(entity);
        }
    }

    public void put(Collection<T> entities) {
        synchronized (store) {
            Cursor<T> cursor = new Transaction(store).createCursor(entityClass);
            for (T entity : entities) cursor.put(entity);
        }
    }

    public T get(long id) {
        Map<Integer, Object> row = store.row(entityClass, id);
        return row == null ? null : internalRead(row);
    }

    public List<T> getAll() {
        List<T> all = new ArrayList<>();
        for (Map<Integer, Object> row : store.rows(entityClass)) all.add(internalRead(row));
        return all;
    }

    public boolean remove(long id) {
        return store.removeRow(entityClass, id);
    }

    public boolean remove(T entity) {
        return remove(info.getIdGetter().getId(entity));
    }

    public void removeAll() {
        synchronized (store) {
            for (Map<Integer, Object> row : store.rows(entityClass)) {
                store.removeRow(entityClass, (Long) row.get(info.getIdProperty().id));
            }
        }
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** The stored rows (property id to value, the id included), in id order. */
    public List<Map<Integer, Object>> internalRows() {
        return store.rows(entityClass);
    }

    /** The objects at the other end of a to-many relation of the source object with the given id. */
    public List<T> internalGetRelationEntities(RelationInfo<?, T> relation, long sourceId) {
        List<T> related = new ArrayList<>();
        if (relation.relationId != 0 || relation.targetRelationId != 0) {
            boolean backlink = relation.relationId == 0;
            for (long id : store.relationIds(backlink ? relation.targetRelationId : relation.relationId, sourceId,
                    backlink)) {
                T target = get(id);
                if (target != null) related.add(target);
            }
        } else {
            // Backlink of a ToOne: the objects whose relation property holds the source id.
            for (Map<Integer, Object> row : store.rows(entityClass)) {
                if (Long.valueOf(sourceId).equals(row.get(relation.targetIdProperty.id))) related.add(internalRead(row));
            }
        }
        return related;
    }

    /** A new object with the row's values; a relation property sets the target id of its ToOne. */
    public T internalRead(Map<Integer, Object> row) {
        try {
            T entity = newEntity();
            for (Property<T> property : info.getAllProperties()) {
                Object value = row.get(property.id);
                if (property.isVirtual) {
                    ToOne<?> toOne = (ToOne<?>) field(store.toOneField(info, property)).get(entity);
                    toOne.setTargetId(value == null ? 0 : (Long) value);
                } else {
                    Field field = field(property.name);
                    field.set(entity, convert(value, field.getType()));
                }
            }
            Field boxStore = field("__boxStore");
            if (boxStore != null) boxStore.set(entity, store);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not read " + entityClass.getName(), e);
        }
    }

    /** Made by the constructor with the fewest parameters, given zeros and empty strings. */
    private T newEntity() throws ReflectiveOperationException {
        Constructor<?> fewest = null;
        for (Constructor<?> constructor : entityClass.getDeclaredConstructors()) {
            if (!constructor.isSynthetic()
                    && (fewest == null || constructor.getParameterCount() < fewest.getParameterCount())) {
                fewest = constructor;
            }
        }
        Class<?>[] types = fewest.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) args[i] = types[i] == String.class ? "" : convert(null, types[i]);
        fewest.setAccessible(true);
        return entityClass.cast(fewest.newInstance(args));
    }

    private Field field(String name) {
        if (fields.containsKey(name)) return fields.get(name);
        Field found = null;
        for (Class<?> type = entityClass; type != null && found == null; type = type.getSuperclass()) {
            try {
                found = type.getDeclaredField(name);
                found.setAccessible(true);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        fields.put(name, found);
        return found;
    }

    /** Rows keep whole numbers as Long (booleans as 1 or 0), fractions as Double, strings as they are. */
    private static Object convert(Object value, Class<?> type) {
        if (value == null) return type.isPrimitive() ? convert(0L, type) : null;
        if (!(value instanceof Number)) return value;
        Number number = (Number) value;
        if (type == int.class || type == Integer.class) return number.intValue();
        if (type == long.class || type == Long.class) return number.longValue();
        if (type == boolean.class || type == Boolean.class) return number.longValue() != 0;
        if (type == float.class || type == Float.class) return number.floatValue();
        if (type == double.class || type == Double.class) return number.doubleValue();
        if (type == short.class || type == Short.class) return number.shortValue();
        if (type == byte.class || type == Byte.class) return number.byteValue();
        return value;
    }
}
