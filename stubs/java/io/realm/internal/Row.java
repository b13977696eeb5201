/*
 * Stand-in for Realm Java (whose Android native library can't load on a desktop JVM): a stored
 * row as the repo's module mediator passes it around. The in-memory store keeps Java objects
 * instead of rows, so nothing implements this.
 */
package io.realm.internal;

public interface Row {

    long getObjectKey();

    boolean isValid();
}
