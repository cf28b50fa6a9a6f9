/*
 * Maps layouts and binding variable ids for a module that has no bound layouts but declares eleven
 * binding variable names, and lists six other mappers that the runtime also asks. getLayoutId
 * gives 0 for every tag, and both getDataBinder forms return null or throw. convertBrIdToString
 * turns an id from 0 to 10 into its name.
 */
package com.renvolia.framework.adverts.obleno;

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
   * This array is empty, and SparseIntArray.get returns 0 for a missing key, so the checks that
   * use it always see no tag id.
   */
  private static final SparseIntArray viewTagIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponet,
      View convertView, int layoutId) {
    // The tag is read only when a layout has a tag id, which never happens while viewTagIds is
    // empty.
    if(viewTagIds.get(layoutId) > 0) {
      Object tag = convertView.getTag();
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
    // A tag that is not in the map gives 0, the value that means no layout.
    final Integer tmpVal = LayoutIdLookup.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponet,
      View[] convertView, int layoutId) {
    // A null array, an empty array or a layout with no tag id returns null before the first view
    // is read.
    if(convertView == null || convertView.length == 0 || viewTagIds.get(layoutId) <= 0) {
      return null;
    }
    Object tag = convertView[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int id) {
    return BrIdLookup.brNameMap.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the six mappers added below.
    List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(6);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.renvolia.framework.base.DataBinderMapperImpl());
    mappers.add(new com.renvolia.framework.feed.DataBinderMapperImpl());
    mappers.add(new com.renvolia.framework.gson.DataBinderMapperImpl());
    mappers.add(new com.renvolia.framework.mvvvm.DataBinderMapperImpl());
    mappers.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
    return mappers;
  }

  private static class BrIdLookup {
    /**
     * The ids run from 0 to 10 without gaps. For example, id 6 gives "imageUrl", and any id
     * outside 0 to 10 gives null.
     */
    static final SparseArray<String> brNameMap = new SparseArray<String>(11);
    static {
      brNameMap.put(0, "_all");
      brNameMap.put(1, "band");
      brNameMap.put(2, "blurRadius");
      brNameMap.put(3, "dB");
      brNameMap.put(4, "decibels");
      brNameMap.put(5, "frequencyBand");
      brNameMap.put(6, "imageUrl");
      brNameMap.put(7, "maxDB");
      brNameMap.put(8, "minDB");
      brNameMap.put(9, "onItemSelectedListener");
      brNameMap.put(10, "onProgressChangeListener");
    }
  }

  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);
  }
}
