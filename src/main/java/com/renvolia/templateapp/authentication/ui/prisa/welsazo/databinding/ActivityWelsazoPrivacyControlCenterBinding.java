package com.renvolia.templateapp.authentication.ui.prisa.welsazo.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import privacy2.PrivacyControlCenterViewModel;

/**
 * Binding of activity_welsazo_privacy_control_center: one variable, viewModel; subclasses
 * implement the setter.
 */
public abstract class ActivityWelsazoPrivacyControlCenterBinding extends ViewDataBinding {
  @Bindable
  protected PrivacyControlCenterViewModel mViewModel;

  protected ActivityWelsazoPrivacyControlCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable PrivacyControlCenterViewModel viewModel);

  @Nullable
  public PrivacyControlCenterViewModel getViewModel() {
    return mViewModel;
  }
}
