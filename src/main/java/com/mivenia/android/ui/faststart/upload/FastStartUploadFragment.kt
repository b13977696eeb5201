/*
 * Runs the fast-start upload screen, where the user picks an image or a PDF from the camera, the
 * photo picker or the document picker and sends it off to become a form. Clicks and picker results
 * become FastStartUploadIntent values sent to the view model. The view model answers with a
 * FastStartUploadViewState, and render dispatches its state field to launch the camera or a
 * picker, show a loading screen or navigate to the form screen. On tablets a bottom sheet inside
 * the layout, with a dim view, replaces the dialog bottom sheet used on phones. cameraUri links a
 * photo capture to its result and is kept across recreation through the saved instance state.
 */
package com.mivenia.android.ui.faststart.upload

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mivenia.android.R
import com.mivenia.android.databinding.FastStartBottomSheetBinding
import com.mivenia.android.injection.TrackViaInjector
import com.mivenia.android.lib_base_data.ext.getAppContext
import com.mivenia.android.lib_base_data.ext.isTablet
import com.mivenia.android.lib_base_data.util.getSharedPreferences
import com.mivenia.android.lib_base_ui.ext.getDimensionInt
import com.mivenia.android.lib_base_ui.ext.isTablet
import com.mivenia.android.lib_base_ui.ext.dimInIfNotDimmed
import com.mivenia.android.lib_base_ui.ext.animateToGone
import com.mivenia.android.lib_base_ui.ext.show
import com.mivenia.android.lib_base_ui.mvi.BaseMviFragment
import com.mivenia.android.lib_base_ui.mvi.RenderState
import com.mivenia.android.lib_base_ui.permissions.XviaPermissionRequestCallback
import com.mivenia.android.lib_base_ui.permissions.XviaPermissions
import com.mivenia.android.lib_base_ui.util.FontCache
import com.mivenia.android.lib_base_ui.util.SEVEN_SECONDS_IN_MILLS
import com.mivenia.android.lib_base_ui.util.UIConstantsKt.REQUEST_CODE_PERMISSION_CAMERA
import com.mivenia.android.lib_base_ui.util.showSnackBar
import com.mivenia.android.databinding.FragmentFastStartUploadBinding
import com.mivenia.android.ui.MainActivity
import com.mivenia.android.ui.faststart.upload.FastStartUploadViewState.State
import com.mivenia.android.ui.loading.TransparentWhiteLoadingDialogFragment
import com.mivenia.android.ui.signup.launchpad.LaunchpadActivity
import com.mivenia.android.utils.ext.getExtension
import com.mivenia.android.utils.ext.getNavController
import com.mivenia.android.ui.faststart.FormJsonReader
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The fragment emits intents and renders states. Picker results and permission outcomes are routed
 * back into the view model as intents; photo capture is the one action launched directly here.
 */
class FastStartUploadFragment :
    BaseMviFragment<FragmentFastStartUploadBinding, FastStartUploadIntent, FastStartUploadAction, FastStartUploadResult, FastStartUploadViewState, FastStartUploadViewModel>(
        FastStartUploadViewModel::class.java
    ),
    View.OnClickListener,
    FastStartAddPhotoBottomSheet.Listener {

    /**
     * Created lazily on first use by getPhotoBottomDialogFragment and reused for every later show;
     * it stays null on tablets.
     */
    private var _photoBottomDialogFragment: FastStartAddPhotoBottomSheet? = null
    /**
     * Set only in setupBottomSheetForTablet and null otherwise, so every state write through it is
     * then a no-op.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    /**
     * Becomes true when the launch bundle asks for the trial loading screen; it is ORed with the
     * trial_flow argument wherever navigation passes a trial flag on.
     */
    private var isTrialFlow: Boolean = false

    /**
     * The view model is scoped to this fragment's own store and is built by the injected factory
     * with a SavedStateHandle.
     */
    override val viewModel: FastStartUploadViewModel by createViewModelLazy(
        FastStartUploadViewModel::class,
        { viewModelStore },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(this@FastStartUploadFragment, Bundle()) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // Prefer the current back stack entry's handle, fall back to the factory's own
                    return try {
                        // findNavController throws when the fragment has no NavController, which
                        // lands in the catch. A null current back stack entry falls back to the
                        // factory's handle.
                        val savedStateHandle =
                            findNavController().currentBackStackEntry?.savedStateHandle ?: handle
                        TrackViaInjector.getInstance().appComponent.fastStartUploadFactory
                            .create(savedStateHandle) as T
                    } catch (e: Exception) {
                        // Any exception from the first attempt retries the creation with the
                        // handle passed to create, including one thrown by the injected factory
                        // itself.
                        TrackViaInjector.getInstance().appComponent.fastStartUploadFactory
                            .create(handle) as T
                    }
                }
            }
        }
    )

    override fun getLayoutRes(): Int = R.layout.fragment_fast_start_upload

    /**
     * Content URI the camera app writes the photo into. takePhoto sets it before launching the
     * capture and onActivityResult reads it back, so it must survive recreation while the camera
     * app is in front.
     */
    private var cameraUri: Uri? = null

    /**
     * Photo-picker launcher, registered as a property initialiser so registration happens before
     * the fragment is created. A cancelled pick yields null and is ignored.
     */
    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                handleSelectedImage(uri)
            }
        }

    /**
     * Document-picker launcher for the "other" option; getPdf restricts it to PDF, JPEG and PNG.
     */
    private val pickDocOrImage =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            if (uri != null) {
                // Tries to keep read access to the document beyond this session. A
                // SecurityException, thrown when the provider offers no persistable access, is
                // caught so the pick still proceeds.
                try {
                    requireContext().contentResolver.takePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                } catch (e: SecurityException) {}
                // Routing is by extension only. A URI ending in "pdf" or "PDF" becomes CreatePDF,
                // while jpg, png or any other extension goes to Thumbnail.
                if (uri.getExtension().equals(Extension.PDF.toString(), ignoreCase = true)) {
                    viewModel.onIntent(FastStartUploadIntent.CreatePDF(uri))
                } else {
                    viewModel.onIntent(FastStartUploadIntent.Thumbnail(uri))
                }
            }
        }

    companion object {
        /**
         * Request codes for the startActivityForResult results handled in onActivityResult; only
         * TAKE_PICTURE_REQUEST_CODE is started from this class.
         */
        const val TAKE_PICTURE_REQUEST_CODE = 4
        const val PERMISSION_READ_REQUEST_IMAGE_CODE = 3
        const val PERMISSION_READ_REQUEST_PDF_CODE = 5
    }

    /**
     * Only PDF is ever compared. The constant's name string "PDF" is matched case-insensitively
     * against a URI's extension.
     */
    enum class Extension {
        PDF,
        PNG,
        JPEG
    }

    private fun getPdf() {
        pickDocOrImage.launch(arrayOf("application/pdf", "image/jpeg", "image/png"))
    }

    private fun handleSelectedImage(uri: Uri) {
        viewModel.onIntent(FastStartUploadIntent.Thumbnail(uri))
    }

    /**
     * Null when the inflated layout has no tablet bottom sheet, which turns every tablet-sheet
     * call below into a no-op.
     */
    private val bottomSheetBinding: FastStartBottomSheetBinding?
        get() = dataBinding.fastStartTabletBottomSheet

    /**
     * This is a getter, so each access builds a new callback object; it is read once, when the
     * behaviour is set up.
     */
    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback
        get() = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the expanded and hidden states matter: expanding dims the content behind
                // the sheet and hiding fades the dim view out. Dragging and settling states are
                // ignored.
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> onBottomSheetExpandedTablet()
                    BottomSheetBehavior.STATE_HIDDEN -> onBottomSheetHiddenTablet()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

    private fun onBottomSheetExpandedTablet() {
        // The dim view is optional in the binding; without it nothing happens.
        dataBinding.bottomSheetDimView?.dimInIfNotDimmed()
    }

    private fun onBottomSheetHiddenTablet() {
        dataBinding.bottomSheetDimView?.animateToGone(duration = 150L)
    }

    /**
     * A tap on the dim layer hides the sheet and fades the dim view right away, without waiting
     * for the STATE_HIDDEN callback.
     */
    private fun onDimViewClicked() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        onBottomSheetHiddenTablet()
    }

    /**
     * Only the main layout's views are wired here; the tablet sheet buttons and the dim view are
     * wired in setupBottomSheetForTablet. Every click goes to onClick.
     */
    private fun setupEvents() {
        dataBinding.fastStartClose.setOnClickListener(this)
        dataBinding.selectedImage.setOnClickListener(this)
        dataBinding.resourceSelector.setOnClickListener(this)
        dataBinding.changeSelection.setOnClickListener(this)
        dataBinding.transform.setOnClickListener(this)
    }

    /**
     * Reads the launch flags, then sizes the screen and sets up the sheet for tablets; on phones
     * it returns after the flags.
     */
    private fun setupViews() {
        (dataBinding.legend as TextView).typeface = FontCache.get(FontCache.FontType.INTER_REGULAR)
        (dataBinding.subTitle as TextView).typeface = FontCache.get(FontCache.FontType.INTER_REGULAR)

        // When hosted by LaunchpadActivity the flags come from the activity's launch intent,
        // otherwise from the fragment arguments.
        val bundle = if (requireActivity() is LaunchpadActivity) {
            requireActivity().intent?.extras
        } else arguments

        bundle?.let { bundle ->
            if (bundle.getBoolean("build_from_scratch")) {
                startBuildFromScratchFlow()
            }
            // show_trial_loading marks the trial flow and navigates to the loading screen at once.
            // It uses the view model's current state for the loading type and passes no retry
            // callback.
            if (bundle.getBoolean("show_trial_loading")) {
                isTrialFlow = true
                displayLoadingState(viewModel.mviViewState, null)
            }
        }

        // Everything below applies only to tablets.
        if (requireContext().isTablet.not()) return

        dataBinding.resourceSelector.layoutParams.width = getDimensionInt(R.dimen.fast_start_dialog_upload_width)
        dataBinding.resourceSelector.layoutParams.height = getDimensionInt(R.dimen.fast_start_dialog_upload_height)

        // Both the layout params and the minimum sizes are set, so the root keeps the fixed dialog
        // dimensions.
        dataBinding.root.apply {
            val height = getDimensionInt(R.dimen.fast_start_dialog_height)
            val width = getDimensionInt(R.dimen.fast_start_dialog_width)
            layoutParams.height = height
            layoutParams.width = width
            minimumHeight = height
            minimumWidth = width
        }

        setupBottomSheetForTablet()
    }

    /**
     * BottomSheetBehavior.from needs the sheet to carry a BottomSheetBehavior inside a
     * CoordinatorLayout. Because the sheet starts hidden and is hideable, it appears only when
     * showBottomSheet expands it.
     */
    private fun setupBottomSheetForTablet() {
        bottomSheetBehavior = bottomSheetBinding?.bottomSheet?.let { bottomSheet ->
            BottomSheetBehavior.from(bottomSheet).apply {
                isHideable = true
                state = BottomSheetBehavior.STATE_HIDDEN
                addBottomSheetCallback(bottomSheetCallback)
            }
        }

        // The sheet's three option buttons share onClick with the main views.
        bottomSheetBinding?.apply {
            otherButton.setOnClickListener(this@FastStartUploadFragment)
            takePhotoButton.setOnClickListener(this@FastStartUploadFragment)
            takeCameraRollButton.setOnClickListener(this@FastStartUploadFragment)
        }

        dataBinding.bottomSheetDimView?.setOnClickListener(this)
    }

    /**
     * Here the trial flag comes only from the trial_flow argument, not from isTrialFlow.
     */
    private fun startBuildFromScratchFlow() {
        val buildFromScratchForm = FormJsonReader.parseFormJson(requireContext().applicationContext,
                TrackViaInjector.getInstance().appComponent.gson)
        getNavController().navigate(
            FastStartUploadFragmentDirections.actionFastStartUploadFragmentToFastFormFragment(
                buildFromScratchForm, arguments?.getBoolean("trial_flow") == true
            )
        )
    }

    /**
     * Setup runs here, after the view exists, so dataBinding is available to setupEvents and
     * setupViews.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupEvents()
        setupViews()
    }

    /**
     * Except for the camera branch, each requestCode branch acts without checking resultCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Any returned Intent is passed on with its data URI, which may be null.
            PERMISSION_READ_REQUEST_IMAGE_CODE -> {
                data?.let {
                    viewModel.onIntent(FastStartUploadIntent.Thumbnail(data.data))
                }
            }
            TAKE_PICTURE_REQUEST_CODE -> {
                // Camera apps given EXTRA_OUTPUT often return no data Intent, so a saved cameraUri
                // alone is enough. The photo is then read from cameraUri, passed as the second
                // Thumbnail argument.
                if (resultCode == Activity.RESULT_OK && (data != null || cameraUri != null)) {
                    viewModel.onIntent(FastStartUploadIntent.Thumbnail(null, cameraUri))
                }
            }
            // Same extension split as pickDocOrImage: "pdf" in any case creates a PDF, while any
            // other extension, or a null URI, becomes a thumbnail.
            PERMISSION_READ_REQUEST_PDF_CODE -> {
                data?.let {
                    val uri = data.data?.getExtension()
                    if (uri.equals(Extension.PDF.toString(), ignoreCase = true)) {
                        viewModel.onIntent(FastStartUploadIntent.CreatePDF(data.data))
                    } else {
                        viewModel.onIntent(FastStartUploadIntent.Thumbnail(data.data))
                    }
                }
            }
        }
    }

    /**
     * When the use_form_json preference is on, the uploaded result is set aside for the form from
     * FormJsonReader and the trial flag is forced to false. Otherwise the state's form is passed,
     * with the trial flag taken from either source.
     */
    private fun uploadCompleted(state: FastStartUploadViewState) {
        val sharedPreferences = getSharedPreferences(requireContext())
        val navDirections = if (sharedPreferences.getBoolean(getString(R.string.use_form_json), false)) {
            val form = FormJsonReader.parseFormJson(
                requireContext().applicationContext,
                TrackViaInjector.getInstance().appComponent.gson
            )
            FastStartUploadFragmentDirections.actionFastStartUploadFragmentToFastFormFragment(
                form,
                false
            )
        } else {
            FastStartUploadFragmentDirections.actionFastStartUploadFragmentToFastFormFragment(
                state.formToBePassed,
                isTrialFlow || (arguments?.getBoolean("trial_flow") == true)
            )
        }
        // The upload screen is popped before navigating, so going back from the form screen does
        // not return here.
        getNavController().apply {
            popBackStack()
            navigate(navDirections)
        }
    }

    /**
     * Ids are checked in order and the first match wins. The resource selector, the selected image
     * and the change-selection link all open the picker options.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == dataBinding.fastStartClose.id) {
            viewModel.onIntent(FastStartUploadIntent.Close)
        } else if (id == dataBinding.resourceSelector.id || id == dataBinding.selectedImage?.id) {
            showBottomSheet()
        } else if (id == dataBinding.changeSelection.id) {
            showBottomSheet()
        } else if (id == dataBinding.transform.id) {
            viewModel.onIntent(FastStartUploadIntent.UploadFile)
        } else if (id == bottomSheetBinding?.takePhotoButton?.id) {
            onTakePhotoClicked()
        } else if (id == bottomSheetBinding?.takeCameraRollButton?.id) {
            onCameraRollClicked()
        } else if (id == bottomSheetBinding?.otherButton?.id) {
            onOtherClicked()
        } else if (id == dataBinding.bottomSheetDimView?.id) {
            onDimViewClicked()
        }
    }

    /**
     * Tablets expand the sheet inside the layout; phones show the dialog sheet under a fixed tag
     * in the child fragment manager.
     */
    private fun showBottomSheet() {
        if (this.isTablet) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            getPhotoBottomDialogFragment()?.show(
                childFragmentManager,
                "photo_dialog_fragment"
            )
        }
    }

    /**
     * Returns null on tablets, so dismissBottomSheet and showBottomSheet skip the dialog there.
     */
    private fun getPhotoBottomDialogFragment(): FastStartAddPhotoBottomSheet? {
        if (this.isTablet) return null

        if (_photoBottomDialogFragment == null) {
            _photoBottomDialogFragment = FastStartAddPhotoBottomSheet.newInstance()
            _photoBottomDialogFragment?.listener = this
        }

        return _photoBottomDialogFragment
    }

    /**
     * Runs only once CAMERA permission is granted. The file, its content URI and the capture
     * intent are all created inside the callback.
     */
    private fun takePhoto() {
        askForPermission(Manifest.permission.CAMERA,
            REQUEST_CODE_PERMISSION_CAMERA,
            R.string.camera_permission_required_take_picture) {
            val file = createImageFile()
            // The authority must match a FileProvider declared for the app, otherwise
            // getUriForFile throws.
            cameraUri =
                FileProvider.getUriForFile(
                    getAppContext(),
                    "com.mivenia.android.fileprovider",
                    file
                )

            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            // The result arrives in onActivityResult under TAKE_PICTURE_REQUEST_CODE.
            startActivityForResult(takePictureIntent, TAKE_PICTURE_REQUEST_CODE)
        }
    }

    /**
     * Each sheet option only closes the sheet and tells the view model. The launch itself happens
     * in handleUpdateWithRender on the Camera, FileChoosser or PDF state.
     */
    override fun onTakePhotoClicked() {
        dismissBottomSheet()
        viewModel.onIntent(FastStartUploadIntent.TakePicture)
    }

    override fun onCameraRollClicked() {
        dismissBottomSheet()
        viewModel.onIntent(FastStartUploadIntent.GetImage)
    }

    override fun onOtherClicked() {
        dismissBottomSheet()
        viewModel.onIntent(FastStartUploadIntent.GetPDF)
    }

    /**
     * Hides whichever sheet exists, the dialog on phones and the behaviour on tablets; the other
     * call does nothing.
     */
    private fun dismissBottomSheet() {
        getPhotoBottomDialogFragment()?.dismiss()
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    @SuppressLint("SimpleDateFormat")
    private fun createImageFile(): File {
        val timeStamp: String =
            SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        return File.createTempFile(
            "JPEG_${timeStamp}_", ".jpg",
            requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
    }

    /**
     * Only states marked UpdateWithRender trigger UI work; other render states are ignored.
     */
    override fun render(state: FastStartUploadViewState) {
        if (state.renderState == RenderState.UpdateWithRender) {
            handleUpdateWithRender(state)
        }
    }

    /**
     * One loading dialog instance is reused. handleUpdateWithRender dismisses it after any state
     * other than Loading, if it is showing.
     */
    private var transparentLoadingFragment = TransparentWhiteLoadingDialogFragment.newInstance()

    private fun handleUpdateWithRender(state: FastStartUploadViewState) {
        // The Loading branch returns early, so the dialog it just showed is not dismissed and the
        // view toggles below are left as they are.
        when (state.state) {
            State.Camera -> takePhoto()
            State.Error -> showError(state.error)
            State.FileChoosser -> launchFileChooser()
            State.PDF -> getPdf()
            State.Thumbnail -> setThumbnail(state.thumbnail)
            State.Loading -> {
                transparentLoadingFragment.show(
                    childFragmentManager,
                    TransparentWhiteLoadingDialogFragment::class.java.simpleName
                )
                return
            }
            // Each retry callback pops the loading screen off the back stack before asking the
            // view model again: UploadingFile retries the upload and NoConnection retries the
            // connection check.
            State.UploadingFile -> displayLoadingState(state, RetryCallback {
                getNavController().popBackStack()
                viewModel.onIntent(FastStartUploadIntent.UploadFile)
            })
            State.UploadFileCompleted -> uploadCompleted(state)
            State.Close -> onClose()
            State.NoConnection -> {
                displayLoadingState(state, RetryCallback {
                    getNavController().popBackStack()
                    viewModel.onIntent(FastStartUploadIntent.CheckConnection)
                })
            }
            else -> {}
        }

        // Every state that reaches this point closes a loading dialog still showing from an
        // earlier Loading state.
        if (transparentLoadingFragment.isAdded) {
            transparentLoadingFragment.dismiss()
        }

        // imageLoaded switches the screen between picking and preview. Before an image is loaded
        // the legend and selector show; after it, the change link and preview show and the
        // transform button is enabled.
        dataBinding.legend.show(!state.imageLoaded)
        dataBinding.resourceSelector.show(!state.imageLoaded)
        dataBinding.changeSelection.visibility = if (state.imageLoaded) View.VISIBLE else View.GONE
        dataBinding.selectedImage.visibility = if (state.imageLoaded) View.VISIBLE else View.GONE
        dataBinding.transform.isEnabled = state.imageLoaded
    }

    /**
     * Tablets go back through the back-press dispatcher; phones finish the whole activity.
     */
    private fun onClose() {
        if (requireContext().isTablet) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        } else {
            requireActivity().finish()
        }
    }

    /**
     * Navigates to the loading screen with the state's loading type. The local isTrialFlow shadows
     * the field and merges it with the trial_flow argument.
     */
    private fun displayLoadingState(
        state: FastStartUploadViewState,
        callback: RetryCallback?
    ) {
        val fastStartLoadingType = state.loadingType
        val isTrialFlow =
            isTrialFlow || (arguments?.getBoolean("trial_flow") == true)
        getNavController().navigate(
            FastStartUploadFragmentDirections.actionFastStartUploadFragmentToFastStartLoadFragment(
                fastStartLoadingType,
                isTrialFlow,
                callback
            )
        )
    }

    /**
     * A null thumbnail leaves the previously shown image in place.
     */
    private fun setThumbnail(thumbnail: Bitmap?) {
        thumbnail?.let {
            dataBinding.selectedImage.setImageBitmap(thumbnail)
        }
    }

    /**
     * The photo picker is limited to images; videos are not offered.
     */
    private fun launchFileChooser() {
        val request = PickVisualMediaRequest.Builder()
            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
            .build()

        pickMedia.launch(request)
    }

    /**
     * Restores the URI stored in onSaveInstanceState, so a camera result that arrives after
     * recreation can still reach the photo file. The key is present whenever state was saved,
     * possibly holding null.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        savedInstanceState?.let { bundle ->
            if (bundle.containsKey("CAMERA_URI")) {
                cameraUri = bundle.getParcelable("CAMERA_URI")
            }
        }
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("CAMERA_URI", cameraUri)
        super.onSaveInstanceState(outState)
    }

    /**
     * A connection check is requested each time the view is created, before the base class builds
     * the view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel.onIntent(FastStartUploadIntent.CheckConnection)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * A null error shows nothing; any other message shows for seven seconds on the non-severe
     * error colour.
     */
    private fun showError(error: String?) {
        error?.let {
            showSnackBar(
                requireActivity(),
                null,
                it,
                -1,
                null,
                null,
                SEVEN_SECONDS_IN_MILLS,
                resources.getColor(R.color.non_severe_error_msg_background)
            )
        }
    }

    /**
     * On tablets inside MainActivity the check goes through the activity; otherwise it goes
     * through this fragment. Both paths show the given error string on denial and run callback on
     * grant.
     */
    private fun askForPermission(
        permission: String,
        requestCode: Int,
        @StringRes error: Int,
        callback: () -> Unit
    ) {
        if (requireContext().isTablet && (requireActivity() is MainActivity)) {
            XviaPermissions.checkPermission(
                requireActivity() as MainActivity,
                permission,
                requestCode,
                object : XviaPermissionRequestCallback {
                    override fun onPermissionDenied(permission: String) {
                        showError(resources.getString(error))
                    }

                    override fun onPermissionGranted(permission: String) {
                        callback()
                    }
                }
            )
        } else {
            XviaPermissions.checkPermission(
                this,
                permission,
                requestCode,
                object : XviaPermissionRequestCallback {
                    override fun onPermissionDenied(permission: String) {
                        showError(resources.getString(error))
                    }

                    override fun onPermissionGranted(permission: String) {
                        callback()
                    }
                }
            )
        }
    }
}
