/*
 * Holds direct references to the eighteen views of the layout LayoutIds.home_hero_now_playing2,
 * together with the NowPlaying2VM bound to them. inflate creates those views from the layout, and
 * bind attaches to a tree that already exists. Both routes go through ViewDataBinding with the
 * same layout id, so the two stay interchangeable. Every view field is set once in the constructor
 * and never reassigned, so a holder can keep this binding for the life of its views. The model is
 * read with getViewModel and set through the abstract setViewModel, so a concrete subclass decides
 * how its values reach the views.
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

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.view.view.HomeHeroOptionsHorizontal;

import app.resources4.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying2.NowPlaying2VM;

public abstract class HomeHeroNowPlaying2Binding extends ViewDataBinding {
  @NonNull
  public final AIMImageView imgVwArtShow;

  @NonNull
  public final AIMImageView imgVwArtTrack;

  @NonNull
  public final AIMImageView imgVwHeroBackground;

  @NonNull
  public final AIMImageView imgVwOverlay;

  @NonNull
  public final LinearLayout lytFooter;

  @NonNull
  public final AIMAspectRatioFrameLayout lytHeader;

  @NonNull
  public final LinearLayout lytNowPlayingTrack;

  @NonNull
  public final LinearLayout lytOnAir;

  @NonNull
  public final LinearLayout lytShow;

  /**
   * Two fields share the HomeHeroOptionsHorizontal type. The constructor matches arguments to
   * fields by position alone, so swapping those two parameters would compile and silently swap the
   * two button rows.
   */
  @NonNull
  public final HomeHeroOptionsHorizontal lytShowOptionButtons;

  @NonNull
  public final HomeHeroOptionsHorizontal lytTrackOptionButtons;

  @NonNull
  public final AIMHorizontalProgressPanel progPanelShow;

  @NonNull
  public final AimTextView txtVwOnAir;

  @NonNull
  public final AimTextView txtVwOnAirLabel;

  @NonNull
  public final AimTextView txtVwOnAirTime;

  @NonNull
  public final AimTextView txtVwPlaybackType;

  @NonNull
  public final AimTextView txtVwSubTitle;

  @NonNull
  public final AimTextView txtVwTitle;

  @Bindable
  protected NowPlaying2VM viewModel;

  /**
   * Arguments are stored in the same order as they are declared. Because many neighbouring
   * parameters share a type (four AIMImageView, several LinearLayout, six AimTextView), any
   * reordering here must be matched at every caller, or views end up in the wrong fields without a
   * compile error.
   */
  protected HomeHeroNowPlaying2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageView imgVwArtShow, AIMImageView imgVwArtTrack, AIMImageView imgVwHeroBackground,
      AIMImageView imgVwOverlay, LinearLayout lytFooter, AIMAspectRatioFrameLayout lytHeader,
      LinearLayout lytNowPlayingTrack, LinearLayout lytOnAir, LinearLayout lytShow,
      HomeHeroOptionsHorizontal lytShowOptionButtons,
      HomeHeroOptionsHorizontal lytTrackOptionButtons,
      AIMHorizontalProgressPanel progPanelShow, AimTextView txtVwOnAir,
      AimTextView txtVwOnAirLabel, AimTextView txtVwOnAirTime, AimTextView txtVwPlaybackType,
      AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArtShow = imgVwArtShow;
    this.imgVwArtTrack = imgVwArtTrack;
    this.imgVwHeroBackground = imgVwHeroBackground;
    this.imgVwOverlay = imgVwOverlay;
    this.lytFooter = lytFooter;
    this.lytHeader = lytHeader;
    this.lytNowPlayingTrack = lytNowPlayingTrack;
    this.lytOnAir = lytOnAir;
    this.lytShow = lytShow;
    this.lytShowOptionButtons = lytShowOptionButtons;
    this.lytTrackOptionButtons = lytTrackOptionButtons;
    this.progPanelShow = progPanelShow;
    this.txtVwOnAir = txtVwOnAir;
    this.txtVwOnAirLabel = txtVwOnAirLabel;
    this.txtVwOnAirTime = txtVwOnAirTime;
    this.txtVwPlaybackType = txtVwPlaybackType;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * Passing a parent lets the root's layout attributes be resolved against it even when
   * attachToRoot is false. When attachToRoot is true, the new views are also added to root.
   */
  @NonNull
  public static HomeHeroNowPlaying2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeHeroNowPlaying2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root view gets no layout params from
    // its layout attributes until a parent later supplies them.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeHeroNowPlaying2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeHeroNowPlaying2Binding>inflateInternal(inflater, LayoutIds.home_hero_now_playing2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeHeroNowPlaying2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeHeroNowPlaying2Binding>inflateInternal(inflater, LayoutIds.home_hero_now_playing2, null, false, component);
  }

  public static HomeHeroNowPlaying2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeHeroNowPlaying2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from
    // LayoutIds.home_hero_now_playing2.
    return (HomeHeroNowPlaying2Binding)bind(component, view, LayoutIds.home_hero_now_playing2);
  }

  @Nullable
  public NowPlaying2VM getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable NowPlaying2VM viewModel);
}
