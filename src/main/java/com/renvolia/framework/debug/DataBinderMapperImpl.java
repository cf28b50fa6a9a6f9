/*
 * Maps three layouts to their binding classes by layout resource id and root-view tag, and BR ids
 * to property names. getDataBinder turns a resource id into a local id through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, then builds the matching binding;
 * getLayoutId goes the other way, from tag to resource id. The static tables are filled once at
 * class initialization, and collectDependencies hands back the mappers of the other modules.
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

import app.res.ids.LayoutIds;

import app.databinding3.FragmentDebugDialogBindingImpl;
import app.databinding3.FragmentDebugHomeBindingImpl;
import app.databinding3.FragmentDialogLoginBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean the layout is not one of these.
   */
  private static final int LAYOUT_FRAGMENTDEBUGDIALOG = 1;

  private static final int LAYOUT_FRAGMENTDEBUGHOME = 2;

  private static final int LAYOUT_FRAGMENTDIALOGLOGIN = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_debug_dialog, LAYOUT_FRAGMENTDEBUGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_debug_home, LAYOUT_FRAGMENTDEBUGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_dialog_login, LAYOUT_FRAGMENTDIALOGLOGIN);
  }

  /**
   * Unknown layout ids give null. A known id needs a tag on the view equal to that layout's
   * "layout/..._0" string or an exception is thrown; e.g. fragment_debug_home with tag
   * "layout/fragment_debug_home_0" yields a FragmentDebugHomeBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTDEBUGDIALOG: {
          if ("layout/fragment_debug_dialog_0".equals(tag)) {
            return new FragmentDebugDialogBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_debug_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEBUGHOME: {
          if ("layout/fragment_debug_home_0".equals(tag)) {
            return new FragmentDebugHomeBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_debug_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGLOGIN: {
          if ("layout/fragment_dialog_login_0".equals(tag)) {
            return new FragmentDialogLoginBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_login is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Null or empty arrays give null; for a known id the first view must be tagged, and every path
   * then returns null, as no case builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The inverse of the tag check: "layout/fragment_dialog_login_0" gives
   * LayoutIds.fragment_dialog_login, while null or an unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * E.g. 3 gives "dB"; ids outside 0 to 11 give null, since SparseArray.get returns null for
   * absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with a new instance of each of the four dependency mappers on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.base.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.mvvvm.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested so the table is built only on first use, the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "band");
      sKeys.put(2, "blurRadius");
      sKeys.put(3, "dB");
      sKeys.put(4, "decibels");
      sKeys.put(5, "frequencyBand");
      sKeys.put(6, "imageUrl");
      sKeys.put(7, "maxDB");
      sKeys.put(8, "minDB");
      sKeys.put(9, "onItemSelectedListener");
      sKeys.put(10, "onProgressChangeListener");
      sKeys.put(11, "viewModel");
    }
  }

  /**
   * Holds the same three tag strings that getDataBinder accepts, so both directions agree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_debug_dialog_0", LayoutIds.fragment_debug_dialog);
      sKeys.put("layout/fragment_debug_home_0", LayoutIds.fragment_debug_home);
      sKeys.put("layout/fragment_dialog_login_0", LayoutIds.fragment_dialog_login);
    }
  }
}
