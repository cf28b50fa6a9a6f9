/*
 * Acts as this module's data-binding mapper: it lists the other mappers to consult, turns
 * binding-variable ids into names, and resolves layout tags to ids. Both getDataBinder overloads
 * apply the same tag rule from tagRequiredIds and then return null instead of building a binding.
 * The nested BrIdNames and LayoutIds tables back the two lookups.
 */
package com.renvolia.templateapp.autmotiveservicelib;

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
   * Layout ids whose root view must carry a tag; an id absent here reads as 0, which means no tag
   * is needed.
   */
  private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 16 matches the sixteen mappers added below.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.analytics.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.androidauto.DataBinderMapperImpl());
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
    result.add(new com.renvolia.templateapp.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an absent id: 11 gives "viewModel", while 12 gives null.
    String localizedName = BrIdNames.namesById.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A positive entry means the layout needs a tagged root view, and an untagged one fails with
    // RuntimeException.
    if(tagRequiredIds.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 before the map is consulted.
    if (tag == null) {
      return 0;
    }
    // A tag missing from the map, say "foo", yields null here and so returns 0.
    Integer tmpVal = LayoutIds.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returning early keeps views[0] from throwing on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    if(tagRequiredIds.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class BrIdNames {
    /**
     * Keys run from 0 to 11, so capacity 12 fits them all; after "_all" the names are in
     * case-sensitive alphabetical order.
     */
    static final SparseArray<String> namesById = new SparseArray<String>(12);

    static {
      namesById.put(0, "_all");
      namesById.put(1, "band");
      namesById.put(2, "blurRadius");
      namesById.put(3, "dB");
      namesById.put(4, "decibels");
      namesById.put(5, "frequencyBand");
      namesById.put(6, "imageUrl");
      namesById.put(7, "maxDB");
      namesById.put(8, "minDB");
      namesById.put(9, "onItemSelectedListener");
      namesById.put(10, "onProgressChangeListener");
      namesById.put(11, "viewModel");
    }
  }

  private static class LayoutIds {
    /**
     * Tag-to-layout-id table that getLayoutId reads; it starts with capacity 0.
     */
    static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(0);
  }
}
