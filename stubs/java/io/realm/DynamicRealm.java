/*
 * Stand-in for Realm Java (whose Android native library can't load on a desktop JVM): the handle a
 * RealmMigration receives. It exposes the store's schema description; objects stay the app's Java
 * model instances, so schema edits made here change the description only.
 */
package io.realm;

public class DynamicRealm extends BaseRealm {

    DynamicRealm(RealmConfiguration configuration, RealmStore store) {
        super(configuration, store);
    }

    @Override
    void forget() {
    }
}
