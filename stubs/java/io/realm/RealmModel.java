/*
 * Stand-in for Realm Java (whose Android native library can't load on a desktop JVM): the marker
 * interface of model classes.
 */
package io.realm;

public interface RealmModel {
}
