/*
 * Connects the home content belt advert layout to a ContentBeltAdvertVM. It exposes no views and
 * holds only the view model. The concrete subclass implements setViewModel, the getter reads the
 * stored field, and the static factories inflate or attach to LayoutIds.home_content_belt_advert.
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

import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.advert.ContentBeltAdvertVM;
import app.resources4.LayoutIds;

public abstract class HomeContentBeltAdvertBinding extends ViewDataBinding {
  @Bindable
  protected ContentBeltAdvertVM mViewModel;

  /**
   * Takes only the base arguments, so views in this layout are reachable only through getRoot().
   */
  protected HomeContentBeltAdvertBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ContentBeltAdvertVM viewModel);

  /**
   * Returns null until the concrete subclass has stored a view model.
   */
  @Nullable
  public ContentBeltAdvertVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeContentBeltAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component, so callers need not know about components.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeContentBeltAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeContentBeltAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeContentBeltAdvertBinding>inflateInternal(inflater, LayoutIds.home_content_belt_advert, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeContentBeltAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false give a detached tree without parent layout params; the
    // caller attaches getRoot() later.
    return ViewDataBinding.<HomeContentBeltAdvertBinding>inflateInternal(inflater, LayoutIds.home_content_belt_advert, null, false, component);
  }

  public static HomeContentBeltAdvertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeContentBeltAdvertBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root view of an inflated home_content_belt_advert tree, matched by layout
    // id; the cast narrows the result.
    return (HomeContentBeltAdvertBinding)bind(component, view, LayoutIds.home_content_belt_advert);
  }
}
