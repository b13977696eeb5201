/*
 * Dialog that lists the user's accounts and starts switching to the one tapped. When its view is
 * created, it asks AccountsViewModel for the list if the device is online. Otherwise it shows an
 * offline panel with retry and close buttons. Each list the view model emits hides that panel and
 * goes to an AccountsAdapter. Taps pass through viewModel.onAccountSelected, and each account then
 * emitted on accountSelected launches SwitchAccountActivity and dismisses the dialog.
 */
package com.mivenia.android.ui.sea

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.mivenia.android.R
import com.mivenia.android.databinding.ActivitySwitchAccountBinding
import com.mivenia.android.databinding.FragmentAccountsBinding
import com.mivenia.android.injection.TrackViaInjector
import com.mivenia.android.lib_base_data.ext.isNetworkConnected
import com.mivenia.android.lib_base_data.persistence.model.user.XVAccount
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig
import com.mivenia.android.lib_base_ui.ext.isTablet
import com.mivenia.android.lib_base_ui.ext.setMargins
import com.mivenia.android.lib_base_ui.fragment.BaseMVVMDialog
import com.mivenia.android.ui.faststart.loading.FastStartLoadingFragmentKt
import com.mivenia.android.ui.login.SwitchAccountActivity
import javax.inject.Inject
import timber.log.Timber

class AccountsDialog : BaseMVVMDialog<FragmentAccountsBinding, AccountsViewModel>(AccountsViewModel::class.java) {

    companion object {
        const val TAG = "ACCOUNTS_DIALOG"
    }

    /**
     * Filled in onCreate by the app component, so it is unset before then and reading it earlier
     * throws.
     */
    @Inject
    @get:JvmName("injectedViewModel")
    lateinit var viewModel: AccountsViewModel

    override fun getViewModel() = viewModel

    override fun getLayoutRes()  = R.layout.fragment_accounts

    /**
     * Only forwards the selection to the view model. The switch itself happens in the
     * accountSelected observer, which lets the view model decide whether and which account is
     * emitted.
     */
    val listener: AccountsAdapter.ClickListener by lazy {
        object : AccountsAdapter.ClickListener {
            override fun onItemSelected(account: XVAccount) {
                viewModel.onAccountSelected(account)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TrackViaInjector.getInstance().getAppComponent().inject(this)
        setStyle(STYLE_NO_TITLE, R.style.TransparentDialogFullScreen)
    }

    /**
     * Reuses the switch-account error layout, filling in the offline title, message and wifi-error
     * icon and showing its close and retry buttons.
     */
    private fun showSwitchNetworkErrorUI() {
        val accountErrorBinding: ActivitySwitchAccountBinding = dataBinding.errorContainer
        accountErrorBinding.root.visibility = View.VISIBLE
        accountErrorBinding.closeButton.visibility = View.VISIBLE
        accountErrorBinding.switchTitle.setText(R.string.unable_to_connect)
        accountErrorBinding.switchDetails.setText(R.string.you_re_currently_offline_nplease_go_online_to_switch_accounts)
        accountErrorBinding.switchLogo.setVisibility(View.VISIBLE)
        accountErrorBinding.switchDetails.visibility = View.VISIBLE
        accountErrorBinding.retryButton.visibility = View.VISIBLE
        accountErrorBinding.switchLogo.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_noun_wifi_error))
        // Retry only requests the list again. The panel is hidden by the userAccounts observer
        // once a list arrives and stays visible if none is emitted.
        accountErrorBinding.retryButton.setOnClickListener { viewModel.getUserAccountList() }

        accountErrorBinding.closeButton.setOnClickListener { dialog?.dismiss() }
    }


    /**
     * The activity can only read these values under these exact key strings.
     */
    private fun startSwitchAccount(account: XVAccount) {
        val intent = Intent(activity, SwitchAccountActivity::class.java)
        intent.putExtra("accountId", account.id)
        intent.putExtra("companyName", account.companyName)
        intent.putExtra("subdomain", account.subDomain)
        intent.putExtra("domain", account.domain)
        intent.putExtra("onlySSO", account.onlySSO)
        startActivity(intent)
        // Dismissing after startActivity removes the dialog so it is not shown over the switch
        // screen when the user returns.
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        if (requireContext().isNetworkConnected()) {
            viewModel.getUserAccountList()
        } else {
            showSwitchNetworkErrorUI()
        }
        // Header background and text colors come from the account theme. The close icon is tinted
        // with the text color so it stays readable on that header.
        dataBinding.header.setBackgroundColor(AccountThemeConfig.getInstance().getPrimaryHeaderDialogColor(context))

        val textColor = AccountThemeConfig.getInstance().getDialogHeaderTextColor()
        dataBinding.headerText.setTextColor(textColor)
        dataBinding.closeButton.setColorFilter(textColor)
        val adapter = AccountsAdapter(listener)

        // These observers use the dialog, not its view, as lifecycle owner, so they follow the
        // fragment's lifecycle.
        viewModel.userAccounts.observe(this, { userAccounts ->
            Timber.tag(TAG).i("User accounts $userAccounts")
            dataBinding.errorContainer.root.visibility = View.GONE
            adapter.submitList(userAccounts)
        })

        dataBinding.accountsList.setAdapter(adapter)

        dataBinding.closeButton.setOnClickListener{ dismiss() }
        viewModel.accountSelected.observe(this, { startSwitchAccount(it) })

        // On tablets the card gets 80dp for the first two margin arguments and 164dp for the last
        // two, converted to pixels. The card is looked up by id and skipped if absent.
        if (isTablet) {
            val defaultMargin = FastStartLoadingFragmentKt.dpToPixel(80)
            val paddingEnd = FastStartLoadingFragmentKt.dpToPixel(164)
            val cardView = view.findViewById<View>(R.id.card_view)
            cardView?.setMargins(
                defaultMargin,
                defaultMargin,
                paddingEnd,
                paddingEnd
            )
        }
    }
}
