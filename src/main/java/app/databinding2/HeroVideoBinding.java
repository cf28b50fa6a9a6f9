/*
 * Binds the video hero layout, LayoutIds.home_hero_video1, to a Video1VM, and keeps its link
 * button, art image and header frame as final fields. Static inflate overloads create the views,
 * and bind wraps views already inflated; each route ends in the data binding base class with the
 * same layout id. A concrete subclass implements setViewModel, and getViewModel reads the field it
 * fills.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;

import com.renvolia.templateapp.viewmodel.adapter.home.hero.video1.Video1VM;
import app.resources4.LayoutIds;

public abstract class HeroVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnVideoLink;

  @NonNull
  public final AIMImageView imgVwArt;

  @NonNull
  public final AIMAspectRatioFrameLayout lytHeader;

  @Bindable
  protected Video1VM viewModel;

  /**
   * The three views arrive already resolved from the layout, so the constructor only stores them.
   * The local field count is passed on so the base class can track observed fields.
   */
  protected HeroVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnVideoLink, AIMImageView imgVwArt, AIMAspectRatioFrameLayout lytHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVideoLink = btnVideoLink;
    this.imgVwArt = imgVwArt;
    this.lytHeader = lytHeader;
  }

  public abstract void setViewModel(@Nullable Video1VM viewModel);

  @Nullable
  public Video1VM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static HeroVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root supplies the layout parameters, but the
    // caller still adds the returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeroVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeroVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeroVideoBinding>inflateInternal(inflater, LayoutIds.home_hero_video1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeroVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeroVideoBinding>inflateInternal(inflater, LayoutIds.home_hero_video1, null, false, component);
  }

  public static HeroVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeroVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base class's general binding result to this type.
    return (HeroVideoBinding)bind(component, view, LayoutIds.home_hero_video1);
  }
}
