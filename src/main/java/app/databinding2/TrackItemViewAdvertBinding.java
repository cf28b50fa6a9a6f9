/*
 * Declares the abstract binding type for the track advert item layout. It provides static inflate
 * and bind helpers and a bindable TrackItemVM slot that a concrete subclass fills through
 * setViewModel. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * track_item_view_advert layout, and the default binding component is supplied when none is given.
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

import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM;

public abstract class TrackItemViewAdvertBinding extends ViewDataBinding {

  @NonNull
  public static TrackItemViewAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrackItemViewAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, app.resources4.LayoutIds.track_item_view_advert, root, attachToRoot, component);
  }

  @NonNull
  public static TrackItemViewAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, then uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrackItemViewAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, app.resources4.LayoutIds.track_item_view_advert, null, false, component);
  }

  public static TrackItemViewAdvertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrackItemViewAdvertBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against the same layout and casts the result to this type.
    return (TrackItemViewAdvertBinding)ViewDataBinding.bind(component, view, app.resources4.LayoutIds.track_item_view_advert);
  }

  @Bindable
  protected TrackItemVM mViewModel;

  /**
   * Subclasses pass the number of observable fields their bindings track.
   */
  protected TrackItemViewAdvertBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TrackItemVM viewModel);

  @Nullable
  public TrackItemVM getViewModel() {
    // Returns whatever was last stored in mViewModel, which is null until a view model is set.
    return mViewModel;
  }
}
