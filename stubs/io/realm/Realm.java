// Stand-in for Realm's Realm (an in-memory store for the JVM host), written from its callers.
// One store per configuration file path, kept in memory for the life of the process. Stored rows
// are the managed objects: setters on them change the store. Fields are read by reflection.
// Each instance counts as open until close(); a closed one refuses further use.
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    static Context context;
    private static final Map<String, Map<Class<?>, List<?>>> STORES = new HashMap<>();
    private static final Map<String, Integer> OPEN = new HashMap<>();

    private final Map<Class<?>, List<?>> store;
    private final String path;
    private boolean closed;

    private Realm(Map<Class<?>, List<?>> store, String path) {
        this.store = store;
        this.path = path;
    }

    /** Called once as the app starts: like a new process, it begins with empty stores. */
    public static void init(Context context) {
        Realm.context = context;
        STORES.clear();
        OPEN.clear();
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        String path = configuration.getPath();
        OPEN.merge(path, 1, Integer::sum);
        return new Realm(STORES.computeIfAbsent(path, p -> new HashMap<>()), path);
    }

    /** How many instances of this configuration are open and not yet closed. */
    public static synchronized int getGlobalInstanceCount(RealmConfiguration configuration) {
        return OPEN.getOrDefault(configuration.getPath(), 0);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(rows(clazz));
    }

    public void beginTransaction() {
        checkIfValid();
    }

    /**
     * Does nothing in this stub, so writes land in the store as they are made; in Realm a
     * transaction's writes take effect only when it is committed.
     */
    public void commitTransaction() {
    }

    /**
     * An exception thrown by the transaction leaves its writes in place here, whereas Realm
     * cancels the transaction and rolls them back.
     */
    public void executeTransaction(Transaction transaction) {
        checkIfValid();
        transaction.execute(this);
    }

    /**
     * This stub makes no check for an open transaction; Realm throws IllegalStateException when an
     * object is created outside a write transaction.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        E row = newInstance(clazz);
        rows(clazz).add(row);
        return row;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealm(E object) {
        E row = copy(object);
        rows((Class<E>) object.getClass()).add(row);
        return row;
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> rows) {
        checkIfValid();
        List<E> copies = new ArrayList<>();
        for (E row : rows) {
            copies.add(copy(row));
        }
        return copies;
    }

    public <E extends RealmObject> E copyFromRealm(E row) {
        checkIfValid();
        return copy(row);
    }

    public void close() {
        synchronized (Realm.class) {
            if (!closed) OPEN.merge(path, -1, Integer::sum);
        }
        closed = true;
    }

    private void checkIfValid() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    @SuppressWarnings("unchecked")
    private <E> List<E> rows(Class<E> clazz) {
        checkIfValid();
        return (List<E>) store.computeIfAbsent(clazz, c -> new ArrayList<E>());
    }

    static Object get(Object row, String name) {
        for (Class<?> c = row.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(row);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + row.getClass().getName());
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E source) {
        E target = (E) newInstance(source.getClass());
        try {
            for (Class<?> c = source.getClass(); c != null; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object value = field.get(source);
                    if (value instanceof RealmList) {
                        RealmList<Object> list = new RealmList<>();
                        list.addAll((RealmList<?>) value);
                        value = list;
                    } else if (value instanceof List) {
                        value = new ArrayList<>((List<?>) value);
                    }
                    field.set(target, value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return target;
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
