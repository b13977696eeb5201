/*
 * Stand-in for Realm Java (whose Android native library can't load on a desktop JVM): sort order
 * of RealmQuery.sort and RealmResults.sort.
 */
package io.realm;

public enum Sort {
    ASCENDING(true),
    DESCENDING(false);

    private final boolean value;

    Sort(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
