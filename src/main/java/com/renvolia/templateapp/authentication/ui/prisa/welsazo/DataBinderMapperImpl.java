/*
 * Maps the layouts of the prisa.welsazo authentication UI module to their binding classes, in the
 * same way as the other DataBinderMapperImpl. A resource layout id is turned into a private index
 * from 1 to 8. The getDataBinder overloads check the root tag for that index and build the
 * binding. getLayoutId and convertBrIdToString resolve tags and variable ids through the lazily
 * filled nested tables. Its dependency list includes
 * com.renvolia.templateapp.authentication.ui.DataBinderMapperImpl, so layouts of that module can
 * be resolved through this one when the two are merged.
 */
package com.renvolia.templateapp.authentication.ui.prisa.welsazo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.resources9.AlmostDoneLayoutIds;

import app.login.almostdone.ActivityAlmostDoneBinding;
import loginbinding.ActivityPrivacyControlCenterBinding;
import app.databinding.AlmostDoneBindingImpl;
import app.databinding.LoginSignUpFragmentBinding;
import app.databinding.FragmentWelsazoPrivacyControlCenterBinding;
import app.login.almostdone.LoginActivityTemplateBinding;
import app.databinding.WelsazoPrefRowBindingImpl;
import app.databinding.WelsazoPrefRowHeaderBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Any id not put here reads back as 0, which getDataBinder treats as not handled by this module.
   * The 8 entries fill the declared capacity.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(8);

  static {
    layoutIds.put(AlmostDoneLayoutIds.activity_welsazo_almost_done, 1);
    layoutIds.put(AlmostDoneLayoutIds.activity_welsazo_privacy_control_center, 2);
    layoutIds.put(AlmostDoneLayoutIds.fragment_welsazo_almost_done, 3);
    layoutIds.put(AlmostDoneLayoutIds.fragment_welsazo_login_signup, 4);
    layoutIds.put(AlmostDoneLayoutIds.fragment_welsazo_privacy_control_center, 5);
    layoutIds.put(AlmostDoneLayoutIds.prisa_welsazo_login_activity_template, 6);
    layoutIds.put(AlmostDoneLayoutIds.prisa_welsazo_pref_row, 7);
    layoutIds.put(AlmostDoneLayoutIds.prisa_welsazo_pref_row_header, 8);
  }

  /**
   * Lists 14 mappers, fewer than the other module's 20. The authentication ui mapper of
   * templateapp is included, and that mapper in turn lists its own dependencies.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.authentication.ui.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.base.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.core.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.debug.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.feed.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.feed.okhttp.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.gson.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.imageutils.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.lifecycle.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.mvvvm.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
    result.add(new com.renvolia.templateapp.authentication.ui.DataBinderMapperImpl());
    result.add(new com.renvolia.templateapp.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * The ids here are specific to this module. "lso" takes id 7, so every name after it is shifted
   * by one compared with the other mapper: 8 is "maxDB" here, but "minDB" there.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.names.get(localId);
  }

  /**
   * Unknown layout ids return null so that dependency mappers can be tried. A known layout with a
   * missing or mismatched root tag throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views inflated from a binding layout carry a tag, so a null tag cannot be matched and
      // is reported as an error.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Index 1 reuses ActivityAlmostDoneBinding from app.login.almostdone, checked against
          // this module's own tag string.
          if ("layout/activity_welsazo_almost_done_0".equals(tag)) {
            return new ActivityAlmostDoneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welsazo_almost_done is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_welsazo_privacy_control_center_0".equals(tag)) {
            return new ActivityPrivacyControlCenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welsazo_privacy_control_center is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_welsazo_almost_done_0".equals(tag)) {
            return new AlmostDoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welsazo_almost_done is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_welsazo_login_signup_0".equals(tag)) {
            return new LoginSignUpFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welsazo_login_signup is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_welsazo_privacy_control_center_0".equals(tag)) {
            return new FragmentWelsazoPrivacyControlCenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welsazo_privacy_control_center is invalid. Received: " + tag);
        }
        // This is the one multi-root layout in this module. The single view is wrapped in a
        // one-element array for the array-taking constructor.
        case  6: {
          if ("layout/prisa_welsazo_login_activity_template_0".equals(tag)) {
            return new LoginActivityTemplateBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for prisa_welsazo_login_activity_template is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/prisa_welsazo_pref_row_0".equals(tag)) {
            return new WelsazoPrefRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prisa_welsazo_pref_row is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/prisa_welsazo_pref_row_header_0".equals(tag)) {
            return new WelsazoPrefRowHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prisa_welsazo_pref_row_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not one of the 8 in layoutIds.
    return null;
  }

  /**
   * A null or unknown tag yields 0. For example, "layout/prisa_welsazo_pref_row_0" yields
   * AlmostDoneLayoutIds.prisa_welsazo_pref_row.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.idsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Uses the tag of the first root only and handles only index 6. The other seven layouts return
   * null here, even when they are known to the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Rejects a null or empty array before view[0] is read.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  6: {
          if ("layout/prisa_welsazo_login_activity_template_0".equals(tag)) {
            return new LoginActivityTemplateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prisa_welsazo_login_activity_template is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Holds 20 names, one more than the other mapper, because "lso" is added. This class is
   * initialized on the first call to convertBrIdToString.
   */
  private static class BrIdNames {
    static final SparseArray<String> names = new SparseArray<String>(20);

    static {
      names.put(0, "_all");
      names.put(1, "band");
      names.put(2, "blurRadius");
      names.put(3, "dB");
      names.put(4, "decibels");
      names.put(5, "frequencyBand");
      names.put(6, "imageUrl");
      names.put(7, "lso");
      names.put(8, "maxDB");
      names.put(9, "minDB");
      names.put(10, "onEnterCallback");
      names.put(11, "onItemSelectedListener");
      names.put(12, "onProgressChangeListener");
      names.put(13, "password");
      names.put(14, "passwordHint");
      names.put(15, "primaryColor");
      names.put(16, "selectedTypePosition");
      names.put(17, "strings");
      names.put(18, "style");
      names.put(19, "viewModel");
    }
  }

  /**
   * Reverse of layoutIds for the same 8 tags, filled on the first call to getLayoutId.
   */
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(8);

    static {
      idsByTag.put("layout/activity_welsazo_almost_done_0", AlmostDoneLayoutIds.activity_welsazo_almost_done);
      idsByTag.put("layout/activity_welsazo_privacy_control_center_0", AlmostDoneLayoutIds.activity_welsazo_privacy_control_center);
      idsByTag.put("layout/fragment_welsazo_almost_done_0", AlmostDoneLayoutIds.fragment_welsazo_almost_done);
      idsByTag.put("layout/fragment_welsazo_login_signup_0", AlmostDoneLayoutIds.fragment_welsazo_login_signup);
      idsByTag.put("layout/fragment_welsazo_privacy_control_center_0", AlmostDoneLayoutIds.fragment_welsazo_privacy_control_center);
      idsByTag.put("layout/prisa_welsazo_login_activity_template_0", AlmostDoneLayoutIds.prisa_welsazo_login_activity_template);
      idsByTag.put("layout/prisa_welsazo_pref_row_0", AlmostDoneLayoutIds.prisa_welsazo_pref_row);
      idsByTag.put("layout/prisa_welsazo_pref_row_header_0", AlmostDoneLayoutIds.prisa_welsazo_pref_row_header);
    }
  }
}
