package com.mivenia.android.ui.forms;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.mivenia.android.AppTestBase;
import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_forms_ui.fields.BaseFieldLayout;
import com.mivenia.android.lib_forms_ui.fields.relationship.lookupdialog.LookupDialogBase;
import com.mivenia.android.lib_forms_ui.forms.FormAdapter;
import com.mivenia.android.lib_forms_ui.forms.FormFragment;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BiConsumer;

/** A logged-in user's form screen, opened as the app opens it, and its fields. */
public abstract class FormTestBase extends AppTestBase {
    protected FormActivity activity;
    protected FormFragment fragment;

    protected FormAdapter openForm(Intent intent) {
        login();
        activity = Robolectric.buildActivity(FormActivity.class, intent).setup().get();
        fragment = (FormFragment) activity.getSupportFragmentManager().findFragmentById(R.id.activity_content_container);
        assertNotNull(fragment);
        waitFor(() -> adapter() != null && adapter().getFormDataSource() != null && adapter().areFieldsRendered());
        return adapter();
    }

    /** Work order form 601 of that record, or of a new one (null). */
    protected FormAdapter openForm(Long recordId) {
        return openForm(workOrderForm(recordId));
    }

    protected FormAdapter adapter() {
        return formAdapter(fragment);
    }

    /** The adapter of a form screen's fields. */
    public static FormAdapter formAdapter(FormFragment fragment) {
        return ReflectionHelpers.getField(fragment, "formAdapter");
    }

    /** Taps the field, waits for its lookup list and taps the row of that record (by identifier or id). */
    protected void pick(String fieldName, Object identifier) {
        field(fieldName).findViewById(R.id.form_field_input).performClick();
        field(fieldName).performClick();
        pickRow(activity, identifier, this::onPickerShown);
    }

    /** Waits for the lookup list over the screen to hold that record (by identifier or id) and taps its row. */
    public static void pickRow(FragmentActivity screen, Object identifier, BiConsumer<LookupDialogBase, ListView> onPickerShown) {
        LookupDialogBase[] dialog = new LookupDialogBase[1];
        waitFor(() -> (dialog[0] = (LookupDialogBase) screen.getSupportFragmentManager().findFragmentByTag(LookupDialogBase.TAG)) != null
                && dialog[0].getView() != null);
        ListView list = dialog[0].getView().findViewById(R.id.dialogList);
        int[] row = {-1};
        waitFor(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                if (item instanceof Record && (identifier.equals(((Record) item).getIdentifier()) || identifier.equals(((Record) item).getId()))) {
                    row[0] = i;
                    return true;
                }
            }
            return false;
        });
        onPickerShown.accept(dialog[0], list);
        list.performItemClick(list.getAdapter().getView(row[0], null, list), row[0], list.getAdapter().getItemId(row[0]));
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(LookupDialogBase.TAG) == null);
    }

    /** What a test checks of a picker once its list holds the row, before the tap. */
    protected void onPickerShown(LookupDialogBase dialog, ListView list) {
    }

    protected BaseFieldLayout<?> field(String name) {
        BaseFieldLayout<?> f = adapter().getFieldLayoutByName(name);
        assertNotNull(name, f);
        return f;
    }

    /** The first view of that class in the tree, or null. */
    protected static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    public static EditText editText(View v) {
        return find(v, EditText.class);
    }
}
