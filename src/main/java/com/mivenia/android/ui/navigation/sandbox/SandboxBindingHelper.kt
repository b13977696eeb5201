/*
 * Data Binding adapters that fill and style the sandbox views: entity titles and descriptions, the
 * sandbox list, promotable card borders and badges, and filter checkbox text. Title and
 * description adapters come in tablet and handset pairs that split role entities between them. On
 * a tablet, a role's name and description go to the tablet views and the handset views are hidden.
 * Themed colours come from AccountThemeConfig's button background colour, and fonts come from
 * FontCache.
 */
package com.mivenia.android.ui.navigation.sandbox

import android.graphics.Color
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.mivenia.android.R
import com.mivenia.android.lib_base_data.ext.appContext
import com.mivenia.android.lib_base_data.ext.getDimension
import com.mivenia.android.lib_base_data.ext.isTablet
import com.mivenia.android.lib_base_data.persistence.model.user.XvRole
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig
import com.mivenia.android.lib_base_ui.ext.getDescription
import com.mivenia.android.lib_base_ui.ext.show
import com.mivenia.android.lib_base_ui.util.FontCache
import com.mivenia.android.ui.navigation.sandbox.entitySelection.SandboxEntitySelectionRecyclerItem
import com.mivenia.android.ui.navigation.sandbox.entitySelection.isRoleEntity
import com.mivenia.android.ui.navigation.sandbox.entitySelection.isUserEntity
import com.mivenia.android.ui.navigation.sandbox.filter.SandboxFilterSelectionItem
import com.mivenia.android.ui.navigation.sandbox.selection.SandboxRecyclerAdapter
import com.mivenia.android.ui.navigation.sandbox.selection.SandboxSelectionRecyclerItem

/**
 * Helper to handle the custom binding adapters for this feature.
 */
object SandboxBindingHelper {

    private fun applyThemedTitleTypeFace(view: TextView) {
        view.setTypeface(FontCache.get(FontCache.FontType.INTER_SEMIBOLD))

        // Override the color using AccountThemeConfig.
        view.setTextColor(AccountThemeConfig.getInstance().buttonBgColor)
    }

    /**
     * JvmStatic makes this a static method, so the generated binding code can call it on the
     * object without an instance.
     */
    @JvmStatic
    @BindingAdapter("initSandboxEntityTitleForTablet")
    fun initSandboxEntityTitleForTablet(
        textView: TextView,
        sandboxEntitySelectionRecyclerItem: SandboxEntitySelectionRecyclerItem
    ) {
        applyThemedTitleTypeFace(textView)

        // On a tablet, a role item is titled with its role name. Any other item is only made
        // visible here, and this adapter sets no text for it.
        if (getShouldDisplayForTabletRoleEntity(sandboxEntitySelectionRecyclerItem)) {
            showRoleTitle(
                textView, sandboxEntitySelectionRecyclerItem
            )
        } else {
            textView.show(true)
        }
    }

    @JvmStatic
    @BindingAdapter("initSandboxEntityTitleForHandset")
    fun initSandboxEntityTitleForHandset(
        textView: TextView,
        sandboxEntitySelectionRecyclerItem: SandboxEntitySelectionRecyclerItem
    ) {
        applyThemedTitleTypeFace(textView)

        // This is the mirror of the tablet title. A role on a tablet is hidden here because the
        // tablet view shows it. For example, a role on a phone shows its role name, and a user
        // whose name is blank gets a hidden title.
        if (getShouldDisplayForTabletRoleEntity(sandboxEntitySelectionRecyclerItem)) {
            textView.show(false)
        } else if (sandboxEntitySelectionRecyclerItem.isUserEntity()) {
            // The title shows the user entity's name. A null or blank name hides the view, but the
            // text is still assigned.
            val emailAddress = sandboxEntitySelectionRecyclerItem.userEntity?.name
            textView.show(!emailAddress.isNullOrBlank())
            textView.text = emailAddress
        } else {
            showRoleTitle(
                textView, sandboxEntitySelectionRecyclerItem
            )
        }

        // This is set after the branches so accessibility reads the text that ended up in the
        // view. For a hidden view, that is the text it already had.
        textView.contentDescription = textView.text
    }

    @JvmStatic
    @BindingAdapter("initSandboxEntityDescriptionForTablet")
    fun initSandboxEntityDescriptionForTablet(
        textView: TextView,
        sandboxEntitySelectionRecyclerItem: SandboxEntitySelectionRecyclerItem
    ) {
        val context = textView.context
        // The tablet flag comes from the view's own context here, whereas the title adapters read
        // it from the application context.
        val isXlTablet = context.isTablet
        textView.setTypeface(FontCache.get(FontCache.FontType.INTER_REGULAR))

        // Only a role item on a tablet gets a description here, taken from its XvRole. User items,
        // and every item on a phone, are hidden.
        if (isXlTablet && sandboxEntitySelectionRecyclerItem.isRoleEntity()) {
            textView.show(true)
            textView.text = sandboxEntitySelectionRecyclerItem.xvRole?.getDescription()
        } else {
            textView.show(false)
        }

        textView.contentDescription = textView.text
    }


    @JvmStatic
    @BindingAdapter("initSandboxEntityDescriptionForHandset")
    fun initSandboxEntityDescriptionForHandset(
        textView: TextView,
        sandboxEntitySelectionRecyclerItem: SandboxEntitySelectionRecyclerItem
    ) {
        val context = textView.context
        val isXlTablet = context.isTablet
        textView.setTypeface(FontCache.get(FontCache.FontType.INTER_REGULAR))

        // This is hidden in exactly the case where the tablet description is shown. Otherwise a
        // user shows its email and a role shows its description, and a null entity gives null
        // text.
        if (isXlTablet && sandboxEntitySelectionRecyclerItem.isRoleEntity()) {
            textView.show(false)
        } else {
            textView.show(true)
            textView.text = if (sandboxEntitySelectionRecyclerItem.isUserEntity()) {
                sandboxEntitySelectionRecyclerItem.userEntity?.email
            } else {
                sandboxEntitySelectionRecyclerItem.xvRole?.getDescription()
            }
        }

        textView.contentDescription = textView.text
    }

    @JvmStatic
    @BindingAdapter("sandboxList")
    fun setSandboxList(
        recyclerView: RecyclerView,
        list: List<SandboxSelectionRecyclerItem>?
    ) {
        // The safe cast drops the list silently if no adapter is attached or the adapter has
        // another type. The adapter must therefore be set before binding runs.
        val adapter = recyclerView.adapter as? SandboxRecyclerAdapter
        adapter?.submitList(list)
    }

    @JvmStatic
    @BindingAdapter("customCardBorder")
    fun setCustomCardBorder(
        materialCardView: MaterialCardView,
        sandboxItem: SandboxSelectionRecyclerItem
    ) {
        val context = materialCardView.context
        // A promotable card gets a themed border of the configured width. Any other card gets zero
        // width, so no border is drawn, and its stroke colour is left as it was.
        if (sandboxItem.isPromotable) {
            materialCardView.strokeWidth =
                context.getDimension(R.dimen.sandbox_selection_fragment_promotable_card_stroke_width)
                    .toInt()

            materialCardView.strokeColor =
                AccountThemeConfig.getInstance().buttonBgColor
        } else {
            materialCardView.strokeWidth =
                context.getDimension(R.dimen.zero_dp).toInt()
        }
    }

    @JvmStatic
    @BindingAdapter("customTextStyling")
    fun setCustomTextStylingForFilterSelectionItem(
        checkbox: CheckBox,
        sandboxFilterSelectionItem: SandboxFilterSelectionItem
    ) {
        // Selected items use the themed semibold style, others the regular black style
        if (sandboxFilterSelectionItem.isSelected) {
            // Both branches set the font and the colour, so a checkbox rebound from a selected
            // item does not keep the themed style.
            checkbox.setTypeface(FontCache.get(FontCache.FontType.INTER_SEMIBOLD))
            checkbox.setTextColor(
                AccountThemeConfig.getInstance().buttonBgColor
            )
        } else {
            checkbox.setTypeface(FontCache.get(FontCache.FontType.INTER_REGULAR))
            checkbox.setTextColor(Color.BLACK)
        }
    }

    @JvmStatic
    @BindingAdapter("setPromotableBadgeProperties")
    fun setPromotableBadgeProperties(
        materialCardView: MaterialCardView,
        sandboxItem: SandboxSelectionRecyclerItem
    ) {
        // The badge is shown and filled with the theme colour only for promotable items. Hiding it
        // does not reset that colour.
        if (sandboxItem.isPromotable) {
            materialCardView.show(true)
            materialCardView.setCardBackgroundColor(AccountThemeConfig.getInstance().buttonBgColor)
        } else {
            materialCardView.show(false)
        }
    }

    /**
     * A private method used for code reuse. It will only be invoked if the [sandboxEntitySelectionRecyclerItem]
     * is representing a [XvRole] entity. i.e. NOT a UserEntity related entity.
     */
    private fun showRoleTitle(
        view: TextView,
        sandboxEntitySelectionRecyclerItem: SandboxEntitySelectionRecyclerItem
    ) {
        // The view is made visible even when the role or its name is null, which leaves the text
        // null.
        view.show(true)
        view.text = sandboxEntitySelectionRecyclerItem.xvRole?.name
    }

    /**
     * A local helper used to provide a shared logic between the two title binding adapters:
     * whether the item is a role entity shown on a tablet.
     */
    private fun getShouldDisplayForTabletRoleEntity(
        sandboxEntitySelectionRecyclerItem: SandboxEntitySelectionRecyclerItem
    ): Boolean {
        return appContext.isTablet && sandboxEntitySelectionRecyclerItem.isRoleEntity()
    }
}
