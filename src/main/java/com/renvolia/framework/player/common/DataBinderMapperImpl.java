/*
 * Serves binding lookups for a module that declares no layouts of its own: both the tag-to-layout
 * map and the tag-required table are built empty, and the id-name table holds only id 0. Each
 * getDataBinder overload therefore returns null for every layout id. getLayoutId returns 0 for
 * every tag. The five mappers from collectDependencies are the only other lookups this mapper
 * exposes. All tables are filled once in static initializers and never changed.
 */
package com.renvolia.framework.player.common;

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
     * Stays empty. SparseIntArray.get gives 0 for an absent key, so no layout id ever counts as
     * needing a tagged view.
     */
    private static final SparseIntArray tagRequiredViewIds;

    private static class LayoutIdLookup {
        static final HashMap<String, Integer> layoutIds;

        static {
            HashMap hashMap = new HashMap(0);
            layoutIds = hashMap;
        }
    }

    private static class BrIdLookup {
        static final SparseArray<String> brIdNames;

        static {
            SparseArray<String> sparseArray = new SparseArray(1);
            brIdNames = sparseArray;
            // Only id 0 has a name. Any other id makes convertBrIdToString return null.
            sparseArray.put(0, "_all");
        }
    }

    @Override
    public String convertBrIdToString(int resId) {
        return (String) BrIdLookup.brIdNames.get(resId);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(0);
        tagRequiredViewIds = sparseIntArray;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the five mappers added below, in a fixed order.
        ArrayList<DataBinderMapper> result = new ArrayList(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.base.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.gson.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.widgets.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // With the empty table, get returns 0, so this condition is true and null is returned even
        // for an untagged view.
        if (tagRequiredViewIds.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // A null or empty array fails the first checks, so view[0] is never read. Otherwise the
        // outcome matches the single-view overload.
        if (view != null && view.length != 0 && tagRequiredViewIds.get(layoutId) > 0 && view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag. The map is empty, so every tag
        // gives 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) LayoutIdLookup.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }
}
