/*
 * Keeps typed references to the 37 views of the home hero now-playing layout and to its
 * NowPlaying3VM model, and offers static ways to obtain the binding. The inflate overloads create
 * the layout from LayoutIds.home_hero_now_playing3, and the bind overloads attach to a view tree
 * already inflated from it. All paths pass through ViewDataBinding with that one id, and the
 * optional binding component defaults to DataBindingUtil's default component. Storing a model is
 * left to a subclass through the abstract setViewModel, and getViewModel reads the protected field
 * back.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3.NowPlaying3VM;
import app.resources4.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMCheckBox;
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayButton;
import com.renvolia.framework.mvvvm.view.AimTextView;

public abstract class HomeHeroNowPlaying3Binding extends ViewDataBinding {
  /**
   * The view fields are declared in alphabetical order, and the constructor parameters follow that
   * same order. Any view added to the layout needs a field, a parameter and an assignment placed
   * consistently.
   */
  @NonNull
  public final AIMCheckBox ckBoxLike;

  @NonNull
  public final AIMImageButton imgBtOptions;

  @NonNull
  public final AIMImageView imgVwAreaDot;

  @NonNull
  public final ImageView imgVwArtShow;

  @NonNull
  public final ImageView imgVwArtTrack;

  @NonNull
  public final AIMImageView imgVwEqualizerDefault;

  @NonNull
  public final AIMImageView imgVwEqualizerNowPlaying;

  @NonNull
  public final AIMImageView imgVwEqualizerShow;

  @NonNull
  public final ImageView imgVwHeroBackground;

  @NonNull
  public final ImageView imgVwOverlay;

  /**
   * The Default, NowPlaying and Show groups each have a FrameLayout, an AIMPlayButton, a
   * background AIMImageView and an equalizer AIMImageView. Their names differ only by suffix, so a
   * mix-up between groups will not show up as a type error.
   */
  @NonNull
  public final AIMPlayButton imgVwPlayDefault;

  @NonNull
  public final AIMImageView imgVwPlayDefaultBG;

  @NonNull
  public final AIMPlayButton imgVwPlayNowPlaying;

  @NonNull
  public final AIMImageView imgVwPlayNowPlayingBG;

  @NonNull
  public final AIMPlayButton imgVwPlayShow;

  @NonNull
  public final AIMImageView imgVwPlayShowBG;

  @NonNull
  public final LinearLayout lytArea;

  @NonNull
  public final AIMAspectRatioFrameLayout lytArtShow;

  @NonNull
  public final AIMAspectRatioFrameLayout lytArtTrack;

  @NonNull
  public final LinearLayout lytFooter;

  @NonNull
  public final AIMAspectRatioFrameLayout lytHeader;

  @NonNull
  public final LinearLayout lytNowPlayingTrack;

  @NonNull
  public final LinearLayout lytNowPlayingTrackText;

  @NonNull
  public final LinearLayout lytOnAir;

  @NonNull
  public final FrameLayout lytPlayButtonDefault;

  @NonNull
  public final FrameLayout lytPlayButtonNowPlaying;

  @NonNull
  public final FrameLayout lytPlayButtonShow;

  @NonNull
  public final LinearLayout lytShow;

  @NonNull
  public final LinearLayout lytShowText;

  @NonNull
  public final AIMHorizontalProgressPanel progPanelShow;

  @NonNull
  public final AimTextView txtVwAreaName;

  @NonNull
  public final AimTextView txtVwOnAir;

  @NonNull
  public final AimTextView txtVwOnAirTime;

  @NonNull
  public final AimTextView txtVwShowSubTitle;

  @NonNull
  public final AimTextView txtVwShowTitle;

  @NonNull
  public final AimTextView txtVwSubTitle;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * Here the field is named viewModel, while in the web-item binding it is named mViewModel. Code
   * that reaches the field directly, rather than through getViewModel, must use the name of each
   * class.
   */
  @Bindable
  protected NowPlaying3VM viewModel;

  /**
   * Arguments are positional, and many of them share a type (AIMImageView, ImageView,
   * LinearLayout, AimTextView, FrameLayout). Swapping two of the same type still compiles but
   * wires the wrong view to a field, so a caller must keep the alphabetical order shown.
   */
  protected HomeHeroNowPlaying3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMCheckBox ckBoxLike, AIMImageButton imgBtOptions, AIMImageView imgVwAreaDot,
      ImageView imgVwArtShow, ImageView imgVwArtTrack, AIMImageView imgVwEqualizerDefault,
      AIMImageView imgVwEqualizerNowPlaying, AIMImageView imgVwEqualizerShow,
      ImageView imgVwHeroBackground, ImageView imgVwOverlay, AIMPlayButton imgVwPlayDefault,
      AIMImageView imgVwPlayDefaultBG, AIMPlayButton imgVwPlayNowPlaying,
      AIMImageView imgVwPlayNowPlayingBG, AIMPlayButton imgVwPlayShow,
      AIMImageView imgVwPlayShowBG, LinearLayout lytArea, AIMAspectRatioFrameLayout lytArtShow,
      AIMAspectRatioFrameLayout lytArtTrack, LinearLayout lytFooter,
      AIMAspectRatioFrameLayout lytHeader, LinearLayout lytNowPlayingTrack,
      LinearLayout lytNowPlayingTrackText, LinearLayout lytOnAir,
      FrameLayout lytPlayButtonDefault, FrameLayout lytPlayButtonNowPlaying,
      FrameLayout lytPlayButtonShow, LinearLayout lytShow, LinearLayout lytShowText,
      AIMHorizontalProgressPanel progPanelShow, AimTextView txtVwAreaName, AimTextView txtVwOnAir,
      AimTextView txtVwOnAirTime, AimTextView txtVwShowSubTitle, AimTextView txtVwShowTitle,
      AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
    // The superclass must be set up first, because it records the root view and the binding
    // component. The view fields are filled in after that, and none may be left unset since they
    // are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.ckBoxLike = ckBoxLike;
    this.imgBtOptions = imgBtOptions;
    this.imgVwAreaDot = imgVwAreaDot;
    this.imgVwArtShow = imgVwArtShow;
    this.imgVwArtTrack = imgVwArtTrack;
    this.imgVwEqualizerDefault = imgVwEqualizerDefault;
    this.imgVwEqualizerNowPlaying = imgVwEqualizerNowPlaying;
    this.imgVwEqualizerShow = imgVwEqualizerShow;
    this.imgVwHeroBackground = imgVwHeroBackground;
    this.imgVwOverlay = imgVwOverlay;
    this.imgVwPlayDefault = imgVwPlayDefault;
    this.imgVwPlayDefaultBG = imgVwPlayDefaultBG;
    this.imgVwPlayNowPlaying = imgVwPlayNowPlaying;
    this.imgVwPlayNowPlayingBG = imgVwPlayNowPlayingBG;
    this.imgVwPlayShow = imgVwPlayShow;
    this.imgVwPlayShowBG = imgVwPlayShowBG;
    this.lytArea = lytArea;
    this.lytArtShow = lytArtShow;
    this.lytArtTrack = lytArtTrack;
    this.lytFooter = lytFooter;
    this.lytHeader = lytHeader;
    this.lytNowPlayingTrack = lytNowPlayingTrack;
    this.lytNowPlayingTrackText = lytNowPlayingTrackText;
    this.lytOnAir = lytOnAir;
    this.lytPlayButtonDefault = lytPlayButtonDefault;
    this.lytPlayButtonNowPlaying = lytPlayButtonNowPlaying;
    this.lytPlayButtonShow = lytPlayButtonShow;
    this.lytShow = lytShow;
    this.lytShowText = lytShowText;
    this.progPanelShow = progPanelShow;
    this.txtVwAreaName = txtVwAreaName;
    this.txtVwOnAir = txtVwOnAir;
    this.txtVwOnAirTime = txtVwOnAirTime;
    this.txtVwShowSubTitle = txtVwShowSubTitle;
    this.txtVwShowTitle = txtVwShowTitle;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable NowPlaying3VM viewModel);

  @Nullable
  public NowPlaying3VM getViewModel() {
    // Returns the field directly, so the result is null until setViewModel stores a model.
    return viewModel;
  }

  @NonNull
  public static HomeHeroNowPlaying3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with DataBindingUtil's default component, which can be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeHeroNowPlaying3Binding inflate(@NonNull LayoutInflater inflater) {
    // Takes the no-parent path: the two-argument form inflates with a null root and attachToRoot
    // false, so the tree is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeHeroNowPlaying3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated hero is added as a child of root. With false, root only
    // supplies layout params, and if root is null there are none.
    return ViewDataBinding.<HomeHeroNowPlaying3Binding>inflateInternal(inflater, LayoutIds.home_hero_now_playing3, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeHeroNowPlaying3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This path is always detached and has no parent: root is null and attachToRoot is false,
    // whatever component is given.
    return ViewDataBinding.<HomeHeroNowPlaying3Binding>inflateInternal(inflater, LayoutIds.home_hero_now_playing3, null, false, component);
  }

  public static HomeHeroNowPlaying3Binding bind(@NonNull View view) {
    // Binds to an existing view tree through the default component and does not inflate anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeHeroNowPlaying3Binding bind(@NonNull View view, @Nullable Object component) {
    // The call goes to the inherited ViewDataBinding bind, whose parameters are (Object, View,
    // int) and not this class's (View, Object). The layout id chooses which binding is built, and
    // the cast requires it to be this type.
    return (HomeHeroNowPlaying3Binding)bind(component, view, LayoutIds.home_hero_now_playing3);
  }
}
