/*
 * Exposes a form together with its view and record as a BaseDataSource whose base fields are the
 * form's elements. The no-argument constructor leaves form null, which makes getBaseFields return
 * an empty list.
 */
package com.mivenia.android.lib_forms_ui.utils;

import com.mivenia.android.lib_base_data.persistence.model.form.Form;
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.view.BaseDataSource;
import com.mivenia.android.lib_base_data.persistence.model.view.XView;

import java.util.LinkedList;
import java.util.List;

public class FormDataSource extends BaseDataSource {

    public Form form;
    public XView view;

    public FormDataSource() {
    }

    public FormDataSource(Form form, XView view, Record record) {
        this.form = form;
        this.view = view;
        this.record = record;
    }

    @Override
    public List<FormElement> getBaseFields() {
        List<FormElement> result = new LinkedList<>();
        if(form == null) {
            return result;
        }
        // Returns whatever form.getFields() gives. The empty LinkedList is only the fallback for a
        // null form.
        result = form.getFields();

        return result;
    }
}
