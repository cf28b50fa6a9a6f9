/*
 * Binds a station tile layout, LayoutIds.home_content_belt_stations_item_view_theme_two, to a
 * ContentBeltStationItemVM. It keeps the art image, lock icon and two frames as final fields.
 * Static inflate overloads create new tiles, while bind wraps views inflated earlier; both go
 * through the data binding base class with that layout id. A subclass's setViewModel stores the
 * view model, and getViewModel reads it back.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;

import app.resources4.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.station.ContentBeltStationItemVM;

public abstract class StationsItemBinding extends ViewDataBinding {
  @NonNull
  public final AIMImageView imgVwArt;

  @NonNull
  public final AIMImageView imgVwLockIcon;

  @NonNull
  public final FrameLayout lytImageArtWrapper;

  @NonNull
  public final FrameLayout stationsLayout;

  /**
   * This field is null until a subclass's setViewModel stores one.
   */
  @Bindable
  protected ContentBeltStationItemVM viewModel;

  /**
   * The four views are resolved from the layout before construction and kept in final fields. The
   * local field count goes to the base class for its observed-field tracking.
   */
  protected StationsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageView imgVwArt, AIMImageView imgVwLockIcon, FrameLayout lytImageArtWrapper,
      FrameLayout stationsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.lytImageArtWrapper = lytImageArtWrapper;
    this.stationsLayout = stationsLayout;
  }

  public abstract void setViewModel(@Nullable ContentBeltStationItemVM viewModel);

  @Nullable
  public ContentBeltStationItemVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static StationsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the library's default component. The four-argument overload then inflates the tile,
    // taking layout parameters from root when root is non-null, and attaches it only if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StationsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StationsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StationsItemBinding>inflateInternal(inflater, LayoutIds.home_content_belt_stations_item_view_theme_two, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StationsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StationsItemBinding>inflateInternal(inflater, LayoutIds.home_content_belt_stations_item_view_theme_two, null, false, component);
  }

  public static StationsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base class's general binding result to this type.
    return (StationsItemBinding)bind(component, view, LayoutIds.home_content_belt_stations_item_view_theme_two);
  }
}
