/*
 * Answers data-binding lookups for this package and chains to six other mappers, including the one
 * in the ima ads-loader package. Static tables drive every answer: the tag-to-layout map and the
 * tag-requirement table are empty, and only variable id 0 has a name. Lookups here therefore
 * return 0, null or "_all".
 */
package com.renvolia.framework.player.exo.common;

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
        // Capacity 6 fits the six add calls exactly, and the order of those calls fixes the order
        // of the returned list.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        // @formatter:off
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.base.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.player.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.player.common.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.player.exo.adsloader.ima.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
        // @formatter:on
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only key 0 is stored, so localId 0 gives "_all" and any other id, such as 1, gives null.
        return BrIdNames.brIdMap.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View view, int layoutId) {
        // With viewTagRequired empty, get(layoutId) returns its default 0, so the else branch
        // returns null. A view lacking a tag would only throw if a positive entry existed for
        // layoutId.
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
        // A null tag returns 0 at once instead of reaching the HashMap lookup.
        if (tag == null) {
            return 0;
        }
        Integer mapped = LayoutIds.layoutIdMap.get(tag);
        // An unknown tag maps to null here, and the ternary turns that into 0 rather than unboxing
        // null, which would throw NullPointerException.
        return mapped == null ? 0 : mapped;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId) {
        // Returns null for a null or zero-length array before views[0] is indexed.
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
