/*
 * Converts between doubles and locale-aware display strings for projection fields, plus a few
 * helpers for long values. formatNumber and parseString both build their formatter through
 * getNumberFormat. It picks a Locale by comparing a language tag with makeLanguageTag's rendering
 * of each available NumberFormat locale, then chooses a currency, percent or plain instance by
 * field type. When the result is a DecimalFormat it also sets grouping, fraction digits and
 * currency. formatNumberEditMode skips all of that and uses a fixed ungrouped pattern. No state is
 * kept between calls; every call builds a fresh format.
 */
package com.mivenia.android.lib_base_data.util;

import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Currency;
import java.util.Locale;

import timber.log.Timber;

/**
 * Utility class for common numeric utility functions.
 */
public class NumberUtils {
    /**
     * Joins the parts in makeLanguageTag, so tags passed in must use hyphens ("en-US"), not
     * underscores ("en_US"), or no locale will match.
     */
    public static final String LANGUAGE_TAG_SEP = "-";

    /**
     * Tag used by getNumberFormat when the caller passes a null language tag.
     */
    public static final String DEFAULT_LOCALE_STR = "en-US";

    /**
     * Use this method to convert Object's to Long's, some types cannot be directly casted to a Long.
     *
     * @param value the object value
     * @return the Long value of the object
     */
    public static Long convertObjectToLong(Object value) {
        // Double and Float are truncated toward zero by longValue, so 3.9 becomes 3 and -3.9
        // becomes -3. Null and any other type, such as Short or BigDecimal, reach the logging
        // branch and yield null.
        Long returnVal = null;
        if (value instanceof Double) {
            returnVal = ((Double) value).longValue();
        } else if (value instanceof Float) {
            returnVal = ((Float) value).longValue();
        } else if (value instanceof Long) {
            returnVal = (Long) value;
        } else if (value instanceof Integer) {
            returnVal = ((Integer) value).longValue();
        } else if (value instanceof String) {
            // we try to parse the long from the string, if we fail just assume it is null..
            try {
                // Only plain integer text parses; "12.0" or " 12" throws and yields null.
                returnVal = Long.parseLong(value.toString());
            } catch (NumberFormatException nfe) {
                returnVal = null;
            }
        } else { // unparsable item
            Timber.e("Couldn't make the value\"" + value
                    + "\" a numeric record ID for a user field");
        }

        return returnVal;
    }

    /**
     * Linear scan over all available locales; the first whose built tag equals languageTag
     * exactly, case included, wins, and null means no match.
     */
    private static Locale findMatchingLocale(String languageTag) {
        Locale rval = null;
        for (Locale l : NumberFormat.getAvailableLocales()) {
            if (makeLanguageTag(l).equals(languageTag)) {
                rval = l;
                break;
            }
        }
        return rval;
    }

    public static String formatNumber(Double value, ProjectionFieldType fieldType,
                                      String languageTag, Integer decimalPrecision,
                                      Boolean thousandsSep, String currencyCode) {
        final NumberFormat numberFormat = getNumberFormat(fieldType, languageTag, decimalPrecision,
                thousandsSep, currencyCode);
        return numberFormat.format(value);
    }

    /**
     * Pattern "0" has no grouping separator. Up to 340 fraction digits keeps the value's digits
     * from being rounded off, and a minimum of 0 drops trailing zeros, so 1234.50 prints as
     * "1234.5" and 1.0 as "1".
     */
    public static String formatNumberEditMode(Double value) {
        final DecimalFormat format = new DecimalFormat("0");

        /* change maximum and minimum fraction digits */
        format.setMaximumFractionDigits(340);
        format.setMinimumFractionDigits(0);
        return format.format(value);
    }

    protected static NumberFormat getNumberFormat(ProjectionFieldType fieldType, String languageTag,
                                                  Integer decimalPrecision, Boolean thousandsSep,
                                                  String currencyCode) {
        Locale l = null;

        NumberFormat numberFormat;
        // A null tag falls back to en-US. A tag with no match leaves l null, and the no-argument
        // factories below then use the device's default locale.
        if (languageTag != null) {
            l = findMatchingLocale(languageTag);
        } else {
            l = findMatchingLocale(DEFAULT_LOCALE_STR);
        }
        // Switching on a null fieldType throws NullPointerException, so a field type is required.
        switch (fieldType) {
            case CURRENCY_FIELD_TYPE:
                if (l == null) {
                    numberFormat = NumberFormat.getCurrencyInstance();
                } else {
                    numberFormat = NumberFormat.getCurrencyInstance(l);
                }
                break;
            case PERCENTAGE_FIELD_TYPE:
                if (l == null) {
                    numberFormat = NumberFormat.getPercentInstance();
                } else {
                    numberFormat = NumberFormat.getPercentInstance(l);
                }
                break;
            default:
                if (l == null) {
                    numberFormat = NumberFormat.getInstance();
                } else {
                    numberFormat = NumberFormat.getInstance(l);
                }
                break;
        }
        // A format that is not a DecimalFormat is returned as is, and precision, grouping and
        // currency are ignored for it.
        if (!(numberFormat instanceof DecimalFormat)) {
            return numberFormat;
        }
        DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
        // Grouping is on when thousandsSep is true or null, and off only for an explicit false.
        decimalFormat.setGroupingUsed(Boolean.TRUE.equals(thousandsSep) || thousandsSep == null);
        // An explicit precision fixes both the minimum and the maximum: with 2, 3.5 formats as
        // "3.50" and 3.456 as "3.46".
        if (decimalPrecision != null) {
            decimalFormat.setMinimumFractionDigits(decimalPrecision);
            decimalFormat.setMaximumFractionDigits(decimalPrecision);
        } else {
            // Without a precision, currency gets exactly 2 digits and other types get 0 to 12.
            if (fieldType == ProjectionFieldType.CURRENCY_FIELD_TYPE) {
                decimalFormat.setMinimumFractionDigits(2);
                decimalFormat.setMaximumFractionDigits(2);
            } else {
                decimalFormat.setMinimumFractionDigits(0);
                decimalFormat.setMaximumFractionDigits(12);
            }
        }
        // The currency code is applied only to currency fields; Currency.getInstance throws
        // IllegalArgumentException for a code it does not know.
        if ((fieldType == ProjectionFieldType.CURRENCY_FIELD_TYPE) && (currencyCode != null)) {
            decimalFormat.setCurrency(Currency.getInstance(currencyCode));
        }
        return decimalFormat;
    }

    /**
     * Builds language, then the text after "#" in toString() (script and extensions), then country
     * and variant, joined by "-". For example, en_US gives "en-US" and zh_TW_#Hant gives
     * "zh-Hant-TW".
     */
    private static String makeLanguageTag(Locale locale) {
        StringBuilder result = new StringBuilder();
        String substring = locale.getLanguage();
        if (substring.length() > 0) {
            result.append(substring);
        }

        String localeString = locale.toString();
        int extensionSep = localeString.indexOf("#");
        if (extensionSep != -1) {
            substring = localeString.substring(extensionSep + 1);
            result.append(LANGUAGE_TAG_SEP);
            result.append(substring);
        }

        substring = locale.getCountry();
        if (substring.length() > 0) {
            result.append(LANGUAGE_TAG_SEP);
            result.append(substring);
        }

        substring = locale.getVariant();
        if (substring.length() > 0) {
            result.append(LANGUAGE_TAG_SEP);
            result.append(substring);
        }

        return result.toString();
    }

    public static Double parseString(String value, ProjectionFieldType fieldType,
                                     String languageTag, Integer decimalPrecision,
                                     Boolean thousandsSep, String currencyCode) {
        // Uses the same format as formatNumber, so parsing expects the same symbols. A percent
        // field reads "50%" as 0.5, and NumberFormat.parse stops at the first character it cannot
        // use. A ParseException yields null.
        NumberFormat format = NumberUtils.getNumberFormat(fieldType, languageTag, decimalPrecision,
                thousandsSep, currencyCode);
        try {
            Number num = format.parse(value);
            return num.doubleValue();
        } catch (ParseException ex) {
            return null;
        }
    }

    public static boolean isStringALong(String id) {
        // Null also throws NumberFormatException here, so it returns false.
        try {
            //noinspection ResultOfMethodCallIgnored
            Long.valueOf(id).longValue();
            return true;
        } catch (NumberFormatException nfe) {
            return false;
        }
    }

    public static boolean nullSafeEquals(Long m, Long n) {
        // True when exactly one side is null.
        if (m == null ^ n == null) {
            return false;
        }

        if ((m == null) && (n == null)) {
            return true;
        }

        // Both are non-null here; Long.equals compares values, not identity.
        return m.equals(n);
    }
}
