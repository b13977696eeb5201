/*
 * A reusable search bar that inflates the search layout, keeps a search history per account, app
 * and table in shared preferences as a JSON string array, and turns a query into navigation. A
 * query comes from the Enter key, a tapped history entry or a scanned barcode, and goes through
 * performSearch. performSearch saves the query to history, then either hands it to a grid host or
 * fetches the view plus at most two records. The result goes through
 * onFinishLoadingViewWithRecords and launchSearchResults to a single-record form or a grid. The
 * host is held only through a weak reference, and onPause and onResume toggle a flag that stops
 * the popup, Enter and text-change reactions while the host is paused.
 */
package com.mivenia.android.lib_base_ui.widgets;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.mivenia.android.lib_base_data.auth.UserSettingsManager;
import com.mivenia.android.lib_base_data.network.XVBaseSubscriber;
import com.mivenia.android.lib_base_data.network.data.XVDataService;
import com.mivenia.android.lib_base_data.network.request.RequestOptions;
import com.mivenia.android.lib_base_data.network.response.ResponseRecords;
import com.mivenia.android.lib_base_data.persistence.model.form.child.ParentRelationshipInfo;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.view.AssignedForm;
import com.mivenia.android.lib_base_data.persistence.model.view.RecordDataSource;
import com.mivenia.android.lib_base_data.persistence.model.view.XView;
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig;
import com.mivenia.android.lib_base_ui.R;
import com.mivenia.android.lib_base_ui.barcode.mlkit.LiveBarcodeScanningDialogFragment;
import com.mivenia.android.lib_base_ui.enums.ViewLoadType;
import com.mivenia.android.lib_base_ui.interfaces.ActivityNavigator;
import com.mivenia.android.lib_base_ui.interfaces.ISearchableActivity;
import com.mivenia.android.lib_base_ui.permissions.XviaPermissionRequestCallback;
import com.mivenia.android.lib_base_ui.permissions.XviaPermissionRequester;
import com.mivenia.android.lib_base_ui.permissions.XviaPermissions;
import com.mivenia.android.lib_base_ui.util.UIConstantsKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;

import timber.log.Timber;

public class SearchField
{

  /**
   * Layout inflated once in init; it must contain the input box, scan layout and clear button ids
   * looked up there.
   */
  private static final int resource = R.layout.search;

  private static final String PREFS_KEY               = "searchHistory";
  /**
   * Cap applied in saveSearchItemToHistory: after the new item is put first, entries from index 10
   * onward are dropped.
   */
  private static final int    MAX_HISTORY_TO_SHOW = 10;
  /**
   * Debugging constant
   */
  private final String                              TAG = SearchField.class.getName();
  /**
   * Held weakly so the widget does not keep its host alive; handlers that can run late read it
   * again and return early when it has been cleared.
   */
  private WeakReference<SearchFieldCallback> searchFieldCallbackRef;
  /**
   * Read by the focus, key and text listeners; onPause sets it and onResume clears it.
   */
  private       boolean                isActivityPaused      = false;
  private       String                 searchHistoryKey;
  private       XVDataService          xvDataService;
  private       View                   outerView;
  private       View                   scanLayout;
  private       View                   clearButton;
  private       Long                   appId;
  private       Long                   tableId;
  private       Long                   viewId;
  private       Long                   formId;
  private       Long                   accountId;
  private ParentRelationshipInfo parent;
  private boolean                isFromSearch;
  private ActivityNavigator      activityNavigator;
  private String searchViewTitle;

  private ClearableEditText inputSearchBox;
  private ListPopupWindow   listPopupWindow;
  /**
   * True only while updateSearchBoxText sets the text itself, so the text listener does not open
   * the history popup for text the widget wrote.
   */
  private boolean           updatingSearchText;
  /**
   * Opens the history popup when the box gains focus while empty, unless the host is paused.
   */
  private View.OnFocusChangeListener onFocusChangeListener      = new View.OnFocusChangeListener()
  {
    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
      // A box that already holds text gets no popup on focus, so history only offers itself when
      // nothing has been typed.
      if (!isActivityPaused && hasFocus && inputSearchBox.getText().length() == 0)
      {
        showHistoryPopupDialog();
      }
    }
  };

  /**
   * Builds the whole view tree at once by calling init, so the host behind callback must already
   * be able to give a layout inflater and context.
   */
  public SearchField(@NonNull SearchFieldCallback callback, @NonNull ActivityNavigator activityNavigator, String searchHistoryKey,
                     XVDataService xvDataService, ParentRelationshipInfo parent, Long appId, Long tableId,
                     Long viewId, Long formId, long accountId, boolean isFromSearch)
  {
    this.searchFieldCallbackRef = new WeakReference<>(callback);
    this.searchHistoryKey = searchHistoryKey;
    this.xvDataService = xvDataService;
    this.appId = appId;
    this.tableId = tableId;
    this.viewId = viewId;
    this.formId = formId;
    this.accountId = accountId;
    this.parent = parent;
    this.isFromSearch = isFromSearch;
    this.activityNavigator = activityNavigator;

    // The searchHistoryKey argument is overwritten here; history is keyed by account, app and
    // table, e.g. account 5, app 12, table 40 gives "5_12_40".
    setSearchKey(accountId + "_" + appId + "_" + tableId);

    init();
  }

  private void init()
  {
    // Inflated with no parent; attach or the host's own code later places getSearchView into a
    // container.
    outerView = searchFieldCallbackRef.get().getLayoutInflater().inflate(resource, null, false);

    inputSearchBox = outerView.findViewById(R.id.inputSearch);
    scanLayout = outerView.findViewById(R.id.scan_layout);
    clearButton = outerView.findViewById(R.id.clearButton);

    // Starts hidden because the box starts empty; it is then passed to the input box with
    // setClearButton.
    clearButton.setVisibility(View.GONE);

    Resources res = scanLayout.getResources();

    // Content description
    scanLayout.setContentDescription(res.getString(R.string.grid_barcode_scanner));
    inputSearchBox.setContentDescription(res.getString(R.string.grid_search_bar));
    inputSearchBox.initSearchIcon();
    inputSearchBox.setOnFocusChangeListener(onFocusChangeListener);
    inputSearchBox.setOnKeyListener((v, keyCode, event) ->
    {
      // Only the key-down half of Enter triggers, so one press runs one search; returning true
      // consumes the event so the box does not also handle it.
      if (!isActivityPaused && event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER)
      {
        // Leading and trailing spaces are trimmed, so "  abc " is searched and stored as "abc".
        performSearch(inputSearchBox.getText().toString().trim());
        return true;
      }
      return false;
    });

    inputSearchBox.setClearButton(clearButton);
    // Typing from empty shows history, any other text hides it; button visibility is updated even
    // while paused or during a widget-driven update.
    inputSearchBox.addTextChangedListener((inputSearchBox, text) ->
    {
      if (!isActivityPaused && !updatingSearchText)
      {
        try
        {
          if (text.isEmpty())
          {
            showHistoryPopupDialog();
          }
          else
          {
            dismissList();
          }
        }
        catch (WindowManager.BadTokenException e)
        {
          Timber.tag(TAG).e("Error loading history dialog", e.getMessage());
        }
      }

      updateButtonVisibility();
    });

    // Tapping the scan area runs the same permission check and scanner flow as the public
    // launchBarcodeScanner.
    scanLayout.setOnClickListener(v -> launchBarcodeScanner());

    ImageView scanImageView = scanLayout.findViewById(R.id.barcode_button);
    // Tinted with the account's theme button colour.
    scanImageView.setColorFilter(AccountThemeConfig.getInstance().getButtonBgColor());

    clearButton.setOnClickListener(v ->
    {
      // Clearing the text also fires the text listener, which reopens the history popup when the
      // host is not paused.
      inputSearchBox.setText("");
      SearchFieldCallback callback = this.searchFieldCallbackRef.get();
      if (callback == null) return;
      callback.onSearchClearButtonPressed();
    });

    // Anchored to the input box at full width; non-modal so the box keeps receiving typing while
    // history is shown.
    listPopupWindow = new ListPopupWindow(this.searchFieldCallbackRef.get().getContext());
    listPopupWindow.setAnchorView(inputSearchBox);
    listPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    listPopupWindow.setModal(false);
  }

  /**
   * Launches the grid view and sends the appropriate parameters
   *
   * @param searchQuery
   *     the search query that was being shown when the search is performed
   */
  private void launchGridView(String searchQuery)
  {
    // The grid screen gets the query, ids, history key and title, with FROM_SEARCH always true.
    Bundle extras = new Bundle();
    extras.putString("SEARCH_QUERY", searchQuery);
    extras.putLong("viewId", viewId);
    extras.putLong("appId", appId);
    extras.putLong("tableId", tableId);
    extras.putString("SEARCH_KEY", searchHistoryKey);
    extras.putString("SEARCH_VIEW_TITLE", searchViewTitle);
    extras.putBoolean("FROM_SEARCH", true);

    SearchFieldCallback callback = searchFieldCallbackRef.get();
    // NO_HISTORY keeps the launched grid out of the back stack once the user leaves it.
    activityNavigator.startViewActivity(ViewLoadType.Grid,
        extras,
        Intent.FLAG_ACTIVITY_NO_HISTORY,
        false, -1);

    if (callback == null) return;

    // When this field already lives on a search-launched screen, that screen is finished;
    // otherwise the host only leaves its searching state.
    if (isFromSearch)
    {
      callback.finishActivity();
    }
    else
    {
      callback.setIsSearching(false);
    }
  }

  /**
   * Callback when there are 1 or more results from the search
   *
   * @param viewWithDataSource
   *     the view with the corresponding records
   * @param searchQuery
   *     the search query that was being shown when the search is performed
   */
  private void launchSearchResults(RecordDataSource viewWithDataSource, String searchQuery)
  {
    // performSearch requests at most two records, enough to tell a single match, which opens its
    // form directly, from several, which open the grid.
    if (viewWithDataSource.getTotalRecords() == 1)
    {
      launchViewEditForm(viewWithDataSource);
    }
    else
    {
      launchGridView(searchQuery);
    }
  }

  /**
   * Launches the view edit form
   *
   * @param viewWithDataSource
   *     the view with the corresponding records
   */
  private void launchViewEditForm(RecordDataSource viewWithDataSource)
  {
    XView view = viewWithDataSource.getView();
    // A view that allows neither editing nor reading a record opens nothing; the search state is
    // just cleared.
    if (!view.canEditRecord() && !view.canReadRecord())
    {
      SearchFieldCallback callback = searchFieldCallbackRef.get();
      if (callback == null) return;

      callback.setIsSearching(false);
      return;
    }

    SearchFieldCallback callback = searchFieldCallbackRef.get();
    FragmentActivity activity = searchFieldCallbackRef.get().getContextAsFragmentActivity();
    Bundle extras = new Bundle();
    // Form hosts let the fragment in their content container add its own arguments first; the puts
    // below run later and overwrite any key with the same name.
    if (callback instanceof SearchFieldFormCallback)
    {
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      Fragment fragment = fragmentManager.findFragmentById(((SearchFieldFormCallback) callback).getContentContainer());
      if (fragment instanceof ISearchableActivity)
      {
        ((ISearchableActivity) fragment).appendSearchArgs(extras);
      }
    }
    extras.putLong("appId", appId);
    extras.putLong("tableId", tableId);
    extras.putLong("viewId", viewId);
    extras.putLong("formId", formId);
    // The same form id is sent under both keys.
    extras.putLong("viewEditFormId", formId);
    extras.putBoolean("FROM_SEARCH", true);
    // Opens the first returned record, which is the only one when this path is reached from
    // launchSearchResults.
    extras.putLong("recordId", viewWithDataSource.getRecords().get(0).getId());
    extras.putString("SEARCH_KEY", (searchHistoryKey));
    if (parent != null)
    {
      extras.putSerializable("CHILD_VIEW_PARENT_RELATIONSHIP", parent);
    }
    extras.putString("SEARCH_VIEW_TITLE", searchViewTitle);
    // Records the full argument bundle as a crash report key so a later crash can be tied to the
    // screen that was opened.
    FirebaseCrashlytics.getInstance().setCustomKey("open_path", extras.toString());
    // CLEAR_TOP lets an existing instance of the target screen in the task be reused instead of
    // stacked again.
    activityNavigator.startViewActivity(ViewLoadType.ParentForm,
        extras,
        Intent.FLAG_ACTIVITY_CLEAR_TOP,
        false, -1);

    // Finishes the host activity directly; the other branch reads the callback again and returns
    // if the host is gone.
    if (isFromSearch)
    {
      activity.finish();
    }
    else
    {
      SearchFieldCallback callback2 = searchFieldCallbackRef.get();
      if (callback2 == null) return;
      callback2.setIsSearching(false);
    }
  }

  public void attach(@Nullable ViewGroup target)
  {
    // A null container is ignored; otherwise all its children are replaced by this search view.
    if (target == null) return;

    target.removeAllViews();
    target.addView(getSearchView());
  }

  /**
   * Hides the scan layout and disables the buttons
   */
  public void disableScanButtons()
  {
    // Disabling matters beyond hiding: updateButtonVisibility leaves a disabled scan layout
    // untouched, so it stays hidden whatever is typed.
    scanLayout.setEnabled(false);
    scanLayout.setVisibility(View.GONE);
  }

  /**
   * Disables the search input box from updating and displaying the history pop up
   */
  public void disableSearchInputBox()
  {
    // Disables the box and clear button and hides the clear button.
    inputSearchBox.setEnabled(false);
    clearButton.setEnabled(false);
    clearButton.setVisibility(View.GONE);
  }

  /**
   * Dismisses the history list.
   */
  public void dismissList()
  {
    try
    {
      // Dismissing is skipped when the popup is closed or the view has left its window.
      if (listPopupWindow.isShowing() && outerView.isAttachedToWindow())
      {
        listPopupWindow.dismiss();
      }
    }
    catch (IllegalArgumentException e)
    {
      Timber.tag(TAG).e("PopupWindow not attached to window manager", e.getMessage());
    }
  }

  /**
   * Launches the barcode scanner
   */
  public void launchBarcodeScanner()
  {
    // Focusing the box can itself open the history popup through the focus listener when the box
    // is empty.
    inputSearchBox.requestFocusFromTouch();
    XviaPermissions.checkPermission(searchFieldCallbackRef.get().getXviaPermissionRequester(), Manifest.permission.CAMERA, UIConstantsKt.REQUEST_CODE_PERMISSION_CAMERA, new XviaPermissionRequestCallback()
    {
      @Override
      public void onPermissionDenied(String permission)
      {
        SearchFieldCallback callback = searchFieldCallbackRef.get();
        callback.showSnackNonSevereError(callback.getContext().getString(R.string.camera_permission_required_scan_barcode));

      }

      @Override
      public void onPermissionGranted(String permission)
      {
        Context context = outerView.getContext();
        // The scanner dialog is only shown when the view's context is a FragmentActivity;
        // otherwise a granted permission does nothing.
        if (context instanceof FragmentActivity)
        {
          FragmentActivity activity = (FragmentActivity) context;
          LiveBarcodeScanningDialogFragment fg =
              LiveBarcodeScanningDialogFragment.Companion.newInstance(null, new LiveBarcodeScanningDialogFragment.BarcodeScannedListener()
              {
                @Override
                public void onBarcodeFailed()
                {

                }

                @Override
                public void onBarcodeSuccess(@NotNull String barcode)
                {
                  if (barcode != null)
                  {
                    // The trimmed code is written into the box and searched at once through
                    // updateSearchBoxText, exactly like tapping a history entry.
                    updateSearchBoxText(barcode.trim());
                  }
                }
              });
          fg.show(activity.getSupportFragmentManager(), "LiveBarcodeScanningDialogFragment");
        }
      }
    });
  }

  public String getQuery()
  {
    // Returns the raw text, untrimmed, unlike the Enter path.
    return inputSearchBox.getText().toString();
  }

  public View getSearchView()
  {
    return outerView;
  }

  public void setContentDescription(CharSequence contentDescription)
  {
    inputSearchBox.setContentDescription(contentDescription);
  }

  /**
   * Loads the history and stores it in a String array.
   *
   * @return the String array of the history
   */
  public String[] loadHistory()
  {
    // A missing key gives an empty array; a stored value is parsed by Gson, and callers also check
    // for a null result.
    String[] history;
    SharedPreferences prefs = UserSettingsManager.getSharedPreferences(PREFS_KEY, searchFieldCallbackRef.get().getContext());
    if (prefs.contains(searchHistoryKey))
    {
      String jsonHistory = prefs.getString(searchHistoryKey, null);
      history = new Gson().fromJson(jsonHistory, String[].class);
    }
    else
    {
      history = new String[]{};
    }

    return history;
  }

  /**
   * Loads the search history and stores it in an ArrayList.
   *
   * @return the ArrayList of the history
   */
  public ArrayList<String> loadHistoryAsList()
  {
    String[] history = loadHistory();
    if (history == null || history.length == 0)
    {
      return new ArrayList<>();
    }

    // Arrays.asList is fixed-size, so it is copied into an ArrayList that saveSearchItemToHistory
    // can remove from and insert into.
    List<String> strings = Arrays.asList(history);
    return new ArrayList<>(strings);
  }

  /**
   * Zero records shows a no-results snackbar; with records, only form hosts act here, either
   * asking about unsaved changes first or clearing drafts and launching.
   */
  protected void onFinishLoadingViewWithRecords(final RecordDataSource viewWithDataSource, final String searchQuery)
  {
    final SearchFieldCallback callback = searchFieldCallbackRef.get();

    if (callback == null) return;

    if (viewWithDataSource.getTotalRecords() == 0)
    {
      callback.setIsSearching(false);
      // The string resource is formatted with the query, so the message names what was searched.
      callback.showSnackNonSevereError(String.format(callback.getContext().getString(R.string.form_search_no_results), searchQuery));
    }
    else
    {
      if (callback instanceof SearchFieldFormCallback)
      {
        SearchFieldFormCallback formCallback = (SearchFieldFormCallback) callback;
        // Don't launch the search dialog if there are unsaved changes
        if (formCallback.hasUnsavedChanged())
        {

          // The dialog receives a callback that runs launchSearchResults with these same records
          // if the user chooses to continue.
          SearchFieldAlertDialogCallback alertDialogCallback = buildCallbackForAlertDialog(viewWithDataSource, searchQuery);
          formCallback.showAlertDialogForUnsavedChanges(alertDialogCallback);
        }
        // In case we have some weird draft, clean them up when there are no changes being made
        else
        {
          // Drafts are cleared before navigating when the form reports no unsaved changes.
          formCallback.cleanUpFormDrafts();

          launchSearchResults(viewWithDataSource, searchQuery);
        }
      }

    }
  }

  public void onPause()
  {
    // From here on the popup, Enter and text-change reactions are blocked until onResume.
    isActivityPaused = true;
    // A popup left open over a paused activity could outlive its window, so it is closed here.
    dismissList();
  }

  public void onResume()
  {
    // Only the flag is cleared; the popup is not reopened until focus or text changes again.
    isActivityPaused = false;
  }

  public void setIsOffline(boolean isOffline)
  {
    if (isOffline)
    {
      // Hiding is posted to the UI thread through the host activity, so it works from any thread
      // that reports offline; showing sets visibility directly on the calling thread.
      searchFieldCallbackRef.get().getContextAsFragmentActivity().runOnUiThread(() -> outerView.setVisibility(View.GONE));
    }
    else
    {
      outerView.setVisibility(View.VISIBLE);
    }
  }

  public void setQuery(String query)
  {
    // Setting text here runs the text listener normally, so an empty query can open the history
    // popup.
    inputSearchBox.setText(query);
    updateButtonVisibility();
  }

  public void setSearchViewTitle(@Nullable String searchViewTitle, boolean isFlow)
  {
    // Flows get a fixed hint and searchViewTitle is not stored; a null title outside flows leaves
    // both the hint and the stored title unchanged.
    if (isFlow)
    {
      setSearchViewTitleForFlows();
    }
    else
    {
      if (searchViewTitle != null)
      {
        setSearchViewTitle(searchViewTitle);
      }
    }
  }

  /**
   * Stores the given list as a JSON in shared preferences.
   *
   * @param items
   *     the list to store
   */
  public void storeHistory(List<String> items)
  {
    // commit writes synchronously, so a following loadHistory sees the new list.
    SharedPreferences.Editor editor = UserSettingsManager.getSharedPreferences(PREFS_KEY, searchFieldCallbackRef.get().getContext()).edit();
    String jsonFavorites = new Gson().toJson(items);
    editor.putString(searchHistoryKey, jsonFavorites);
    editor.commit();
  }

  /**
   * Sets the content of the search box, hides the history and calls the grid search API.
   *
   * @param s
   *     the text to put in the search box
   */
  public void updateSearchBoxText(@Nullable String s)
  {
    dismissList();
    if (s != null)
    {
      // The flag brackets setText so the text listener skips the popup, which dismissList has just
      // closed.
      updatingSearchText = true;
      inputSearchBox.setText(s);
      updatingSearchText = false;
      // The caret is moved to the end of the inserted text.
      inputSearchBox.setSelection(s.length());
      updateButtonVisibility();
      performSearch(s);
    }
  }

  /**
   * Calls the grid search API, stores the searched item and updates the history.
   *
   * @param searchQuery
   *     the searched query the use searched for
   */
  private void performSearch(final String searchQuery)
  {
    // History is saved before any other check, for both the grid and the record-fetching path.
    saveSearchItemToHistory(searchQuery);

    final SearchFieldCallback callback = searchFieldCallbackRef.get();
    if (callback == null) return;

    // Grid hosts run the search themselves; nothing is fetched here for them.
    if (callback instanceof SearchFieldGridCallback)
    {
      SearchFieldGridCallback gridCallback = (SearchFieldGridCallback) callback;
      gridCallback.performSearch(searchQuery);
    }
    else
    {
      // Reads the box rather than searchQuery, so an empty box starts no request.
      if (inputSearchBox.getText().toString().length() > 0)
      {
        // The host owns the subscription; the chain loads the view, picks a form id, requests
        // records and combines both into one RecordDataSource.
        callback.subscribeTo(xvDataService.getViewObservableWithSyncTime(appId, tableId, viewId, null, null)
                .flatMap(new Func1<XView, Observable<RecordDataSource>>()
                {
                  @Override
                  public Observable<RecordDataSource> call(final XView xView)
                  {
                    final Long assignedFormId;
                    AssignedForm assignedForms = xView.getAssignedForms();
                    // Chart views with a view-edit form use that form; other views fall back to
                    // the create form, and with neither the form id is null.
                    if (xView.isChart() && assignedForms.viewEdit != null)
                    {
                      assignedFormId = assignedForms.getAssignedViewEditFormId();
                    }
                    else if (assignedForms.create != null)
                    {
                      assignedFormId = assignedForms.getAssignedCreateFormId();
                    }
                    else
                    {
                      assignedFormId = null;
                    }

                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.setFormId(assignedFormId);
                    requestOptions.setViewId(viewId);
                    if (searchQuery != null && searchQuery.length() > 0)
                    {
                      requestOptions.setQuery(searchQuery);
                    }

                    // Two records are enough for launchSearchResults to separate a single match
                    // from many.
                    requestOptions.setMax(2);

                    Observable<ResponseRecords> recordsObservable = xvDataService.getRecordsObservable(appId,
                        tableId,
                        viewId,
                        requestOptions,
                        xView.isAggregateView());

                    // Pairs the already loaded view with the records response so each result
                    // carries both.
                    return Observable.zip(Observable.just(xView), recordsObservable
                        , new Func2<XView, ResponseRecords, RecordDataSource>()
                        {
                          @Override
                          public RecordDataSource call(XView xView, ResponseRecords responseRecords)
                          {
                            List<Record> records = responseRecords.getRecordList();

                            // Each record is stamped with this field's app, table and view ids and
                            // typed as "record" before leaving the chain.
                            for (int i = 0; i < records.size(); i++)
                            {
                              records.get(i).setAppId(appId);
                              records.get(i).setTableId(tableId);
                              records.get(i).setViewId(viewId);
                              records.get(i).setType("record");
                            }

                            return new RecordDataSource(xView, records, xView.isAggregateView());
                          }
                        });
                  }
                })
            , new XVBaseSubscriber<RecordDataSource>()
        {
          @Override
          public void onCompleted()
          {
            SearchFieldCallback callback = searchFieldCallbackRef.get();
            if (callback == null) return;

            callback.setIsSearching(false);
          }

          @Override
          public void onGeneralFailure(Throwable e)
          {
            SearchFieldCallback callback = searchFieldCallbackRef.get();
            if (callback == null) return;
            callback.setIsSearching(false);
            // Failures clear the searching state and show a snackbar; the message is only logged.
            callback.showSnackNonSevereError(callback.getContext().getString(R.string.error_load_view_failed));
            Timber.tag(TAG).w("Failed to intialize view with records: " + e.getMessage());
          }

          @Override
          public void onMaintenanceModeFailure(Throwable throwable)
          {
            SearchFieldCallback callback = searchFieldCallbackRef.get();
            if (callback == null) return;

            callback.setIsSearching(false);
          }

          @Override
          public void onOfflineFailure(Throwable e)
          {
            SearchFieldCallback callback = searchFieldCallbackRef.get();
            if (callback == null) return;

            callback.setIsSearching(false);
            callback.showSnackNonSevereError(callback.getContext().getString(R.string.form_search_offline));
            // Offline failures also hide the whole search field through setIsOffline.
            setIsOffline(true);
          }

          @Override
          public void onStart()
          {
            SearchFieldCallback callback = searchFieldCallbackRef.get();
            if (callback == null) return;

            // Searching is switched on when the subscription starts and switched off on each
            // completion, failure and result handler.
            callback.setIsSearching(true);
          }

          @Override
          public void onXVNext(RecordDataSource viewWithDataSource)
          {
            final SearchFieldCallback callback = searchFieldCallbackRef.get();
            if (callback == null) return;

            // Handles only the first result, then unsubscribes so no further emissions reach this
            // subscriber.
            onFinishLoadingViewWithRecords(viewWithDataSource, searchQuery);

            callback.setIsSearching(false);
            this.unsubscribe();
          }
        });
        // The flag is cleared right after subscribing, not when results arrive.
        // updateSearchBoxText also clears it right after its setText.
        updatingSearchText = false;
      }
    }
  }

  /**
   * Stores the given search item to the search history. Reorders the history so the item is in the first position. Truncates
   * the list to display the MAX_HISTORY_TO_SHOW most recent search items.
   *
   * @param searchItem
   *     the search item to store
   */
  private void saveSearchItemToHistory(String searchItem)
  {
    // Empty queries are never stored.
    if (searchItem.isEmpty())
    {
      return;
    }

    // Remove repeat
    ArrayList<String> strings = loadHistoryAsList();
    for (int i = 0; i < strings.size(); i++)
    {
      // Matching ignores case and removes only the first match; the new spelling is what gets
      // stored, e.g. ["abc","x"] searched with "ABC" becomes ["ABC","x"].
      if (strings.get(i).equalsIgnoreCase(searchItem))
      {
        strings.remove(i);
        break;
      }
    }

    strings.add(0, searchItem);

    int n = strings.size();
    if (n > MAX_HISTORY_TO_SHOW)
    {
      // Clearing the sub-list view removes those items from strings itself; e.g. 11 items drops
      // index 10, leaving the 10 newest.
      List<String> subList = strings.subList(MAX_HISTORY_TO_SHOW, n);
      subList.clear();
    }

    storeHistory(strings);
  }

  private SearchFieldAlertDialogCallback buildCallbackForAlertDialog(final RecordDataSource viewWithDataSource,
                                                                    final String searchQuery)
  {
    // Captures the records and query so the unsaved-changes dialog can resume this exact search
    // later.
    return new SearchFieldAlertDialogCallback()
    {
      @Override
      public void launchSearchResults()
      {
        SearchField.this.launchSearchResults(viewWithDataSource, searchQuery);
      }
    };
  }

  private void setSearchKey(String searchKey)
  {
    this.searchHistoryKey = searchKey;
  }

  private void setSearchViewTitle(String title)
  {
    this.searchViewTitle = title;
    // The hint string is formatted with the title.
    inputSearchBox.setHint(String.format(searchFieldCallbackRef.get().getContext().getString(R.string.form_search_hint_non_flow), title));
  }

  private void setSearchViewTitleForFlows()
  {
    inputSearchBox.setHint(searchFieldCallbackRef.get().getContext().getString(R.string.form_search_hint_flow));
  }

  /**
   * Displays the list of the given String array.
   */
  private void showHistoryPopupDialog()
  {
    // Any open popup is closed first so it can reopen with a fresh adapter over the latest
    // history.
    dismissList();

    String[] strings = loadHistory();

    // If there is history, show it
    if (strings != null && strings.length > 0)
    {
      listPopupWindow.setAdapter(new SearchHistoryAdapter(searchFieldCallbackRef.get().getContext(), R.layout.list_item, strings));
      try
      {
        // Only shown when the host still exists and the view is attached; showing against a window
        // that is gone can throw, which is caught below and logged.
        if (searchFieldCallbackRef.get() != null && outerView.isAttachedToWindow())
        {
          listPopupWindow.show();
        }
      }
      catch (WindowManager.BadTokenException | IllegalStateException e)
      {
        Timber.tag(TAG).e("Error showing popup window", e.getMessage());
      }
    }
  }

  /**
   * Updates the visibility of the clear/scan buttons depending on if the search query has any characters.
   */
  private void updateButtonVisibility()
  {
    // A disabled scan layout, set by disableScanButtons, is never made visible here.
    if (!scanLayout.isEnabled())
    {
      // Don't change
      return;
    }

    // The scan button shows only while the box is empty and hides once anything is typed.
    if (inputSearchBox.getText().length() > 0)
    {
      scanLayout.setVisibility(View.GONE);
    }
    else
    {
      scanLayout.setVisibility(View.VISIBLE);
    }
  }

  public interface SearchFieldAlertDialogCallback
  {
    /**
     * Called by the host when the user chooses to continue despite unsaved changes.
     */
    void launchSearchResults();
  }

  /**
   * Common callback / methods
   */
  public interface SearchFieldCallback
  {

    void finishActivity();

    Context getContext();

    FragmentActivity getContextAsFragmentActivity();

    @NonNull
    LayoutInflater getLayoutInflater();

    @NonNull
    XviaPermissionRequester getXviaPermissionRequester();

    void onSearchClearButtonPressed();

    /**
     * Switched on when a fetch subscription starts and switched off when a search ends, fails or
     * navigates.
     */
    void setIsSearching(boolean isSearching);

    void showSnackInfo(String errMessage);

    void showSnackNonSevereError(String errMessage);

    void showSnackSevereError(String errMessage);

    void showSnackSuccess(String completedSuccessMessage);

    /**
     * performSearch hands its fetch chain and subscriber here, so the host controls the
     * subscription's lifetime.
     */
    void subscribeTo(Observable observable, Subscriber subscriber);

  }

  /**
   * The adapter for the search history items.
   */
  private class SearchHistoryAdapter extends ArrayAdapter<String>
  {
    /**
     * Kept beside the base adapter so getView can read the string for each position directly.
     */
    private String[] items;
    private int      resource;

    public SearchHistoryAdapter(Context context, int resource, String[] items)
    {
      super(context, resource, items);
      this.items = items;
      this.resource = resource;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
      if (convertView == null)
      {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        convertView = inflater.inflate(resource, parent, false);
        convertView.setTag(position);
      }

      ((TextView) convertView.findViewById(R.id.searchHistoryTv)).setText(items[position]);
      // Tapping an entry closes the popup, fills the box with it and searches immediately.
      convertView.setOnClickListener(v -> updateSearchBoxText(items[position]));


      return convertView;
    }
  }


  /**
   * Hosts showing a form, which get the unsaved-changes check and whose container fragment can add
   * launch arguments.
   */
  public interface SearchFieldFormCallback extends SearchFieldCallback
  {
    void cleanUpFormDrafts();

    @IdRes
    int getContentContainer();

    /**
     * When true, onFinishLoadingViewWithRecords asks through showAlertDialogForUnsavedChanges
     * before navigating.
     */
    boolean hasUnsavedChanged();

    void showAlertDialogForUnsavedChanges(SearchFieldAlertDialogCallback dialogCallback);
  }

  /**
   * Grid hosts take over the search itself; only history saving stays in this widget.
   */
  public interface SearchFieldGridCallback extends SearchFieldCallback
  {
    void performSearch(String query);
  }
}
