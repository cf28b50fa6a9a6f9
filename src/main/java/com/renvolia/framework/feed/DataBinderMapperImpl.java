/*
 * Resolves data-binding lookups for this package and lists three further mappers as dependencies.
 * Apart from binding id 0 its tables are empty, so layout tags map to 0, both getDataBinder
 * overloads return null, and only id 0 has a name.
 */
package com.renvolia.framework.feed;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * No layout id is registered, so get returns 0 and no tag check below can throw.
   */
  private static final SparseIntArray tagRequired = new SparseIntArray(0);

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Builds a new list on each call: the androidx base-adapters mapper, then the base and utils
    // framework mappers.
    ArrayList<androidx.databinding.DataBinderMapper> mapper = new ArrayList<androidx.databinding.DataBinderMapper>(3);
    mapper.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mapper.add(new com.renvolia.framework.base.DataBinderMapperImpl());
    mapper.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
    return mapper;
  }

  @Override
  public String convertBrIdToString(int id) {
    return BrIdNameMap.brNames.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    switch (layoutId) {
      default:
        // Short-circuit && means view.getTag() is never called while tagRequired.get returns 0.
        if (tagRequired.get(layoutId) > 0 && view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // Missing tags give 0 rather than a null unboxing error.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    switch (layoutId) {
      default:
        if (tagRequired.get(layoutId) > 0 && views[0].getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
    }
    return null;
  }

  private static class LayoutIdMap {
    /**
     * Held in a nested class, so the empty map is created when layoutIds is first read.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
  private static class BrIdNameMap {
    static final SparseArray<String> brNames = new SparseArray<String>(1);
    static {
      brNames.put(0, "_all");
    }
  }
}
