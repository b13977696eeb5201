/*
 * Shows the downloaded-resources tab of the sync status screen. It lists cached resource metadata
 * from Realm, filtered to four sync states, or unfiltered once debug mode is on. setupAdatper
 * builds a SyncStatusDownloadedAdapter over that query and attaches an empty-state observer, which
 * onDestroy detaches. A row click comes back through showSummary and opens a detail dialog. A long
 * press on the status text switches debug mode on and rebuilds the adapter. showDebugDetail opens
 * a dialog listing related metadata cards. Long-pressing a card dumps its .0 file and its .1 file
 * (pretty-printed as JSON when it parses) into a message dialog.
 */
package com.mivenia.android.ui.sync.status.downloaded;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivenia.android.R;
import com.mivenia.android.lib_analytics.firebase.SyncAnalytics;
import com.mivenia.android.lib_base_data.offline.CachedResourceMetaData;
import com.mivenia.android.lib_base_data.offline.SyncStatusEnum;
import com.mivenia.android.lib_base_data.persistence.model.ResourceType;
import com.mivenia.android.lib_base_data.util.IOUtils;
import com.mivenia.android.lib_base_ui.widgets.XVAlertDialog;
import com.mivenia.android.ui.sync.status.SyncStatusBaseFragment;
import com.mivenia.android.ui.sync.status.detailPopup.CachedResourceMetaDataSyncDetailDialog;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import timber.log.Timber;

public class SyncStatusDownloadedFragment extends SyncStatusBaseFragment {


    /**
     * Sync type given at construction and passed unchanged to the summary dialog in showSummary.
     */
    private int syncType;

    /**
     * Logging tag used with Timber in the debug file readers.
     */
    private String TAG = SyncStatusDownloadedFragment.class.getName();

    /**
     * When true, getCachedResourceMetas returns every cached metadata row instead of only the
     * status-filtered ones.
     */
    protected boolean isDebug = false;


    public SyncStatusDownloadedFragment(int syncType) {
        this.syncType = syncType;
    }

    /**
     * Bolds each line's label, meaning the text up to its colon. The first label starts at index 0
     * and each later one starts at the newline after the previous colon. Example: "Status:
     * ok\nSize: 3" bolds [0,6) "Status", then [10,15) "\nSize". After that indexOf finds no
     * newline and returns -1, which ends the loop.
     */
    private SpannableString formatCachedDetails(String detail) {

        SpannableString spanString = new SpannableString(detail);

        int start = 0;
        int end;
        while (start != -1) {

            // Bold each line's label up to its colon
            end = detail.indexOf(":", start);
            spanString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            start = detail.indexOf("\n", end);
        }

        return spanString;
    }

    /**
     * Reads isDebug on every call, so rebuilding the adapter after the flag changes switches
     * between the full list and the filtered list.
     */
    protected RealmResults<CachedResourceMetaData> getCachedResourceMetas() {

        RealmResults<CachedResourceMetaData> cachedMetas;
        if (isDebug) {
            cachedMetas = mOfflineDatabaseHelper.getAllCachedResourceMetaData(mRealm);
        } else {
            // Non-debug view keeps only rows whose status string is failed, pending, started or
            // successful. The helper receives these as strings, not as enum values.
            String syncStates[] = {
                    SyncStatusEnum.SYNCH_FAILED.toString(),
                    SyncStatusEnum.SYNCH_PENDING.toString(),
                    SyncStatusEnum.SYNCH_STARTED.toString(),
                    SyncStatusEnum.SYNCH_SUCCESSFUL.toString()};

            cachedMetas = mOfflineDatabaseHelper.getFormAndViewCachedResourceMetaDataByStatus(syncStates, mRealm);
        }
        return cachedMetas;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout. The downloaded tab then makes the sync status
        // container visible, which may be hidden by default.
        View view  = super.onCreateView(inflater, container, savedInstanceState);

        View syncStatusDownloaders = view.findViewById(R.id.sync_status_container);
        syncStatusDownloaders.setVisibility(View.VISIBLE);

        // Wired after super.onCreateView so the base fragment's view is already in place.
        setupDebugEasterEgg();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Undoes the registration made by setEmptyObserver in setupAdatper. Clearing the field
        // makes the null check skip the unregister on any later pass.
        if (mAdapter != null && mEmptyObserver != null) {
            mAdapter.unregisterAdapterDataObserver(mEmptyObserver);
            mEmptyObserver = null;
        }
    }

    @Override
    protected void setupAdatper() {
        // The query runs here, so each call reflects the current isDebug value. The debug long
        // press relies on this to refresh the list.
        mAdapter = new SyncStatusDownloadedAdapter(getContext(), getCachedResourceMetas(), this);
        mListView.setAdapter(mAdapter);

        // Registers the observer that shows the empty message when the adapter has no rows.
        setEmptyObserver(mAdapter);
    }

    public void showDebugDetail(final CachedResourceMetaData crmd) {

        // A form gets one card per metadata row sharing its form ID. Any other resource type gets
        // a single card for the given row.
        List<CachedResourceMetaData> cachedResourceMetaDataList = null;

        if (crmd.getResourceType() == ResourceType.FORM) {
            cachedResourceMetaDataList = mOfflineDatabaseHelper.getAllCachedResourceMetaDataByFormId(crmd.getFormId(), mRealm);
        } else {
            // An unmanaged RealmList used here only as a plain List holding the one item.
            cachedResourceMetaDataList = new RealmList<>();
            cachedResourceMetaDataList.add(crmd);
        }

        ArrayAdapter<CachedResourceMetaData> adapter = new ArrayAdapter<CachedResourceMetaData>(getContext(), R.layout.record_sync_card, cachedResourceMetaDataList)  {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = convertView;

                // Reuses the recycled row view when one is supplied and inflates record_sync_card
                // only otherwise.
                if (null == view) {
                    LayoutInflater inflater = getActivity().getLayoutInflater();
                    view = inflater.inflate(R.layout.record_sync_card, null, true);
                }

                final CachedResourceMetaData cachedResourceMetaData = getItem(position);

                // View Name
                TextView title = view.findViewById(R.id.record_name);
                title.setText(cachedResourceMetaData.getDetails());

                // View details
                TextView details = view.findViewById(R.id.sync_details);
                String dots = cachedResourceMetaData.getDebugInfo(getContext().getApplicationContext());
                // Debug info text is expected as "label: value" lines; formatCachedDetails bolds
                // each label.
                details.setText(formatCachedDetails(dots));

                // Delete actions and sync time are hidden because these cards are read-only debug
                // views.
                View deleteButton = view.findViewById(R.id.record_actions);
                deleteButton.setVisibility(View.GONE);

                View time = view.findViewById(R.id.sync_time);
                time.setVisibility(View.GONE);

                View.OnLongClickListener cachedResourceLongClickDebug = new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // Collects the text for the dialog: the .0 file's lines, a separator, then
                        // the .1 file's contents.
                        StringBuilder cardDetails = new StringBuilder(1024);


                        // read in file 0
                        String fileName0 = cachedResourceMetaData.getDotZeroFilePath(getActivity().getApplicationContext());
                        // A null path skips the .0 section, leaving only the separator and the .1
                        // section.
                        if (fileName0 != null) {
                            InputStream is = null;
                            InputStreamReader streamReader = null;
                            BufferedReader reader = null;

                            File file = new File(fileName0);
                            try {
                                Timber.tag(TAG).i("showDebugDetail " + file);

                                is = new FileInputStream(file);
                                streamReader = new InputStreamReader(is);
                                reader = new BufferedReader(streamReader);
                                String line = "";

                                while ((line = reader.readLine()) != null) {
                                    cardDetails.append(line);
                                    cardDetails.append("\n");
                                }

                            } catch (IOException e) {
                                // A read failure puts the exception message into the dialog text
                                // instead of aborting, so the dialog still opens.
                                cardDetails.append(e.getMessage());
                                Timber.tag(TAG).e("Error while showDebugDetail " + e.getMessage());

                            } finally {
                                // Closes outermost wrapper first; each closeQuietly is separate so
                                // one failure does not stop the others.
                                IOUtils.closeQuietly(reader);
                                IOUtils.closeQuietly(streamReader);
                                IOUtils.closeQuietly(is);
                            }
                        }

                        cardDetails.append("\n\n------------------------------\n\n");
                        // readin file 1
                        String fileName1 = cachedResourceMetaData.getDotOneFilePath(getContext().getApplicationContext());
                        if (fileName1 != null) {
                            File file = new File(fileName1);
                            InputStream is = null;
                            InputStreamReader streamReader = null;
                            BufferedReader reader = null;
                            // Buffered separately from cardDetails so the whole .1 text can be
                            // parsed as JSON before it is appended.
                            StringBuilder textOfFileOne = new StringBuilder(1024);
                            try {
                                Timber.tag(TAG).i("showDebugDetail #2" + file);

                                is = new FileInputStream(file);
                                streamReader = new InputStreamReader(is);
                                reader = new BufferedReader(streamReader);
                                String line = "";
                                while ((line = reader.readLine()) != null) {
                                    textOfFileOne.append(line);
                                    textOfFileOne.append("\n");
                                }

                            } catch (IOException e) {
                                // The error message goes straight into cardDetails, while any
                                // partial .1 text still goes through the JSON attempt below.
                                cardDetails.append(e.getMessage());
                                Timber.tag(TAG).e("Error while showDebugDetail " + e.getMessage());

                            } finally {
                                IOUtils.closeQuietly(reader);
                                IOUtils.closeQuietly(streamReader);
                                IOUtils.closeQuietly(is);

                            }
                            // Pretty-prints the .1 text when it parses as a JSON object. Parse
                            // errors, a non-object root, or empty text make the catch append the
                            // raw text instead.
                            try {
                                JsonParser parser = new JsonParser();
                                JsonObject pretty = parser.parse(textOfFileOne.toString()).getAsJsonObject();
                                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                                String json = gson.toJson(pretty);
                                cardDetails.append(json);
                            } catch(Exception e){
                                cardDetails.append(textOfFileOne);
                            }
                        }
                        // Message dialog with only a cancel button, layered over the card list
                        // dialog.
                        XVAlertDialog.Builder dialog = XVAlertDialog.Builder.create(getContext());
                        dialog.setNegativeButton(getString(R.string.cancel_button), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        dialog.setMessage(cardDetails.toString());
                        dialog.show();

                        // Returning true consumes the long press so no click fires after it.
                        return true;
                    }
                };
                // Set on every getView call, so a recycled view always gets a listener bound to
                // its current item.
                view.setOnLongClickListener(cachedResourceLongClickDebug);
                return view;

            }
          };
        // The title combines the advanced-details label with the tapped item's details. setAdapter
        // with a null listener makes the cards non-clickable list rows, so only their long presses
        // act.
        XVAlertDialog.Builder alertDialog = XVAlertDialog.Builder.create(getActivity());
        alertDialog.setTitle(getString(R.string.sync_details_advanced) + ": " + crmd.getDetails());
        alertDialog.setAdapter(adapter, null);

        alertDialog.setNegativeButton(getString(R.string.cancel_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        alertDialog.show();

    }

    /**
     * Called by SyncStatusDownloadedAdapter on a row click.
     */
    void showSummary(CachedResourceMetaData cachedResourceMetaData) {
        Context context = getContext();
        // When the fragment is detached and has no context, the click is ignored and no dialog
        // opens.
        if (context != null)
            new CachedResourceMetaDataSyncDetailDialog(getContext(), cachedResourceMetaData, this, null, syncType).show();
    }

    @Override
    protected String getEmptyMessage() {
        return getStringSafe(R.string.empty_sync_detials_downloaded);
    }

    public boolean isDebug() {
        return isDebug;
    }

    @Override
    public void onFragmentSelected() {
        // Reports this tab's selection to analytics under the all-downloads event.
        super.onFragmentSelected(SyncAnalytics.SYNCDETAILS_ALLDOWNLOADS);
    }

    protected void setupDebugEasterEgg() {
        // Long press on the status text turns debug mode on. Nothing shown here turns it off
        // again.
        syncStatusText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                isDebug = true;
                // Invalidates the options menu so the activity rebuilds it, and isDebug() can then
                // be checked there.
                getActivity().invalidateOptionsMenu();
                // Rebuilds the adapter so getCachedResourceMetas runs its unfiltered debug query.
                setupAdatper();
                return true;
            }
        });
    }

}
