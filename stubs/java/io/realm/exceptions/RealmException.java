/*
 * Stand-in for Realm Java (whose Android native library can't load on a desktop JVM): the general
 * Realm runtime error.
 */
package io.realm.exceptions;

public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
