/*
 * Stand-in for Realm Java (whose Android native library can't load on a desktop JVM): a schema
 * migration, run by Realm.getInstance when a store is opened with a higher schemaVersion.
 */
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
