/*
 * Default-value reference to a related record, holding an id and identifier parsed from JSON.
 */
package com.mivenia.android.lib_base_data.persistence.model.form;

import com.mivenia.android.lib_base_data.injection.BaseDataInjector;

public class DefaultValueRelationship {
    protected Long id;
    protected String identifier;

    /**
     * Uses the app-wide Gson instance, so JSON keys must match the field names id and identifier.
     */
    public static DefaultValueRelationship parseJson(String json) {
        return BaseDataInjector.getInstance().getAppComponent().getGson()
            .fromJson(json, DefaultValueRelationship.class);
    }

    public Long getId() {
        return id;
    }

    public String getIdentifier() {
        return identifier;
    }
}
