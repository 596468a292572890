/*
 * Turns a layout resource id and a root view into the matching binding object for the three
 * equalizer layouts. The static table maps each R.layout id to a small internal code;
 * getDataBinder switches on that code and builds the binding only when the root view's tag is the
 * one string its layout accepts. getLayoutId goes the other way, from tag string to resource id,
 * and convertBrIdToString turns a BR id into its property name. collectDependencies names the base
 * adapters mapper as the one other mapper this one depends on.
 */
package com.renvolia.framework.mvvvm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.renvolia.framework.mvvvm.databinding.EqualizerBarBindingImpl;
import com.renvolia.framework.mvvvm.databinding.EqualizerBarWrapperBindingImpl;
import com.renvolia.framework.mvvvm.databinding.EqualizerLayoutBindingImpl;

/**
 * Maps the mvvvm layouts (the equalizer's) to their bindings by layout id and root tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so a lookup result of
   * 0 means the id is not one of these layouts.
   */
  private static final int LAYOUT_EQUALIZERBAR = 1;

  private static final int LAYOUT_EQUALIZERBARWRAPPER = 2;

  private static final int LAYOUT_EQUALIZERLAYOUT = 3;

  /**
   * Keyed by R.layout id and filled once, in the static block, when the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvolia.framework.mvvvm.R.layout.equalizer_bar, LAYOUT_EQUALIZERBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvolia.framework.mvvvm.R.layout.equalizer_bar_wrapper, LAYOUT_EQUALIZERBARWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvolia.framework.mvvvm.R.layout.equalizer_layout, LAYOUT_EQUALIZERLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown layoutId this is 0, the check below fails and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error, not as a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EQUALIZERBAR: {
          // Only this exact tag is accepted; a known layout with any other tag throws rather than
          // returning null.
          if ("layout/equalizer_bar_0".equals(tag)) {
            return new EqualizerBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equalizer_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUALIZERBARWRAPPER: {
          if ("layout/equalizer_bar_wrapper_0".equals(tag)) {
            return new EqualizerBarWrapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equalizer_bar_wrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUALIZERLAYOUT: {
          if ("layout/equalizer_layout_0".equals(tag)) {
            return new EqualizerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equalizer_layout is invalid. Received: " + tag);
        }
      }
    }
    // null tells the caller this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The switch below has no cases, so after these checks every call returns null; a known layout
    // whose first view has no tag still throws.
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
    // A null tag gives 0, the same result as a tag not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table, so callers get null, not an
    // exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The BR ids this module's layouts use. Every BR class of the project has the same ids, and the
   * app's mapper names all of them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(8, "band");
      sKeys.put(25, "dB");
      sKeys.put(29, "decibels");
      sKeys.put(50, "frequencyBand");
      sKeys.put(93, "maxDB");
      sKeys.put(95, "minDB");
      sKeys.put(106, "onItemSelectedListener");
      sKeys.put(107, "onProgressChangeListener");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings getDataBinder checks, each mapped back to its R.layout id for
     * getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/equalizer_bar_0", com.renvolia.framework.mvvvm.R.layout.equalizer_bar);
      sKeys.put("layout/equalizer_bar_wrapper_0", com.renvolia.framework.mvvvm.R.layout.equalizer_bar_wrapper);
      sKeys.put("layout/equalizer_layout_0", com.renvolia.framework.mvvvm.R.layout.equalizer_layout);
    }
  }
}
