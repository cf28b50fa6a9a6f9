/*
 * Connects this module's single data-bound layout, activity_login_web_view, to its generated
 * binding class and chains in mappers from 14 other modules. A layout resource id is first
 * converted to a small local index through layoutIds, and the view's tag then decides whether a
 * binding is built or an exception is thrown. LayoutTagMap runs the reverse lookup from tag to
 * layout id. BrIdNames turns local property ids back into names. All three tables are filled once
 * in static initializers and never changed afterwards.
 */
package com.renvolia.templateapp.ninessologin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.login.binding.ActivityLoginWebViewBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps an R2 layout id to a local index that starts at 1. SparseIntArray.get returns 0 for a
     * missing key, so 0 means the layout does not belong to this module.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R2.activity_login_web_view, 1);

    }

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list is built on every call. Its capacity of 14 equals the number of mappers added
        // below.
        ArrayList<DataBinderMapper> result = new ArrayList(14);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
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
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R2.activity_login_web_view (2131623978) gives local index 1, while any
        // other id gives 0 and falls through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root view has no tag is treated as an error rather than a miss.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch(localizedLayoutId) {
                    case 1:
                        // The tag must match the exact key stored in LayoutTagMap. Any other
                        // non-null tag throws instead of returning null.
                        if("layout/activity_login_web_view_0".equals(tag)) {
                            return new ActivityLoginWebViewBinding(component, view);
                        }

                        throw new IllegalArgumentException("The tag for activity_login_web_view is invalid. Received: " + tag);
                }
            }
        }

        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null without any lookup. The tag is only read from
        // views[0].
        if(views != null && views.length != 0) {
            int localizedLayoutId = layoutIds.get(layoutId);
            if(localizedLayoutId > 0) {
                Object tag = views[0].getTag();
                // The tag is checked only for null. Any call that does not throw ends in return
                // null, even for the known layout.
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }

            return null;
        } else {
            return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0 both for a null tag and for an unknown tag. No R2 constant is 0, so 0 cannot
        // be confused with a real layout id.
        if(tag == null) {
            return 0;
        } else {
            Integer tmpVal = (Integer) DataBinderMapperImpl.LayoutTagMap.layoutsByTag.get(tag);
            return tmpVal == null?0:tmpVal.intValue();
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id outside 0 to 11.
        return DataBinderMapperImpl.BrIdNames.namesById.get(localId);
    }

    private static class BrIdNames {
        /**
         * Property names indexed 0 to 11 in alphabetical order after _all. This numbering belongs
         * to this table and is used only by convertBrIdToString.
         */
        static final SparseArray<String> namesById = new SparseArray(12);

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

    private static class LayoutTagMap {
        static final HashMap<String, Integer> layoutsByTag = new HashMap(1);

        static {
            // The key here and the string compared in getDataBinder must stay identical. Otherwise
            // getLayoutId would return a layout whose tag getDataBinder then rejects.
            layoutsByTag.put("layout/activity_login_web_view_0", com.renvolia.templateapp.ninessologin.R2.activity_login_web_view);
        }
    }
}
