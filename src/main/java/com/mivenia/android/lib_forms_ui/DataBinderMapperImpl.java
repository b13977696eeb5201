/*
 * Tells data binding how to build binding objects for this module's one bound layout,
 * fragment_multi_select_master, and which other modules' mappers to consult as well. A layout
 * resource id is first turned into a small local id. The root view's tag is then checked against
 * the expected tag string, and only a match yields a FragmentMultiSelectMasterBindingImpl. Layouts
 * this module does not know return null, and getLayoutId maps a tag string back to a resource id.
 */
package com.mivenia.android.lib_forms_ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.lib_forms_ui.databinding.FragmentMultiSelectMasterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means a
   * layout outside this module.
   */
  private static final int LAYOUT_FRAGMENTMULTISELECTMASTER = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivenia.android.lib_forms_ui.R.layout.fragment_multi_select_master, LAYOUT_FRAGMENTMULTISELECTMASTER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mivenia.android.lib_base_data.DataBinderMapperImpl());
    result.add(new com.mivenia.android.lib_base_ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMULTISELECTMASTER: {
          // Only this exact tag string is accepted. A view of the right layout with any other
          // non-null tag throws IllegalArgumentException instead of returning null.
          if ("layout/fragment_multi_select_master_0".equals(tag)) {
            return new FragmentMultiSelectMasterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_multi_select_master is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag, like a null tag, maps to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The switch below has no cases, so this multi-view overload never returns a binding. It
    // throws when the first view of a known layout has no tag and returns null otherwise.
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
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id other than 0 and 1.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "name");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_multi_select_master_0", com.mivenia.android.lib_forms_ui.R.layout.fragment_multi_select_master);
    }
  }
}
