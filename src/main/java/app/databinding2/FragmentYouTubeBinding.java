/*
 * Holds typed references to an app bar, a tab layout and a ViewPager2 from a single fragment
 * layout. It also holds the bound Fragment and RenviVoViewModel. The inflate overloads use
 * ViewDataBinding.inflateInternal with that layout's id, and the bind overloads wrap an inflated
 * root. Calls that omit the component receive DataBindingUtil's default component. Its shape
 * matches the schedule binding, but the layout id and model type differ.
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
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMTabLayout;

import app.resources4.LayoutIds;
import renvivo.RenviVoViewModel;

public abstract class FragmentYouTubeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout lytAppBar;

  @NonNull
  public final ViewPager2 pgrRenviVo;

  @NonNull
  public final AIMTabLayout tabLayout;

  @Bindable
  protected Fragment fragment;

  @Bindable
  protected RenviVoViewModel viewModel;

  protected FragmentYouTubeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout lytAppBar, ViewPager2 pgrRenviVo, AIMTabLayout tabLayout) {
    // The super call has to precede the assignments of the three final view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.lytAppBar = lytAppBar;
    this.pgrRenviVo = pgrRenviVo;
    this.tabLayout = tabLayout;
  }

  @Nullable
  public Fragment getFragment() {
    return fragment;
  }

  public abstract void setFragment(@Nullable Fragment fragment);

  @Nullable
  public RenviVoViewModel getViewModel() {
    return viewModel;
  }

  /**
   * The nullable parameter allows the bound model to be cleared.
   */
  public abstract void setViewModel(@Nullable RenviVoViewModel viewModel);

  @NonNull
  public static FragmentYouTubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentYouTubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With true, the inflated root is added to parent. With false, parent only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentYouTubeBinding>inflateInternal(inflater, LayoutIds.fragment_you_tube, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentYouTubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentYouTubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the root is returned standalone.
    return ViewDataBinding.<FragmentYouTubeBinding>inflateInternal(inflater, LayoutIds.fragment_you_tube, null, false, component);
  }

  public static FragmentYouTubeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentYouTubeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is required because the base bind is typed as ViewDataBinding.
    return (FragmentYouTubeBinding)bind(component, view, LayoutIds.fragment_you_tube);
  }
}
