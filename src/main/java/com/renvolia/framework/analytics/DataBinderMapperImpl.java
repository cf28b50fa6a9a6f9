/*
 * Resolves data-binding lookups for this package, but registers no layouts of its own. Both
 * getDataBinder overloads therefore return null and getLayoutId returns 0. The work goes to the
 * six other mappers that collectDependencies returns. convertBrIdToString turns a binding-variable
 * id into its name through the BrIds table.
 */
package com.renvolia.framework.analytics;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to a positive value when that layout needs a view tag; it is empty here, so
   * get returns 0 for every id and the tag checks below never run.
   */
  private static final SparseIntArray tagRequiredLayouts;

  static {
    tagRequiredLayouts = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of six matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.base.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.debug.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.feed.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.gson.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for any id outside 0 to 11.
    return BrIds.brNamesById.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if (tagRequiredLayouts.get(layoutId) > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag gives 0, the same result as an unknown name.
      return 0;
    }
    final Integer tmpVal = LayoutIds.layoutIdsByName.get(tag);
    // The null check comes before unboxing, since unboxing a null Integer to int would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      // Returning here means views[0] is never read from an empty array, so no index error can be
      // thrown.
      return null;
    }
    if (tagRequiredLayouts.get(layoutId) > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class LayoutIds {
    static final HashMap<String, Integer> layoutIdsByName;

    static {
      layoutIdsByName = new HashMap<String, Integer>(0);
    }
  }

  private static class BrIds {
    static final SparseArray<String> brNamesById;

    static {
      brNamesById = new SparseArray<String>(12);
      brNamesById.put(0, "_all");
      brNamesById.put(1, "band");
      brNamesById.put(2, "blurRadius");
      brNamesById.put(3, "dB");
      brNamesById.put(4, "decibels");
      brNamesById.put(5, "frequencyBand");
      brNamesById.put(6, "imageUrl");
      brNamesById.put(7, "maxDB");
      brNamesById.put(8, "minDB");
      brNamesById.put(9, "onItemSelectedListener");
      brNamesById.put(10, "onProgressChangeListener");
      brNamesById.put(11, "viewModel");
    }
  }
}
