/*
 * Keeps the views of a fast-start list row in step with one FastStartListItem: the text shows the
 * item's name, the icon is hidden when the item has no icon id, and the checkmark and text
 * selection follow the selected flag. Setters and change callbacks only OR bits into mDirtyFlags
 * under the object lock and request a rebind. executeBindings later takes and clears those bits
 * under the same lock, reads the item once, and writes only the views whose bits are set.
 * setFastStartListItem also registers the item at local field 0, which is how the item's own
 * property changes reach onFieldChange.
 */
package com.mivenia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.R;

public class RecyclerFastListBindingImpl extends RecyclerFastListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding expression are placed by id at fixed slots of the
        // bindings array; the two guidelines take slots 4 and 5, after the tagged views in slots 0
        // to 3.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 4);
        sViewsWithIds.put(R.id.end_guideline, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RecyclerFastListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of six slots, one for each view this binding references, the
        // root included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecyclerFastListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the item; the guideline casts read slots 5 and 4 to match
        // the ids registered in the static block.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        // The tags only served mapBindings in locating the bound views; clearing them leaves each
        // view's tag free.
        this.fastListIconImageView.setTag(null);
        this.fastListTextView.setTag(null);
        this.fastStartListItemCheckmark.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first binding pass even if no item is ever set: with a null item the icon is
        // GONE, the text is null and the checkmark is INVISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x8 alone is enough: every mask tested in
                // executeBindings (0xd, 0xb, 0x9) contains it.
                mDirtyFlags = 0x8L;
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
        // Only variable id 17 is known here; returning false for any other id tells the caller
        // this layout has no such variable.
        boolean variableSet = true;
        // 17: fastStartListItem
        if (17 == variableId) {
            setFastStartListItem((com.mivenia.android.ui.faststart.list.FastStartListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFastStartListItem(@Nullable com.mivenia.android.ui.faststart.list.FastStartListItem FastStartListItem) {
        // Moves observation to the new item at local field 0, so its later property changes arrive
        // in onFieldChange; null just stops observing.
        updateRegistration(0, FastStartListItem);
        this.mFastStartListItem = FastStartListItem;
        synchronized(this) {
            // Bit 0x1 is in every executeBindings mask, so replacing the item refreshes all three
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFastStartListItem((com.mivenia.android.ui.faststart.list.FastStartListItem) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the item's property ids to narrower bits: 21 sets 0x2, which only the icon mask 0xb
     * includes, and 45 sets 0x4, which only the selection mask 0xd includes. Any other id returns
     * false and marks nothing.
     */
    private boolean onChangeFastStartListItem(com.mivenia.android.ui.faststart.list.FastStartListItem FastStartListItem, int fieldId) {
        // 0: whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 21: iconResId
        if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 45: selected
        if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a change that lands while views are being
        // written sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean fastStartListItemSelected = false;
        int fastStartListItemIconResIdJavaLangObjectNullViewGONEViewVISIBLE = 0;
        java.lang.String fastStartListItemName = null;
        com.mivenia.android.ui.faststart.list.FastStartListItem fastStartListItem = mFastStartListItem;
        java.lang.Integer fastStartListItemIconResId = null;
        boolean fastStartListItemIconResIdJavaLangObjectNull = false;
        int fastStartListItemCheckmarkAndroidVisibilityFastStartListItemCheckmarkAndroidVisibilityVISIBLEViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {



                // Example: after a selected change dirtyFlags is 0x4, and 0x4 & 0xd is non-zero,
                // so selected is read; true gives VISIBLE, while false or a null item gives
                // INVISIBLE, which keeps the checkmark's space in the layout.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (fastStartListItem != null) {
                        // read fastStartListItem.selected
                        fastStartListItemSelected = fastStartListItem.getSelected();
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(fastStartListItemSelected) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(fastStartListItem.selected) ? View.VISIBLE : View.INVISIBLE
                    fastStartListItemCheckmarkAndroidVisibilityFastStartListItemCheckmarkAndroidVisibilityVISIBLEViewVISIBLEViewINVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(fastStartListItemSelected)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }

            // Only whether iconResId is null matters here: any non-null id gives VISIBLE, and a
            // null id or a null item gives GONE, so the icon takes no space.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (fastStartListItem != null) {
                        // read fastStartListItem.iconResId
                        fastStartListItemIconResId = fastStartListItem.getIconResId();
                    }


                    // read fastStartListItem.iconResId == null
                    fastStartListItemIconResIdJavaLangObjectNull = (fastStartListItemIconResId) == (null);
                if ((dirtyFlags & 0xbL) != 0) {
                    if(fastStartListItemIconResIdJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read fastStartListItem.iconResId == null ? View.GONE : View.VISIBLE
                    fastStartListItemIconResIdJavaLangObjectNullViewGONEViewVISIBLE = ((fastStartListItemIconResIdJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The name has no bit of its own, so it is reread only when the item is replaced,
            // reported changed with field id 0, or all bindings are invalidated.
            if ((dirtyFlags & 0x9L) != 0) {
                if (fastStartListItem != null) {
                    // read fastStartListItem.name
                    fastStartListItemName = fastStartListItem.getName();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.fastListIconImageView.setVisibility(fastStartListItemIconResIdJavaLangObjectNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fastListTextView, fastStartListItemName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The text's selected styling and the checkmark share mask 0xd, so they always change
            // together.
            com.mivenia.android.ui.faststart.list.FastStartListBindingAdapter.setTextViewSelected(this.fastListTextView, fastStartListItemSelected);
            this.fastStartListItemCheckmark.setVisibility(fastStartListItemCheckmarkAndroidVisibilityFastStartListItemCheckmarkAndroidVisibilityVISIBLEViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fastStartListItem
        flag 1 (0x2L): fastStartListItem.iconResId
        flag 2 (0x4L): fastStartListItem.selected
        flag 3 (0x8L): null
        flag 4 (0x10L): fastStartListItem.iconResId == null ? View.GONE : View.VISIBLE
        flag 5 (0x20L): fastStartListItem.iconResId == null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): fastStartListItem.selected ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): fastStartListItem.selected ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
