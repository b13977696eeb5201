/*
 * Fills in missing field ids on record data by matching each entry against the field elements a
 * subclass supplies through getBaseFields. setFieldIdsOnData works on the single record when one
 * is set, and on the list only otherwise.
 */
package com.mivenia.android.lib_base_data.persistence.model.view;

import com.mivenia.android.lib_base_data.persistence.model.BaseFieldElement;
import com.mivenia.android.lib_base_data.persistence.model.realm.OfflineRecordData;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;

import java.util.List;

public abstract class BaseDataSource {

    public Record record;
    protected List<Record> records;

    /**
     * Entries that already have an id are left alone; others take the id and relationship chain of
     * the first base field with the same chain key, and stay unchanged if none matches.
     */
    private void setFieldIdsOnRecord(Record record) {
        List<? extends BaseFieldElement> baseFields = getBaseFields();
        for (RecordData recordData : record.getRecordData()) {
            if (recordData.id != null) {
                // should be already set
                continue;
            }
            for (BaseFieldElement element : baseFields) {
                if (OfflineRecordData.createFieldMetaIdRelationshipChainKey(element).equals(recordData.getFieldMetaIdRelationshipChainKey())) {
                    recordData.id = (element.getId());
                    recordData.setRelationshipChain(OfflineRecordData.createRelationshipChain(element));
                    break;
                }
            }
        }
    }

    public void setFieldIdsOnData() {
        if (record != null) {
            setFieldIdsOnRecord(record);
        } else if (records != null) {
            for (Record record : records) {
                setFieldIdsOnRecord(record);
            }
        }
    }

    public abstract List<? extends BaseFieldElement> getBaseFields();
}
