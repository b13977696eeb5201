/*
 * Stand-in for Realm Java (whose Android native library can't load on a desktop JVM): the
 * expected schema of one model class, as a proxy reports it to the repo's module mediator.
 */
package io.realm.internal;

public class OsObjectSchemaInfo {

    private final String className;

    public OsObjectSchemaInfo(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }
}
