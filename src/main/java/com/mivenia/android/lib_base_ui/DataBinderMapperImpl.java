/*
 * Maps this module's layouts to their generated binding classes for the data-binding framework.
 * getDataBinder first turns a layout resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag to pick the exact binding class,
 * which lets one layout have separate landscape and portrait bindings. getLayoutId goes the other
 * way, from a tag back to a resource id, and convertBrIdToString turns a binding id back into a
 * name. Layouts of other modules are left to the mappers returned by collectDependencies.
 */
package com.mivenia.android.lib_base_ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.lib_base_ui.databinding.ActivityMaintenanceBindingImpl;
import com.mivenia.android.lib_base_ui.databinding.ActivityMaintenanceBindingLandImpl;
import com.mivenia.android.lib_base_ui.databinding.DialogUserEnvironmentPickerBindingImpl;
import com.mivenia.android.lib_base_ui.databinding.SanboxBannerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMAINTENANCE = 1;

  private static final int LAYOUT_DIALOGUSERENVIRONMENTPICKER = 2;

  private static final int LAYOUT_SANBOXBANNER = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintenance, LAYOUT_ACTIVITYMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_environment_picker, LAYOUT_DIALOGUSERENVIRONMENTPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sanbox_banner, LAYOUT_SANBOXBANNER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray returns 0 for a missing key, which is why local numbers start at 1. Anything
    // not above 0 means the layout is not one of these three and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAINTENANCE: {
          // The landscape tag is tested first. A view tagged layout-land/activity_maintenance_0
          // gets ActivityMaintenanceBindingLandImpl, while layout/activity_maintenance_0 gets the
          // portrait binding. Any other tag on a known layout throws instead of returning null.
          if ("layout-land/activity_maintenance_0".equals(tag)) {
            return new ActivityMaintenanceBindingLandImpl(component, view);
          }
          if ("layout/activity_maintenance_0".equals(tag)) {
            return new ActivityMaintenanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maintenance is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERENVIRONMENTPICKER: {
          if ("layout/dialog_user_environment_picker_0".equals(tag)) {
            return new DialogUserEnvironmentPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_environment_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_SANBOXBANNER: {
          if ("layout/sanbox_banner_0".equals(tag)) {
            return new SanboxBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sanbox_banner is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Both orientation tags of activity_maintenance map to the same resource id; a tag that is not
    // in the table gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not registered in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mivenia.android.lib_base_data.DataBinderMapperImpl());
    return result;
  }

  /**
   * The JVM initialises a nested holder class on first access, so these lookup tables are built
   * only when a lookup first needs them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "name");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout-land/activity_maintenance_0", R.layout.activity_maintenance);
      sKeys.put("layout/activity_maintenance_0", R.layout.activity_maintenance);
      sKeys.put("layout/dialog_user_environment_picker_0", R.layout.dialog_user_environment_picker);
      sKeys.put("layout/sanbox_banner_0", R.layout.sanbox_banner);
    }
  }
}
