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
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Conditions on stored values, all of which must hold (and() between them changes nothing). A
 * condition never matches a null value.
 */
public class QueryBuilder<T> {
    public enum StringOrder { CASE_INSENSITIVE }

    private final Box<T> box;
    private final List<Predicate<Map<Integer, Object>>> conditions = new ArrayList<>();
    private Comparator<Map<Integer, Object>> order;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(conditions), order);
    }

    public QueryBuilder<T> and() {
        return this;
    }

    public QueryBuilder<T> order(Property<T> property) {
        return order(property, false);
    }

    public QueryBuilder<T> orderDesc(Property<T> property) {
        return order(property, true);
    }

    /** Orders by the property (strings ignoring case), nulls first; a later order breaks ties. */
    private QueryBuilder<T> order(Property<T> property, boolean descending) {
        Comparator<Object> values = (a, b) -> {
            if (a instanceof String) return String.CASE_INSENSITIVE_ORDER.compare((String) a, (String) b);
            @SuppressWarnings("unchecked") Comparable<Object> comparable = (Comparable<Object>) a;
            return comparable.compareTo(b);
        };
        Comparator<Map<Integer, Object>> byProperty =
                Comparator.comparing(row -> row.get(property.id), Comparator.nullsFirst(values));
        if (descending) byProperty = byProperty.reversed();
        order = order == null ? byProperty : order.thenComparing(byProperty);
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        return add(property, v -> v instanceof Number && ((Number) v).longValue() == value);
    }

    public QueryBuilder<T> notEqual(Property<T> property, long value) {
        return add(property, v -> v instanceof Number && ((Number) v).longValue() != value);
    }

    public QueryBuilder<T> in(Property<T> property, long[] values) {
        return add(property, v -> v instanceof Number && java.util.Arrays.stream(values).anyMatch(x -> x == ((Number) v).longValue()));
    }

    public QueryBuilder<T> less(Property<T> property, long value) {
        return add(property, v -> v instanceof Number && ((Number) v).longValue() < value);
    }

    public QueryBuilder<T> greater(Property<T> property, long value) {
        return add(property, v -> v instanceof Number && ((Number) v).longValue() > value);
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        return equal(property, value ? 1 : 0);
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        return add(property, v -> v instanceof String && ((String) v).equalsIgnoreCase(value));
    }

    public QueryBuilder<T> contains(Property<T> property, String value, StringOrder order) {
        return add(property, v -> v instanceof String && lower(v).contains(lower(value)));
    }

    static String lower(Object text) {
        return ((String) text).toLowerCase(Locale.ROOT);
    }

    private QueryBuilder<T> add(Property<T> property, Predicate<Object> test) {
        conditions.add(row -> test.test(row.get(property.id)));
        return this;
    }
}
