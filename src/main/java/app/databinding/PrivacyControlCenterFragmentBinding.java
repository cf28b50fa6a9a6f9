/*
 * Declares the binding for the privacy control centre layout, with a LifecycleOwner and a
 * PrivacyConsentViewModel as bindable variables whose setters a subclass implements. Every bind
 * and inflate overload resolves to the layout id fragment_welsazo_privacy_control_center.
 * Overloads without a component fall back to the default DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources9.AlmostDoneLayoutIds;
import injection.PrivacyConsentViewModel;

public abstract class PrivacyControlCenterFragmentBinding extends ViewDataBinding {

  @Bindable
  protected LifecycleOwner lso;
  @Bindable
  protected PrivacyConsentViewModel viewModel;

  protected PrivacyControlCenterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default DataBindingComponent. The view must have been inflated from
   * fragment_welsazo_privacy_control_center.
   */
  public static PrivacyControlCenterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrivacyControlCenterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }


  public @Nullable
  LifecycleOwner getLso() {
    return lso;
  }
  public @Nullable
  PrivacyConsentViewModel getViewModel() {
    return viewModel;
  }

  @Deprecated
  public static PrivacyControlCenterFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id and casts the result to this type.
    return (PrivacyControlCenterFragmentBinding)bind(component, view, AlmostDoneLayoutIds.fragment_welsazo_privacy_control_center);
  }

  @Deprecated
  @NonNull
  public static PrivacyControlCenterFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding in one step; attachToRoot
    // decides whether the view is added to root.
    return inflateInternal(inflater, AlmostDoneLayoutIds.fragment_welsazo_privacy_control_center, root, attachToRoot, component);
  }

  @NonNull
  public static PrivacyControlCenterFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivacyControlCenterFragmentBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view itself.
    return inflateInternal(inflater, AlmostDoneLayoutIds.fragment_welsazo_privacy_control_center, null, false, component);
  }

  public abstract void setLso(@Nullable LifecycleOwner lso);

  public abstract void setViewModel(@Nullable PrivacyConsentViewModel viewModel);

}
