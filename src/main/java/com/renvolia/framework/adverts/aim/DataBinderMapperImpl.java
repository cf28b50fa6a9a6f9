/*
 * Acts as a data-binding mapper that registers no layouts: its tag-required table and layout-name
 * table are both created empty, so both getDataBinder methods return null and getLayoutId answers
 * 0. Its only filled table maps binding ids 0 to 10 to property names. collectDependencies hands
 * back six further mappers from other packages for the data-binding library to consult alongside
 * this one.
 */
package com.renvolia.framework.adverts.aim;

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
   * Created empty, so get returns its default 0 for every layout id and the tag checks below never
   * throw.
   */
  private static final  SparseIntArray tagRequiredIds;
  static {
    SparseIntArray tempTagRequiredIds;
    tempTagRequiredIds = new SparseIntArray(0);
    tagRequiredIds = tempTagRequiredIds;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    final int localizedLayoutId = tagRequiredIds.get(layoutId);
    if(localizedLayoutId > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for every layout id, because no layout is registered here, so this mapper builds no
    // binding.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return  null;
    }
    final int localizedLayoutId = tagRequiredIds.get(layoutId);
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
      return null;
    }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0 without touching the map; any other tag also yields 0, because
    // InnerLayoutIdLookup holds no entries.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 10 return their names, for example 6 returns "imageUrl"; any other id returns null
    // from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on every call, holding six mappers in a fixed order that starts with the
    // base-adapter mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.base.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.feed.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.gson.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.mvvvm.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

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
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
