/*
 * Carries a view's record count and its last-updated value, and formats that value as a date and
 * time string.
 */
package com.mivenia.android.lib_base_data.network.response;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType;
import com.mivenia.android.lib_base_data.util.DateUtils;

import java.util.Date;
import java.util.TimeZone;

public class ViewSummary {

    @SerializedName("count")
    public Long count;

    @SerializedName("updated")
    public UpdatedDateInfo updated;

    /**
     * Returns null when updated or its value is missing. Otherwise value must be a String. It is
     * parsed by DateUtils, formatted once as a date and once as a time with the given formats,
     * context and time zone, and the two are joined as date, comma, space, time.
     */
    public String getFormattedDate(String timeFormat, String dateFormat, Context context, TimeZone timeZone) {

        if(updated!=null&&updated.value!=null) {
            Date date = DateUtils.parseServerStringAsDateObj((String) this.updated.value);

            String formattedDate = DateUtils.formatUTCDateAsSystemDateString(date, dateFormat, context, timeZone);
            String formattedTime = DateUtils.formatUTCDateAsSystemTimeString(date, timeFormat, context, timeZone);
            return formattedDate + ", " + formattedTime;
        }
        return null;
    }

    public class UpdatedDateInfo {
        public long fieldMetaId;
        public long id;
        public ProjectionFieldType type;
        public Object tzFormattedValue;
        public Object value;
    }
}
