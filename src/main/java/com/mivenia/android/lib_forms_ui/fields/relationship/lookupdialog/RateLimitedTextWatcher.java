package com.mivenia.android.lib_forms_ui.fields.relationship.lookupdialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.mivenia.android.lib_forms_ui.fields.relationship.RateLimitedTextWatcherReceiver;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Debounces text edits: a lookup fires only after 250 ms without another change, on a Timer
 * thread.
 */
public class RateLimitedTextWatcher implements TextWatcher {
    /**
     * How long to delay an update to a dialog when text changes.
     */
    public static final long RATE_LIMIT_DELAY = 250L;

    /**
     * The receiver notified of text changes, held weakly.
     */
    WeakReference<RateLimitedTextWatcherReceiver> dialogReference;

    /**
     * The last text value seen in
     * {@link TextWatcher#afterTextChanged}.
     */
    String lastValue = null;

    /**
     * java.util.Timer runs its tasks on its own background thread, which is why the receiver
     * switches to the UI thread.
     */
    Timer timer = new Timer();

    private void updateDialogPostTimer(String text) {
        if(dialogReference == null) {
            return;
        }
        RateLimitedTextWatcherReceiver dialog = dialogReference.get();
        if(dialog == null) {
            return;
        }
        dialog.updateDialogOptionsListFromTextListener(text);

    }

    /**
     * Constructor for text watcher at this level
     */
    public RateLimitedTextWatcher(RateLimitedTextWatcherReceiver dialog) {
        this.dialogReference = new WeakReference<RateLimitedTextWatcherReceiver>(dialog);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(final Editable s) {
        //Apparently it can be garbage collected at this point, so null checking is a must,
        //then all other functionality must go through this null-checked var.
        RateLimitedTextWatcherReceiver dialog = dialogReference.get();
        if(dialog == null) {
            return;
        }

        dialog.notifyUserInteraction();
        // The ignore flag consumes exactly one change and leaves lastValue as it was.
        if(dialog.isIgnoreTextChange()) {
            dialog.resetIgnoreTextChange();
            return;
        }

        // Edits that leave the text identical do not restart the delay.
        if(lastValue != null && lastValue.equals(s.toString())) {
            return; //the text did not change, so there is nothing to update.
        }
        lastValue = s.toString();
        // A cancelled Timer cannot schedule again, so a new one replaces it. For example, typing
        // "abc" within 250 ms gives a single lookup for "abc".
        if(timer != null) {
            timer.cancel();
            timer = new Timer();
        }

        timer.schedule( new TimerTask() {
            public void run() {
                // lastValue is read when the task runs, so the newest text is the one sent.
                updateDialogPostTimer(lastValue);
            }
        }, RATE_LIMIT_DELAY);
    }
}
