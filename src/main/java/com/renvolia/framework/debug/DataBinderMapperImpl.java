/*
 * Maps a layout resource id plus the root view's tag to the binding class for each of this
 * module's three layouts. It also answers the reverse lookups, from tag to layout id and from BR
 * id to property name. getDataBinder first narrows the resource id to a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP and then checks the tag. A view from another layout variant, or one
 * with no tag, therefore fails loudly instead of being bound to the wrong class. Layouts outside
 * this module are left to the mappers returned by collectDependencies.
 */
package com.renvolia.framework.debug;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.renvolia.framework.debug.databinding.FragmentDebugDialogBindingImpl;
import com.renvolia.framework.debug.databinding.FragmentDebugHomeBindingImpl;
import com.renvolia.framework.debug.databinding.FragmentDialogLoginBindingImpl;

/**
 * Maps the debug dialog's layouts to their bindings by layout id and root tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 can
   * mean "not one of this module's layouts".
   */
  private static final int LAYOUT_FRAGMENTDEBUGDIALOG = 1;

  private static final int LAYOUT_FRAGMENTDEBUGHOME = 2;

  private static final int LAYOUT_FRAGMENTDIALOGLOGIN = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvolia.framework.debug.R.layout.fragment_debug_dialog, LAYOUT_FRAGMENTDEBUGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvolia.framework.debug.R.layout.fragment_debug_home, LAYOUT_FRAGMENTDEBUGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvolia.framework.debug.R.layout.fragment_dialog_login, LAYOUT_FRAGMENTDIALOGLOGIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module maps to 0 and skips the switch, so the method returns null and a
    // dependent mapper can try it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before the switch, so a known layout id on a view with no tag throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTDEBUGDIALOG: {
          // Only the exact "_0" root tag matches. For example, fragment_debug_home with tag
          // "layout/fragment_debug_home_0" gets a FragmentDebugHomeBindingImpl, and any other tag
          // throws.
          if ("layout/fragment_debug_dialog_0".equals(tag)) {
            return new FragmentDebugDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_debug_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEBUGHOME: {
          if ("layout/fragment_debug_home_0".equals(tag)) {
            return new FragmentDebugHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_debug_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGLOGIN: {
          if ("layout/fragment_dialog_login_0".equals(tag)) {
            return new FragmentDialogLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_login is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // For this module's layouts, only the presence of a tag on the first view is checked, and then
    // null is returned.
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
    // A null or unknown tag gives 0, the same "not found" value the SparseIntArray lookup uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list that holds only the base adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The BR ids this module's layouts use. Every BR class of the project has the same ids, and the
   * app's mapper names all of them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(189, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same root tags that getDataBinder checks, so getLayoutId and getDataBinder
     * agree on every layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_debug_dialog_0", com.renvolia.framework.debug.R.layout.fragment_debug_dialog);
      sKeys.put("layout/fragment_debug_home_0", com.renvolia.framework.debug.R.layout.fragment_debug_home);
      sKeys.put("layout/fragment_dialog_login_0", com.renvolia.framework.debug.R.layout.fragment_dialog_login);
    }
  }
}
