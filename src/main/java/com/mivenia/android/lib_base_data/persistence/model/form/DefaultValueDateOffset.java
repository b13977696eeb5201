/*
 * Turns a Gson-parsed offset, a count plus a unit name, into a default Date measured from now in
 * the device's default time zone. getDefaultDateTime keeps the shifted instant, while
 * getDefaultDate keeps only its calendar day as midnight UTC.
 */
package com.mivenia.android.lib_base_data.persistence.model.form;

import com.mivenia.android.lib_base_data.injection.BaseDataInjector;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DefaultValueDateOffset {
    public static final String MINUTES_INTERVAL = "minutes";
    public static final String HOURS_INTERVAL = "hours";
    public static final String DAYS_INTERVAL = "days";
    public static final String WEEKS_INTERVAL = "weeks";
    public static final String MONTHS_INTERVAL = "months";

    /**
     * Fractional counts are rounded to whole units before use, except for weeks, which are turned
     * into days first.
     */
    protected Float count;
    protected String interval;

    private Date getDefaultDateRaw(boolean dateOnly) {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTime(date);
        // An interval that matches none of the cases adds nothing, so the result is the current
        // time or today's date.
        switch (interval) {
            case MINUTES_INTERVAL:
                calendar.add(Calendar.MINUTE, roundedCount());
                break;
            case HOURS_INTERVAL:
                // Calendar.HOUR adds whole hours; on add it carries into the day just as
                // HOUR_OF_DAY would.
                calendar.add(Calendar.HOUR, roundedCount());
                break;
            case DAYS_INTERVAL:
                calendar.add(Calendar.DAY_OF_MONTH, roundedCount());
                break;
            case WEEKS_INTERVAL:
                // Weeks are scaled before rounding so fractions keep day precision: 1.5 weeks
                // gives 10.5, which Math.round turns into 11 days.
                calendar.add(Calendar.DAY_OF_MONTH, Math.round(count * 7));
                break;
            case MONTHS_INTERVAL:
                calendar.add(Calendar.MONTH, roundedCount());
                break;
        }
        // The year, month and day are read from the local calendar and set on a UTC calendar at
        // midnight, so the date stays the device's local day even when local midnight falls on a
        // different instant.
        if (dateOnly) {
            final Calendar mCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            mCalendar.set(Calendar.MILLISECOND, 0);
            mCalendar.set(Calendar.SECOND, 0);
            mCalendar.set(Calendar.MINUTE, 0);
            mCalendar.set(Calendar.HOUR_OF_DAY, 0);
            mCalendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
            mCalendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
            mCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
            return mCalendar.getTime();
        }
        return calendar.getTime();
    }

    /**
     * Uses the app-wide Gson from the injector, so JSON keys must match the field names count and
     * interval.
     */
    public static DefaultValueDateOffset parseJson(String json) {
        return BaseDataInjector.getInstance().getAppComponent().getGson()
                .fromJson(json, DefaultValueDateOffset.class);
    }

    /**
     * Math.round on a float rounds half up: 2.5 becomes 3 and -2.5 becomes -2.
     */
    private int roundedCount() {
        return Math.round(count);
    }

    public Date getDefaultDate() {
        return getDefaultDateRaw(true);
    }

    public Date getDefaultDateTime() {
        return getDefaultDateRaw(false);
    }
}
