/*
 * Renders a ShortcutRecyclerElement as one shortcut row, taking its text colours from a
 * ThemedModel and an offline flag. Bit 0x1 tracks the item, 0x2 the theme, 0x4 the offline flag
 * and 0x8 a full refresh. The item is the only registered observable, in slot 0, so a whole-object
 * change on it also raises 0x1. executeBindings derives whether the item counts as available: any
 * item counts as available while online, and offline it depends on isAvailableOffline. Available
 * items get the default and subtitle colours, and unavailable items get the offline colour. Text,
 * visibility and fonts are applied under separate masks.
 */
package com.mivenia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.R;

public class RecyclerShortcutBindingImpl extends RecyclerShortcutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the selector button is mapped by id, into slot 5. Slots 0 to 4 are views that carry
        // binding expressions.
        sViewsWithIds.put(R.id.selector_image_button, 5);
    }

    public RecyclerShortcutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RecyclerShortcutBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the shortcut item.
        super(bindingComponent, root, 1
            , (com.joanzapata.iconify.widget.IconTextView) bindings[1]
            , (com.mivenia.android.lib_base_ui.widgets.XVTextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.mivenia.android.lib_base_ui.widgets.XVTextView) bindings[3]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The selector button is absent here because it carries no expression.
        this.recyclerShortcutBarcodeImageView.setTag(null);
        this.recyclerShortcutDescriptionTextView.setTag(null);
        this.recyclerShortcutIconImageView.setTag(null);
        this.recyclerShortcutTitleTextView.setTag(null);
        this.shortcutConstraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 still runs every block, because each apply mask except the
                // colour-source bits includes 0x8.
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
        boolean variableSet = true;
        // These ids match those sent by notifyPropertyChanged in the three setters: 57 for the
        // theme, 48 for the item and 25 for the offline flag.
        if (57 == variableId) {
            setThemedModel((com.mivenia.android.lib_base_ui.theme.ThemedModel) variable);
        }
        else if (48 == variableId) {
            setShortcutItem((com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.shortcutDialog.ShortcutRecyclerElement) variable);
        }
        else if (25 == variableId) {
            setIsOffline((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsOffline(@Nullable Boolean IsOffline) {
        this.mIsOffline = IsOffline;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setShortcutItem(@Nullable com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.shortcutDialog.ShortcutRecyclerElement ShortcutItem) {
        // Moves the slot-0 listener from the previous item to this one, so later change events
        // from the new item reach onFieldChange.
        updateRegistration(0, ShortcutItem);
        this.mShortcutItem = ShortcutItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setThemedModel(@Nullable com.mivenia.android.lib_base_ui.theme.ThemedModel ThemedModel) {
        this.mThemedModel = ThemedModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShortcutItem((com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.shortcutDialog.ShortcutRecyclerElement) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShortcutItem(com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.shortcutDialog.ShortcutRecyclerElement ShortcutItem, int fieldId) {
        // fieldId 0 is the all-properties id, so a notifyChange() on the item marks it dirty. A
        // notification for a single property returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int shortcutItemDescriptionVisibility = 0;
        java.lang.String shortcutItemShortcutDescription = null;
        int shortcutItemBarcodeVisibility = 0;
        com.mivenia.android.lib_base_ui.theme.ThemedModel themedModel = mThemedModel;
        boolean shortcutItemIsAvailableOffline = false;
        java.lang.String shortcutItemShortcutTitle = null;
        com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.shortcutDialog.ShortcutRecyclerElement shortcutItem = mShortcutItem;
        java.lang.Boolean isOffline = mIsOffline;
        com.mivenia.android.lib_base_data.persistence.model.dashboard.DashboardUIElement shortcutItemUiElement = null;
        int themedModelSubtitleColorThemedModelDefaultTextColor = 0;
        boolean isOfflineUnbox = false;
        int themedModelDefaultTextColor = 0;
        boolean shortcutItemHasBarcode = false;
        int themedModelOfflineTextColorThemedModelDefaultTextColor = 0;

        // The mask 0xf matches a change to any input or a full refresh.
        if ((dirtyFlags & 0xfL) != 0) {

            if (shortcutItem != null) {
                // read shortcutItem.uiElement
                shortcutItemUiElement = shortcutItem.getUiElement();
            }
            // A null isOffline unboxes to false and is treated as online.
            isOfflineUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isOffline);
            if ((dirtyFlags & 0xfL) != 0) {
                // Offline sets 0x10, so availability must be read from the item. Online sets 0x20.
                if(isOfflineUnbox) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // The mask 0x9 matches an item change or a full refresh. Title, description and barcode
        // depend only on the item.
        if ((dirtyFlags & 0x9L) != 0) {


            if (shortcutItem != null) {
                // read shortcutItem.shortcutDescription
                shortcutItemShortcutDescription = shortcutItem.getShortcutDescription();
                // read shortcutItem.descriptionVisibility
                shortcutItemDescriptionVisibility = shortcutItem.getDescriptionVisibility();
                // read shortcutItem.hasBarcode
                shortcutItemHasBarcode = shortcutItem.getHasBarcode();
                // read shortcutItem.shortcutTitle
                shortcutItemShortcutTitle = shortcutItem.getShortcutTitle();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if(shortcutItemHasBarcode) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // INVISIBLE keeps the barcode's space in the layout. A null item gives hasBarcode
            // false, which hides it.
            shortcutItemBarcodeVisibility = shortcutItemHasBarcode ? View.VISIBLE : View.INVISIBLE;
        }
        // The item is read only when offline. A null item then leaves availability false.
        if ((dirtyFlags & 0x10L) != 0) {

                if (shortcutItem != null) {
                    shortcutItemIsAvailableOffline = shortcutItem.isAvailableOffline();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

                // online items always count as available
                if(!isOfflineUnbox) {
                        shortcutItemIsAvailableOffline = true;
                }
                if ((dirtyFlags & 0xfL) != 0) {
                    // Available sets 0x80 and 0x800, which select the default and subtitle
                    // colours. Unavailable sets 0x40 and 0x400, which select the offline colour.
                    if(shortcutItemIsAvailableOffline) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {

                if (themedModel != null) {
                    themedModelSubtitleColorThemedModelDefaultTextColor = themedModel.getSubtitleColor();
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {

                if (themedModel != null) {
                    themedModelDefaultTextColor = themedModel.getDefaultTextColor();
                }
        }
        // The mask 0x440 matches either unavailable bit, so the offline colour is only read when
        // it will be used.
        if ((dirtyFlags & 0x440L) != 0) {

                if (themedModel != null) {
                    themedModelOfflineTextColorThemedModelDefaultTextColor = themedModel.getOfflineTextColor();
                }
        }

        if ((dirtyFlags & 0xfL) != 0) {

                // For example, with isOffline TRUE and isAvailableOffline false, both title and
                // subtitle take getOfflineTextColor(). With isOffline null they keep the default
                // and subtitle colours. With a null theme every colour stays 0.
                if (!shortcutItemIsAvailableOffline) {
                    themedModelDefaultTextColor = themedModelOfflineTextColorThemedModelDefaultTextColor;
                }
                if (!shortcutItemIsAvailableOffline) {
                    themedModelSubtitleColorThemedModelDefaultTextColor = themedModelOfflineTextColorThemedModelDefaultTextColor;
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            this.recyclerShortcutBarcodeImageView.setTextColor(themedModelDefaultTextColor);
            this.recyclerShortcutDescriptionTextView.setTextColor(themedModelSubtitleColorThemedModelDefaultTextColor);
            // The icon helper receives the boxed isOffline as it stands, not the unboxed value.
            com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings.setIconWithDashboardUiElement(this.recyclerShortcutIconImageView, shortcutItemUiElement, themedModel, isOffline);
            this.recyclerShortcutTitleTextView.setTextColor(themedModelDefaultTextColor);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.recyclerShortcutBarcodeImageView.setVisibility(shortcutItemBarcodeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recyclerShortcutDescriptionTextView, shortcutItemShortcutDescription);
            this.recyclerShortcutDescriptionTextView.setVisibility(shortcutItemDescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recyclerShortcutTitleTextView, shortcutItemShortcutTitle);
        }
        // Fonts are set only on a full refresh, meaning the first bind or invalidateAll. A setter
        // call alone does not reapply them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.recyclerShortcutDescriptionTextView.setTypeface(com.mivenia.android.lib_base_ui.util.FontCache.INSTANCE.get(com.mivenia.android.lib_base_ui.util.FontCache.FontType.INTER_REGULAR));
            this.recyclerShortcutTitleTextView.setTypeface(com.mivenia.android.lib_base_ui.util.FontCache.INSTANCE.get(com.mivenia.android.lib_base_ui.util.FontCache.FontType.INTER_MEDIUM));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shortcutItem
        flag 1 (0x2L): themedModel
        flag 2 (0x4L): isOffline
        flag 3 (0x8L): null
        flag 4 (0x10L): !isOffline ? true : shortcutItem.isAvailableOffline()
        flag 5 (0x20L): !isOffline ? true : shortcutItem.isAvailableOffline()
        flag 6 (0x40L): (!isOffline || shortcutItem.isAvailableOffline()) ? themedModel.defaultTextColor : themedModel.offlineTextColor
        flag 7 (0x80L): (!isOffline || shortcutItem.isAvailableOffline()) ? themedModel.defaultTextColor : themedModel.offlineTextColor
        flag 8 (0x100L): shortcutItem.hasBarcode ? View.VISIBLE : View.INVISIBLE
        flag 9 (0x200L): shortcutItem.hasBarcode ? View.VISIBLE : View.INVISIBLE
        flag 10 (0x400L): (!isOffline || shortcutItem.isAvailableOffline()) ? themedModel.subtitleColor : themedModel.offlineTextColor
        flag 11 (0x800L): (!isOffline || shortcutItem.isAvailableOffline()) ? themedModel.subtitleColor : themedModel.offlineTextColor
    flag mapping end*/
}
