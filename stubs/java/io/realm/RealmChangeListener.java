/*
 * Stand-in for Realm Java (whose Android native library can't load on a desktop JVM): the callback
 * that RealmResults and managed RealmLists call after a write transaction is committed.
 */
package io.realm;

public interface RealmChangeListener<T> {

    void onChange(T t);
}
