/*
 * Public mutable fields grouping a key, record, relationship key, column id and image view, with
 * no behaviour.
 */
package com.mivenia.android.lib_base_ui.models;

import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_ui.widgets.XVImageView;

public class ImageReloadData {
    public String key;
    public Record record;
    public String fieldMetaIdRelationshipKey;
    public Long columnId;
    public XVImageView imageView;
}
