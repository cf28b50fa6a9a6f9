/*
 * Holds typed references to the twelve views of the schedule detail layout and two layout
 * variables: a LifecycleOwner and an EpisodeViewModel. A caller gets an instance in one of two
 * ways: a static inflate method builds the view tree from LayoutIds.fragment_schedule_detail, or
 * bind wraps a root view that already exists. Each path ends in a ViewDataBinding helper that
 * returns a concrete subclass. That subclass implements the abstract setters, and the getters here
 * only read the protected fields it assigns.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AimTextView;

import app.inject.fullscreen.EpisodeViewModel;
import app.resources4.LayoutIds;

public abstract class FragmentScheduleDetailBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabPlayPause;

  @NonNull
  public final ImageView imgVwSchedule;

  @NonNull
  public final AppBarLayout lytAppBar;

  @NonNull
  public final CoordinatorLayout lytBackground;

  @NonNull
  public final LinearLayout lytDescriptionWrapper;

  @NonNull
  public final RelativeLayout lytFragBackground;

  @NonNull
  public final AIMAspectRatioFrameLayout lytHeader;

  @NonNull
  public final AIMHorizontalProgressPanel progPanelHero;

  @NonNull
  public final AimTextView txtVwDate;

  @NonNull
  public final AimTextView txtVwDescription;

  @NonNull
  public final AimTextView txtVwLatestEpisodes;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * The layout variables are protected so the concrete subclass can store them in its setters.
   * Both hold null until they are assigned.
   */
  @Bindable
  protected LifecycleOwner lso;

  @Bindable
  protected EpisodeViewModel viewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields it must track. The view
   * arguments are stored in the same order as the fields. Passing two views of the same type in
   * swapped slots would still compile but would point those fields at the wrong views. For
   * example, the four AimTextView parameters could be swapped this way.
   */
  protected FragmentScheduleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabPlayPause, ImageView imgVwSchedule, AppBarLayout lytAppBar,
      CoordinatorLayout lytBackground, LinearLayout lytDescriptionWrapper, RelativeLayout lytFragBackground,
      AIMAspectRatioFrameLayout lytHeader, AIMHorizontalProgressPanel progPanelHero, AimTextView txtVwDate,
      AimTextView txtVwDescription, AimTextView txtVwLatestEpisodes, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabPlayPause = fabPlayPause;
    this.imgVwSchedule = imgVwSchedule;
    this.lytAppBar = lytAppBar;
    this.lytBackground = lytBackground;
    this.lytDescriptionWrapper = lytDescriptionWrapper;
    this.lytFragBackground = lytFragBackground;
    this.lytHeader = lytHeader;
    this.progPanelHero = progPanelHero;
    this.txtVwDate = txtVwDate;
    this.txtVwDescription = txtVwDescription;
    this.txtVwLatestEpisodes = txtVwLatestEpisodes;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * The concrete subclass implements this setter. getLso returns whatever that implementation last
   * stored, or null.
   */
  public abstract void setLso(@Nullable LifecycleOwner lso);

  @Nullable
  public LifecycleOwner getLso() {
    return lso;
  }

  public abstract void setViewModel(@Nullable EpisodeViewModel viewModel);

  @Nullable
  public EpisodeViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Passes DataBindingUtil's app-wide default component, which is null if none was set. When
   * attachToParent is true, the root view is added to parent. When it is false, parent only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each inflate overload ends either here or in the two-argument variant below. Both call
   * inflateInternal with the schedule detail layout id and return the binding typed as this class.
   */
  @Deprecated
  @NonNull
  public static FragmentScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduleDetailBinding>inflateInternal(inflater, LayoutIds.fragment_schedule_detail, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentScheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container until it is added to one.
   */
  @Deprecated
  @NonNull
  public static FragmentScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduleDetailBinding>inflateInternal(inflater, LayoutIds.fragment_schedule_detail, null, false, component);
  }

  /**
   * Wraps a root view that was already inflated from this layout instead of inflating a new tree.
   */
  public static FragmentScheduleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for the schedule detail layout id. The cast succeeds
   * only when that id maps to this class.
   */
  @Deprecated
  public static FragmentScheduleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScheduleDetailBinding)bind(component, view, LayoutIds.fragment_schedule_detail);
  }
}
