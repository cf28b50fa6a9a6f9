/*
 * Binds the favourite-tracks fragment layout to two variables, a lifecycle owner and a view model,
 * and exposes no view fields of its own. The inflate overloads create the layout by id through the
 * data binding library, the shorter forms passing the default component, and bind wraps a view
 * already inflated from that layout. Both variables are written only by setters a concrete
 * subclass implements, and the getters return whatever those stored, null by default.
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

import app.inject2.FavouriteTracksViewModel;
import app.resources4.LayoutIds;

public abstract class FavouriteTracksFragmentBinding extends ViewDataBinding {
  /**
   * Kept beside the view model so the layout's expressions can refer to it; null until the
   * subclass setter stores one.
   */
  @Bindable
  protected LifecycleOwner mLso;
  @Bindable
  protected FavouriteTracksViewModel mViewModel;

  protected FavouriteTracksFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The layout holds no named views, so nothing but the component, root and field count reaches
    // the base class.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLso(@Nullable LifecycleOwner lso);

  @Nullable
  public LifecycleOwner getLso() {
    return mLso;
  }

  public abstract void setViewModel(@Nullable FavouriteTracksViewModel viewModel);

  @Nullable
  public FavouriteTracksViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FavouriteTracksFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavouriteTracksFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FavouriteTracksFragmentBinding>inflateInternal(inflater, LayoutIds.fragment_favourite_tracks, root, attachToRoot, component);
  }

  @NonNull
  public static FavouriteTracksFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavouriteTracksFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent leaves the inflated root detached for the caller to place.
    return ViewDataBinding.<FavouriteTracksFragmentBinding>inflateInternal(inflater, LayoutIds.fragment_favourite_tracks, null, false, component);
  }

  public static FavouriteTracksFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavouriteTracksFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the fragment layout id passed here.
    return (FavouriteTracksFragmentBinding)bind(component, view, LayoutIds.fragment_favourite_tracks);
  }
}
