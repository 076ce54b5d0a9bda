// Stand-in for Realm's Sort (an in-memory store for the JVM host), written from its callers.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
