/*
 * Supplies the data-binding runtime with this package's lookups: layout tag to layout id, variable
 * id to name, and layout id to a binding object, plus a list of other mappers to consult. All
 * tables are static. The layout map and the tag-requirement table start empty, and the name table
 * holds only id 0. As a result, getLayoutId gives 0, both getDataBinder overloads give null, and
 * convertBrIdToString gives "_all" or null.
 */
package com.renvolia.framework.player.exo.adsloader.ima;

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
    private static final SparseIntArray viewTagRequired;

    /**
     * Nested holder class, so the JVM builds this map on the first getLayoutId call rather than
     * when the outer class loads.
     */
    private static class LayoutIds {
        static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);
    }

    private static class BrIdNames {
        static final SparseArray<String> brIdMap=new SparseArray<String>(1);
        // @formatter:off
        static {
            brIdMap.put(0, "_all");
        }
        // @formatter:on
    }

    static {
        // @formatter:off
        viewTagRequired = new SparseIntArray(0);
        // @formatter:on
    }

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Initial capacity 3 equals the three mappers added below, so the list is never resized.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // @formatter:off
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.base.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
        // @formatter:on
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get yields null for an absent key: id 0 returns "_all", while id 5 returns
        // null.
        return BrIdNames.brIdMap.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View view, int layoutId) {
        // SparseIntArray.get defaults to 0 for a missing key, and this table is empty. So id is 0
        // and null comes back before view is ever read.
        int id = viewTagRequired.get(layoutId);
        if (id > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        } else {
            return null;
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer mapped = LayoutIds.layoutIdMap.get(tag);
        return mapped == null ? 0 : mapped;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId) {
        // Guards views[0] below, so a null or zero-length array returns null instead of throwing.
        if(views == null || views.length == 0) {
            return null;
        }
        int id = viewTagRequired.get(layoutId);
        if (id > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        } else {
            return null;
        }
        return null;
    }
}
