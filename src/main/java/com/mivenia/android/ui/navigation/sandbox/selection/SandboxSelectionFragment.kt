/*
 * Shows a vertical list of sandboxes and sends each tap either to a limited-user entry intent on
 * the view model or to the user-selection screen. Loading is driven by intents: sandboxes are
 * requested whenever the view is created or the try-again button is pressed, and users on every
 * resume. The view model is built by a saved-state factory that prefers the current navigation
 * back stack entry's handle. Field injection runs in onAttach, so the analytics repository is
 * ready before any tap. render shows the login error toast and, once shouldLaunchSandbox is
 * positive, restarts the app at DispatchActivity in a fresh task.
 */
package com.mivenia.android.ui.navigation.sandbox.selection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivenia.android.R
import com.mivenia.android.databinding.FragmentSandboxSelectionBinding
import com.mivenia.android.injection.TrackViaInjector
import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository
import com.mivenia.android.lib_analytics.firebase.SandboxAnalytics
import com.mivenia.android.lib_analytics.firebase.properties.userProperties.UserType
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager
import com.mivenia.android.lib_base_ui.mvi.BaseMviFragment
import com.mivenia.android.lib_base_ui.util.FontCache
import com.mivenia.android.lib_base_ui.util.showLongToast
import com.mivenia.android.ui.dispatch.DispatchActivity
import com.mivenia.android.ui.navigation.sandbox.SandboxActivity
import com.mivenia.android.ui.navigation.sandbox.SandboxSelectionIntent
import javax.inject.Inject

class SandboxSelectionFragment
    : BaseMviFragment<FragmentSandboxSelectionBinding, SandboxSelectionIntent, SandboxSelectionAction, SandboxSelectionResult, SandboxSelectionViewState, SandboxSelectionViewModel>(SandboxSelectionViewModel::class.java) {

    override fun getLayoutRes(): Int = R.layout.fragment_sandbox_selection

    // Set in onCreateView; the non-null getter below throws if used before then.
    private var _binding: FragmentSandboxSelectionBinding? = null
    private val binding: FragmentSandboxSelectionBinding get() = _binding!!

    @Inject
    lateinit var firebaseAnalyticsRepository: FirebaseAnalyticsRepository

    // Created lazily on first access and kept in this fragment's viewModelStore, so the factory
    // runs only once per store.
    override val viewModel: SandboxSelectionViewModel by createViewModelLazy(
        SandboxSelectionViewModel::class,
        { viewModelStore },
        {
            object : AbstractSavedStateViewModelFactory(this@SandboxSelectionFragment, Bundle()) {
                // Prefers the current back stack entry's saved state, falling back to the factory's handle
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                    // findNavController throws when the fragment has no NavController, so the
                    // catch falls back to the factory's own handle.
                    return try {
                        // A null current entry also falls back, through the elvis branch, to the
                        // factory's handle.
                        findNavController().currentBackStackEntry?.let { beEntry ->
                            TrackViaInjector.getInstance().appComponent.sandboxSelectionFactory.create(beEntry.savedStateHandle) as T
                        } ?: TrackViaInjector.getInstance().appComponent.sandboxSelectionFactory.create(handle) as T
                    } catch (e: Exception) {
                        TrackViaInjector.getInstance().appComponent.sandboxSelectionFactory.create(handle) as T
                    }
                }
            }
        }
    )

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach sets firebaseAnalyticsRepository before any later
        // callback can use it.
        TrackViaInjector.getInstance().appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = FragmentSandboxSelectionBinding.inflate(inflater, container, false)

        // Sent before setupBinding, so a new view always asks for a fresh sandbox list.
        viewModel.onIntent(SandboxSelectionIntent.LoadSandboxes)

        setupBinding()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        (requireActivity() as SandboxActivity).setToolbarTitle(getString(R.string.sandbox_selection_toolbar_title))
    }

    private fun setupBinding() {
        // The layout's data-binding expressions read loading, error and list state from this
        // object.
        binding.viewState = viewModel.mviViewState

        binding.errorMessageText.apply {
            typeface = FontCache.get(FontCache.FontType.INTER_REGULAR)
        }

        binding.emptyErrorMessageText.apply {
            typeface = FontCache.get(FontCache.FontType.INTER_REGULAR)
        }

        binding.errorLabel.apply {
            typeface = FontCache.get(FontCache.FontType.INTER_SEMIBOLD)
        }

        binding.tryAgainButton.apply {
            typeface = FontCache.get(FontCache.FontType.INTER_SEMIBOLD)
            // Retrying just sends the same LoadSandboxes intent again.
            setOnClickListener {
                viewModel.onIntent(SandboxSelectionIntent.LoadSandboxes)
            }
        }
    }

    private fun setupRecyclerView() {
        binding.sandboxRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // A null animator turns off item change animations when the list is updated.
            itemAnimator = null
            adapter = SandboxRecyclerAdapter(getSandboxClickListener())
        }
    }

    // Null items are ignored. Limited users stay on this screen, and the id is stored before the
    // intent so the view model can read it while handling EnterAsLimitedUser. Any other user type
    // logs SANDBOX_SELECTSANDBOX and navigates with the item's id and title.
    private fun getSandboxClickListener(): (SandboxSelectionRecyclerItem?) -> Unit {
        return { item ->
            item?.let { sandboxItem ->
                if (SessionCoordinatorManager.instance.getUserType() == UserType.LIMITEDUSER) {
                    viewModel.selectedSandboxId = sandboxItem.id
                    viewModel.onIntent(SandboxSelectionIntent.EnterAsLimitedUser)
                } else {
                    val analyticsEvent = SandboxAnalytics.SANDBOX_SELECTSANDBOX
                    firebaseAnalyticsRepository.onEvent(analyticsEvent)
                    Navigation.findNavController(requireView()).navigate(
                        SandboxSelectionFragmentDirections.actionSandboxSelectionFragmentToSandboxUserSelectionFragment(
                            sandboxItem.id,
                            sandboxItem.title
                        )
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returning from the user-selection screen.
        viewModel.onIntent(SandboxSelectionIntent.LoadUsers)
    }

    override fun render(state: SandboxSelectionViewState) {
        showLongToast(context, state.errorStringLoginIn)

        // Any positive value launches, for example 1 or 3, while 0 or a negative value does
        // nothing.
        if (state.shouldLaunchSandbox > 0) {
            val intent = Intent(requireContext(), DispatchActivity::class.java)
            // CLEAR_TASK with NEW_TASK removes the current task, so DispatchActivity becomes the
            // root and back cannot return here.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

}
