/*
 * Runs a search-and-pick dialog for filling a relationship field. showDialog stores the title,
 * entry type, handler and query, then adds the fragment. onCreateView binds the views, injects the
 * services and calls initUI, which themes the views, wires the listeners and starts the first
 * search through the subclass hooks showDialogPostHelper and updateDialogOptionsList. Typed text
 * reaches updateDialogOptionsListFromTextListener through RateLimitedTextWatcher. Results come
 * back in LookupDialogCallback, which pages them 25 at a time, lets barcode searches resolve
 * through handleBarcodeScan, and fills or extends the adapter. A tapped row becomes the handler's
 * answer and closes the dialog. The code shares query, offset, hasMoreRecords and requestCount
 * across these steps.
 */
package com.mivenia.android.lib_forms_ui.fields.relationship.lookupdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivenia.android.lib_analytics.ScreenTimer;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.callbacks.HttpRequestInfo;
import com.mivenia.android.lib_base_data.network.callbacks.XVBaseNetworkCallback;
import com.mivenia.android.lib_base_data.network.data.XVDataService;
import com.mivenia.android.lib_base_data.network.exception.MaintenanceModeException;
import com.mivenia.android.lib_base_data.network.exception.NoConnectionException;
import com.mivenia.android.lib_base_data.network.response.ResponseRecords;
import com.mivenia.android.lib_base_data.persistence.model.form.child.RelationshipInfo;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig;
import com.mivenia.android.lib_base_data.util.theme.ThemeUtil;
import com.mivenia.android.lib_base_ui.widgets.SearchAutoCompleteTextView;
import com.mivenia.android.lib_base_ui.widgets.XVIconTextView;
import com.mivenia.android.lib_base_ui.widgets.XVProgressBar;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.fields.relationship.RateLimitedTextWatcherReceiver;
import com.mivenia.android.lib_forms_ui.fields.relationship.RelationshipLookUpDialogHandler;
import com.mivenia.android.lib_forms_ui.fields.relationship.UserFieldInfiniteScrollListener;
import com.mivenia.android.lib_forms_ui.injection.FormsInjector;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Common Base abstract to plug different view flavors into consistently.
 */
public abstract class LookupDialogBase extends AppCompatDialogFragment implements RateLimitedTextWatcherReceiver {

    /**
     * Marks int fields and parameters meant to hold one of the three constants below, which tell
     * subclasses whether a search came from typing, from a barcode scanned on the form, or from
     * one scanned inside the dialog.
     */
    public static @interface TextEntryType {}
    public static final int KEYBOARD_CHANGE = 0;
    public static final int BARCODE_IN_FORM = 1;
    public static final int BARCODE_IN_DIALOG = 2;

    /**
     * Read once by initUI when the view is built, so setTitle or showDialog must run before the
     * fragment's view is created.
     */
    protected String title;

    /**
     * Entry type of the first search, passed to both subclass hooks from initUI.
     */
    @TextEntryType protected int textEntryType;

    @BindView(R.id.header)                     protected View header;
    @BindView(R.id.spinner)                   protected XVProgressBar spinner;
    @BindView(R.id.dialog_cached_status)      protected XVTextView dialogCachedStatusTv;
    @BindView(R.id.title)                     protected XVTextView titleTextView;
    @BindView(R.id.dialogList)                protected ListView listView;
    @BindView(R.id.form_field_input)         protected SearchAutoCompleteTextView searchBarTextView;
    @BindView(R.id.barcode_button)            protected XVIconTextView barcodeButton;
    @BindView(R.id.add_parent_button)         protected XVIconTextView addParentButtonContainer;
    /**
     * Both services are null until FormsInjector fills them in onCreateView, after the views are
     * bound.
     */
    @Inject                                   protected TrackViaService trackViaService;
    @Inject                                   protected XVDataService xvDataService;

    protected ScreenTimer dialogScreenTimer;
    /**
     * offset grows by 25 for each page the scroll listener loads and returns to 0 on each new
     * typed query. hasMoreRecords is reset by every successful response.
     */
    protected int offset = 0;
    protected boolean hasMoreRecords = false;
    /**
     * Must be non-null before onCreateView, because initUI, dismiss, backPressed and the callback
     * all dereference it.
     */
    protected RelationshipLookUpDialogHandler fieldLayout;
    /**
     * Never null after showDialog. The scroll listener reuses it to fetch further pages of the
     * same search.
     */
    protected String query = "";
    protected UserFieldEndlessScrollAdapter endlessScrollAdapter;
    /**
     * Checked against the rc query parameter of each response in onSuccess. A response carrying
     * any other value is ignored.
     */
    protected long requestCount = 0;
    /**
     * When true, the text watcher skips exactly one text change and clears the flag through
     * resetIgnoreTextChange.
     */
    protected boolean ignoreTextChange = false;
    /**
     * Created in initUI with this fragment as its receiver. It holds the fragment only weakly.
     */
    RateLimitedTextWatcher lookupTextChangeListener;

    public static String TAG = "look_up_dialog";

    /**
     * Broadcast an error that no record matched the scanned barcode.
     * @param string
     */
    protected void barcodeNoMatchError(String string){
        // Fills the no-match string resource with the scanned value, has the handler broadcast it,
        // then counts the event as user interaction.
        String errorMessage = String.format(getContext().getResources().getString(R.string.error_no_barcode_relationship_match), string);
        fieldLayout.broadcastErrorMessage(errorMessage);
        notifyUserInteraction();
    }

    @Override
    public boolean isIgnoreTextChange() {
        return this.ignoreTextChange;
    }

    @Override
    public void resetIgnoreTextChange() {
        this.ignoreTextChange = false;
    }

    @Override
    public void notifyUserInteraction()
    {
        // Needs getActivity() to be non-null, so it only works while the fragment is attached.
        getActivity().onUserInteraction();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Without a dialog, show as a plain fragment.
        if(getDialog() == null) {
            // This is set before the super call, because the superclass reads the shows-dialog
            // flag during that call.
            setShowsDialog(false);
        }

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Drops the dialog's own title bar, since the layout draws the title in titleTextView.
        // getTheme() below then returns the theme chosen here.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        return new AppCompatDialog(getActivity(), getTheme()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                // Every touch anywhere in the dialog window is reported to the activity as
                // interaction, before normal dispatch.
                LookupDialogBase.this.notifyUserInteraction();
                return super.dispatchTouchEvent(ev);
            }

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // The back callback is added to the activity's dispatcher, not the dialog, and is
                // enabled from the start; it goes when this fragment is destroyed.
                LookupDialogBase.this.requireActivity().getOnBackPressedDispatcher().addCallback(LookupDialogBase.this, new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        Timber.d("On back pressed: " + LookupDialogBase.this.getClass().getSimpleName());
                        LookupDialogBase.this.backPressed();
                    }
                });
            }


        };
    }

    /**
     * Notifies the handler that the lookup closed. It does not call dismiss itself.
     */
    protected void backPressed() {
        fieldLayout.lookupDialogDismissed();
        getContext();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated without attaching it. ButterKnife must fill the @BindView fields
        // before initUI reads them.
        View view = inflater.inflate(R.layout.form_field_relationship_dialog, container, false);
        ButterKnife.bind(this, view);

        // The services must be injected here, before initUI starts the first search through the
        // subclass.
        FormsInjector.Companion.getInstance().getAppComponent().inject(this);

        // initUI starts the first search. initKeyboardBehavior then opens the keyboard, but only
        // when the fragment is shown as a dialog.
        initUI(title);
        initKeyboardBehavior();

        return view;
    }

    protected void initKeyboardBehavior() {
        // Returns without touching the keyboard when the fragment is embedded without a dialog, or
        // when the dialog has no window yet.
        if(getDialog() == null) {
            return;
        }

        if(getDialog().getWindow() == null) {
            return;
        }

        // ADJUST_RESIZE shrinks the window when the keyboard appears, so the list stays above it.
        // The toggle then forces the keyboard open for the search bar's window.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        InputMethodManager m = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        m.toggleSoftInputFromWindow(searchBarTextView.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause, including leaving the app, closes the lookup. Through dismiss, this also
        // notifies the handler.
        dismiss();
    }

    @Override
    public void dismiss() {
        Timber.d(getClass().getSimpleName()+" is dismissing.");
        // The handler is told only after the fragment's own dismiss has been requested.
        super.dismiss();
        fieldLayout.lookupDialogDismissed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the list's listeners and the adapter so that none of them keep pointing back at
        // this fragment. The listView check covers a fragment whose views were never bound.
        this.infiniteScrollListener = null;

        if(listView != null) {
            listView.setOnTouchListener(null);
            listView.setOnItemClickListener(null);
            listView.setOnScrollListener(null);
        }

        this.userInteractionTouchListener = null;

        if(endlessScrollAdapter != null) {
            endlessScrollAdapter.clear();
            endlessScrollAdapter = null;
        }
    }

    @Override
    public void onDestroyView()
    {
        if (getView() instanceof ViewGroup) {
            ((ViewGroup) getView()).removeAllViews();
        }
        super.onDestroyView();
    }

    /**
     * The update after scanning from the dialog.
     */
    public void updateDialogOnBarcodeScanFromDialog(String query) {
        // The appearance is updated first, then the same query is fetched as BARCODE_IN_DIALOG, so
        // the callback offers the results to handleBarcodeScan.
        showDialogPostHelper(query, this.BARCODE_IN_DIALOG);
        //Actually populate.
        updateDialogOptionsList(query, this.BARCODE_IN_DIALOG);
    }


    /**
     * Update for keyboard change. Not for barcode scans.
     * @param query
     */
    @Override
    public final void updateDialogOptionsListFromTextListener(String query) {
        // The text watcher calls in from a timer thread, so switch to the UI thread.
        if(getContext() instanceof Activity)
        {
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Runs only when the context is an Activity, so a detached fragment, whose
                    // context is null, drops the update. A new typed query restarts paging at
                    // offset 0, so the adapter sees a changed query and is rebuilt.
                    LookupDialogBase.this.query = query;
                    LookupDialogBase.this.offset = 0;
                    updateDialogOptionsList(query, KEYBOARD_CHANGE);
                }
            });
        }
    }

    /**
     * Has an effect only before the view is created, because initUI reads the title once.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Helper for updating the appearance of the dialog.
     */
    protected abstract void showDialogPostHelper(String query, @TextEntryType int type);

    /**
     * Do the actual update. Can be general or a barcode scan match.
     */
    protected abstract void updateDialogOptionsList(String query, @TextEntryType int type);

    /**
     * Receives the records fetched for a barcode search and returns true when the scan has been
     * resolved and the dialog will close. The callback then reports success to the handler and
     * skips the list update.
     */
    protected abstract boolean handleBarcodeScan(String query, List<Record> records, @TextEntryType int textEntryType);

    /**
     * Receives offline failures as NoConnectionException, maintenance mode as
     * MaintenanceModeException, and any other failure unchanged. It is called only while the
     * fragment still has a context.
     */
    protected abstract void handleErrorWithRequest(Throwable throwable);

    /**
     * Each instance is bound to one request's query and entry type, so results are handled against
     * what was asked even if the user has typed more since.
     */
    protected class LookupDialogCallback extends XVBaseNetworkCallback<ResponseRecords>
    {
        private String mSearchText;
        private int mTextEntryType;

        public LookupDialogCallback(String query, int textEntryType) {
            this.mSearchText = query;
            this.mTextEntryType = textEntryType;
        }

        @Override
        public void onOfflineFailure(HttpRequestInfo httpRequestInfo, Throwable throwable) {
            // The spinner is hidden first. If the fragment has already lost its context, nothing
            // else happens.
            hideSpinner();

            if(LookupDialogBase.this.getContext() == null)
                return;

            handleErrorWithRequest(new NoConnectionException("offline"));
        }

        @Override
        public void onMaintenanceModeFailure(HttpRequestInfo httpRequestInfo) {
            // Maintenance mode takes the general failure path, carrying its own exception type.
            onGeneralFailure(httpRequestInfo, new MaintenanceModeException("Maintenance Mode"));
        }

        @Override
        public void onGeneralFailure(HttpRequestInfo httpRequestInfo, Throwable throwable) {
            hideSpinner();

            if (LookupDialogBase.this.getContext() == null)
                return;

            LookupDialogBase.this.handleErrorWithRequest(throwable);
        }

        @Override
        public void onSuccess(ResponseRecords responseRecords, HttpRequestInfo httpRequestInfo) {
            hideSpinner();
            if(httpRequestInfo != null) {
                // Reads rc back from the request URI. For example, if requestCount is 3 and a
                // response carries rc=2, it returns here and the list stays unchanged.
                long responseCount = Long.parseLong(Uri.parse(httpRequestInfo.getRequestUri().toString()).getQueryParameter("rc"));
                if (requestCount != responseCount)
                {
                    return; //Deliver the last, the user should get the last response.
                }
            }
            List<Record> records = responseRecords.getRecordList();
            // A page holds 25 records, so a longer response signals that another page exists. For
            // example, 26 records set hasMoreRecords to true and the one at index 25 is removed,
            // leaving 25 to show. Exactly 25 records set it to false, and scrolling stops
            // fetching.
            hasMoreRecords = records.size() > 25;
            if (hasMoreRecords)
                records.remove(25);
            // Both barcode entry types give the subclass a chance to pick a match. Typed searches
            // go straight to the list.
            if(mTextEntryType != KEYBOARD_CHANGE) {
                // updateListAdapter calls preprocessRecords again when the scan does not close the
                // dialog, so an override must tolerate running twice on the same list.
                preprocessRecords(records);
                final boolean willDismiss = handleBarcodeScan(mSearchText, records, mTextEntryType);
                if(willDismiss) {
                    fieldLayout.onSetAnswerFromBarcodeSuccess();
                    return;
                }
            }
            updateListAdapter(mSearchText, records);
            // Returns before wiring item clicks once onDestroy has cleared the scroll listener.
            if (infiniteScrollListener == null)
                return;
            infiniteScrollListener.setIsOnline(true);
            setOnItemClickListener();
        }
    }

    /**
     * Hook for subclasses to change the fetched list in place before it is used. It does nothing
     * here.
     */
    protected void preprocessRecords(List<Record> records) {

    }

    protected void updateListAdapter(String query, List<Record> records) {
        preprocessRecords(records);
        Context context = getContext();
        if(context == null) {
            return;
        }

        //If we have null adapter or the query changed, renew the adapter. Else, keep the existing.
        boolean isNeedToRenewAdapter = false;
        // hasQueryChanged compares the adapter's stored query with this one. For example, the
        // first load builds an adapter, a later page for the same query is appended with addAll,
        // and a new query builds a fresh adapter that replaces the old one on the list view.
        if(endlessScrollAdapter != null) {
            isNeedToRenewAdapter = endlessScrollAdapter.hasQueryChanged(query);
        }else {
            isNeedToRenewAdapter = true;
        }

        // This local shadows the field, so the field is assigned explicitly in the else branch.
        UserFieldEndlessScrollAdapter endlessScrollAdapter;
        if (!isNeedToRenewAdapter) {
            this.endlessScrollAdapter.addAll(records);
            this.endlessScrollAdapter.notifyDataSetChanged();
        } else {
            endlessScrollAdapter = createEndlessScrollAdapter(context, records);
            //Set it in the field and set it on the view.
            this.endlessScrollAdapter = endlessScrollAdapter;
            listView.setAdapter(endlessScrollAdapter);
        }

        //Set item selection.
        if (fieldLayout.getAnswer() != null) {
            Object answer = fieldLayout.getAnswer();
            if (answer instanceof RelationshipInfo) {
                RelationshipInfo rel = (RelationshipInfo) answer;
                Long id = rel.getPrimaryKey();
                this.endlessScrollAdapter.setSelectedRecordId(id);
            }
        }

        // Clearing the loading flag lets the next scroll to the end request another page.
        infiniteScrollListener.setIsLoading(false);
    }

    /**
     * Loads a further page only when an adapter exists, the last response reported more records,
     * and no page is already loading. Each load adds 25 to offset and fetches the stored query as
     * a typed search, so two loads move offset from 0 to 25 to 50.
     */
    protected UserFieldInfiniteScrollListener infiniteScrollListener = new UserFieldInfiniteScrollListener() {
        @Override
        public void loadMore(int page) {
            if (endlessScrollAdapter != null && hasMoreRecords && !getIsLoading()) {
                offset += 25;
                setIsLoading(true);
                updateDialogOptionsList(query, KEYBOARD_CHANGE);
            }
        }
    };

    /**
     * Overridable factory for a callback bound to one query and entry type.
     */
    protected LookupDialogCallback createOnlineCallback(String query, @TextEntryType int type) {
        return new LookupDialogCallback(query, type);
    }



    /**
     * The adapter receives the query field, not the query passed to updateListAdapter.
     * hasQueryChanged later compares against this stored value.
     */
    protected UserFieldEndlessScrollAdapter createEndlessScrollAdapter(Context context, List<Record> records) {
        return new UserFieldEndlessScrollAdapter(context, R.layout.relationship_dialog_row, records, query);
    }


    /**
     * Returning false reports the touch as interaction while still letting the list handle the
     * touch normally.
     */
    private View.OnTouchListener userInteractionTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            notifyUserInteraction();
            return false;
        }
    };


    /**
     * Show the spinner.
     */
    protected void showSpinner() {
        //Show the indeterminate progress spinner used by the "search" fields
        Context c = getContext();
        // Skips when the fragment is detached, because loading the animation needs a context.
        if (c == null) { //didn't exist
            return;
        }
        Animation fadeInAnimation = AnimationUtils.loadAnimation(c, R.anim.fade_in);
        spinner.startAnimation(fadeInAnimation);
        spinner.setVisibility(View.VISIBLE);
    }

    /**
     * Hide the spinner.
     */
    protected void hideSpinner() {
        // INVISIBLE keeps the spinner's space in the layout. clearAnimation stops any fade-in
        // still running.
        spinner.setVisibility(View.INVISIBLE);
        spinner.clearAnimation();
    }
    /**
     * Uses entry type 0, which is KEYBOARD_CHANGE.
     */
    public final void showDialog(FragmentManager fm, String tag, String query, final RelationshipLookUpDialogHandler fieldLayout, String title) {
        showDialog(fm, tag, query, 0, fieldLayout, title);
    }

    /**
     * Populate the field layout and show the popup dialog.
     * @param fm
     * @param tag
     * @param query
     * @param fieldLayout
     * @param textEntryType
     */
    public final void showDialog(FragmentManager fm, String tag, @Nullable String query, @TextEntryType final int textEntryType, final RelationshipLookUpDialogHandler fieldLayout, String title) {
        // Stores everything initUI needs before the fragment is added, turning a null query into
        // "". commitAllowingStateLoss does not throw after the activity has saved its state, but
        // an add made then can be lost on restore.
        this.title = title;
        this.textEntryType = textEntryType;
        LookupDialogBase.this.fieldLayout = fieldLayout;
        LookupDialogBase.this.query = query != null ? query : "";

        FragmentTransaction ft = fm.beginTransaction();
        ft.add(LookupDialogBase.this, tag);
        ft.commitAllowingStateLoss();
    }

    protected void setOnItemClickListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions beyond the adapter's count and null items are ignored. Any other item
                // is cast to Record, and its id and identifier become the answer before the dialog
                // closes.
                if(adapterView.getCount() <= i) {
                    return; //object not found so do nothing
                }

                Object recItem = adapterView.getItemAtPosition(i);

                // if onItemClick gets called without a valid object, ignore it
                if (recItem == null)
                    return;

                Record rec = (Record)recItem;
                Long recId = rec.getId();
                String title = rec.getIdentifier();
                RelationshipInfo info = new RelationshipInfo(recId, title);
                fieldLayout.setAnswer(info);
                LookupDialogBase.this.dismiss();
            }
        });
    }

    /**
     * Set up the basics of the UI.
     */
    protected void initUI(String title) {
        // When detached, it returns before wiring anything, so no search starts.
        Context c = getContext();
        if (c == null)
            return;

        searchBarTextView.initSearchIcon(true);
        searchBarTextView.setAlwaysHideClearButton(true);
        ThemeUtil.tintProgressBar(c, spinner);

        if (titleTextView != null) {
            titleTextView.setText(title);
            // Text and icons take the account's menu color, while the header and title background
            // take its primary color.
            titleTextView.setTextColor(AccountThemeConfig.getInstance().getMenuColor());
            titleTextView.setBackgroundColor(AccountThemeConfig.getInstance().getPrimaryColor(getContext()));
        }
        barcodeButton.setTextColor(AccountThemeConfig.getInstance().getMenuColor());
        addParentButtonContainer.setTextColor(AccountThemeConfig.getInstance().getMenuColor());

        searchBarTextView.setTextColor(AccountThemeConfig.getInstance().getMenuColor());
        searchBarTextView.setHintTextColor(AccountThemeConfig.getInstance().getMenuColor());
        header.setBackgroundColor(AccountThemeConfig.getInstance().getPrimaryColor(getContext()));
        listView.setOnScrollListener(infiniteScrollListener);
        listView.setOnTouchListener(userInteractionTouchListener);

        lookupTextChangeListener = new RateLimitedTextWatcher(this);
        searchBarTextView.addTextChangedListener(lookupTextChangeListener);
        dialogScreenTimer = new ScreenTimer();

        // fieldLayout is dereferenced here, so it must already be set.
        fieldLayout.initializeBarcodeButton(false, c.getResources(), barcodeButton);

        // With a barcode entry type, this first search can close the dialog at once through
        // handleBarcodeScan.
        showDialogPostHelper(query, textEntryType);
        //Deliver the initial results.
        updateDialogOptionsList(query, textEntryType);
    }

    /**
     * Sets only the handler, whereas showDialog also sets the title, query and entry type.
     */
    public void setFieldLayout(RelationshipLookUpDialogHandler parentField) {
        fieldLayout = parentField;
    }
}
