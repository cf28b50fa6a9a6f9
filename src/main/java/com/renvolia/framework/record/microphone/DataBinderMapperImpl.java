/*
 * Handles data-binding lookups for the microphone recording package and chains to four other
 * mappers. Its layout map and tag-requirement table are empty, so getLayoutId gives 0 and both
 * getDataBinder overloads give null. Variable ids 0 through 10 resolve to names from the static
 * table, and any other id gives null.
 */
package com.renvolia.framework.record.microphone;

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
        /**
         * Capacity 11 covers keys 0 to 10. The keys are put in ascending order, so each put
         * appends at the end of the SparseArray rather than shifting earlier entries.
         */
        static final SparseArray<String> brIdMap=new SparseArray<String>(11);
        // @formatter:off
        static {
            brIdMap.put(0, "_all");
            brIdMap.put(1, "band");
            brIdMap.put(2, "blurRadius");
            brIdMap.put(3, "dB");
            brIdMap.put(4, "decibels");
            brIdMap.put(5, "frequencyBand");
            brIdMap.put(6, "imageUrl");
            brIdMap.put(7, "maxDB");
            brIdMap.put(8, "minDB");
            brIdMap.put(9, "onItemSelectedListener");
            brIdMap.put(10, "onProgressChangeListener");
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
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        // @formatter:off
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.base.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.mvvvm.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
        // @formatter:on
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Reads the static name table: localId 3 gives "dB", 10 gives "onProgressChangeListener",
        // and 11 or a negative id gives null.
        return BrIdNames.brIdMap.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View view, int layoutId) {
        // The tag-requirement table is empty, so get returns the default 0 and the method returns
        // null without reading view. A null view therefore does not throw here.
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
        // Null and unknown tags both end as 0; the ternary keeps a missing entry from being
        // unboxed, which would throw NullPointerException.
        return mapped == null ? 0 : mapped;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId) {
        // Returns null for a null or empty array before views[0] is dereferenced.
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
