/*
 * Exposes the views of the home_content_belt_stations_item_view_theme_three layout, an art image,
 * a lock icon and two FrameLayouts, along with a ContentBeltStationItemVM. A subclass passes in
 * the views it has found and implements setViewModel, which fills the field that getViewModel
 * returns. The static inflate and bind methods default the DataBindingComponent and resolve that
 * subclass through ViewDataBinding by layout id.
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

public abstract class StationSwitcherBindingBase extends ViewDataBinding {
  @NonNull
  public final AIMImageView imgVwArt;

  @NonNull
  public final AIMImageView imgVwLockIcon;

  @NonNull
  public final FrameLayout lytImageArtWrapper;

  @NonNull
  public final FrameLayout stationsLayout;

  @Bindable
  protected ContentBeltStationItemVM mViewModel;

  protected StationSwitcherBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageView imgVwArt, AIMImageView imgVwLockIcon, FrameLayout lytImageArtWrapper,
      FrameLayout stationsLayout) {
    // Hands the observed-field count to ViewDataBinding before storing the four view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.lytImageArtWrapper = lytImageArtWrapper;
    this.stationsLayout = stationsLayout;
  }

  public abstract void setViewModel(@Nullable ContentBeltStationItemVM viewModel);

  @Nullable
  public ContentBeltStationItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StationSwitcherBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; with attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StationSwitcherBindingBase inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static StationSwitcherBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StationSwitcherBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the stations layout and returns the binding registered for that
    // layout id.
    return ViewDataBinding.<StationSwitcherBindingBase>inflateInternal(inflater, LayoutIds.home_content_belt_stations_item_view_theme_three, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StationSwitcherBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StationSwitcherBindingBase>inflateInternal(inflater, LayoutIds.home_content_belt_stations_item_view_theme_three, null, false, component);
  }

  @Deprecated
  public static StationSwitcherBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the stations layout.
    return (StationSwitcherBindingBase)bind(component, view, LayoutIds.home_content_belt_stations_item_view_theme_three);
  }
}
