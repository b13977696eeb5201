/*
 * Stand-in for Realm Java (whose Android native library can't load on a desktop JVM): per-class
 * column information that the proxies create for the repo's module mediator. The in-memory store
 * reads fields by reflection, so this only names the class it describes.
 */
package io.realm.internal;

public abstract class ColumnInfo {

    private final String className;

    protected ColumnInfo(String className, OsSchemaInfo schemaInfo) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    @Override
    public String toString() {
        return "ColumnInfo[" + className + "]";
    }
}
