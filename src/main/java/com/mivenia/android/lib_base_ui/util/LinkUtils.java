/*
 * Finds emails, phone numbers, web URLs and map addresses in free text. Each extractor runs
 * Linkify over a fresh SpannableString and collects the URLs of the resulting URLSpans. Except for
 * map addresses, it keeps only URLs whose lowercased form contains a prefix for that link type.
 * getProtocols maps each LinkType to its prefix array from UIConstantsKt and is shared by the
 * extractors and removeProtocol. The remaining helpers clean single URL strings or read a number
 * that follows a named path segment. Everything is static, with no shared mutable state.
 */
package com.mivenia.android.lib_base_ui.util;

import android.text.SpannableString;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import androidx.annotation.IntDef;

import java.io.UnsupportedEncodingException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URLDecoder;
import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

public class LinkUtils {

    public static final int TELEPHONE = 0;
    public static final int SMS = 1;
    public static final int EMAIL = 2;
    public static final int WEB = 3;
    public static final int MAP = 4;

    @IntDef({TELEPHONE, SMS, EMAIL, WEB, MAP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LinkType {
    }

    private static final String[] PROTOCOLS_TELEPHONE = new String[]{UIConstantsKt.TELEPHONE_PROTOCOL};
    private static final String[] PROTOCOLS_SMS = new String[]{UIConstantsKt.TELEPHONE_PROTOCOL};
    private static final String[] PROTOCOLS_EMAIL = new String[]{UIConstantsKt.EMAIL_PROTOCOL};
    private static final String[] PROTOCOLS_WEB = new String[]{UIConstantsKt.WEB_PROTOCOL, UIConstantsKt.WEB_PROTOCOL_SECURE};
    private static final String[] PROTOCOLS_MAP = new String[]{UIConstantsKt.GEO_PROTOCOL};

    public static List<String> getEmailLinksFromText(String text) {
        List<String> foundLinks = new LinkedList<>();
        SpannableString spannableString = SpannableString.valueOf(text);

        // The mask 2 is passed straight to Linkify. Spans are then kept only if they carry the
        // mailto: prefix.
        Linkify.addLinks(spannableString, 2);

        for (URLSpan urlSpan : spannableString.getSpans(0, spannableString.length(), URLSpan.class)) {
            for (String protocol : getProtocols(EMAIL)) {
                // Only the URL is lowercased, because the prefixes are lowercase literals. The
                // break ensures a URL is added at most once even if it contains several prefixes.
                if (urlSpan.getURL().toLowerCase().contains(protocol)) {
                    foundLinks.add(urlSpan.getURL());
                    break;
                }
            }
        }

        return foundLinks;
    }

    /**
     * Returns the element right after the first element equal to paramName, parsed as a long. For
     * example, ["app", "42"] with "app" gives 42, and no match gives null. A match in the last
     * position has no following value, so get throws IndexOutOfBoundsException. A non-numeric
     * value makes parseLong throw NumberFormatException.
     */
    public static Long getLongParamFromSegment(List<String> array, String paramName) {
        int position = 0;
        for (String object : array) {
            // Only the list element is lowercased, so paramName must already be lowercase to
            // match.
            if (object.toLowerCase().equals(paramName)) {
                return Long.parseLong(array.get(++position));
            }
            position++;
        }

        return null;
    }

    public static List<String> getMapAddressesFromText(String text) {
        List<String> foundLinks = new LinkedList<>();
        SpannableString spannableString = SpannableString.valueOf(text);
        Linkify.addLinks(spannableString, Linkify.MAP_ADDRESSES);

        // Unlike the other extractors, these spans are not filtered by prefix, so every URL
        // Linkify produced is returned.
        URLSpan[] spans = spannableString.getSpans(0, spannableString.length(), URLSpan.class);


        for (URLSpan urlSpan : spans) {
            foundLinks.add(urlSpan.getURL());
        }

        return foundLinks;
    }

    public static List<String> getPhoneNumbersFromText(String text) {
        List<String> foundLinks = new LinkedList<>();
        SpannableString spannableString = SpannableString.valueOf(text);
        Linkify.addLinks(spannableString, Linkify.PHONE_NUMBERS);

        for (URLSpan urlSpan : spannableString.getSpans(0, spannableString.length(), URLSpan.class)) {
            for (String protocol : getProtocols(TELEPHONE)) {
                if (urlSpan.getURL().toLowerCase().contains(protocol)) {
                    foundLinks.add(urlSpan.getURL());
                    break;
                }
            }
        }

        return foundLinks;
    }

    /**
     * Returns the shared static arrays directly rather than copies. An unknown type gets a new
     * empty array, so callers simply loop zero times.
     */
    public static String[] getProtocols(@LinkType int type) {
        switch (type) {
            case EMAIL:
                return PROTOCOLS_EMAIL;
            case SMS:
                return PROTOCOLS_SMS;
            case TELEPHONE:
                return PROTOCOLS_TELEPHONE;
            case WEB:
                return PROTOCOLS_WEB;
            case MAP:
                return PROTOCOLS_MAP;
            default:
                return new String[]{};
        }
    }

    public static List<String> getWebLinksFromText(String text) {
        List<String> foundLinks = new LinkedList<>();

        SpannableString spannableString = SpannableString.valueOf(text);
        Linkify.addLinks(spannableString, Linkify.WEB_URLS);

        for (URLSpan urlSpan : spannableString.getSpans(0, spannableString.length(), URLSpan.class)) {
            for (String protocol : getProtocols(WEB)) {
                if (urlSpan.getURL().toLowerCase().contains(protocol)) {
                    foundLinks.add(urlSpan.getURL());
                    break;
                }
            }
        }

        return foundLinks;
    }

    public static String removeProtocol(String url, @LinkType int linkType) {
        String[] protocols = getProtocols(linkType);

        for (String protocol : protocols) {
            if (url.startsWith(protocol)) {
                // replace removes every occurrence of the prefix, not only the leading one.
                return url.replace(protocol, UIConstantsKt.EMPTY_STRING);
            }
        }

        return url;
    }

    /**
     * URL-decodes with UTF-8, so "%20" and "+" both become a space. If the charset is rejected,
     * the call logs and returns the input unchanged. A malformed escape such as a trailing "%"
     * makes URLDecoder throw IllegalArgumentException, which is not caught here.
     */
    public static String removeUnwantedCharsFromUrl(String urlString) {
        try {
            urlString = URLDecoder.decode(urlString, UIConstantsKt.UTF_8);
        } catch (UnsupportedEncodingException e) {
            Timber.tag("String decode exception").i("There was an exception decoding String");
        }

        return urlString;
    }
}
