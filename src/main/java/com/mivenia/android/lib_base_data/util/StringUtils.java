package com.mivenia.android.lib_base_data.util;

/**
 * Utility class for common string functions (inflector style names and comparisons).
 */
public class StringUtils {

    /**
     * Turns a name into a readable label: underscores become spaces, the text is lower-cased and
     * its first letter capitalised. For example "count_unique" becomes "Count unique". Null stays
     * null.
     */
    public static String humanize(String word) {
        if (word == null) return null;
        String result = word.replace('_', ' ').trim().toLowerCase();
        if (result.isEmpty()) return result;
        return Character.toUpperCase(result.charAt(0)) + result.substring(1);
    }

    /**
     * Capitalises every word of a name. camelCase boundaries and underscores split words, so
     * "myView" and "my_view" both become "My View". Null stays null.
     */
    public static String titleize(String word) {
        if (word == null) return null;
        String spaced = word.replaceAll("([a-z\\d])([A-Z])", "$1_$2").replace('_', ' ').toLowerCase();
        StringBuilder builder = new StringBuilder(spaced.length());
        boolean startOfWord = true;
        for (char c : spaced.toCharArray()) {
            if (Character.isWhitespace(c)) {
                startOfWord = true;
                builder.append(c);
            } else if (startOfWord) {
                builder.append(Character.toUpperCase(c));
                startOfWord = false;
            } else {
                builder.append(c);
            }
        }
        return builder.toString().trim();
    }

    /**
     * Removes every character that is not a letter or a digit, so "Dropdown List" becomes
     * "DropdownList". Null stays null.
     */
    public static String stripAlphaNumericCharacters(String value) {
        if (value == null) return null;
        return value.replaceAll("[^a-zA-Z0-9]", "");
    }

    /**
     * Two nulls are equal; exactly one null is unequal; otherwise String.equals decides.
     */
    public static boolean nullSafeStringEquals(String a, String b) {
        if (a == null || b == null) {
            return a == null && b == null;
        }
        return a.equals(b);
    }
}
