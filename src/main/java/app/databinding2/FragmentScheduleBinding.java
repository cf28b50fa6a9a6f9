/*
 * Gives typed access to the schedule screen's app bar, tab layout and ViewPager2. It also holds
 * the Fragment and ScheduleViewModel bound to that screen. Inflation goes through
 * ViewDataBinding.inflateInternal with the schedule layout id, and bind wraps a root that already
 * exists. The overloads that omit the component fill in DataBindingUtil's default one and delegate
 * to the deprecated variants.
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
import app.schedule3.ScheduleViewModel;

public abstract class FragmentScheduleBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout lytAppBar;

  @NonNull
  public final ViewPager2 pgrSchedule;

  @NonNull
  public final AIMTabLayout tabLayout;

  @Bindable
  protected Fragment fragment;

  @Bindable
  protected ScheduleViewModel viewModel;

  protected FragmentScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout lytAppBar, ViewPager2 pgrSchedule, AIMTabLayout tabLayout) {
    // The base constructor runs first with the component, the root view and the observed-field
    // count. The three final view references are set after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.lytAppBar = lytAppBar;
    this.pgrSchedule = pgrSchedule;
    this.tabLayout = tabLayout;
  }

  @Nullable
  public Fragment getFragment() {
    return fragment;
  }

  public abstract void setFragment(@Nullable Fragment fragment);

  @Nullable
  public ScheduleViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Abstract and nullable, so the schedule model can be replaced or cleared.
   */
  public abstract void setViewModel(@Nullable ScheduleViewModel viewModel);

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent is used only for layout parameters. When it is true,
    // the root is also attached to parent.
    return ViewDataBinding.<FragmentScheduleBinding>inflateInternal(inflater, LayoutIds.fragment_schedule, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both the null parent and the false flag are fixed here, so the caller must attach the
    // returned root itself.
    return ViewDataBinding.<FragmentScheduleBinding>inflateInternal(inflater, LayoutIds.fragment_schedule, null, false, component);
  }

  public static FragmentScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the base bind returns. The view should be
    // the root of the schedule layout.
    return (FragmentScheduleBinding)bind(component, view, LayoutIds.fragment_schedule);
  }
}
