package com.renvolia.framework.apprate.generic;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding mapper of the module com.renvolia.framework.apprate.generic, which the other modules' mappers name as a dependency.
 * None of this build's layouts belongs to it, so it maps nothing.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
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
