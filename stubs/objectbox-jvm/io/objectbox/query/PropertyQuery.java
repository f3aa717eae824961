// Stand-in for ObjectBox (io.objectbox:objectbox-java 4.0.3), in memory, pure Java. ObjectBox runs on
// its native JNI library, which the registry serves for x86-64 Linux only (objectbox-linux); the Arm
// Linux build (objectbox-linux-arm64) is not served. So on Arm the pom's objectbox-jvm profile
// compiles this folder instead of ObjectBox (see README). Only the members the app calls.
package io.objectbox.query;

import io.objectbox.Property;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** One property of a query's results. */
public class PropertyQuery {
    private final Query<?> query;
    private final Property<?> property;
    private boolean distinct;

    PropertyQuery(Query<?> query, Property<?> property) {
        this.query = query;
        this.property = property;
    }

    public PropertyQuery distinct() {
        distinct = true;
        return this;
    }

    /** The number of non-null values, or with distinct() of different ones (strings ignoring case). */
    public long count() {
        Set<Object> values = new HashSet<>();
        long count = 0;
        for (Map<Integer, Object> row : query.rows()) {
            Object value = row.get(property.id);
            if (value != null && (!distinct || values.add(value instanceof String ? QueryBuilder.lower(value) : value))) {
                count++;
            }
        }
        return count;
    }
}
