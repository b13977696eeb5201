package com.mivenia.android.lib_forms_ui.utils;

import android.content.Context;
import android.view.View;

import com.mivenia.android.lib_forms_ui.fields.BaseFieldLayout;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Saripaar validator that also remembers the form field each rule belongs to, so a failure can be
 * reported against that field.
 */
public class XviaFieldValidator extends Validator {

    /**
     * Reports the field of the failing rule along with its view.
     */
    public interface ValidationListener extends Validator.ValidationListener {
        void onValidationFailed(View failedView, Rule<?> failedRule, BaseFieldLayout formWidget);

        @Override
        default void onValidationFailed(View failedView, Rule<?> failedRule) {
        }
    }

    private static class FieldRule {
        final View view;
        final Rule<?> rule;
        final BaseFieldLayout formWidget;

        FieldRule(View view, Rule<?> rule, BaseFieldLayout formWidget) {
            this.view = view;
            this.rule = rule;
            this.formWidget = formWidget;
        }
    }

    /**
     * Rules in the order they were put, which is the order they are checked in.
     */
    private final List<FieldRule> fieldRules = new ArrayList<>();
    private ValidationListener listener;

    public XviaFieldValidator(Context context, Object controller) {
        super(controller);
    }

    public void put(View view, Rule<?> rule, BaseFieldLayout formWidget) {
        super.put(view, rule);
        fieldRules.add(new FieldRule(view, rule, formWidget));
    }

    @Override
    public void removeRulesFor(View view) {
        super.removeRulesFor(view);
        Iterator<FieldRule> iterator = fieldRules.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().view == view) {
                iterator.remove();
            }
        }
    }

    public void setValidationListener(ValidationListener listener) {
        super.setValidationListener(listener);
        this.listener = listener;
    }

    /**
     * Checks every rule; the first failure is reported and stops the check. Success is reported
     * only when all rules pass.
     */
    @Override
    public synchronized void validate() {
        FieldRule failed = firstFailure(null);
        if (listener == null) return;
        if (failed == null) {
            listener.onValidationSucceeded();
        } else {
            listener.onValidationFailed(failed.view, failed.rule, failed.formWidget);
        }
    }

    /**
     * Checks only the rules of one view and reports a failure; success is not reported, so a
     * single field never submits the form.
     */
    public synchronized void validateView(View view) {
        FieldRule failed = firstFailure(view);
        if (failed != null && listener != null) {
            listener.onValidationFailed(failed.view, failed.rule, failed.formWidget);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private FieldRule firstFailure(View onlyView) {
        for (FieldRule fieldRule : new ArrayList<>(fieldRules)) {
            if (onlyView != null && fieldRule.view != onlyView) continue;
            if (!((Rule) fieldRule.rule).isValid(fieldRule.view)) {
                return fieldRule;
            }
        }
        return null;
    }
}
