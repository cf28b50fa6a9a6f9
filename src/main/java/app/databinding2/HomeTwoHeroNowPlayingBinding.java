/*
 * Gives typed access to the eight views of the home_two_hero_now_playing layout. These are the
 * ckBoxLike checkbox, an options button and a more-info button, the artwork, an area row with its
 * dot and name, and the now-playing text. It also holds one layout variable of type
 * HomeTwoNowPlayingVM. A caller gets an instance from inflate, which builds the tree from that
 * layout id, or from bind on a root that already exists. The overloads without a component
 * argument use DataBindingUtil's default component. setViewModel is abstract and supplied by the
 * concrete subclass, and getViewModel returns the field it stores.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMCheckBox;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;

import com.renvolia.templateapp.viewmodel.adapter.home.hero.home2nowplaying.HomeTwoNowPlayingVM;
import app.resources4.LayoutIds;

public abstract class HomeTwoHeroNowPlayingBinding extends ViewDataBinding {
  @NonNull
  public final AIMCheckBox ckBoxLike;

  @NonNull
  public final AIMImageButton imgBtOptions;

  @NonNull
  public final ImageButton imgBtnMoreInfo;

  @NonNull
  public final ImageView imgVwArt;

  @NonNull
  public final LinearLayout lytArea;

  @NonNull
  public final FrameLayout lytAreaDot;

  @NonNull
  public final AimTextView txtVwAreaName;

  @NonNull
  public final AimTextView txtVwNowPlaying;

  /**
   * Null until the subclass's setViewModel assigns it.
   */
  @Bindable
  protected HomeTwoNowPlayingVM viewModel;

  /**
   * View arguments are stored in declaration order. Swapping two of the same type, such as the two
   * AimTextView parameters, would compile but point each field at the other view.
   */
  protected HomeTwoHeroNowPlayingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMCheckBox ckBoxLike, AIMImageButton imgBtOptions, ImageButton imgBtnMoreInfo,
      ImageView imgVwArt, LinearLayout lytArea, FrameLayout lytAreaDot, AimTextView txtVwAreaName,
      AimTextView txtVwNowPlaying) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ckBoxLike = ckBoxLike;
    this.imgBtOptions = imgBtOptions;
    this.imgBtnMoreInfo = imgBtnMoreInfo;
    this.imgVwArt = imgVwArt;
    this.lytArea = lytArea;
    this.lytAreaDot = lytAreaDot;
    this.txtVwAreaName = txtVwAreaName;
    this.txtVwNowPlaying = txtVwNowPlaying;
  }

  public abstract void setViewModel(@Nullable HomeTwoNowPlayingVM viewModel);

  @Nullable
  public HomeTwoNowPlayingVM getViewModel() {
    return viewModel;
  }

  /**
   * A true attachToParent adds the root to parent, while false uses parent only for layout
   * parameters.
   */
  @NonNull
  public static HomeTwoHeroNowPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths converge on inflateInternal with the now-playing hero layout id.
   */
  @Deprecated
  @NonNull
  public static HomeTwoHeroNowPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<HomeTwoHeroNowPlayingBinding>inflateInternal(inflater, LayoutIds.home_two_hero_now_playing, parent, attachToParent, component);
  }

  @NonNull
  public static HomeTwoHeroNowPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root is returned standalone.
   */
  @Deprecated
  @NonNull
  public static HomeTwoHeroNowPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeTwoHeroNowPlayingBinding>inflateInternal(inflater, LayoutIds.home_two_hero_now_playing, null, false, component);
  }

  /**
   * Binds an existing root from this layout instead of inflating a new tree.
   */
  public static HomeTwoHeroNowPlayingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the layout id is mapped to this class.
   */
  @Deprecated
  public static HomeTwoHeroNowPlayingBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeTwoHeroNowPlayingBinding)bind(component, view, LayoutIds.home_two_hero_now_playing);
  }
}
