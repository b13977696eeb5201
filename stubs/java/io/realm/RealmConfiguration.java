/*
 * Stand-in for Realm Java (whose Android native library can't load on a desktop JVM): where a Realm
 * lives (directory + file name, which picks the in-memory store), its schema version, migration,
 * modules and flags. The encryption key is kept and handed back but encrypts nothing.
 */
package io.realm;

import android.content.Context;

import io.realm.internal.RealmProxyMediator;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * This stub class does not override equals or hashCode, unlike Realm's RealmConfiguration, so two
 * configurations built with the same settings are not equal here.
 */
public class RealmConfiguration {

    private final File realmDirectory;
    private final String realmFileName;
    private final String path;
    private final byte[] key;
    private final long schemaVersion;
    private final RealmMigration migration;
    private final boolean deleteRealmIfMigrationNeeded;
    private final boolean allowWritesOnUiThread;
    private final boolean allowQueriesOnUiThread;
    private final List<Object> modules;
    private volatile Set<Class<?>> modelClasses;

    RealmConfiguration(Builder b) {
        this.realmDirectory = b.directory;
        this.realmFileName = b.fileName;
        this.path = new File(b.directory, b.fileName).getAbsolutePath();
        this.key = b.key == null ? null : b.key.clone();
        this.schemaVersion = b.schemaVersion;
        this.migration = b.migration;
        this.deleteRealmIfMigrationNeeded = b.deleteRealmIfMigrationNeeded;
        this.allowWritesOnUiThread = b.allowWritesOnUiThread;
        this.allowQueriesOnUiThread = b.allowQueriesOnUiThread;
        this.modules = new ArrayList<>(b.modules);
    }

    public File getRealmDirectory() {
        return realmDirectory;
    }

    public String getRealmFileName() {
        return realmFileName;
    }

    public String getPath() {
        return path;
    }

    public byte[] getEncryptionKey() {
        return key == null ? null : key.clone();
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public RealmMigration getMigration() {
        return migration;
    }

    public boolean shouldDeleteRealmIfMigrationNeeded() {
        return deleteRealmIfMigrationNeeded;
    }

    public boolean isAllowWritesOnUiThread() {
        return allowWritesOnUiThread;
    }

    public boolean isAllowQueriesOnUiThread() {
        return allowQueriesOnUiThread;
    }

    /**
     * The model classes of the configured modules, read from each module's mediator
     * (io.realm.&lt;ModuleName&gt;Mediator) when there is one. Classes without a mediator are
     * learnt as they are stored.
     */
    Set<Class<?>> getRealmObjectClasses() {
        Set<Class<?>> classes = modelClasses;
        if (classes == null) {
            classes = new LinkedHashSet<>();
            for (Object module : modules) {
                try {
                    Class<?> mediatorClass = Class.forName("io.realm." + module.getClass().getSimpleName() + "Mediator");
                    Constructor<?> ctor = mediatorClass.getDeclaredConstructor();
                    ctor.setAccessible(true);
                    RealmProxyMediator mediator = (RealmProxyMediator) ctor.newInstance();
                    classes.addAll(mediator.getModelClasses());
                } catch (Throwable ignored) {
                    // No mediator for this module: its classes join the schema when first stored.
                }
            }
            classes = Collections.unmodifiableSet(classes);
            modelClasses = classes;
        }
        return classes;
    }

    @Override
    public String toString() {
        return "realmDirectory: " + realmDirectory + "\nrealmFileName : " + realmFileName
                + "\nschemaVersion: " + schemaVersion + "\nmigration: " + migration
                + "\ndeleteRealmIfMigrationNeeded: " + deleteRealmIfMigrationNeeded;
    }

    public static class Builder {
        private File directory;
        private String fileName = Realm.DEFAULT_REALM_NAME;
        private byte[] key;
        private long schemaVersion;
        private RealmMigration migration;
        private boolean deleteRealmIfMigrationNeeded;
        private boolean allowWritesOnUiThread;
        private boolean allowQueriesOnUiThread = true;
        private final List<Object> modules = new ArrayList<>();

        public Builder() {
            Context context = BaseRealm.applicationContext;
            File dir = null;
            if (context != null) {
                try {
                    dir = context.getFilesDir();
                } catch (RuntimeException ignored) {
                }
            }
            // Before Realm.init there is no files directory; any directory will do for an
            // in-memory store.
            this.directory = dir != null ? dir : new File(System.getProperty("java.io.tmpdir"));
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.fileName = filename;
            return this;
        }

        public Builder directory(File directory) {
            // This stub checks only for null, whereas Realm also throws when the directory is a
            // file, cannot be created, or cannot be written.
            if (directory == null) {
                throw new IllegalArgumentException("Non-null 'dir' required.");
            }
            this.directory = directory;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            // This stub accepts a key of any length, whereas Realm requires a key of exactly 64
            // bytes and throws IllegalArgumentException otherwise.
            if (key == null) {
                throw new IllegalArgumentException("A non-null key must be provided");
            }
            this.key = key.clone();
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            this.allowWritesOnUiThread = allowWritesOnUiThread;
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allowQueriesOnUiThread) {
            this.allowQueriesOnUiThread = allowQueriesOnUiThread;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            modules.clear();
            addModule(baseModule);
            if (additionalModules != null) {
                for (Object module : additionalModules) {
                    addModule(module);
                }
            }
            return this;
        }

        public Builder modules(Iterable<Object> modules) {
            this.modules.clear();
            if (modules != null) {
                for (Object module : modules) {
                    addModule(module);
                }
            }
            return this;
        }

        private void addModule(Object module) {
            // This stub accepts any non-null object, whereas Realm throws IllegalArgumentException
            // for a module that is not annotated with @RealmModule.
            if (module != null) {
                modules.add(module);
            }
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
