/*
 * Upgrades the Realm schema step by step from the version on disk to the current one. It adds,
 * indexes and removes fields on the cached-resource and offline-record classes. migrate() stores
 * the schema in a field and then runs a chain of version blocks. Each block bumps oldVersion so
 * that the following block runs in the same call, and the last step is handed to
 * migratefromVersion4(), which reads that stored schema. Any two instances compare equal.
 */
package com.mivenia.android.lib_base_data.persistence.migration;

import com.mivenia.android.lib_base_data.offline.CachedResourceMetaData;
import com.mivenia.android.lib_base_data.persistence.model.realm.OfflineRecord;
import com.mivenia.android.lib_base_data.persistence.model.realm.OfflineRecordData;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import timber.log.Timber;

public class XvMigration implements RealmMigration {
    /**
     * Set at the start of each migrate() call; migratefromVersion4() reads it, so that method must
     * only run after migrate() has assigned it.
     */
    private RealmSchema schema;

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        schema = realm.getSchema();

        Timber.i("Migrating from: " + oldVersion + " to: " + newVersion);

        // Step 0 to 1. Starting from 0, oldVersion becomes 1 here and then 2, 3 and 4 in the
        // blocks below, so a single call applies every step in order.
        if(oldVersion == 0) {
            RealmObjectSchema cachedResourceMetaDataSchema = schema.get(CachedResourceMetaData.class.getSimpleName());
            cachedResourceMetaDataSchema.addField("resourceId", Long.class);

            // A boxed Long field may already be nullable; the check changes nullability only when
            // it is not already set.
            if (!cachedResourceMetaDataSchema.isNullable("resourceId")) {
                cachedResourceMetaDataSchema.setNullable("resourceId", true);
            }

            RealmObjectSchema offlineRecordSchema = schema.get(OfflineRecord.class.getSimpleName());
            offlineRecordSchema.addField("isAggRecord", boolean.class);
            offlineRecordSchema.addField("isParentIdentifier", boolean.class);

            RealmObjectSchema offlineRecordDataSchema = schema.get(OfflineRecordData.class.getSimpleName());
            offlineRecordDataSchema.addField("relationshipChain", String.class);
            offlineRecordDataSchema.addField("aggFieldId", Long.class);

            if (!offlineRecordDataSchema.isNullable("relationshipChain")) {
                offlineRecordDataSchema.setNullable("relationshipChain", true);
            }

            // Dropping id from OfflineRecordData discards any values stored in that field.
            offlineRecordDataSchema.removeField("id");

            oldVersion++;
        }

        if(oldVersion == 1) {
            RealmObjectSchema offlineRecordSchema = schema.get(OfflineRecord.class.getSimpleName());
            // Adds the field only where it is absent, so a schema that already gained it in step 0
            // is left untouched.
            if(!offlineRecordSchema.hasField("isParentIdentifier")) {
                offlineRecordSchema.addField("isParentIdentifier", boolean.class);
            }
            oldVersion++;
        }

        if(oldVersion == 2) {
            RealmObjectSchema offlineRecordSchema = schema.get(OfflineRecord.class.getSimpleName());
            // Adds search indexes on id, tableId and the two boolean flags of OfflineRecord.
            offlineRecordSchema.addIndex("id");
            offlineRecordSchema.addIndex("tableId");
            offlineRecordSchema.addIndex("isAggRecord");
            offlineRecordSchema.addIndex("isParentIdentifier");

            oldVersion++;
        }


        if(oldVersion == 3) {
            RealmObjectSchema cachedResourceMetaDataSchema = schema.get(CachedResourceMetaData.class.getSimpleName());
            // Each counter is added only if missing; both are boxed Integer fields and so can hold
            // null.
            if(!cachedResourceMetaDataSchema.hasField("maxItemsToSync")){
                cachedResourceMetaDataSchema.addField("maxItemsToSync", Integer.class);
            }

            if(!cachedResourceMetaDataSchema.hasField("itemsSynched")) {
                cachedResourceMetaDataSchema.addField("itemsSynched", Integer.class);
            }
            oldVersion++;
        }

        // No increment follows this last step because no later block reads oldVersion.
        if(oldVersion == 4) {
            migratefromVersion4();
        }

    }

    /**
     * Every XvMigration equals every other one, and hashCode returns a constant to stay consistent
     * with that equality.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof XvMigration)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    private void migratefromVersion4(){
        RealmObjectSchema offlineRecordSchema = schema.get(OfflineRecord.class.getSimpleName());
        // Unlike the earlier steps, which assume each looked-up class exists, this step also
        // tolerates a schema with no OfflineRecord class.
        if(offlineRecordSchema != null && !offlineRecordSchema.hasField("viewExtra")) {
            offlineRecordSchema.addField("viewExtra", String.class);
        }
    }
}
