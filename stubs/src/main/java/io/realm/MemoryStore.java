/*
 * Stand-in for the storage engine of Realm Java (io.realm), whose native library cannot run here.
 * This class is not part of Realm's API: it is the in-memory store behind the Realm stand-in
 * classes of this package. There is one store per configuration name, shared by every thread and
 * guarded by one lock, which a write transaction holds from begin to commit or rollback.
 * The store keeps the object instances it hands out, so they are live: setters called on them
 * inside a write transaction persist.
 */
package io.realm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import io.realm.annotations.PrimaryKey;

final class MemoryStore {

    private static final Map<String, MemoryStore> STORES = new HashMap<>();

    static MemoryStore of(RealmConfiguration configuration) {
        synchronized (STORES) {
            // Keyed by name alone, while Realm opens one file per directory and name, so
            // same-named configurations in different directories share a store here.
            return STORES.computeIfAbsent(configuration.name, name -> new MemoryStore());
        }
    }

    /** The persisted fields of a model class, and its primary key field if it has one. */
    static final class ClassInfo {
        final List<Field> fields = new ArrayList<>();
        Field primaryKey;

        Field field(String name) {
            for (Field f : fields) {
                if (f.getName().equals(name)) return f;
            }
            throw new IllegalArgumentException("Invalid field name: '" + name + "'");
        }
    }

    private final ReentrantLock lock = new ReentrantLock();
    private volatile Thread writer;
    /**
     * Rows are the very instances handed out to every thread; Realm confines managed objects to
     * the thread that read them.
     */
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private final Map<Class<?>, ClassInfo> infos = new HashMap<>();
    private Snapshot snapshot;

    private MemoryStore() {
    }

    /* ---------------------------------------------------------------- schema */

    ClassInfo info(Class<?> type) {
        return locked(() -> infos.computeIfAbsent(type, t -> {
            ClassInfo info = new ClassInfo();
            for (Class<?> c = t; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    // Fields marked @Ignore are still stored, unlike in Realm.
                    if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) continue;
                    f.setAccessible(true);
                    info.fields.add(f);
                    if (f.isAnnotationPresent(PrimaryKey.class)) info.primaryKey = f;
                }
            }
            return info;
        }));
    }

    /* ---------------------------------------------------------------- locking and transactions */

    <T> T locked(Supplier<T> body) {
        lock.lock();
        try {
            return body.get();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Changes show to other threads as soon as they are made, not at commit as in Realm.
     */
    void begin() {
        lock.lock();
        if (writer == Thread.currentThread()) {
            lock.unlock();
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        writer = Thread.currentThread();
        snapshot = new Snapshot();
    }

    void commit() {
        // Unmanaged links are copied in, and links to deleted rows cleared, only here; Realm does
        // both when the link is set or the row deleted.
        adoptLinks();
        end();
    }

    void rollback() {
        snapshot.restore();
        end();
    }

    private void end() {
        snapshot = null;
        writer = null;
        lock.unlock();
    }

    void checkWrite() {
        if (writer != Thread.currentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** Field values and list contents as they were at the start of the write transaction. */
    private final class Snapshot {
        final Map<Class<?>, List<RealmObject>> tableRows = new LinkedHashMap<>();
        final Map<RealmObject, Object[]> values = new IdentityHashMap<>();
        final Map<RealmList<Object>, List<Object>> lists = new IdentityHashMap<>();

        @SuppressWarnings("unchecked")
        Snapshot() {
            for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
                tableRows.put(e.getKey(), new ArrayList<>(e.getValue()));
                List<Field> fields = info(e.getKey()).fields;
                for (RealmObject o : e.getValue()) {
                    Object[] v = new Object[fields.size()];
                    for (int i = 0; i < v.length; i++) {
                        v[i] = get(fields.get(i), o);
                        if (v[i] instanceof RealmList) {
                            lists.put((RealmList<Object>) v[i], new ArrayList<>((RealmList<Object>) v[i]));
                        }
                    }
                    values.put(o, v);
                }
            }
        }

        void restore() {
            dropAllRows();
            tables.putAll(tableRows);
            for (Map.Entry<RealmObject, Object[]> e : values.entrySet()) {
                RealmObject o = e.getKey();
                List<Field> fields = info(o.getClass()).fields;
                for (int i = 0; i < fields.size(); i++) set(fields.get(i), o, e.getValue()[i]);
                o.realm$removed = false;
            }
            for (Map.Entry<RealmList<Object>, List<Object>> e : lists.entrySet()) {
                e.getKey().clear();
                e.getKey().addAll(e.getValue());
            }
        }
    }

    /**
     * At commit, as Realm does when a link or list of a managed object is given an unmanaged object,
     * such objects are copied in (updating by primary key where the class has one), and links to
     * deleted objects are cleared.
     */
    private void adoptLinks() {
        Map<RealmObject, RealmObject> done = new IdentityHashMap<>();
        List<RealmObject> all = new ArrayList<>();
        for (List<RealmObject> rows : tables.values()) all.addAll(rows);
        for (RealmObject o : all) {
            for (Field f : info(o.getClass()).fields) {
                Object v = get(f, o);
                if (v instanceof RealmObject) {
                    set(f, o, adopt((RealmObject) v, done));
                } else if (v instanceof RealmList) {
                    for (ListIterator<?> it = ((RealmList<?>) v).listIterator(); it.hasNext(); ) {
                        Object element = it.next();
                        if (!(element instanceof RealmObject)) continue;
                        RealmObject adopted = adopt((RealmObject) element, done);
                        if (adopted == null) {
                            it.remove();
                        } else {
                            @SuppressWarnings("unchecked") ListIterator<Object> li = (ListIterator<Object>) it;
                            li.set(adopted);
                        }
                    }
                }
            }
        }
    }

    private RealmObject adopt(RealmObject v, Map<RealmObject, RealmObject> done) {
        if (v.realm$store == this) return v.realm$removed ? null : v;
        return copyIn(v, info(v.getClass()).primaryKey != null, done);
    }

    /* ---------------------------------------------------------------- rows */

    List<RealmObject> rows(Class<?> type) {
        return tables.computeIfAbsent(type, t -> new ArrayList<>());
    }

    /** Realm updates only classes with a primary key. */
    void checkPrimaryKey(Class<?> type) {
        if (info(type).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + type);
        }
    }

    private RealmObject findByPrimaryKey(Class<?> type, Field primaryKey, Object key) {
        for (RealmObject o : rows(type)) {
            if (Objects.equals(get(primaryKey, o), key)) return o;
        }
        return null;
    }

    /**
     * Copies an unmanaged object and the objects it links to into the store. With update, rows
     * with the same primary key are overwritten; without, an existing primary key is an error.
     */
    @SuppressWarnings("unchecked")
    <E extends RealmObject> E copyIn(E object, boolean update, Map<RealmObject, RealmObject> done) {
        if (object == null) return null;
        if (object.realm$store == this && !object.realm$removed) return object;
        RealmObject copied = done.get(object);
        if (copied != null) return (E) copied;
        Class<?> type = object.getClass();
        ClassInfo info = info(type);
        E target = null;
        if (info.primaryKey != null) {
            Object key = get(info.primaryKey, object);
            target = (E) findByPrimaryKey(type, info.primaryKey, key);
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + key
                        + " in " + type.getSimpleName());
            }
        }
        if (target == null) {
            target = (E) newInstance(type);
            if (info.primaryKey != null) set(info.primaryKey, target, get(info.primaryKey, object));
            target.realm$store = this;
            rows(type).add(target);
        }
        done.put(object, target);
        for (Field f : info.fields) {
            set(f, target, copyValue(get(f, target), get(f, object), v -> copyIn(v, update, done)));
        }
        return target;
    }

    /** Copies a managed object and the objects it links to into new unmanaged objects. */
    @SuppressWarnings("unchecked")
    <E extends RealmObject> E copyOut(E object, Map<RealmObject, RealmObject> done) {
        if (object == null) return null;
        RealmObject copied = done.get(object);
        if (copied != null) return (E) copied;
        E copy = (E) newInstance(object.getClass());
        done.put(object, copy);
        for (Field f : info(object.getClass()).fields) {
            set(f, copy, copyValue(get(f, copy), get(f, object), v -> copyOut(v, done)));
        }
        return copy;
    }

    /**
     * A field value for a copy: linked objects through copy, a list's contents into the copy's own
     * list (current, if it has one), dates and byte arrays as new instances.
     */
    @SuppressWarnings("unchecked")
    private static Object copyValue(Object current, Object value, UnaryOperator<RealmObject> copy) {
        if (value instanceof RealmObject) return copy.apply((RealmObject) value);
        if (value instanceof RealmList) {
            List<Object> items = new ArrayList<>();
            for (Object element : (RealmList<Object>) value) {
                items.add(element instanceof RealmObject ? copy.apply((RealmObject) element) : element);
            }
            RealmList<Object> list = current instanceof RealmList ? (RealmList<Object>) current : new RealmList<>();
            list.clear();
            list.addAll(items);
            return list;
        }
        if (value instanceof Date) return new Date(((Date) value).getTime());
        if (value instanceof byte[]) return ((byte[]) value).clone();
        return value;
    }

    /** Removes managed objects; objects already deleted are passed over. */
    void delete(Collection<? extends RealmObject> objects) {
        checkWrite();
        Set<RealmObject> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        for (RealmObject o : objects) {
            if (o.realm$store == this && !o.realm$removed) gone.add(o);
        }
        if (gone.isEmpty()) return;
        for (List<RealmObject> rows : tables.values()) rows.removeIf(gone::contains);
        for (RealmObject o : gone) o.realm$removed = true;
    }

    void deleteAll() {
        checkWrite();
        dropAllRows();
    }

    /** Drops every row, as deleting the Realm file does. */
    void clear() {
        locked(() -> {
            dropAllRows();
            return null;
        });
    }

    /** Marks every row deleted and empties the tables. */
    private void dropAllRows() {
        for (List<RealmObject> rows : tables.values()) {
            for (RealmObject o : rows) o.realm$removed = true;
        }
        tables.clear();
    }

    /* ---------------------------------------------------------------- reflection */

    static Object get(Field f, Object target) {
        try {
            return f.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object target, Object value) {
        try {
            f.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RealmObject newInstance(Class<?> type) {
        try {
            Constructor<?> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return (RealmObject) c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }
}
