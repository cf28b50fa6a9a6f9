/*
 * Supplies layout and binding-id lookups for data binding and names six further mappers through
 * collectDependencies. Its own tables hold no layouts and a single binding name, so both
 * getDataBinder overloads return null and getLayoutId returns 0 for every input.
 */
package com.renvolia.framework.audioplayer.triton;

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
   * Holds no entries, so SparseIntArray.get yields its default 0 for every layout id and the tag
   * checks below never throw.
   */
  private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list on every call; the capacity of 6 equals the number of mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.adverts.triton.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.base.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.player.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.player.common.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    final int tagRequiredId = tagRequiredIds.get(layoutId);
    if (tagRequiredId > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null is the DataBinderMapper result for a layout this mapper has no binding for.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unboxing is guarded on the next line, so an unknown tag yields 0 instead of a
    // NullPointerException.
    final Integer tmpVal = LayoutIdLookup.layoutIdByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for absent keys: 0 gives "_all", any other id gives null.
    String tmpVal = BrIdLookup.brIdToName.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    final int tagRequiredId = tagRequiredIds.get(layoutId);
    if (tagRequiredId > 0 && views != null && views.length != 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
    private static class BrIdLookup {
    static final SparseArray<String> brIdToName = new SparseArray(1);
    static {
      brIdToName.put(0, "_all");
    }
  }

    private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(0);
  }

}
