/*
 * Ties the on-demand fragment layout to a LifecycleOwner and an OnDemandViewModel, and hands out
 * fourteen of its views as final fields. Among them are the toolbar, app bar, search view, swipe
 * layout, header, hero and overlay images, and four text views. Callers get an instance from
 * inflate or bind, both keyed on LayoutIds.fragment_on_demand. The concrete subclass implements
 * setLso and setViewModel, and getLso and getViewModel read back the protected fields those
 * setters fill.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMSearchView;
import com.renvolia.framework.mvvvm.view.AIMSwipeToRefreshLayout;
import com.renvolia.framework.mvvvm.view.AimTextView;

import ui.ondemand.OnDemandViewModel;
import app.resources4.LayoutIds;

public abstract class FragmentOnDemandBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwner mLso;

  @Bindable
  protected OnDemandViewModel mViewModel;

  @NonNull
  public final AIMImageView imgVwArt;

  @NonNull
  public final ImageView imgVwHeroBackground;

  @NonNull
  public final ImageView imgVwOverlay;

  @NonNull
  public final AppBarLayout lytAppBar;

  @NonNull
  public final CoordinatorLayout lytBackground;

  @NonNull
  public final RelativeLayout lytFragBackground;

  @NonNull
  public final AIMAspectRatioFrameLayout lytHeader;

  @NonNull
  public final AIMSwipeToRefreshLayout sTROnDemand;

  @NonNull
  public final AIMSearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AimTextView txtVwDescription;

  @NonNull
  public final AimTextView txtVwEpisodes;

  @NonNull
  public final AimTextView txtVwSubTitle;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * After the three base values, the views come in ASCII order of field name, which is why
   * sTROnDemand precedes searchView. The order matters where neighbouring parameters share a type.
   * imgVwHeroBackground and imgVwOverlay are both ImageView, and the last four are all
   * AimTextView, so a swapped argument would compile and silently put the wrong view in a field.
   */
  protected FragmentOnDemandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageView imgVwArt, ImageView imgVwHeroBackground, ImageView imgVwOverlay,
      AppBarLayout lytAppBar, CoordinatorLayout lytBackground, RelativeLayout lytFragBackground,
      AIMAspectRatioFrameLayout lytHeader, AIMSwipeToRefreshLayout sTROnDemand,
      AIMSearchView searchView, Toolbar toolbar, AimTextView txtVwDescription,
      AimTextView txtVwEpisodes, AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
    // The super call must come first by Java rules; only after it can the final fields be
    // assigned, each exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwHeroBackground = imgVwHeroBackground;
    this.imgVwOverlay = imgVwOverlay;
    this.lytAppBar = lytAppBar;
    this.lytBackground = lytBackground;
    this.lytFragBackground = lytFragBackground;
    this.lytHeader = lytHeader;
    this.sTROnDemand = sTROnDemand;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.txtVwDescription = txtVwDescription;
    this.txtVwEpisodes = txtVwEpisodes;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setLso(@Nullable LifecycleOwner lso);

  public abstract void setViewModel(@Nullable OnDemandViewModel viewModel);

  /**
   * Null until the concrete subclass stores an owner through setLso.
   */
  @Nullable
  public LifecycleOwner getLso() {
    return mLso;
  }

  /**
   * Null until a view model has been assigned by the concrete subclass.
   */
  @Nullable
  public OnDemandViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOnDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers that pass the fragment's container with attachToRoot false get layout params from it
    // while leaving attachment to the fragment machinery.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOnDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnDemandBinding>inflateInternal(inflater, LayoutIds.fragment_on_demand, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOnDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no parent layout params until it is added
    // somewhere.
    return ViewDataBinding.<FragmentOnDemandBinding>inflateInternal(inflater, LayoutIds.fragment_on_demand, null, false, component);
  }

  public static FragmentOnDemandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnDemandBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_on_demand tree, since the lookup is keyed
    // on that layout id. The result is cast down from ViewDataBinding.
    return (FragmentOnDemandBinding)bind(component, view, LayoutIds.fragment_on_demand);
  }
}
