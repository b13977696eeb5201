/*
 * Full-screen dialog where the user draws a signature; saving turns the pad into a bitmap and
 * passes it to a save callback before closing, together with the form element taken from the
 * arguments. The form element survives recreation through the argument bundle, while a callback
 * given to newInstance is a plain field and is recovered from the parent fragment. Back presses
 * from the dialog window are forwarded to the activity's dispatcher. There, one callback asks
 * about unsaved work whenever isSigned is true; the pad's listener keeps isSigned in step with the
 * buttons.
 */
package com.mivenia.android.lib_forms_ui.signature;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivenia.android.lib_analytics.ScreenTimer;
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_ui.widgets.XVAlertDialog;
import com.mivenia.android.lib_base_ui.widgets.XVButton;
import com.mivenia.android.lib_forms_ui.R;

public class SignatureCaptureDialog extends BaseImageEditDialog {

    public static final String TAG = "SignatureCaptureDialog";

    /**
     * Argument key for the serialized FormElement written by newInstance and read back in
     * onCreate.
     */
    public static final String FORM_ELEMENT_ARG = "FORM_ELEMENT_ARG";

    private FormElement formField;

    private ScreenTimer screenTimer;
    private String screenName;
    private boolean isSigned = false;

    /**
     * Kept only in memory, not in the argument bundle.
     */
    @Nullable
    private SaveNewImageCallback formFragmentCallback;

    @BindView(R.id.signature_pad)
    SignaturePad signaturePad;

    @BindView(R.id.clear_signature_button)
    XVButton mClearButton;

    @BindView(R.id.save_signature_button)
    XVButton mSaveButton;

    public static SignatureCaptureDialog newInstance(
            FormElement formElement,
            @Nullable SaveNewImageCallback formFragmentCallback) {
        SignatureCaptureDialog fragment = new SignatureCaptureDialog();
        fragment.formFragmentCallback = formFragmentCallback;

        Bundle args = new Bundle();
        args.putSerializable(FORM_ELEMENT_ARG, formElement);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        this.screenName = getString( R.string.mx_screen_signature_capture );
        this.screenTimer = new ScreenTimer();

        // Must run before the dialog is built, because onCreateDialog passes getTheme() to the
        // Dialog.
        setStyle(
                DialogFragment.STYLE_NORMAL,
                android.R.style.Theme_Light_NoTitleBar_Fullscreen
        );

        // Without arguments formField stays null, and that null is what the save callback
        // receives.
        if ( getArguments() != null ) {
            formField = (FormElement) getArguments().getSerializable( FORM_ELEMENT_ARG );
        }

        // A dialog the system recreates has lost the callback given to newInstance; the fragment
        // that showed it is that callback again.
        if ( formFragmentCallback == null && getParentFragment() instanceof SaveNewImageCallback ) {
            formFragmentCallback = (SaveNewImageCallback) getParentFragment();
        }

        // Registered with this fragment as lifecycle owner, so the dispatcher only uses it while
        // the fragment is started and drops it on destroy.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Save runs confirmSave, Don't save closes without calling any callback, and
                // Cancel closes only the alert, leaving the signature on screen.
                if (isSigned) {
                    XVAlertDialog.Builder
                            .create( getActivity() )
                            .setTitle( getString( R.string.unsaved_changes_dialog_title ) )
                            .setMessage( getString(R.string.unsaved_changes_dialog_message ) )
                            .setPositiveButton( R.string.save, (dialogInterface, i) -> confirmSave() )
                            .setNegativeButton( R.string.dont_save, (dialogInterface, i) -> dismiss() )
                            .setNeutralButton( R.string.cancel_button, (dialogInterface, i) -> dialogInterface.cancel() )
                            .show();
                }
                else {
                    // Handle the back button event
                    dismiss();
                }
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,
                              ViewGroup container, Bundle savedInstanceState ) {
        View view = inflater.inflate( R.layout.fragment_signature, container, false );
        // Fills signaturePad and both buttons through SignatureCaptureDialog_ViewBinding; they
        // stay null until this runs.
        ButterKnife.bind( this, view );
        return view;
    }

    @Override
    public void onViewCreated( @NonNull View view, @Nullable Bundle savedInstanceState ) {
        // Save and clear are enabled together and isSigned mirrors them, so back asks for
        // confirmation exactly when there is something to save.
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onClear() {
                mSaveButton.setEnabled( false );
                mClearButton.setEnabled( false );
                isSigned = false;
            }

            @Override
            public void onSigned() {
                mSaveButton.setEnabled(true);
                mClearButton.setEnabled(true);
                isSigned = true;
            }
        });

        mClearButton.setOnClickListener( v -> signaturePad.clear() );

        mSaveButton.setOnClickListener( v -> saveAndDismiss() );

        mClearButton.clearFocus();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog would cancel itself on back; forwarding to the activity's dispatcher lets
        // the callback registered in onCreate decide.
        return new Dialog(getActivity(), getTheme()){
            @Override
            public void onBackPressed() {
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        };
    }

    /**
     * Target of the alert's Save button.
     */
    private void confirmSave() {
        saveAndDismiss();
    }

    /**
     * A callback given to newInstance (after a recreate, the parent fragment) wins over the
     * activity callback; the dialog closes after either one.
     */
    private void saveAndDismiss() {
        Bitmap signatureBitmap = signaturePad.getSignatureBitmap();
        if ( formFragmentCallback != null ) {
            formFragmentCallback.onSaveNewImage( formField, signatureBitmap );
        } else {
            mCallback.onSaveNewImage( formField, signatureBitmap );
        }
        // Dismissal comes after the callback, so the callback runs while the dialog is still
        // added.
        dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
