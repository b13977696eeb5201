/*
 * Stand-in for Realm Java (whose Android native library can't load on a desktop JVM): options of
 * copyToRealm / copyToRealmOrUpdate. Accepted and ignored by the in-memory store.
 */
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
