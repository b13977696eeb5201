/*
 * Shows accounts as rows with the company name and its first character as an initial. The row at
 * position 0 is styled as a highlighted, disabled entry. Any other row's tap hands its account to
 * the ClickListener given at construction. New lists passed to submitList are diffed with
 * SimpleDiffUtil.
 */
package com.mivenia.android.ui.sea

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mivenia.android.R
import com.mivenia.android.databinding.SeaAccountItemBinding
import com.mivenia.android.lib_base_data.ext.getAppContext
import com.mivenia.android.lib_base_data.persistence.model.user.XVAccount
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig
import com.mivenia.android.lib_base_ui.util.FontCache
import com.mivenia.android.lib_forms_ui.utils.SimpleDiffUtil

class AccountsAdapter(val listener: ClickListener) : ListAdapter<XVAccount, AccountsAdapter.AccountsViewHolder>(SimpleDiffUtil<XVAccount>()) {

    interface ClickListener {
        fun onItemSelected(account: XVAccount)
    }
    override fun onBindViewHolder(holder: AccountsViewHolder, position: Int) {
        val account = getItem(position)
        holder.binding.accountName.text = account.companyName
        // The initial is the name's first character as written, with no upper-casing, so "acme"
        // shows "a".
        holder.binding.accountImage.text = account.companyName.first().toString()
       // Tagging the container with the sandbox name lets code holding only the view tell which
       // account the row belongs to.
       holder.binding.accountItemContainer.tag = account.sandboxName
       holder.binding.accountItemContainer.setOnClickListener { listener.onItemSelected(account) }
        // The first item is highlighted and can't be selected
        if(position == 0) {
            holder.binding.accountItemContainer.setBackgroundColor(getAppContext().resources.getColor(R.color.accounts_divider, null))
            holder.binding.accountName.typeface = FontCache.get(FontCache.FontType.INTER_BOLD)
            holder.binding.accountItemContainer.isEnabled = false
            holder.binding.accountItemContainer.isClickable = false
        } else {
            holder.binding.accountItemContainer.setBackgroundColor(getAppContext().resources.getColor(R.color.white, null))
            holder.binding.accountName.typeface = FontCache.get(FontCache.FontType.INTER_MEDIUM)
            holder.binding.accountItemContainer.isEnabled = true
        }
        // The accent tint is applied only when the theme supplies one and the layout's background
        // is a GradientDrawable. Otherwise the initial keeps the layout's own background.
        val accentColorFour = AccountThemeConfig.getInstance().getThemeAttributes().accentColorFour
        val backgroundDrawable = holder.binding.accountImage.getBackground()
        if (accentColorFour != null && backgroundDrawable is GradientDrawable) {
            backgroundDrawable.setColor(accentColorFour)
        }
    }

    /**
     * The binding is inflated with attachToRoot false because RecyclerView attaches the row
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = AccountsViewHolder(SeaAccountItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    open class AccountsViewHolder(val binding: SeaAccountItemBinding) : RecyclerView.ViewHolder(binding.root)

}
