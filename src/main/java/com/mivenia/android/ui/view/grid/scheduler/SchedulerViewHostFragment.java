/*
 * Hosts a scheduler child fragment inside the inherited view flipper and lets the user switch
 * between timeline, calendar and grid presentations from a toolbar submenu. When view state
 * arrives without a page turn, setupScheduler inflates the scheduler layout into the flipper once,
 * records its child index, initialises the child with the view's default type and switches to it;
 * later setups reuse the type already chosen. Changing presentation goes through
 * switchSchedulerView: the grid type falls back to the inherited grid or card display with its
 * paging bar, other types show the scheduler child and hide the paging bar. Invalidating the
 * options menu after a switch rebuilds the submenu and the card menu, which is left out while the
 * scheduler child is displayed.
 */
package com.mivenia.android.ui.view.grid.scheduler;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.annotation.NonNull;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.icons.XVFontIcons;
import com.mivenia.android.lib_base_data.persistence.model.view.ChartAttributes;
import com.mivenia.android.lib_base_data.persistence.model.view.RecordDataSource;
import com.mivenia.android.ui.view.grid.fragment.GridFragmentActivityCallback;
import com.mivenia.android.ui.view.grid.fragment.GridViewFragment;

public class SchedulerViewHostFragment extends GridViewFragment {

  /**
   * Submenu item ids; onOptionsItemSelected maps each one to a view type string passed to
   * switchSchedulerView.
   */
  private final static int TIMELINE_ITEM_ID = 8001;
  private final static int CALENDAR_ITEM_ID = 8002;
  private final static int GRID_ITEM_ID = 8003;
  /**
   * Child fragment found inside the inflated scheduler layout; it stays null until setupScheduler
   * finds it, and switchSchedulerView and updatePagingBarVisibility return early or fall back
   * while it is null.
   */
  private SchedulerFragment mSchedulerFragment;

  public static SchedulerViewHostFragment newInstance(Bundle args, GridFragmentActivityCallback activityCallback) {
    SchedulerViewHostFragment fragment = new SchedulerViewHostFragment();
    fragment.setArguments(args);
    // The callback is stored on the instance, not in the argument bundle.
    fragment.activityCallback = activityCallback;
    return fragment;
  }

  /**
   * Refreshes through the activity callback and redraws the scheduler only when its child is the
   * one showing in the flipper.
   */
  private void renderScheduler() {
    activityCallback.refresh();
    if (viewFlipper.getDisplayedChild() == schedulerViewIndex)
      mSchedulerFragment.render();
  }

  private void setupScheduler() {
    activityCallback.showProgress("");
    if (mSchedulerFragment == null) {
      // Inflating into the flipper appends the layout as its last child, so its index is the child
      // count minus one, e.g. 2 when the flipper already held two children.
      getLayoutInflater().inflate(R.layout.scheduler_layout, viewFlipper);
      schedulerViewIndex = viewFlipper.getChildCount() - 1;
      mSchedulerFragment = (SchedulerFragment) getChildFragmentManager().findFragmentById(R.id.schedulerFragment);
      if (mSchedulerFragment != null) {
        mSchedulerFragment.setActivityCallback(activityCallback);
        // For example a default of "calendarView" initialises the child with that type and the
        // switch below displays it.
        String defaultViewType = mRecordDataSource.getView().getChartAttributes().getDefaultViewType();
        mSchedulerFragment.init(defaultViewType);
        switchSchedulerView(defaultViewType);
      } else {
        // No switch runs when the child is missing, so the progress shown above has to be
        // dismissed here.
        activityCallback.dismissProgress();
      }
    } else {
      // Repeat setups keep whichever view type the user last selected.
      switchSchedulerView(mSchedulerFragment.getViewType());
    }
    // Rebuilds the options menu so the switcher and card menu match the child now displayed.
    requireActivity().invalidateOptionsMenu();
  }

  @Override
  public void addCardsMenu(Menu menu) {
    if (viewFlipper.getDisplayedChild() != schedulerViewIndex) {
      super.addCardsMenu(menu);
    }
  }

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    if (mRecordDataSource != null) {
      // Removes any earlier switcher submenu with id 900 so rebuilding the menu does not add a
      // second one.
      menu.removeItem(900);
      SubMenu subMenu = menu.addSubMenu(0, 900, 0, R.string.scheduler_view_switcher);
      subMenu.setIcon(XVFontIcons.getMenuIcon(XVFontIcons.calendarClock));
      subMenu.getItem().setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

      ChartAttributes chartAttributes = mRecordDataSource.getView().getChartAttributes();
      // An exception from any attribute check stops adding later entries and keeps those already
      // added.
      try {
        if (chartAttributes.getViewTypeTimeline())
          subMenu.add(0, TIMELINE_ITEM_ID, 0, R.string.timeline);

        if (chartAttributes.getViewTypeMonth())
          subMenu.add(0, CALENDAR_ITEM_ID, 0, R.string.calendar);

        if (chartAttributes.getViewTypeGrid())
          subMenu.add(0, GRID_ITEM_ID, 0, R.string.grid);

      } catch (Exception ex) {
      }

      //if only one option, hide it
      if (subMenu.size() <= 1) {
        subMenu.getItem().setVisible(false);
      }
    }
  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    switch (id) {
      case TIMELINE_ITEM_ID:
        switchSchedulerView("timelineView");
        break;
      case CALENDAR_ITEM_ID:
        switchSchedulerView("calendarView");
        break;
      case GRID_ITEM_ID:
        switchSchedulerView("gridView");
        break;
      // Item 200 redraws the scheduler instead of taking the inherited handling.
      case 200:
          renderScheduler();
        break;
      default:
        return super.onOptionsItemSelected(item);
    }
    return true;
  }

  @Override
  public void onViewStateReady(boolean isPageTurn, RecordDataSource recordDataSource) {
    super.onViewStateReady(isPageTurn, recordDataSource);
    // Page turns skip setup; the scheduler is only set up on a full load.
    if (!isPageTurn) {
      setupScheduler();
    }
  }

  protected void switchSchedulerView(String type) {
    if (mSchedulerFragment == null)
      return;
    mSchedulerFragment.setViewType(type);
    if (type.equals("gridView")) {
      // Grid type hands display back to the inherited grid, either as cards or as the plain grid.
      updatePagingBarVisibility();
      if (shouldUseCards()) {
        alternateCardView(true);
      } else {
        displayGridView();
        requireActivity().invalidateOptionsMenu();
      }
    } else {
      // Other types hide the paging bar, redraw the child and bring it to the front of the
      // flipper.
      pagingBar.setVisibility(View.GONE);
      mSchedulerFragment.render();
      viewFlipper.setDisplayedChild(schedulerViewIndex);
      requireActivity().invalidateOptionsMenu();
    }
      // Reached on every path past the null check, closing the progress opened by setupScheduler.
      activityCallback.dismissProgress();
  }

  @Override
  public void updatePagingBarVisibility() {
    // The inherited paging bar rules apply only while there is no child yet or it is in grid mode.
    if (mSchedulerFragment == null ||
        mSchedulerFragment.getViewType().equals("gridView")) {
      super.updatePagingBarVisibility();
    } else {
      pagingBar.setVisibility(View.GONE);
    }
  }

  @Override
  protected void autoOpenOneRecord() {
    //override to do nothing
  }
}
