/*
 * Stand-in for Realm Java (whose Android native library can't load on a desktop JVM): case
 * sensitivity of RealmQuery string conditions.
 */
package io.realm;

public enum Case {
    SENSITIVE(true),
    INSENSITIVE(false);

    private final boolean value;

    Case(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
