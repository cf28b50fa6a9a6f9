/*
 * Binds the row laid out by LayoutIds.news_item_view_advert to a NewsListItemVM. It exposes no
 * view fields, so callers reach the views only through getRoot or through what the model drives.
 * New views come from inflate, while bind wraps an existing root of that layout. In both cases,
 * applying the model is left to the abstract setViewModel.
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

import app.resources4.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.news.NewsListItemVM;

public abstract class NewsItemViewAdvertBinding extends ViewDataBinding {
  @Bindable
  protected NewsListItemVM viewModel;

  /**
   * Only the root and the tracked-field count are passed up, because there are no child view
   * references to store.
   */
  protected NewsItemViewAdvertBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NewsItemViewAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsItemViewAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsItemViewAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsItemViewAdvertBinding>inflateInternal(inflater, LayoutIds.news_item_view_advert, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewsItemViewAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument inflate with a null parent and attachToRoot false.
    return ViewDataBinding.<NewsItemViewAdvertBinding>inflateInternal(inflater, LayoutIds.news_item_view_advert, null, false, component);
  }

  public static NewsItemViewAdvertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsItemViewAdvertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this same layout.
    return (NewsItemViewAdvertBinding)bind(component, view, LayoutIds.news_item_view_advert);
  }

  /**
   * Returns null until a model has been assigned.
   */
  @Nullable
  public NewsListItemVM getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable NewsListItemVM viewModel);
}
