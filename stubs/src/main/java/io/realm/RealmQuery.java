/*
 * Stand-in for io.realm.RealmQuery (Realm Java), which cannot run here. Conditions on fields
 * (by field name, read by reflection) over the objects of one class in the in-memory store
 * (MemoryStore). Only the members the app calls.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Each condition method wraps its argument in a predicate on the field, read by reflection, and
 * returns the same query so calls chain; findAll, findFirst, count, max and min all go through
 * rows, which applies every predicate and then the sort to the class's objects inside
 * store.locked.
 */
public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        Field f = realm.store.info(clazz).field(fieldName);
        conditions.add(o -> test.test(MemoryStore.get(f, o)));
        return this;
    }

    private static boolean sameNumber(Object fieldValue, Integer value) {
        if (value == null || fieldValue == null) return value == fieldValue;
        return fieldValue instanceof Number && ((Number) fieldValue).longValue() == value.longValue();
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, v -> sameNumber(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return where(fieldName, v -> !sameNumber(v, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return where(fieldName, v -> {
            for (String value : values) {
                if (Objects.equals(v, value)) return true;
            }
            return false;
        });
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return where(fieldName, v -> {
            for (Integer value : values) {
                if (sameNumber(v, value)) return true;
            }
            return false;
        });
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        return where(fieldName, v -> v != null && ((Date) v).compareTo(value) <= 0);
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /** Nulls come first in ascending order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field f = realm.store.info(clazz).field(fieldName);
        Comparator<Object> ascending = Comparator.comparing(o -> (Comparable) MemoryStore.get(f, o),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sortOrder == Sort.DESCENDING ? ascending.reversed() : ascending;
        return this;
    }

    @SuppressWarnings("unchecked")
    private List<E> rows() {
        return realm.store.locked(() -> {
            List<E> found = new ArrayList<>();
            for (RealmObject o : realm.store.rows(clazz)) {
                boolean match = true;
                for (Predicate<Object> c : conditions) {
                    if (!c.test(o)) {
                        match = false;
                        break;
                    }
                }
                if (match) found.add((E) o);
            }
            if (order != null) found.sort(order);
            return found;
        });
    }

    public RealmResults<E> findAll() {
        // These results are a fixed list taken at this call, unlike Realm's RealmResults, which
        // update live as the store changes.
        return new RealmResults<>(realm, rows());
    }

    public E findFirst() {
        List<E> found = rows();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return rows().size();
    }

    /** The largest value of the field (as a Long; the app asks only for whole numbers), or null if none. */
    public Number max(String fieldName) {
        return extreme(fieldName, 1);
    }

    /** The smallest value of the field (as a Long; the app asks only for whole numbers), or null if none. */
    public Number min(String fieldName) {
        return extreme(fieldName, -1);
    }

    private Number extreme(String fieldName, int sign) {
        Field f = realm.store.info(clazz).field(fieldName);
        Number best = null;
        for (E o : rows()) {
            Number v = (Number) MemoryStore.get(f, o);
            if (v == null) continue;
            if (best == null || sign * Long.compare(v.longValue(), best.longValue()) > 0) best = v.longValue();
        }
        return best;
    }
}
