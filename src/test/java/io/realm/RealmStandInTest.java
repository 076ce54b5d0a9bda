package io.realm;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The query rules of the Realm stand-in that the app relies on.
 */
@RunWith(RobolectricTestRunner.class)
public class RealmStandInTest {

    public static class Row extends RealmObject {
        String path;
    }

    private static Realm open(String name) {
        Realm.init(RuntimeEnvironment.getApplication());
        return Realm.getInstance(new RealmConfiguration.Builder().name(name).build());
    }

    private static Row add(Realm realm, String path) {
        Row row = realm.createObject(Row.class);
        row.path = path;
        return row;
    }

    @Test
    public void resultsSeeALaterCreateObject() {
        Realm realm = open("live.realm");
        RealmResults<Row> results = realm.where(Row.class).equalTo("path", "a").findAll();
        assertEquals(0, results.size());
        add(realm, "a");
        assertEquals(1, results.size());
        assertEquals(1, open("live.realm").where(Row.class).findAll().size());
    }

    @Test
    public void staleCleanupKeepsRowsInEitherList() {
        Realm realm = open("cleanup.realm");
        add(realm, "c");
        add(realm, "b");
        add(realm, "a");
        RealmResults<Row> stale = realm.where(Row.class)
                .not().in("path", new String[]{"a"})
                .not().in("path", new String[]{"b"})
                .findAll();
        realm.executeTransaction(r -> stale.deleteAllFromRealm());
        List<Row> left = realm.where(Row.class).sort("path", Sort.ASCENDING).findAll();
        assertEquals(2, left.size());
        assertEquals("a", left.get(0).path);
        assertEquals("b", left.get(1).path);
    }

    @Test
    public void copiesAreDetached() {
        Realm realm = open("copy.realm");
        add(realm, "a");
        Row copy = realm.copyFromRealm(realm.where(Row.class).findAll()).get(0);
        copy.path = "changed";
        assertEquals("a", realm.where(Row.class).findFirst().path);
    }
}
