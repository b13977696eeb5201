/*
 * Stand-in for Realm Java (whose Android native library can't load on a desktop JVM): thrown when
 * an object is inserted or created with a primary key value that is already stored.
 */
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {

    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
