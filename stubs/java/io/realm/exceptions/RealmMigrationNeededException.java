/*
 * Stand-in for Realm Java (whose Android native library can't load on a desktop JVM): thrown when a
 * store is opened with a higher schemaVersion and neither a migration nor
 * deleteRealmIfMigrationNeeded is configured.
 */
package io.realm.exceptions;

public final class RealmMigrationNeededException extends RuntimeException {

    private final String canonicalRealmPath;

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage);
        this.canonicalRealmPath = canonicalRealmPath;
    }

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage, Throwable exception) {
        super(detailMessage, exception);
        this.canonicalRealmPath = canonicalRealmPath;
    }

    public String getPath() {
        return canonicalRealmPath;
    }
}
