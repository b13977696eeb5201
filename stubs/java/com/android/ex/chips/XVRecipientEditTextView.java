/*
 * Stand-in for the recipient chips library's edit text (the served build is pre-AndroidX and lacks
 * the XV* classes, so the chips classes are plain versions). A MultiAutoCompleteTextView: picking a
 * suggestion puts its address in the text followed by the tokenizer's separator, and
 * getRecipients() returns one chip for each token that the validator accepts (after its fixText,
 * like the platform does on losing focus).
 */
package com.android.ex.chips;

import android.content.Context;
import android.text.TextUtils;
import android.text.util.Rfc822Token;
import android.text.util.Rfc822Tokenizer;
import android.util.AttributeSet;
import android.widget.MultiAutoCompleteTextView;

import com.android.ex.chips.recipientchip.DrawableRecipientChip;

import java.util.ArrayList;
import java.util.List;

public class XVRecipientEditTextView extends MultiAutoCompleteTextView {

    private Tokenizer mTokenizer;

    public XVRecipientEditTextView(Context context) {
        super(context);
    }

    public XVRecipientEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XVRecipientEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setTokenizer(Tokenizer tokenizer) {
        mTokenizer = tokenizer;
        super.setTokenizer(tokenizer);
    }

    /** The committed recipients, in the order they appear. */
    public DrawableRecipientChip[] getRecipients() {
        List<DrawableRecipientChip> chips = new ArrayList<>();
        CharSequence text = getText();
        Tokenizer tokenizer = mTokenizer != null ? mTokenizer : new Rfc822Tokenizer();
        Validator validator = getValidator();
        int length = text.length();
        int start = 0;
        while (start < length) {
            char c = text.charAt(start);
            if (c == ',' || c == ';' || Character.isWhitespace(c)) {
                start++;
                continue;
            }
            int end = Math.max(start + 1, Math.min(length, tokenizer.findTokenEnd(text, start)));
            String token = text.subSequence(start, end).toString().trim();
            String destination = token;
            String name = null;
            Rfc822Token[] parsed = Rfc822Tokenizer.tokenize(token);
            if (parsed.length > 0 && !TextUtils.isEmpty(parsed[0].getAddress())) {
                destination = parsed[0].getAddress();
                name = parsed[0].getName();
            }
            if (validator != null && !validator.isValid(destination)) {
                destination = validator.fixText(destination).toString();
            }
            if (!destination.isEmpty() && (validator == null || validator.isValid(destination))) {
                RecipientEntry entry = TextUtils.isEmpty(name)
                        ? RecipientEntry.constructFakeEntry(destination)
                        : new RecipientEntry(name, destination, RecipientEntry.INVALID_CONTACT,
                                RecipientEntry.INVALID_CONTACT);
                chips.add(new DrawableRecipientChip(entry, start, end));
            }
            start = end + 1;
        }
        return chips.toArray(new DrawableRecipientChip[0]);
    }
}
