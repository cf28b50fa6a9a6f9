package com.renvolia.templateapp.consent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import app.consent.binding.ActivityPrivacyPolicyBindingImpl;
import app.consent.binding.PrivacyConsentBindingImpl;
import databinding.FragmentPrivacyPolicyUninstallBinding;
import ui.ids.LayoutIds;

/**
 * Data-binding mapper of the module com.renvolia.templateapp.consent, in the form the data-binding compiler writes:
 * the privacy policy screen, its policy page and its uninstall page.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray layoutIds = new SparseIntArray(3);
  private static final HashMap<String, Integer> layoutsByTag = new HashMap<>();

  static {
    layoutIds.put(LayoutIds.activity_privacy_policy, 1);
    layoutIds.put(LayoutIds.fragment_privacy_policy, 2);
    layoutIds.put(LayoutIds.fragment_privacy_policy_uninstall, 3);
    layoutsByTag.put("layout/activity_privacy_policy_0", LayoutIds.activity_privacy_policy);
    layoutsByTag.put("layout/fragment_privacy_policy_0", LayoutIds.fragment_privacy_policy);
    layoutsByTag.put("layout/fragment_privacy_policy_uninstall_0", LayoutIds.fragment_privacy_policy_uninstall);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      if (tag == null) throw new RuntimeException("view must have a tag");
      switch (localizedLayoutId) {
        case 1:
          if ("layout/activity_privacy_policy_0".equals(tag)) return new ActivityPrivacyPolicyBindingImpl(component, view);
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        case 2:
          if ("layout/fragment_privacy_policy_0".equals(tag)) return new PrivacyConsentBindingImpl(component, view);
          throw new IllegalArgumentException("The tag for fragment_privacy_policy is invalid. Received: " + tag);
        case 3:
          if ("layout/fragment_privacy_policy_uninstall_0".equals(tag)) return new FragmentPrivacyPolicyUninstallBinding(component, view);
          throw new IllegalArgumentException("The tag for fragment_privacy_policy_uninstall is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer id = tag == null ? null : layoutsByTag.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
