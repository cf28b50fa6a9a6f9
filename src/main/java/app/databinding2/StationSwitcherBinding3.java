/*
 * Declares the views of the station_switcher layout, a wrapper, the station recycler and a label,
 * plus a bindable StationSwitcherVM slot. Each shorter factory fills in DataBindingUtil's default
 * component and defers to a deprecated form. That form inflates or binds by
 * LayoutIds.station_switcher. Subclasses implement setViewModel, which fills mViewModel for
 * getViewModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.viewmodel.view.StationSwitcherVM;
import app.resources4.LayoutIds;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.view.view.StationSwitcherRecyclerView;

/**
 * Base binding for the station_switcher layout: a wrapper, the station recycler and a label, bound
 * to a StationSwitcherVM.
 */
public abstract class StationSwitcherBinding3 extends ViewDataBinding {

  @NonNull public final LinearLayout lytStationSwitcherWrapper;
  @NonNull public final StationSwitcherRecyclerView recyclerStationSwitcher;
  @NonNull public final AimTextView txtVwStationSwitcher;
  @Bindable protected StationSwitcherVM mViewModel;

  protected StationSwitcherBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lytStationSwitcherWrapper,
      StationSwitcherRecyclerView recyclerStationSwitcher, AimTextView txtVwStationSwitcher) {
    // The component, root and observed field count go to ViewDataBinding; the three views are kept
    // as public final fields for direct access.
    super(_bindingComponent, _root, _localFieldCount);
    this.lytStationSwitcherWrapper = lytStationSwitcherWrapper;
    this.recyclerStationSwitcher = recyclerStationSwitcher;
    this.txtVwStationSwitcher = txtVwStationSwitcher;
  }

  public abstract void setViewModel(@Nullable StationSwitcherVM viewModel);

  @Nullable
  public StationSwitcherVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StationSwitcherBinding3 inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // Picks the default binding component, so only parent and attachment vary in this form.
    return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StationSwitcherBinding3 inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  public static StationSwitcherBinding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StationSwitcherBinding3 inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the inflated root to viewGroup; false uses viewGroup only for
    // layout params.
    return ViewDataBinding.<StationSwitcherBinding3>inflateInternal(layoutInflater, LayoutIds.station_switcher, viewGroup, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static StationSwitcherBinding3 inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable Object component) {
    // No parent is passed, so the root is returned detached and without container layout params.
    return ViewDataBinding.<StationSwitcherBinding3>inflateInternal(layoutInflater, LayoutIds.station_switcher, null, false, component);
  }

  @Deprecated
  public static StationSwitcherBinding3 bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that already exists; the cast relies on that view having been inflated
    // from station_switcher.
    return (StationSwitcherBinding3)bind(component, view, LayoutIds.station_switcher);
  }
}
