/*
 * Realm-stored entry for one local change to a record: an insert, an update or a delete. It keeps
 * the change's sync status and message, the record serialized as JSON, and the ids of the app,
 * form, table, view, flow, flow step and user. Status strings and change-type ints are plain
 * constants; the IntDef and StringDef annotations check them only at compile time. Public getters
 * and setters go through the realmGet$/realmSet$ accessor pairs, which a Realm proxy subclass
 * overrides for managed objects. The SyncableStatusInterface methods map the stored status onto
 * error, pending, syncing and success for display.
 */
package com.mivenia.android.lib_base_data.persistence.model.realm;

import android.content.Context;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import com.mivenia.android.lib_base_data.R;
import com.mivenia.android.lib_base_data.persistence.sync.status.SyncableStatusInterface;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_mivenia_android_lib_base_data_persistence_model_realm_ChangeLogRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

public class ChangeLog extends RealmObject implements SyncableStatusInterface,
        com_mivenia_android_lib_base_data_persistence_model_realm_ChangeLogRealmProxyInterface
{
    /**
     * Change-type values stored in the type field. getSyncTypeStr turns them into UI labels.
     */
    public static final int INSERT = 0;

    public static final int UPDATE = 1;

    public static final int DELETE = 2;

    /**
     * Source retention only: the annotation lints callers of setType, but any int can still be
     * stored.
     */
    @IntDef({INSERT, UPDATE, DELETE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChangeType
    {
    }

    /**
     * Status values stored in the status field. isError, isPending, isSuccessful and isSyncing
     * group them, and CREATED matches none of the four checks.
     */
    public static final String ERROR = "error";

    public static final String CREATED = "created";

    public static final String SYNCING = "syncing";

    public static final String SUCCESS = "success";

    public static final String DRAFT = "draft";

    public static final String OFFLOADED = "offloaded";

    public static final String PENDING = "pending";

    @StringDef({ERROR, CREATED, SYNCING, SUCCESS, DRAFT, OFFLOADED, PENDING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status
    {
    }

    /**
     * Field-name strings for Realm queries. They must match the field names below;
     * getNextPrimaryKey queries by ID.
     */
    public static final String RECORD_ID = "recordId";

    public static final String ID = "id";

    public static final String TABLE_ID = "tableId";

    public static final String STATUS = "status";

    public static final String USER_ID = "userId";

    public static final String UUID = "uuid";


    /**
     * Realm primary key. getNextPrimaryKey computes the next free value.
     */
    @PrimaryKey
    private long id;


    /**
     * isOfflineNewRecord treats a negative value as a record that was created offline.
     */
    private long recordId;

    private long tableId;

    private Date created;

    /**
     * See @Status
     */
    private String status;

    private boolean applied;

    private String statusMessage;

    private Long flowId;

    private Long flowStepId;

    private Long recordRevision;

    private Long formRevision;

    private Long userId;

    private String identifier;

    private Long viewId;

    /**
     * See @ChangeType
     */
    private int type;

    private String recordJson;

    private long appId;

    private long formId;

    private Long syncedRecordId;

    private String uuid;


    /**
     * Returns the largest stored id plus one, or 1 when the table is empty. Example: a largest id
     * of 41 gives 42. The entry must be inserted with this id before the next call, or the next
     * call returns the same value again.
     */
    public static int getNextPrimaryKey(Realm realm) {
        Number currentSendId = realm.where(ChangeLog.class).max(ID);

        int id = 1; // ids start at 1

        if (currentSendId != null)
        {
            id = currentSendId.intValue() + 1;
        }

        return  id;
    }

    /**
     * Localized label of the change type, for the UI.
     */
    public String getSyncTypeStr(Context context)
    {
        // Any type value outside the three constants falls through to an empty string instead of
        // throwing.
        switch (getSyncType())
        {
            case ChangeLog.INSERT:
                return context.getString(R.string.changelog_type_insert);
            case ChangeLog.DELETE:
                return context.getString(R.string.changelog_type_delete);
            case ChangeLog.UPDATE:
                return context.getString(R.string.changelog_type_update);
        }

        return "";
    }

    public ChangeLog()
    {
        // When the object is a Realm proxy, attaches its object context. An unmanaged instance
        // skips this step.
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getAppId()
    {
        return realmGet$appId();
    }

    public Date getCreated()
    {
        return realmGet$created();
    }

    /**
     * For the sync status interface, the entry's date is its creation time.
     */
    @Override
    public Date getDate()
    {
        return getCreated();
    }

    /**
     * Returns the same stored text as getStatusMessage.
     */
    @Override
    public String getDebugMessage()
    {
        return realmGet$statusMessage();
    }

    public Long getFlowId()
    {
        return realmGet$flowId();
    }

    public Long getFlowStepId()
    {
        return realmGet$flowStepId();
    }

    public long getFormId()
    {
        return realmGet$formId();
    }

    public Long getFormRevision()
    {
        return realmGet$formRevision();
    }

    public long getId()
    {
        return realmGet$id();
    }

    public String getIdentifier()
    {
        return realmGet$identifier();
    }


    @Override
    public String getName(Context context)
    {
        return getFormId() + "";
    }

    public long getRecordId()
    {
        return realmGet$recordId();
    }

    public String getRecordJson()
    {
        return realmGet$recordJson();
    }

    public Long getRecordRevision()
    {
        return realmGet$recordRevision();
    }

    public String getStatus()
    {
        return realmGet$status();
    }

    @Override
    public String getStatusMessage()
    {
        return realmGet$statusMessage();
    }

    @SyncableStatusInterface.SyncDirection
    @Override
    public int getSyncDirection()
    {
        // Every entry reports the same direction value, 0.
        return 0;
    }


    public int getSyncType()
    {
        return realmGet$type();
    }

    public Long getSyncedRecordId()
    {
        return realmGet$syncedRecordId();
    }


    public long getTableId()
    {
        return realmGet$tableId();
    }

    @Override
    public String getTitle()
    {
        // The title shown for the entry is its identifier.
        return getIdentifier();
    }

    public Long getUserId()
    {
        return realmGet$userId();
    }

    public String getUuid()
    {
        return realmGet$uuid();
    }

    public Long getViewId()
    {
        return realmGet$viewId();
    }

    public boolean isApplied()
    {
        return realmGet$applied();
    }

    @Override
    public boolean isError()
    {
        // An offloaded entry counts as an error, just as an entry with error status does.
        String status = getStatus();

        return ERROR.equals(status) || OFFLOADED.equals(status);
    }

    public boolean isOfflineNewRecord()
    {
        // True only for negative record ids. Zero and positive ids count as existing records.
        return realmGet$recordId() < 0;
    }


    @Override
    public boolean isPending()
    {
        // A draft entry is reported as pending too.
        String status = getStatus();

        return PENDING.equals(status) || DRAFT.equals(status);
    }


    @Override
    public boolean isSuccessful()
    {
        return SUCCESS.equals(getStatus());
    }


    @Override
    public boolean isSyncing()
    {
        return SYNCING.equals(getStatus());
    }

    /**
     * These raw accessors read the Java fields of an unmanaged object. A Realm proxy overrides
     * them to read managed storage, so the public getters must call them instead of reading the
     * fields.
     */
    @Override
    public long realmGet$appId()
    {
        return appId;
    }

    @Override
    public boolean realmGet$applied()
    {
        return applied;
    }

    @Override
    public Date realmGet$created()
    {
        return created;
    }

    @Override
    public Long realmGet$flowId()
    {
        return flowId;
    }

    @Override
    public Long realmGet$flowStepId()
    {
        return flowStepId;
    }

    @Override
    public long realmGet$formId()
    {
        return formId;
    }

    @Override
    public Long realmGet$formRevision()
    {
        return formRevision;
    }

    @Override
    public long realmGet$id()
    {
        return id;
    }

    @Override
    public String realmGet$identifier()
    {
        return identifier;
    }

    @Override
    public long realmGet$recordId()
    {
        return recordId;
    }

    @Override
    public String realmGet$recordJson()
    {
        return recordJson;
    }

    @Override
    public Long realmGet$recordRevision()
    {
        return recordRevision;
    }

    @Override
    public String realmGet$status()
    {
        return status;
    }

    @Override
    public String realmGet$statusMessage()
    {
        return statusMessage;
    }

    @Override
    public Long realmGet$syncedRecordId()
    {
        return syncedRecordId;
    }

    @Override
    public long realmGet$tableId()
    {
        return tableId;
    }

    @Override
    public int realmGet$type()
    {
        return type;
    }

    @Override
    public Long realmGet$userId()
    {
        return userId;
    }

    @Override
    public String realmGet$uuid()
    {
        return uuid;
    }

    @Override
    public Long realmGet$viewId()
    {
        return viewId;
    }

    /**
     * These raw setters write the Java fields of an unmanaged object. A Realm proxy overrides them
     * to write managed storage.
     */
    @Override
    public void realmSet$appId(long appId)
    {
        this.appId = appId;
    }

    @Override
    public void realmSet$applied(boolean applied)
    {
        this.applied = applied;
    }

    @Override
    public void realmSet$created(Date created)
    {
        this.created = created;
    }

    @Override
    public void realmSet$flowId(Long flowId)
    {
        this.flowId = flowId;
    }

    @Override
    public void realmSet$flowStepId(Long flowStepId)
    {
        this.flowStepId = flowStepId;
    }

    @Override
    public void realmSet$formId(long formId)
    {
        this.formId = formId;
    }

    @Override
    public void realmSet$formRevision(Long formRevision)
    {
        this.formRevision = formRevision;
    }

    @Override
    public void realmSet$id(long id)
    {
        this.id = id;
    }

    @Override
    public void realmSet$identifier(String identifier)
    {
        this.identifier = identifier;
    }

    @Override
    public void realmSet$recordId(long recordId)
    {
        this.recordId = recordId;
    }

    @Override
    public void realmSet$recordJson(String recordJson)
    {
        this.recordJson = recordJson;
    }

    @Override
    public void realmSet$recordRevision(Long recordRevision)
    {
        this.recordRevision = recordRevision;
    }

    @Override
    public void realmSet$status(String status)
    {
        this.status = status;
    }

    @Override
    public void realmSet$statusMessage(String statusMessage)
    {
        this.statusMessage = statusMessage;
    }

    @Override
    public void realmSet$syncedRecordId(Long syncedRecordId)
    {
        this.syncedRecordId = syncedRecordId;
    }

    @Override
    public void realmSet$tableId(long tableId)
    {
        this.tableId = tableId;
    }

    @Override
    public void realmSet$type(int type)
    {
        this.type = type;
    }

    @Override
    public void realmSet$userId(Long userId)
    {
        this.userId = userId;
    }

    @Override
    public void realmSet$uuid(String uuid)
    {
        this.uuid = uuid;
    }

    @Override
    public void realmSet$viewId(Long viewId)
    {
        this.viewId = viewId;
    }

    public void setAppId(long val)
    {
        realmSet$appId(val);
    }


    public void setApplied(boolean val)
    {
        realmSet$applied(val);
    }

    public void setCreated(Date val)
    {
        realmSet$created(val);
    }


    public void setFlowId(Long val)
    {
        realmSet$flowId(val);
    }

    public void setFlowStepId(Long val)
    {
        realmSet$flowStepId(val);
    }

    public void setFormId(long val)
    {
        realmSet$formId(val);
    }

    public void setFormRevision(Long val)
    {
        realmSet$formRevision(val);
    }

    public void setId(long val)
    {
        realmSet$id(val);
    }

    public void setIdentifier(String val)
    {
        realmSet$identifier(val);
    }

    public void setRecordId(long val)
    {
        realmSet$recordId(val);
    }

    public void setRecordJson(String val)
    {
        realmSet$recordJson(val);
    }

    public void setRecordRevision(Long val)
    {
        realmSet$recordRevision(val);
    }

    /**
     * The annotation lints callers for one of the Status strings, but any string is stored as
     * given.
     */
    public void setStatus(@ChangeLog.Status String val)
    {
        realmSet$status(val);
    }

    public void setStatusMessage(String val)
    {
        realmSet$statusMessage(val);
    }

    public void setSyncedRecordId(Long val)
    {
        realmSet$syncedRecordId(val);
    }


    public void setTableId(long val)
    {
        realmSet$tableId(val);
    }

    public void setType(@ChangeType int changeType)
    {
        realmSet$type(changeType);
    }

    public void setUserId(Long val)
    {
        realmSet$userId(val);
    }

    public void setUuid(String val)
    {
        realmSet$uuid(val);
    }

    public void setViewId(Long val)
    {
        realmSet$viewId(val);
    }

    @Override
    public String toString()
    {
        // Shows only the id, status, uuid and identifier. The record JSON is not included.
        return "ChangeLog: id: " + realmGet$id() + ", status: " + getStatus() + ", uuid: " + getUuid() + ", identifier: " + getIdentifier();
    }
}
