/*
 * Shows a view's records on a map fragment, with a header that leads back from a parent record and
 * labels for the record total. setupUI sets the layout and binds the views, onCreate fills in the
 * parent identifier when a parent relationship exists, and the load callbacks locate the map
 * fragment, push the current records and their projection fields into it and update the total
 * labels. The options menu offers add, refresh and a map layer toggle whose label and icon depend
 * on the fragment's current map type; toggling invalidates the menu so that entry is redrawn.
 */
package com.mivenia.android.ui.view.map;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.ext.RecordDataSourceExtKt;
import com.mivenia.android.lib_base_data.icons.XVFontIcons;
import com.mivenia.android.lib_base_data.persistence.model.form.child.RelationshipInfo;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.view.RecordDataSource;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.ui.view.PageableViewActivity;
import com.mivenia.android.utils.ext.UiComponentExtKt;

import java.util.List;

public class MapViewActivity extends PageableViewActivity {

  /**
   * Filled by ButterKnife.bind in setupUI, so they are usable only after that call.
   */
  @BindView(R.id.parent_identifier_holder)
  View parentIdHolder;
  @BindView(R.id.parent_identifier_label)
  XVTextView parentIdentifierLabel;
  @BindView(R.id.total_records)
  protected XVTextView totalRecords;
  @BindView(R.id.one_page_total_records)
  protected XVTextView onePageTotalRecords;
  /**
   * Assigned in onFinishLoadingViewWithRecords; null before then, so the menu and layer toggle
   * check it.
   */
  XVMapFragment mapFragment;

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Stops before the parent header when the offline flag says the resource cannot be loaded.
    if (dontLoadResourceImOfflineAndNotAvailable) {
      return;
    }

    RelationshipInfo parent = this.parent;
    if (parent != null) {
      String recordId = parent.getRecordId();
      // A null or empty record id shows the no-identifier string instead.
      parentIdentifierLabel.setText(TextUtils.isEmpty(recordId) ? getString(R.string.no_identifier) : recordId);
      parentIdHolder.setVisibility(View.VISIBLE);
      parentIdentifierLabel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Tapping the parent identifier closes this activity.
          finish();
        }
      });
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);

    // Ids 100, 200 and 700 match the cases handled in onOptionsItemSelected.
    if (RecordDataSourceExtKt.getShouldDisplayAddRecordMenuOption(mRecordDataSource)) {
      MenuItem menuItem = menu.add(0, 100, 0, "Add Record");
      menuItem.setIcon(XVFontIcons.getMenuIcon(XVFontIcons.add));
      menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }
    if (!isOffline) {
      MenuItem menuItem = menu.add(0, 200, 0, "Refresh");
      menuItem.setIcon(XVFontIcons.getMenuIcon(XVFontIcons.refresh));
      menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }
    String message;
    XVFontIcons iconId;
    // Map type 1 labels the button for satellite; any other type, or no fragment yet, labels it
    // political.
    if (mapFragment != null && mapFragment.getMapType() == 1) {
      message = getString(R.string.map_satellite_button);
      iconId = XVFontIcons.satellite;
    } else {
      message = getString(R.string.map_political_button);
      iconId = XVFontIcons.map;
    }
    MenuItem menuItem = menu.add(0, 700, 0, message);
    menuItem.setIcon(XVFontIcons.getMenuIcon(iconId));
    menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    return true;
  }

  @Override
  protected int getToolbarId() {
    return R.id.toolbar;
  }

  @Override
  protected void onFinishLoadingViewWithRecords(RecordDataSource recordDataSource) {
    super.onFinishLoadingViewWithRecords(recordDataSource);
    dismissProgress();
    // Replaces the "Loading View..." placeholder title set in setupUI.
    setActionBarTitle(recordDataSource.getView().getProjectionResponse().name);
    // The fragment is looked up once records have loaded, and the menu is rebuilt so the layer
    // button reflects its map type.
    mapFragment = (XVMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
    supportInvalidateOptionsMenu();
  }

  @Override
  protected void onFinishGettingRecordCount() {
    updateTotalRecordsCount(getTotalNumberOfRecords());
  }

  @Override
  protected void handleResultsOfPageTurn() {
    // update the map
    List<Record> records = mRecordDataSource.getRecords();
    // Looks the fragment up again rather than reading the mapFragment field.
    XVMapFragment xmapFragment = (XVMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
    xmapFragment.updateMapWithRecords(records, mRecordDataSource.getView().getProjectionResponse().fields);
  }

  /**
   * Empty overrides: a load error does nothing here, and no saved sort is loaded.
   */
  @Override
  protected void onErrorLoadingViewWithRecords() {
  }

  @Override
  protected void loadSavedSort() {
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case 200:
        getViewWithRecords();
        return true;
      case 700:
        if (mapFragment != null) {
          mapFragment.toggleSatLayer();
        }
        // Rebuilding the menu swaps the toggle's label and icon to match the new map type.
        invalidateOptionsMenu();
        return true;
      case 100:
        Bundle bundle = new Bundle();
        // Passes the overlay child form flag on to the create form.
        bundle.putBoolean("is_overlay_child_form", isOverlayChildForm);
        launchCreateForm(bundle);
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void goToHomePage() {
    UiComponentExtKt._goToHomePage(this);
  }

  public void updateTotalRecordsCount(String text) {
    totalRecords.setText(text);
    // The single-page label drops every parenthesis, e.g. "(25)" becomes "25".
    onePageTotalRecords.setText(text.replaceAll("[()]", ""));
  }

  @Override
  protected void onViewStateReady(boolean isPageTurn) {
    // A page turn re-fetches the fragment; otherwise the stored fragment is updated, and skipped
    // when still null.
    if (isPageTurn) {
      handleResultsOfPageTurn();
    } else {
      XVMapFragment xmapFragment = mapFragment;
      if (xmapFragment != null) {
        xmapFragment.updateMapWithRecords(mRecordDataSource.getRecords(), mRecordDataSource.getView().getProjectionResponse().fields);
      }
    }
    dismissProgress();
  }

  @Override
  protected void setupUI() {
    setContentView(R.layout.activity_map);
    // Binding needs the layout set first so the annotated views exist.
    ButterKnife.bind(this);
    screenName = getString(R.string.mx_screen_map);
    setActionBarTitle("Loading View...");
    setActionBarDisplayUp();
  }
}
