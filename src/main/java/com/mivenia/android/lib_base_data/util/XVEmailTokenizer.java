/*
 * Finds where one address ends in a typed address list. Comma, semicolon and space end an address,
 * but they are skipped inside quoted strings, nested parenthesised comments and angle-bracket
 * parts. Only findTokenEnd is overridden.
 */
package com.mivenia.android.lib_base_data.util;

import android.text.util.Rfc822Tokenizer;

/**
 * Tokenizes email address lists
 */
public class XVEmailTokenizer extends Rfc822Tokenizer {

    @Override
    public int findTokenEnd(CharSequence text, int cursor) {
        int len = text.length();

        while (cursor < len) {
            char c = text.charAt(cursor);

            if (c == ',' || c == ';' || c == ' ') {
                return cursor;
            } else if (c == '"') {
                cursor++;

                while (cursor < len) {
                    c = text.charAt(cursor);

                    // A backslash skips the next character, so an escaped quote does not close the
                    // string; an unclosed quote runs to the end of the text.
                    if (c == '\\' && cursor + 1 < len) {
                        cursor += 2;
                        continue;
                    }

                    if (c == '"') {
                        cursor++;
                        break;
                    }

                    cursor++;
                }

                continue;
            } else if (c == '(') {
                // level counts nested parentheses; the loop stops when it falls back to 0, leaving
                // cursor just past the matching ')'.
                int level = 1;
                cursor++;

                while (cursor < len && level > 0) {
                    c = text.charAt(cursor);

                    if (c == ')') {
                        level--;
                    } else if (c == '(') {
                        level++;
                    } else if (c == '\\' && cursor + 1 < len) {
                        cursor += 2;
                        continue;
                    }

                    cursor++;
                }

                continue;
            } else if (c == '<') {
                // Angle brackets get no escape handling; the first '>' ends the part.
                while (cursor < len) {
                    c = text.charAt(cursor);

                    if (c == '>') {
                        cursor++;
                        break;
                    }

                    cursor++;
                }

                continue;
            }

            cursor++;
        }

        return cursor;
    }

}
