// Stand-in for Realm's RealmList (an in-memory store for the JVM host), written from its callers.
// Only the type of the beans' list fields.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
