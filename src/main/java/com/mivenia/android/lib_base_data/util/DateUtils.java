/*
 * Static helpers that move dates between date and time pickers, UTC instants, server and database
 * strings, and text shown to the user. Picker conversions build a fresh Calendar and copy only
 * selected fields from their inputs. Formatters return an empty string for a null date. Parsers
 * and formatters create a new SimpleDateFormat on each call and wrap any failure in a
 * RuntimeException. getMomentTime and diffTimes turn the gap between two dates into short relative
 * or elapsed text.
 */
package com.mivenia.android.lib_base_data.util;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.Nullable;

import com.mivenia.android.lib_base_data.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {
   private static final String TAG = "DateUtils";
   public static final String DATE_ONLY_DATE_FORMAT = "yyyy-MM-dd";
   public static final String DATE_FORMAT = "yyyy-MM-dd";
   public static final String USER_BASED_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ";
   /**
    * 'Z' is a quoted literal here, not a zone, so text built with this pattern is only UTC when
    * the formatter's zone is set to UTC, as the methods below do.
    */
   public static final String UTC_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
   public static final String DATABASE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss.SSSSSS";

   public static Date convertDatePickerToUtcDate(Calendar calendar, Context context) {
      return convertDatePickerToUtcDate(calendar, (Date)null, context, TimeZone.getTimeZone("UTC"));
   }

   /**
    * Builds a Date from the picker's year, month and day. With no utcDate the time of day is
    * zeroed to midnight in timeZone; with a utcDate its time of day is kept and no zone is
    * applied.
    */
   public static Date convertDatePickerToUtcDate(Calendar calendar, Date utcDate, Context context, TimeZone timeZone) {
      Calendar newUtcCal = Calendar.getInstance();
      if (utcDate == null) {
         newUtcCal.setTimeZone(timeZone);
         // Calendar field 11 is HOUR_OF_DAY, 12 MINUTE, 13 SECOND and 14 MILLISECOND; the zone is
         // set before these so midnight is reckoned in timeZone.
         newUtcCal.set(11, 0);
         newUtcCal.set(12, 0);
         newUtcCal.set(13, 0);
         newUtcCal.set(14, 0);
      } else {
         newUtcCal.setTime(utcDate);
      }

      // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. These are copied last so they override
      // the date that came from utcDate or from now.
      newUtcCal.set(1, calendar.get(1));
      newUtcCal.set(2, calendar.get(2));
      newUtcCal.set(5, calendar.get(5));
      return newUtcCal.getTime();
   }

   /**
    * Takes the date from utcCal (or today when it is null) and the hour and minute from
    * timePicker, with seconds and milliseconds cleared.
    */
   public static Date convertTimePickerToUtcDate(Calendar timePicker, Calendar utcCal, Context context, TimeZone timeZone) {
      Calendar newUtcCal = Calendar.getInstance();
      if (utcCal != null) {
         newUtcCal.set(1, utcCal.get(1));
         newUtcCal.set(2, utcCal.get(2));
         newUtcCal.set(5, utcCal.get(5));
      }

      newUtcCal.setTimeZone(timeZone);
      newUtcCal.set(11, timePicker.get(11));
      newUtcCal.set(12, timePicker.get(12));
      newUtcCal.set(13, 0);
      newUtcCal.set(14, 0);
      return newUtcCal.getTime();
   }

   /**
    * setTime and then setTimeZone keeps the same instant, so fields read from the returned
    * Calendar come out in localTimeZone.
    */
   public static Calendar applyLocalTimeZoneToUtcDate(Date utcDate, Context context, TimeZone localTimeZone) {
      Calendar returnVal = Calendar.getInstance();
      returnVal.setTime(utcDate);
      returnVal.setTimeZone(localTimeZone);
      return returnVal;
   }

   public static String formatDateAsUtcString(Date date) {
      if (date == null) {
         return "";
      } else {
         SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
         sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
         return sdf.format(date);
      }
   }

   /**
    * The day is taken in UTC, so for users far from UTC it can be one day off from their local
    * calendar day.
    */
   public static String formatDateWithNoTimeZoneString(Date date) {
      if (date == null) {
         return "";
      } else {
         SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
         sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
         return sdf.format(date);
      }
   }

   /**
    * With a null pattern the device's date format from the Context is used; a given pattern is
    * applied in the device's default locale.
    */
   public static String formatUTCDateAsSystemDateString(Date date, @Nullable String pattern, Context ctx, TimeZone tz) {
      if (date == null) {
         return "";
      } else {
         Object sdf = pattern != null ? new SimpleDateFormat(pattern) : android.text.format.DateFormat.getDateFormat(ctx);

         try {
            ((DateFormat)sdf).setTimeZone(tz);
            return ((DateFormat)sdf).format(date);
         } catch (Exception e) {
            throw new RuntimeException((Throwable)e);
         }
      }
   }

   public static String formatUTCDateAsUTCDateString(Date date, @Nullable String pattern, Context ctx) {
      return formatUTCDateAsSystemDateString(date, pattern, ctx, TimeZone.getTimeZone("UTC"));
   }

   public static String formatUTCDateAsSystemTimeString(Date date, @Nullable String pattern, Context ctx, TimeZone tz) {
      if (date == null) {
         return "";
      } else {
         Object sdf = pattern != null ? new SimpleDateFormat(pattern) : android.text.format.DateFormat.getTimeFormat(ctx);

         try {
            ((DateFormat)sdf).setTimeZone(tz);
            return ((DateFormat)sdf).format(date);
         } catch (Exception e) {
            throw new RuntimeException((Throwable)e);
         }
      }
   }

   public static String getMomentTime(Date date, Context ctx) {
      return getMomentTime(date, new Date(), ctx);
   }

   /**
    * Only the largest whole unit is shown, truncated. For example, diff 7,500,000 ms gives 0 days
    * and remainder 7,500,000, so 2 hours (7,200,000) and 5 minutes, and the result is "2 hours".
    * Under one minute, or a fromDate after currDate (all parts negative), gives moments_ago.
    */
   public static String getMomentTime(Date fromDate, Date currDate, Context ctx) {
      Resources res = ctx.getResources();
      long diff = currDate.getTime() - fromDate.getTime();
      long diffDays = diff / 86400000L;
      long diffRem = diff % 86400000L;
      long diffHours = diffRem / 3600000L;
      long diffMinutes = diffRem % 3600000L / 60000L;
      if (diffDays > 1L) {
         return diffDays + " " + res.getString(R.string.days);
      } else if (diffDays == 1L) {
         return diffDays + " " + res.getString(R.string.day);
      } else if (diffHours > 1L) {
         return diffHours + " " + res.getString(R.string.hours);
      } else if (diffHours == 1L) {
         return diffHours + " " + res.getString(R.string.hour);
      } else if (diffMinutes > 1L) {
         return diffMinutes + " " + res.getString(R.string.minutes);
      } else {
         return diffMinutes == 1L ? diffMinutes + " " + res.getString(R.string.minute) : res.getString(R.string.moments_ago);
      }
   }

   /**
    * getDisplayName(false, 0) asks for the short standard-time name, so the zone label does not
    * switch to its daylight-saving name.
    */
   public static String formatUTCDateAsSystemTimeWithTimeZoneString(Date date, Context ctx, TimeZone tz) {
      if (date == null) {
         return "";
      } else {
         DateFormat sdf = android.text.format.DateFormat.getTimeFormat(ctx);

         try {
            sdf.setTimeZone(tz);
            return sdf.format(date) + " (" + sdf.getTimeZone().getDisplayName(false, 0) + ")";
         } catch (Exception e) {
            throw new RuntimeException((Throwable)e);
         }
      }
   }

   /**
    * The format is chosen from the shape of the string. A trailing z or Z means UTC with
    * milliseconds. Anything longer than 10 characters is parsed with a numeric offset taken from
    * the text. A 10-character yyyy-MM-dd value is read as midnight UTC. A null string fails in
    * toLowerCase and surfaces as a RuntimeException.
    */
   public static Date parseServerStringAsDateObj(String date) {
      try {
         Object sdf;
         if (date.toLowerCase().endsWith("z")) {
            sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            ((SimpleDateFormat)sdf).setTimeZone(TimeZone.getTimeZone("UTC"));
         } else if (date.length() > 10) {
            sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
         } else {
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            ((SimpleDateFormat)sdf).setTimeZone(TimeZone.getTimeZone("UTC"));
         }

         return ((SimpleDateFormat)sdf).parse(date);
      } catch (Exception e) {
         throw new RuntimeException((Throwable)e);
      }
   }

   /**
    * Parsed in the device's default time zone, since no zone is set on the formatter.
    */
   public static Date parseDatabaseStringAsDateObj(String date) {
      try {
         SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSS");
         return sdf.parse(date);
      } catch (Exception e) {
         throw new RuntimeException((Throwable)e);
      }
   }

   public static Calendar utcDateToUtcCalendar(Date rawDate) {
      Calendar returnVal = Calendar.getInstance();
      returnVal.setTime(rawDate);
      returnVal.setTimeZone(TimeZone.getTimeZone("UTC"));
      return returnVal;
   }

   /**
    * Example: a diff of 3,725,000 ms gives hours 1, minutes 62 % 60 = 2 and seconds 3725 % 60 = 5,
    * so the result is "01:02:05". With 125,000 ms the hour part is omitted, giving "02:05". Hours
    * do not wrap at 24.
    */
   public static String diffTimes(Date startDate, Date endDate) {
      long diff = endDate.getTime() - startDate.getTime();
      int hours = (int)(diff / 3600000L);
      int minutes = (int)(diff / 60000L) % 60;
      long seconds = (long)((int)(diff / 1000L) % 60);
      StringBuilder elapsedTime = new StringBuilder();
      if (hours > 0) {
         elapsedTime.append(String.format("%02d", hours)).append(":");
      }

      elapsedTime.append(String.format("%02d", minutes)).append(":").append(String.format("%02d", seconds));
      return elapsedTime.toString();
   }
}
