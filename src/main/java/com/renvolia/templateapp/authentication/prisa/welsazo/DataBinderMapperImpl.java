/*
 * Supplies the data binding lookups for this module, which maps no layouts of its own and maps
 * binding ids 0 to 19 to names. Its viewIdFlags and LayoutList tables are empty, so both
 * getDataBinder overloads return null and getLayoutId returns 0 for every input.
 * collectDependencies names 22 other modules' mappers to consult alongside this one. Only
 * convertBrIdToString returns real data, read from the InnerBrLookup table, which a static block
 * fills on first use of that nested class.
 */
package com.renvolia.templateapp.authentication.prisa.welsazo;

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
   * Maps a layout id to a positive local layout number. It is created with capacity 0 and never
   * filled, so get returns the default 0 for every id.
   */
  private static final SparseIntArray viewIdFlags = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 22 equals the number of mappers added below, so the list never
    // grows. A fresh instance of each mapper is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(22);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.authentication.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.authentication.idp.facebook.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.authentication.idp.google.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.authentication.ui.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.base.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.core.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.debug.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.feed.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.feed.okhttp.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.gson.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.imageutils.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.lifecycle.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.mvvvm.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.player.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.player.common.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
    result.add(new com.renvolia.templateapp.authentication.database.prisa.welsazo.DataBinderMapperImpl());
    result.add(new com.renvolia.templateapp.authentication.provider.prisa.welsazo.DataBinderMapperImpl());
    result.add(new com.renvolia.templateapp.authentication.ui.DataBinderMapperImpl());
    result.add(new com.renvolia.templateapp.authentication.ui.prisa.welsazo.DataBinderMapperImpl());
    result.add(new com.renvolia.templateapp.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the name for a local binding id, so 19 gives viewModel. Ids outside 0 to 19 are not
    // in the table, and SparseArray.get returns null for them. This numbering belongs to this
    // class and differs from the BR constants.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // checking if the view has data binding tags
    if(viewIdFlags.get(layoutId) > 0) {
      // The tag check runs only when the layout has a positive flag, and the empty table never
      // gives one. So this overload returns null for any view and id.
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class LayoutList {
    /**
     * Empty, so getLayoutId finds no tag and returns 0.
     */
    static final HashMap<String, Integer> layouts = new HashMap<String, Integer>(0);
  }

  private static class InnerBrLookup {
    /**
     * The capacity of 20 matches the 20 keys put below, numbered 0 to 19 in alphabetical order of
     * name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "band");
      sKeys.put(2, "blurRadius");
      sKeys.put(3, "dB");
      sKeys.put(4, "decibels");
      sKeys.put(5, "frequencyBand");
      sKeys.put(6, "imageUrl");
      sKeys.put(7, "lso");
      sKeys.put(8, "maxDB");
      sKeys.put(9, "minDB");
      sKeys.put(10, "onEnterCallback");
      sKeys.put(11, "onItemSelectedListener");
      sKeys.put(12, "onProgressChangeListener");
      sKeys.put(13, "password");
      sKeys.put(14, "passwordHint");
      sKeys.put(15, "primaryColor");
      sKeys.put(16, "selectedTypePosition");
      sKeys.put(17, "strings");
      sKeys.put(18, "style");
      sKeys.put(19, "viewModel");
    }
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the HashMap lookup.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutList.layouts.get(tag);
    // The null check on tmpVal avoids unboxing a missing entry, which would throw
    // NullPointerException. Any unknown tag therefore yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // checking if the view array has data binding tags
    if(view == null || view.length == 0 || viewIdFlags.get(layoutId) <= 0) {
      // A null or empty array returns null, as does a layout without a positive flag. Only the tag
      // of view[0] is ever checked.
      return null;
    } else if(view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Even a tagged first view yields null, since no layout here creates a binding.
    return null;
  }
}
