/*
 * Builds the binding for the confirm-password dialog layout, answers id and name lookups for this
 * module and lists five other mappers through collectDependencies. That layout appears in three
 * tables that must agree: tagRequiredIds maps its id to code 1, getDataBinder accepts only the tag
 * "layout/confirm_password_dialog_0", and LayoutIdLookup maps that tag back to the id.
 */
package com.renvolia.framework.authentication.provider.firebase;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import passworddialog.ConfirmPasswordDialogBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray tagRequiredIds = new SparseIntArray(1);
  static {
    // Reading LayoutIds.confirm_password_dialog initializes LayoutIds first, so its static block
    // has set the value before it becomes a key here.
    tagRequiredIds.put(LayoutIds.confirm_password_dialog, 1);
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.base.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.lifecycle.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.mvvvm.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // For any other layout this is 0 and the method falls through to null.
    final int tagRequiredId = tagRequiredIds.get(layoutId);
    if (tagRequiredId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        // Switches on the small code rather than the layout id, which as a blank final field could
        // not be a case label.
        switch(tagRequiredId) {
          case  1: {
            // The literal comes first, so equals simply returns false for a tag of another type; a
            // tag such as "layout/other" reaches the exception below.
            if ("layout/confirm_password_dialog_0".equals(tag)) {
              return new ConfirmPasswordDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for confirm_password_dialog is invalid. Received: " + tag);
          }
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdLookup.layoutIdByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdLookup.brIdToName.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    final int tagRequiredId = tagRequiredIds.get(layoutId);
    // Checks only that the first view has a tag and builds no binding, returning null for every
    // layout.
    if (tagRequiredId > 0 && views != null && views.length != 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
    private static class BrIdLookup {
    /**
     * Ids 0 to 13 have names; convertBrIdToString(12) gives "password", while 14 or a negative id
     * gives null.
     */
    static final SparseArray<String> brIdToName = new SparseArray(14);
    static {
      brIdToName.put(0, "_all");
      brIdToName.put(1, "band");
      brIdToName.put(2, "blurRadius");
      brIdToName.put(3, "dB");
      brIdToName.put(4, "decibels");
      brIdToName.put(5, "frequencyBand");
      brIdToName.put(6, "imageUrl");
      brIdToName.put(7, "maxDB");
      brIdToName.put(8, "minDB");
      brIdToName.put(9, "onEnterCallback");
      brIdToName.put(10, "onItemSelectedListener");
      brIdToName.put(11, "onProgressChangeListener");
      brIdToName.put(12, "password");
      brIdToName.put(13, "passwordHint");
    }
  }

    private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(1);
    static {
      // getLayoutId("layout/confirm_password_dialog_0") returns this id, and passing that id to
      // getDataBinder with a view tagged by the same string builds ConfirmPasswordDialogBinding.
      layoutIdByName.put("layout/confirm_password_dialog_0", LayoutIds.confirm_password_dialog);
    }
  }

}
