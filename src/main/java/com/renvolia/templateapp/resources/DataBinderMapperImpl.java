/*
 * Resolves data-binding objects and binding ids for this module, and sends other lookups to the
 * base adapters mapper listed by collectDependencies. Both of its lookup tables are empty, so
 * getLayoutId yields 0 for every tag and each getDataBinder overload returns null.
 * convertBrIdToString can name only id 0.
 */
package com.renvolia.templateapp.resources;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * This table is empty and SparseIntArray.get returns 0 for a missing key, so no layoutId reads
   * as needing a tag.
   */
  private static final SparseIntArray layoutTagRequirements = new SparseIntArray(0);

  @NonNull
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The library's base adapters mapper is the one dependency listed.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Nullable
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, @NonNull View view,
      int layoutId) {
    int requiredAttributes = layoutTagRequirements.get(layoutId);
    if (requiredAttributes > 0) {
      if (view.getTag() == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
    // A tag missing from the map gives 0 and is not unboxed, so no NullPointerException is thrown.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Nullable
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty array returns null before view[0] is read.
    if(view == null || view.length == 0) {
      return null;
    }
    int requiredAttributes = layoutTagRequirements.get(layoutId);
    if (requiredAttributes > 0) {
      if (view[0].getTag() == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than 0.
    String tmpVal = BrHolder.brNames.get(localId);
    return tmpVal;
  }

  private static class BrHolder {
    static final SparseArray<String> brNames = new SparseArray<String>(1);
    static {
      brNames.put(0, "_all");
    }
  }

  private static class LayoutIdHolder {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
