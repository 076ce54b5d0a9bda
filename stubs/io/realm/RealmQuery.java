// Stand-in for Realm's RealmQuery (an in-memory store for the JVM host), written from its callers.
// Conditions are ANDed; not() negates the next condition only. Sorts apply after filtering, in
// the order given, each stable.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Filters a shared in-memory list of rows with predicates that read each field through Realm.get,
 * unlike Realm, whose queries run against its database file. findAll copies the conditions and
 * sorts collected so far, so calls made on this query afterwards do not change results already
 * returned.
 */
public class RealmQuery<E> {

    final List<E> rows;
    private final List<Predicate<E>> conditions = new ArrayList<>();
    private final List<Comparator<E>> sorts = new ArrayList<>();
    private boolean negateNext;

    RealmQuery(List<E> rows) {
        this.rows = rows;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return add(field, stored -> Objects.equals(stored, value));
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return add(field, stored -> Objects.equals(stored, value));
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return add(field, stored -> sameNumber(stored, value));
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return add(field, stored -> sameNumber(stored, value));
    }

    public RealmQuery<E> in(String field, String[] values) {
        List<String> list = Arrays.asList(values);
        return add(field, list::contains);
    }

    public RealmQuery<E> not() {
        negateNext = true;
        return this;
    }

    public RealmQuery<E> sort(String field, Sort sort) {
        Comparator<E> comparator = (a, b) -> compare(Realm.get(a, field), Realm.get(b, field));
        sorts.add(sort == Sort.DESCENDING ? comparator.reversed() : comparator);
        return this;
    }

    public RealmResults<E> findAll() {
        RealmQuery<E> frozen = new RealmQuery<>(rows);
        frozen.conditions.addAll(conditions);
        frozen.sorts.addAll(sorts);
        return new RealmResults<>(frozen);
    }

    public E findFirst() {
        List<E> found = run();
        return found.isEmpty() ? null : found.get(0);
    }

    List<E> run() {
        List<E> found = new ArrayList<>();
        for (E row : rows) {
            if (conditions.stream().allMatch(condition -> condition.test(row))) {
                found.add(row);
            }
        }
        for (Comparator<E> comparator : sorts) {
            found.sort(comparator);
        }
        return found;
    }

    private RealmQuery<E> add(String field, Predicate<Object> test) {
        Predicate<E> condition = row -> test.test(Realm.get(row, field));
        conditions.add(negateNext ? condition.negate() : condition);
        negateNext = false;
        return this;
    }

    private static boolean sameNumber(Object stored, Number value) {
        if (stored instanceof Number && value != null) {
            return ((Number) stored).longValue() == value.longValue();
        }
        return stored == null && value == null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return ((Comparable) a).compareTo(b);
    }
}
