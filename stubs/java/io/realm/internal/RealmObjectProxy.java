/*
 * Stand-in for Realm Java (whose Android native library can't load on a desktop JVM): the
 * interface of generated proxy subclasses. The in-memory store stores the model instances
 * themselves, so only the repo's proxy classes implement it.
 */
package io.realm.internal;

import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {

    /** Called by model constructors on proxy instances; the stand-in proxies keep no context. */
    void realm$injectObjectContext();

    /** The depth at which an object was first copied by createDetachedCopy, and that copy. */
    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
