// Stand-in for Realm's RealmResults (an in-memory store for the JVM host), written from its callers.
// Live, as Realm's are: every size(), get() and iterator() runs the query again on the store.
package io.realm;

import java.util.AbstractList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class RealmResults<E> extends AbstractList<E> {

    private final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    public E get(int index) {
        return query.run().get(index);
    }

    @Override
    public int size() {
        return query.run().size();
    }

    @Override
    public Iterator<E> iterator() {
        return query.run().iterator();
    }

    public boolean deleteAllFromRealm() {
        Set<E> found = Collections.newSetFromMap(new IdentityHashMap<>());
        found.addAll(query.run());
        query.rows.removeIf(found::contains);
        return !found.isEmpty();
    }
}
