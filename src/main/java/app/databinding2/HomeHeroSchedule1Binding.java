/*
 * Gives typed access to the nine views of the home_hero_schedule1 layout and to the Schedule1VM
 * bound to it. Every static factory ends in ViewDataBinding with LayoutIds.home_hero_schedule1,
 * either inflating that layout or binding a view already inflated from it. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take one.
 * setViewModel is left to a concrete subclass, while getViewModel just returns mViewModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.viewmodel.adapter.home.hero.schedule1.Schedule1VM;
import app.resources4.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;

/**
 * Binding for the schedule hero header, holding its buttons, background, progress panel and three
 * text views, bound to a Schedule1VM.
 */
public abstract class HomeHeroSchedule1Binding extends ViewDataBinding {
  @NonNull
  public final AIMImageButton imgBtOptions;

  @NonNull
  public final ImageButton imgBtnMoreInfo;

  @NonNull
  public final ImageView imgVwHeroBackground;

  @NonNull
  public final AIMAspectRatioFrameLayout lytHeader;

  @NonNull
  public final LinearLayout lytHeroDetailsWrapper;

  @NonNull
  public final AIMHorizontalProgressPanel progPanelHero;

  @NonNull
  public final AimTextView txtVwPlaybackType;

  @NonNull
  public final AimTextView txtVwSubTitle;

  @NonNull
  public final AimTextView txtVwTitle;

  @Bindable
  protected Schedule1VM mViewModel;

  /**
   * Called by a concrete subclass with views already located in the inflated layout;
   * _localFieldCount is how many observable fields ViewDataBinding tracks for it.
   */
  protected HomeHeroSchedule1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageButton imgBtOptions, ImageButton imgBtnMoreInfo, ImageView imgVwHeroBackground,
      AIMAspectRatioFrameLayout lytHeader, LinearLayout lytHeroDetailsWrapper,
      AIMHorizontalProgressPanel progPanelHero, AimTextView txtVwPlaybackType,
      AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtOptions = imgBtOptions;
    this.imgBtnMoreInfo = imgBtnMoreInfo;
    this.imgVwHeroBackground = imgVwHeroBackground;
    this.lytHeader = lytHeader;
    this.lytHeroDetailsWrapper = lytHeroDetailsWrapper;
    this.progPanelHero = progPanelHero;
    this.txtVwPlaybackType = txtVwPlaybackType;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable Schedule1VM viewModel);

  @Nullable
  public Schedule1VM getViewModel() {
    return mViewModel;
  }

  /**
   * Pass attachToRoot true to add the inflated view to root; with false, root only supplies layout
   * params for the layout's root element.
   */
  @NonNull
  public static HomeHeroSchedule1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the layout root's size attributes are not
   * turned into layout params until the caller adds the view to a container.
   */
  @NonNull
  public static HomeHeroSchedule1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HomeHeroSchedule1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeHeroSchedule1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeHeroSchedule1Binding>inflateInternal(inflater, LayoutIds.home_hero_schedule1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeHeroSchedule1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeHeroSchedule1Binding>inflateInternal(inflater, LayoutIds.home_hero_schedule1, null, false, component);
  }

  @Deprecated
  public static HomeHeroSchedule1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from home_hero_schedule1; the generic result of ViewDataBinding.bind is
    // cast to this class.
    return (HomeHeroSchedule1Binding)bind(component, view, LayoutIds.home_hero_schedule1);
  }
}
