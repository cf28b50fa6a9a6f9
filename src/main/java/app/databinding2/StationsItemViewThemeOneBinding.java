/*
 * Holds typed references to the art image, the lock icon and two FrameLayouts of the
 * home_content_belt_stations_item_view_theme_one layout, plus the ContentBeltStationItemVM bound
 * to them. Inflation and binding are handed to ViewDataBinding with that layout id. Overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and call the deprecated ones.
 * A concrete subclass implements setViewModel.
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

import app.resources4.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.station.ContentBeltStationItemVM;

import com.renvolia.framework.mvvvm.view.AIMImageView;

/**
 * Binding for the theme-one stations belt item, bound to a ContentBeltStationItemVM rather than a view
 * model type.
 */
public abstract class StationsItemViewThemeOneBinding extends ViewDataBinding {
  @NonNull
  public final AIMImageView imgVwArt;

  @NonNull
  public final AIMImageView imgVwLockIcon;

  @NonNull
  public final FrameLayout lytImageArtWrapper;

  @NonNull
  public final FrameLayout stationsLayout;

  /**
   * Read back by getViewModel; it stays null until a subclass stores a model here.
   */
  @Bindable
  protected ContentBeltStationItemVM viewModel;

  /**
   * Receives the four views already located in the inflated layout and keeps them in final fields.
   */
  protected StationsItemViewThemeOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMImageView imgVwArt, AIMImageView imgVwLockIcon,
      FrameLayout lytImageArtWrapper, FrameLayout stationsLayout) {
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

  /**
   * With attachToRoot true, the inflated view is added to root; otherwise root, if given, only
   * provides layout params.
   */
  @NonNull
  public static StationsItemViewThemeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent, so the inflated view is not attached to any container.
   */
  @NonNull
  public static StationsItemViewThemeOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static StationsItemViewThemeOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StationsItemViewThemeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StationsItemViewThemeOneBinding>inflateInternal(inflater, LayoutIds.home_content_belt_stations_item_view_theme_one, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StationsItemViewThemeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StationsItemViewThemeOneBinding>inflateInternal(inflater, LayoutIds.home_content_belt_stations_item_view_theme_one, null, false, component);
  }

  @Deprecated
  public static StationsItemViewThemeOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is looked up as a home_content_belt_stations_item_view_theme_one binding, and the
    // result is cast to this class.
    return (StationsItemViewThemeOneBinding)bind(component, view, LayoutIds.home_content_belt_stations_item_view_theme_one);
  }
}
