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
 * Conditions on stored values, all of which must hold; or() and and() join the last condition with
 * the next one. A condition never matches a null value.
 */
public class QueryBuilder<T> {
    public static final int DESCENDING = 1;
    public static final int CASE_SENSITIVE = 2;

    public enum StringOrder { CASE_INSENSITIVE, CASE_SENSITIVE }

    private final Box<T> box;
    private final List<Predicate<Map<Integer, Object>>> conditions = new ArrayList<>();
    private Comparator<Map<Integer, Object>> order;
    private boolean joinWithOr;
    private boolean joinWithAnd;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(conditions), order);
    }

    public QueryBuilder<T> or() {
        joinWithOr = true;
        return this;
    }

    public QueryBuilder<T> and() {
        joinWithAnd = true;
        return this;
    }

    public QueryBuilder<T> order(Property<T> property) {
        return order(property, 0);
    }

    public QueryBuilder<T> orderDesc(Property<T> property) {
        return order(property, DESCENDING);
    }

    /** Orders by the property (strings ignoring case unless CASE_SENSITIVE), nulls first; then by id. */
    public QueryBuilder<T> order(Property<T> property, int flags) {
        Comparator<Object> values = (a, b) -> {
            if (a instanceof String && (flags & CASE_SENSITIVE) == 0) {
                return String.CASE_INSENSITIVE_ORDER.compare((String) a, (String) b);
            }
            @SuppressWarnings("unchecked") Comparable<Object> comparable = (Comparable<Object>) a;
            return comparable.compareTo(b);
        };
        Comparator<Map<Integer, Object>> byProperty =
                Comparator.comparing(row -> row.get(property.id), Comparator.nullsFirst(values));
        if ((flags & DESCENDING) != 0) byProperty = byProperty.reversed();
        order = order == null ? byProperty : order.thenComparing(byProperty);
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        return add(property, v -> v instanceof Number && ((Number) v).longValue() == value);
    }

    public QueryBuilder<T> notEqual(Property<T> property, long value) {
        return add(property, v -> v instanceof Number && ((Number) v).longValue() != value);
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

    public QueryBuilder<T> notEqual(Property<T> property, boolean value) {
        return notEqual(property, value ? 1 : 0);
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        return add(property, v -> v instanceof String && text(v, order).equals(text(value, order)));
    }

    public QueryBuilder<T> notEqual(Property<T> property, String value, StringOrder order) {
        return add(property, v -> v instanceof String && !text(v, order).equals(text(value, order)));
    }

    public QueryBuilder<T> contains(Property<T> property, String value, StringOrder order) {
        return add(property, v -> v instanceof String && text(v, order).contains(text(value, order)));
    }

    private static String text(Object value, StringOrder order) {
        return order == StringOrder.CASE_SENSITIVE ? (String) value : ((String) value).toLowerCase(Locale.ROOT);
    }

    private QueryBuilder<T> add(Property<T> property, Predicate<Object> test) {
        Predicate<Map<Integer, Object>> condition = row -> test.test(row.get(property.id));
        if ((joinWithOr || joinWithAnd) && !conditions.isEmpty()) {
            Predicate<Map<Integer, Object>> last = conditions.remove(conditions.size() - 1);
            condition = joinWithOr ? last.or(condition) : last.and(condition);
        }
        joinWithOr = false;
        joinWithAnd = false;
        conditions.add(condition);
        return this;
    }
}
