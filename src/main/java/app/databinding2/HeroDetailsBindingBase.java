/*
 * Gives typed access to the views of the home_hero_tracks1 layout, a checkbox, an options button,
 * art and background images, a header, a wrapper and three text views, together with a Tracks1VM
 * view model. A subclass finds the views, passes them to the constructor and implements
 * setViewModel. The static inflate and bind methods reach that subclass through ViewDataBinding,
 * which picks the binding from the layout id, and getViewModel reads back the field that
 * setViewModel writes.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources4.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.tracks1.Tracks1VM;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMCheckBox;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;

public abstract class HeroDetailsBindingBase extends ViewDataBinding {
  @NonNull
  public final AIMCheckBox ckBoxLike;

  @NonNull
  public final AIMImageButton imgBtOptions;

  @NonNull
  public final AIMImageView imgVwArt;

  @NonNull
  public final ImageView imgVwHeroBackground;

  @NonNull
  public final AIMAspectRatioFrameLayout lytHeader;

  @NonNull
  public final LinearLayout lytHeroDetailsWrapper;

  @NonNull
  public final AimTextView txtVwPlaybackType;

  @NonNull
  public final AimTextView txtVwSubTitle;

  @NonNull
  public final AimTextView txtVwTitle;

  @Bindable
  protected Tracks1VM mViewModel;

  protected HeroDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AIMCheckBox ckBoxLike, AIMImageButton imgBtOptions, AIMImageView imgVwArt,
      ImageView imgVwHeroBackground, AIMAspectRatioFrameLayout lytHeader,
      LinearLayout lytHeroDetailsWrapper, AimTextView txtVwPlaybackType, AimTextView txtVwSubTitle,
      AimTextView txtVwTitle) {
    // _localFieldCount tells the base class how many observed fields the subclass tracks; the
    // views arrive already found in the inflated tree.
    super(_bindingComponent, _root, _localFieldCount);
    this.ckBoxLike = ckBoxLike;
    this.imgBtOptions = imgBtOptions;
    this.imgVwArt = imgVwArt;
    this.imgVwHeroBackground = imgVwHeroBackground;
    this.lytHeader = lytHeader;
    this.lytHeroDetailsWrapper = lytHeroDetailsWrapper;
    this.txtVwPlaybackType = txtVwPlaybackType;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable Tracks1VM viewModel);

  @Nullable
  public Tracks1VM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HeroDetailsBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
    // parameters, as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeroDetailsBindingBase inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HeroDetailsBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeroDetailsBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its binding; the type argument only
    // narrows the return type.
    return ViewDataBinding.<HeroDetailsBindingBase>inflateInternal(inflater, LayoutIds.home_hero_tracks1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeroDetailsBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeroDetailsBindingBase>inflateInternal(inflater, LayoutIds.home_hero_tracks1, null, false, component);
  }

  @Deprecated
  public static HeroDetailsBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from home_hero_tracks1.
    return (HeroDetailsBindingBase)bind(component, view, LayoutIds.home_hero_tracks1);
  }
}
