/*
 * Stand-in for Realm Java (whose Android native library can't load on a desktop JVM): the accessor
 * interface of OfflineRecord that Realm's annotation processor would generate; OfflineRecord implements it
 * and its getters and setters go through these realmGet$ / realmSet$ methods.
 */
package io.realm;

import com.mivenia.android.lib_base_data.persistence.model.realm.OfflineRecordData;
import com.mivenia.android.lib_base_data.persistence.model.realm.OfflineRecordViewOrder;

public interface com_mivenia_android_lib_base_data_persistence_model_realm_OfflineRecordRealmProxyInterface {

    long realmGet$id();
    String realmGet$identifier();
    boolean realmGet$isAggRecord();
    boolean realmGet$isParentIdentifier();
    RealmList<OfflineRecordData> realmGet$offlineRecordDatas();
    RealmList<OfflineRecordViewOrder> realmGet$offlineRecordViewOrders();
    Long realmGet$revision();
    long realmGet$tableId();
    String realmGet$viewExtra();

    void realmSet$id(long id);
    void realmSet$identifier(String identifier);
    void realmSet$isAggRecord(boolean isAggRecord);
    void realmSet$isParentIdentifier(boolean isParentIdentifier);
    void realmSet$offlineRecordDatas(RealmList<OfflineRecordData> offlineRecordDatas);
    void realmSet$offlineRecordViewOrders(RealmList<OfflineRecordViewOrder> offlineRecordViewOrders);
    void realmSet$revision(Long revision);
    void realmSet$tableId(long tableId);
    void realmSet$viewExtra(String viewExtra);
}
