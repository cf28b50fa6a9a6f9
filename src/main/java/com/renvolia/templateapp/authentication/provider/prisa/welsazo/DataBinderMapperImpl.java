/*
 * Creates the data binding for the confirm password dialog layout and resolves this module's
 * layout tags and binding names. The static block registers LayoutRes.confirm_password_dialog in
 * viewIdFlags under local number 1. getDataBinder reads that number, checks the view's tag and
 * builds a ConfirmPasswordDialogBindingImpl. LayoutList maps the same tag string back to the
 * layout id for getLayoutId, and collectDependencies names ten other modules' mappers.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.confirmpassword.ConfirmPasswordDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray viewIdFlags = new SparseIntArray(1);

  /**
   * This is the local number of the only registered layout. It must be positive, because an absent
   * key reads as 0 and 0 means no binding.
   */
  private static final int LAYOUT_CONFIRMPASSWORDDIALOG = 1;

  static {
    viewIdFlags.put(LayoutRes.confirm_password_dialog, LAYOUT_CONFIRMPASSWORDDIALOG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 matches the ten mappers added, and new instances are built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.base.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.core.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.debug.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.feed.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.feed.okhttp.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.gson.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.mvvvm.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
    result.add(new com.renvolia.templateapp.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 14 give names, for example 12 gives password. Any other id returns null from
    // SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, layoutId 2131624016 yields 1, while any other id yields 0 and the method
    // returns null.
    int localizedLayoutId = viewIdFlags.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must exactly equal the string checked below. A null tag throws RuntimeException
      // and any other value throws IllegalArgumentException, so a view of this layout never passes
      // through unbound.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  LAYOUT_CONFIRMPASSWORDDIALOG: {
            // Calling equals on the literal compares it with a tag of any type without a cast.
            if("layout/confirm_password_dialog_0".equals(tag)) {
              return new ConfirmPasswordDialogBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for confirm_password_dialog is invalid. Received: " + tag);
          }
        }
      }
    }
    // Layouts that are not registered return null.
    return null;
  }

  private static class LayoutList {
    static final HashMap<String, Integer> layouts = new HashMap<String, Integer>(1);

    static {
      // This is the same tag string that getDataBinder checks. So
      // getLayoutId("layout/confirm_password_dialog_0") returns 2131624016, and any other tag
      // returns 0.
      layouts.put("layout/confirm_password_dialog_0", LayoutRes.confirm_password_dialog);
    }
  }

  private static class InnerBrLookup {
    /**
     * The capacity of 15 covers keys 0 to 14. The numbering is local and differs from this
     * package's BR: password is 12 here and 30 in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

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
      sKeys.put(9, "onEnterCallback");
      sKeys.put(10, "onItemSelectedListener");
      sKeys.put(11, "onProgressChangeListener");
      sKeys.put(12, "password");
      sKeys.put(13, "passwordHint");
      sKeys.put(14, "viewModel");
    }
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutList.layouts.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // checking if the view array has data binding tags
    if(view == null || view.length == 0 || viewIdFlags.get(layoutId) <= 0) {
      // A null or empty array returns null, as does any layout other than the registered one.
      return null;
    } else if(view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Even for the registered layout, the array form returns null once view[0] has a tag. Only the
    // single-view overload builds a binding.
    return null;
  }
}
