/*
 * Stand-in for Realm Java (whose Android native library can't load on a desktop JVM): the accessor
 * interface of ChangeLog that Realm's annotation processor would generate; ChangeLog implements it
 * and its getters and setters go through these realmGet$ / realmSet$ methods.
 */
package io.realm;

import java.util.Date;

public interface com_mivenia_android_lib_base_data_persistence_model_realm_ChangeLogRealmProxyInterface {

    long realmGet$appId();
    boolean realmGet$applied();
    Date realmGet$created();
    Long realmGet$flowId();
    Long realmGet$flowStepId();
    long realmGet$formId();
    Long realmGet$formRevision();
    long realmGet$id();
    String realmGet$identifier();
    long realmGet$recordId();
    String realmGet$recordJson();
    Long realmGet$recordRevision();
    String realmGet$status();
    String realmGet$statusMessage();
    Long realmGet$syncedRecordId();
    long realmGet$tableId();
    int realmGet$type();
    Long realmGet$userId();
    String realmGet$uuid();
    Long realmGet$viewId();

    void realmSet$appId(long appId);
    void realmSet$applied(boolean applied);
    void realmSet$created(Date created);
    void realmSet$flowId(Long flowId);
    void realmSet$flowStepId(Long flowStepId);
    void realmSet$formId(long formId);
    void realmSet$formRevision(Long formRevision);
    void realmSet$id(long id);
    void realmSet$identifier(String identifier);
    void realmSet$recordId(long recordId);
    void realmSet$recordJson(String recordJson);
    void realmSet$recordRevision(Long recordRevision);
    void realmSet$status(String status);
    void realmSet$statusMessage(String statusMessage);
    void realmSet$syncedRecordId(Long syncedRecordId);
    void realmSet$tableId(long tableId);
    void realmSet$type(int type);
    void realmSet$userId(Long userId);
    void realmSet$uuid(String uuid);
    void realmSet$viewId(Long viewId);
}
