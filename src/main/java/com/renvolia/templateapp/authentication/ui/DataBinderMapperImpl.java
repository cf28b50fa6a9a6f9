/*
 * Maps this authentication UI module's data binding layouts to their binding classes for androidx
 * data binding. The static layoutIds table turns a resource layout id into a private index from 1
 * to 13. Both getDataBinder overloads switch on that index, check the root view's tag against the
 * expected "layout/<name>_0" string, and construct the matching binding class. getLayoutId goes
 * the other way, from a tag to a resource id, through LayoutIdLookup, and convertBrIdToString
 * names binding variable ids through BrIdNames. collectDependencies lists the mappers of other
 * modules, so a lookup that this mapper answers with null or 0 can be tried against them.
 */
package com.renvolia.templateapp.authentication.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.auth.navigation.LayoutIds;

import app.login.almostdone.ActivityAccountCreateBinding;
import app.login.almostdone.ActivityAlmostDoneBinding;
import app.login.almostdone.ActivityVelmeNexBinding;
import app.login.almostdone.ActivityForgotPasswordBinding;
import app.login.almostdone.ActivityLoginSignupBinding;
import app.login.almostdone.ActivityPasswordBinding;
import app.login.almostdone.AccountCreateBinding2;
import app.login.almostdone.AlmostDoneBindingImpl;
import app.login.almostdone.FragmentEmailVerificationBindingImpl;
import app.login.almostdone.FragmentForgotPasswordBindingImpl;
import app.login.almostdone.LoginSignUpBinding;
import app.login.almostdone.FragmentPasswordBinding2;
import app.login.almostdone.LoginActivityTemplateBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Index 0 is deliberately unused: SparseIntArray.get returns 0 for any key not put here, so 0
   * means the layout does not belong to this module. The capacity of 13 equals the number of
   * entries.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(13);

  static {
    layoutIds.put(LayoutIds.activity_account_create, 1);
    layoutIds.put(LayoutIds.activity_almost_done, 2);
    layoutIds.put(LayoutIds.activity_email_verif, 3);
    layoutIds.put(LayoutIds.activity_forgot_password, 4);
    layoutIds.put(LayoutIds.activity_login_signup, 5);
    layoutIds.put(LayoutIds.activity_password, 6);
    layoutIds.put(LayoutIds.fragment_account_create, 7);
    layoutIds.put(LayoutIds.fragment_almost_done, 8);
    layoutIds.put(LayoutIds.fragment_email_verif, 9);
    layoutIds.put(LayoutIds.fragment_forgot_password, 10);
    layoutIds.put(LayoutIds.fragment_login_signup, 11);
    layoutIds.put(LayoutIds.fragment_password, 12);
    layoutIds.put(LayoutIds.login_activity_template, 13);
  }

  /**
   * Returns a new instance of each other module's mapper, 20 in all, matching the initial
   * capacity. A merged mapper consults these when this one returns null or 0. A module whose
   * layouts must be found from here has to appear in this list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(20);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.authentication.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.authentication.database.firebase.firestore.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.authentication.idp.facebook.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.authentication.idp.google.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.authentication.provider.firebase.DataBinderMapperImpl());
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
    result.add(new com.renvolia.framework.player.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.player.common.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
    result.add(new com.renvolia.templateapp.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the id up in BrIdNames, so 12 gives "password". An id with no entry gives null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.names.get(localId);
  }

  /**
   * Returns null, rather than throwing, for a layout id outside this module so that the caller can
   * move on to the dependency mappers. For a known layout it throws if the view's tag is missing
   * or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, LayoutIds.activity_password becomes 6, and an id not in the table becomes 0,
    // which skips the block.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is what identifies the inflated layout. A root without a tag cannot be matched to
      // a binding, so that case throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each case accepts exactly one tag string. A known layout whose view carries any other
          // tag is treated as an error, and the message names both the layout and the tag
          // received.
          if ("layout/activity_account_create_0".equals(tag)) {
            return new ActivityAccountCreateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_create is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_almost_done_0".equals(tag)) {
            return new ActivityAlmostDoneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_almost_done is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_email_verif_0".equals(tag)) {
            return new ActivityVelmeNexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_verif is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_login_signup_0".equals(tag)) {
            return new ActivityLoginSignupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_signup is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_password_0".equals(tag)) {
            return new ActivityPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_account_create_0".equals(tag)) {
            return new AccountCreateBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_create is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_almost_done_0".equals(tag)) {
            return new AlmostDoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_almost_done is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_email_verif_0".equals(tag)) {
            return new FragmentEmailVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_verif is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new FragmentForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_login_signup_0".equals(tag)) {
            return new LoginSignUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_signup is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_password_0".equals(tag)) {
            return new FragmentPasswordBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_password is invalid. Received: " + tag);
        }
        // This is the only layout whose binding class is built from an array of root views. A
        // single view is wrapped in a one-element array so that the same constructor serves as in
        // the View[] overload.
        case  13: {
          if ("layout/login_activity_template_0".equals(tag)) {
            return new LoginActivityTemplateBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for login_activity_template is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds gave 0, meaning the layout is not one of this module's.
    return null;
  }

  /**
   * Example: "layout/activity_password_0" returns LayoutIds.activity_password. A null tag, or one
   * not in LayoutIdLookup, returns 0, the same value that means not found in layoutIds.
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
   * Reads the tag from the first root view only. Only index 13 (login_activity_template) is
   * handled here. Every other layout of this module falls through to null, even though the
   * single-view overload accepts it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Guards view[0] below: a null or empty array returns null before any lookup.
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
        case  13: {
          if ("layout/login_activity_template_0".equals(tag)) {
            return new LoginActivityTemplateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_template is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Binding variable names are listed alphabetically after "_all" at 0. Because they sit in a
   * nested class, the table is filled on the first call to convertBrIdToString, not when
   * DataBinderMapperImpl loads.
   */
  private static class BrIdNames {
    static final SparseArray<String> names = new SparseArray<String>(19);

    static {
      names.put(0, "_all");
      names.put(1, "band");
      names.put(2, "blurRadius");
      names.put(3, "dB");
      names.put(4, "decibels");
      names.put(5, "frequencyBand");
      names.put(6, "imageUrl");
      names.put(7, "maxDB");
      names.put(8, "minDB");
      names.put(9, "onEnterCallback");
      names.put(10, "onItemSelectedListener");
      names.put(11, "onProgressChangeListener");
      names.put(12, "password");
      names.put(13, "passwordHint");
      names.put(14, "primaryColor");
      names.put(15, "selectedTypePosition");
      names.put(16, "strings");
      names.put(17, "style");
      names.put(18, "viewModel");
    }
  }

  /**
   * The inverse of layoutIds, keyed by tag and covering the same 13 layouts. Like BrIdNames, it is
   * filled lazily, on the first call to getLayoutId.
   */
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(13);

    static {
      idsByTag.put("layout/activity_account_create_0", LayoutIds.activity_account_create);
      idsByTag.put("layout/activity_almost_done_0", LayoutIds.activity_almost_done);
      idsByTag.put("layout/activity_email_verif_0", LayoutIds.activity_email_verif);
      idsByTag.put("layout/activity_forgot_password_0", LayoutIds.activity_forgot_password);
      idsByTag.put("layout/activity_login_signup_0", LayoutIds.activity_login_signup);
      idsByTag.put("layout/activity_password_0", LayoutIds.activity_password);
      idsByTag.put("layout/fragment_account_create_0", LayoutIds.fragment_account_create);
      idsByTag.put("layout/fragment_almost_done_0", LayoutIds.fragment_almost_done);
      idsByTag.put("layout/fragment_email_verif_0", LayoutIds.fragment_email_verif);
      idsByTag.put("layout/fragment_forgot_password_0", LayoutIds.fragment_forgot_password);
      idsByTag.put("layout/fragment_login_signup_0", LayoutIds.fragment_login_signup);
      idsByTag.put("layout/fragment_password_0", LayoutIds.fragment_password);
      idsByTag.put("layout/login_activity_template_0", LayoutIds.login_activity_template);
    }
  }
}
