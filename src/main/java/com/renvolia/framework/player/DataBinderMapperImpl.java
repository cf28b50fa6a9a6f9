/*
 * Answers data-binding lookups for this module without mapping any layouts of its own: both
 * getDataBinder overloads return null after an optional tag check, getLayoutId yields 0 for every
 * tag, and convertBrIdToString knows only id 0. Actual bindings come from the six mappers returned
 * by collectDependencies, which the data-binding runtime can consult in turn.
 */
package com.renvolia.framework.player;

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
   * SparseIntArray.get returns 0 for an absent key, so a layout throws in getDataBinder only if it
   * is stored here with a value above 0.
   */
  private static final SparseIntArray requiresTagIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below, so the list never grows.
    final ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(6);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.renvolia.framework.base.DataBinderMapperImpl());
    mappers.add(new com.renvolia.framework.gson.DataBinderMapperImpl());
    mappers.add(new com.renvolia.framework.player.common.DataBinderMapperImpl());
    mappers.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
    mappers.add(new com.renvolia.framework.widgets.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public String convertBrIdToString(final int localId) {
    // SparseArray.get returns null for a key never put, so every id except 0 maps to null.
    return BrIdNames.brIdToName.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent,
      final View view, final int layoutId) {
    if (requiresTagIds.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(final String tag) {
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // Checking for null before unboxing avoids a NullPointerException; a null tag or an unknown
    // tag both give 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent,
      final View[] views, final int layoutId) {
    // This guard comes first so views[0] below cannot fail on a null or empty array.
    if (views == null || views.length == 0) {
      return null;
    }
    if (requiresTagIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  private static class LayoutIdMap {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  private static class BrIdNames {
    static final SparseArray<String> brIdToName = new SparseArray<String>(1);
    static {
      brIdToName.put(0, "_all");
    }
  }
}
