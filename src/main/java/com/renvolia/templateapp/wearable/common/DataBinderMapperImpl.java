/*
 * Resolves data binding lookups for this module: layout ids, layout tags and binding resource ids.
 * Its layout tables are empty, so it creates no bindings itself. Only the binding resource names
 * have entries, twelve of them. collectDependencies returns the seven other mappers the data
 * binding framework merges with it.
 */
package com.renvolia.templateapp.wearable.common;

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
   * Holds no entries, so get returns the default 0 for every layout id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive id would mean a layout of this module, whose root view needs a tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below; an empty or null array yields no binding.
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

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags map to 0, the value meaning no layout; with the map empty, every tag returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // For example, 5 gives "frequencyBand"; an id outside 0 to 11 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.base.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.debug.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.gson.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.mvvvm.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
    result.add(new com.renvolia.templateapp.core.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Ids run densely from 0, where "_all" stands for every property.
     */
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

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
