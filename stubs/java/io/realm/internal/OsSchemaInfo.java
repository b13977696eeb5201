/*
 * Stand-in for Realm Java (whose Android native library can't load on a desktop JVM): the schema
 * handed to ColumnInfo factories. Holds the names of the classes it was made for.
 */
package io.realm.internal;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class OsSchemaInfo {

    private final List<String> classNames;

    public OsSchemaInfo(String... classNames) {
        this.classNames = Collections.unmodifiableList(Arrays.asList(classNames));
    }

    public List<String> getClassNames() {
        return classNames;
    }
}
