/*
 * Maps layouts and binding variable ids for a module that has no bound layouts, and lists three
 * other mappers that the data binding runtime also asks. Both lookup tables are empty or nearly
 * so, so getLayoutId gives 0 for every tag, both getDataBinder forms return null or throw, and
 * convertBrIdToString knows only id 0.
 */
package com.renvolia.framework.adverts;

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
   * This array is empty, and SparseIntArray.get returns 0 for a missing key, so the tag checks
   * below cannot fire while it stays empty.
   */
  private static final SparseIntArray viewTagIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponet,
      View convertView, int layoutId) {
    if(viewTagIds.get(layoutId) > 0) {
      Object tag = convertView.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout here has a binding class, so no binding is built.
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
    // The capacity matches the three mappers added below.
    List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(3);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.renvolia.framework.base.DataBinderMapperImpl());
    mappers.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
    return mappers;
  }

  private static class BrIdLookup {
    static final SparseArray<String> brNameMap = new SparseArray<String>(1);
    static {
      // Id 0 is the "_all" entry, and any other id returns null from SparseArray.get.
      brNameMap.put(0, "_all");
    }
  }

  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);
  }
}
