package com.mivenia.android.ui.forms;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mivenia.android.AppTestBase;
import com.mivenia.android.R;
import com.mivenia.android.lib_forms_ui.fields.BaseFieldLayout;
import com.mivenia.android.lib_forms_ui.forms.FormAdapter;
import com.mivenia.android.lib_forms_ui.forms.FormFragment;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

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
