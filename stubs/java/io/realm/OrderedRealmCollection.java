/*
 * Stand-in for Realm Java (whose Android native library can't load on a desktop JVM): the list
 * type shared by RealmResults and RealmList, as the app's adapters take it.
 */
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {

    E first();

    E first(E defaultValue);

    E last();

    E last(E defaultValue);

    boolean deleteAllFromRealm();

    boolean isValid();

    boolean isManaged();
}
