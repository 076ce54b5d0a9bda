// Stand-in for Realm's RealmObject (an in-memory store for the JVM host), written from its callers.
// The base type of the model beans. It holds no state, as the beans are Serializable and Gson-serialised.
package io.realm;

public abstract class RealmObject {
}
