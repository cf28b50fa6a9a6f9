package com.renvolia.framework.androidauto;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding mapper of the module com.renvolia.framework.androidauto, which the other modules' mappers name as a dependency.
 * Its one layout is the Android Auto lock screen.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == app.resources4.LayoutIds.activity_android_auto_lock_screen
        && "layout/activity_android_auto_lock_screen_0".equals(view.getTag())) {
      return new autolock.databinding.LockScreenBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
