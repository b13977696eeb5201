/*
 * Binds an Option's name to an editable text field in both directions. executeBindings copies
 * option.getName() into the field whenever the option is replaced or reports a change, and on a
 * full invalidation it also installs an after-text-changed listener that copies the field's text
 * back with option.setName. The option is observed at local field 0, so its change notifications
 * reach onFieldChange, which marks bits in mDirtyFlags that executeBindings takes and clears under
 * the object lock.
 */
package com.mivenia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.R;

public class RecyclerItemCheckboxBindingImpl extends RecyclerItemCheckboxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The circle and close icons have ids but no binding expressions, so they are placed by id
        // at slots 2 and 3 of the bindings array.
        sViewsWithIds.put(R.id.bordered_circle_image_view, 2);
        sViewsWithIds.put(R.id.close_image_view, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RecyclerItemCheckboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the name field and the two icons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerItemCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.choiceNameTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only bit 0x4, which every mask in executeBindings includes, so the first pass
        // writes the text and installs the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 39 is handled; any other id returns false.
        boolean variableSet = true;
        // 39: option
        if (39 == variableId) {
            setOption((com.mivenia.android.lib_base_data.persistence.model.form.Option) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOption(@Nullable com.mivenia.android.lib_base_data.persistence.model.form.Option Option) {
        // Moves observation to the new option at local field 0; passing null stops observing.
        updateRegistration(0, Option);
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOption((com.mivenia.android.lib_base_data.persistence.model.form.Option) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 (whole object) sets 0x1 and 36 (name) sets 0x2; both fall in mask 0x7, so either
     * one rewrites the text. Other ids return false.
     */
    private boolean onChangeOption(com.mivenia.android.lib_base_data.persistence.model.form.Option Option, int fieldId) {
        // 0: whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 36: name
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets a change made during this pass schedule
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String optionName = null;
        com.mivenia.android.lib_base_data.persistence.model.form.Option option = mOption;

        if ((dirtyFlags & 0x7L) != 0) {



                if (option != null) {
                    // read option.name
                    optionName = option.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.choiceNameTextView, optionName);
        }
        // Bit 0x4 is set only by invalidateAll, so the listener is installed on the first pass and
        // after later invalidations, not on each name change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.choiceNameTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, choiceNameTextViewandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): option
        flag 1 (0x2L): option.name
    flag mapping end*/

// Inverse Binding Event Handlers
private androidx.databinding.InverseBindingListener choiceNameTextViewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the user edits the field: the current text goes into mOption's name, and when
        // no option is set the edit is not stored.
        @Override
        public void onChange() {
            // Inverse of Option.name
            //         is Option.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(choiceNameTextView);
            // localize variables for thread safety
            // option
            com.mivenia.android.lib_base_data.persistence.model.form.Option option = mOption;
            // option != null
            boolean optionJavaLangObjectNull = false;



            // Despite its name, this flag is true when an option is present.
            optionJavaLangObjectNull = (option) != (null);
            if (optionJavaLangObjectNull) {


                option.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
}
