/*
 * Holds typed references to eleven views of a hero header layout: like checkbox, option and info
 * buttons, two images, two layouts, a progress panel and three texts, all driven by one bindable
 * NowPlaying1VM. The model is stored in mViewModel, which the getter returns. setViewModel is
 * abstract, so a subclass decides how model changes reach the views. Static factories inflate
 * home_hero_now_playing1 or bind an existing view. The short overloads fill in the default binding
 * component before reaching the deprecated ones that do the work.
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

import app.resources4.LayoutIds;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMCheckBox;
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying1.NowPlaying1VM;

public abstract class HeroNowPlayingBinding extends ViewDataBinding {
  @NonNull
  public final AIMCheckBox ckBoxLike;

  @NonNull
  public final AIMImageButton imgBtOptions;

  @NonNull
  public final ImageButton imgBtnMoreInfo;

  @NonNull
  public final ImageView imgVwArt;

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

  /**
   * Only one bindable value exists here, so every view update has to come from this model; it
   * stays null until setViewModel stores one.
   */
  @Bindable
  protected NowPlaying1VM mViewModel;

  /**
   * Parameters arrive in the same order as the fields are declared. Swapping two of the same type,
   * such as imgVwArt and imgVwHeroBackground or any of the three AimTextViews, still compiles but
   * wires the wrong view to the field.
   */
  protected HeroNowPlayingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMCheckBox ckBoxLike, AIMImageButton imgBtOptions, ImageButton imgBtnMoreInfo,
      ImageView imgVwArt, ImageView imgVwHeroBackground,
      AIMAspectRatioFrameLayout lytHeader, LinearLayout lytHeroDetailsWrapper,
      AIMHorizontalProgressPanel progPanelHero, AimTextView txtVwPlaybackType,
      AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ckBoxLike = ckBoxLike;
    this.imgBtOptions = imgBtOptions;
    this.imgBtnMoreInfo = imgBtnMoreInfo;
    this.imgVwArt = imgVwArt;
    this.imgVwHeroBackground = imgVwHeroBackground;
    this.lytHeader = lytHeader;
    this.lytHeroDetailsWrapper = lytHeroDetailsWrapper;
    this.progPanelHero = progPanelHero;
    this.txtVwPlaybackType = txtVwPlaybackType;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable NowPlaying1VM viewModel);

  @Nullable
  public NowPlaying1VM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HeroNowPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
    // parameters and the header is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeroNowPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned binding's root is detached and must be added to a
    // container by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HeroNowPlayingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeroNowPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates home_hero_now_playing1 and returns the binding for it; the type
    // argument fixes the result as HeroNowPlayingBinding.
    return ViewDataBinding.<HeroNowPlayingBinding>inflateInternal(inflater, LayoutIds.home_hero_now_playing1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeroNowPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeroNowPlayingBinding>inflateInternal(inflater, LayoutIds.home_hero_now_playing1, null, false, component);
  }

  @Deprecated
  public static HeroNowPlayingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from home_hero_now_playing1, the id ViewDataBinding.bind
    // uses to pick the binding to create.
    return (HeroNowPlayingBinding)bind(component, view, LayoutIds.home_hero_now_playing1);
  }
}
