/*
 * Declares the binding for the web detail fragment layout, which exposes no view fields here and
 * only two bindable slots: a LifecycleOwner and a WebDetailViewModel. Their setters are left to a
 * concrete subclass. The static factories inflate the layout or bind an existing view, filling in
 * the default binding component when none is given.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources4.AppR;
import app.web2.WebDetailViewModel;

@SuppressWarnings("unused")
public abstract class WebDetailBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwner lso;

  @Bindable
  protected WebDetailViewModel viewModel;

  /**
   * Takes no view arguments because no layout views are exposed as fields; only the component,
   * root and local field count go to the base class.
   */
  protected WebDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is accepted; the subclass decides how a new owner is applied.
   */
  public abstract void setLso(@Nullable LifecycleOwner lso);

  @Nullable
  public LifecycleOwner getLso() {
    return lso;
  }

  public abstract void setViewModel(@Nullable WebDetailViewModel viewModel);

  @Nullable
  public WebDetailViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static WebDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static WebDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the web detail layout by resource id; attachToRoot controls whether its root is
    // added to root right away.
    return ViewDataBinding.<WebDetailBinding>inflateInternal(inflater, AppR.fragment_web_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WebDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root with no parent layout params.
    return ViewDataBinding.<WebDetailBinding>inflateInternal(inflater, AppR.fragment_web_detail, null, false, component);
  }

  @Deprecated
  public static WebDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the web detail layout.
    return (WebDetailBinding)bind(component, view, AppR.fragment_web_detail);
  }
}
