// Stand-in for ObjectBox (io.objectbox:objectbox-java 4.0.3), in memory, pure Java. ObjectBox runs on
// its native JNI library, which the registry serves for x86-64 Linux only (objectbox-linux); the Arm
// Linux build (objectbox-linux-arm64) is not served. So on Arm the pom's objectbox-jvm profile
// compiles this folder instead of ObjectBox (see README). Only the members the app calls.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** A built query; it runs on the rows stored at the time of each call. */
public class Query<T> {
    private final Box<T> box;
    private final List<Predicate<Map<Integer, Object>>> conditions;
    private final Comparator<Map<Integer, Object>> order;

    Query(Box<T> box, List<Predicate<Map<Integer, Object>>> conditions, Comparator<Map<Integer, Object>> order) {
        this.box = box;
        this.conditions = conditions;
        this.order = order;
    }

    /** The matching rows, ordered as built (the box keeps them in id order). */
    List<Map<Integer, Object>> rows() {
        List<Map<Integer, Object>> rows = new ArrayList<>();
        for (Map<Integer, Object> row : box.internalRows()) {
            if (conditions.stream().allMatch(condition -> condition.test(row))) rows.add(row);
        }
        if (order != null) rows.sort(order);
        return rows;
    }

    public List<T> find() {
        List<T> found = new ArrayList<>();
        for (Map<Integer, Object> row : rows()) found.add(box.internalRead(row));
        return found;
    }

    public T findFirst() {
        List<Map<Integer, Object>> rows = rows();
        return rows.isEmpty() ? null : box.internalRead(rows.get(0));
    }

    public T findUnique() {
        List<Map<Integer, Object>> rows = rows();
        if (rows.size() > 1) {
            throw new IllegalStateException("Query does not have a unique result (more than one result): " + rows.size());
        }
        return rows.isEmpty() ? null : box.internalRead(rows.get(0));
    }

    public long count() {
        return rows().size();
    }

    public PropertyQuery property(Property<T> property) {
        return new PropertyQuery(this, property);
    }
}
