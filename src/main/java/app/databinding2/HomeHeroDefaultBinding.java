/*
 * Gives typed access to the default hero header: an aspect-ratio frame that holds a background
 * image and an options button. It also holds a bindable Default1VM. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with the hero layout id, while bind wraps an existing root. The
 * overloads without a component use DataBindingUtil's default component and delegate to the
 * deprecated forms. The views are fixed at construction, and only the model can change.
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

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AIMImageView;

import app.resources4.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.default1.Default1VM;

public abstract class HomeHeroDefaultBinding extends ViewDataBinding {
  @NonNull
  public final AIMImageButton imgBtOptions;

  @NonNull
  public final AIMImageView imgVwHeroBackground;

  @NonNull
  public final AIMAspectRatioFrameLayout lytHeader;

  @Bindable
  protected Default1VM viewModel;

  protected HomeHeroDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageButton imgBtOptions, AIMImageView imgVwHeroBackground,
      AIMAspectRatioFrameLayout lytHeader) {
    // The base class receives the component, the root view and the observed-field count before the
    // button, image and frame references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtOptions = imgBtOptions;
    this.imgVwHeroBackground = imgVwHeroBackground;
    this.lytHeader = lytHeader;
  }

  @Nullable
  public Default1VM getViewModel() {
    return viewModel;
  }

  /**
   * Abstract and nullable, so the hero model can be cleared.
   */
  public abstract void setViewModel(@Nullable Default1VM viewModel);

  @NonNull
  public static HomeHeroDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeHeroDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent only lends layout parameters to the root. When it is
    // true, the root is also added to parent.
    return ViewDataBinding.<HomeHeroDefaultBinding>inflateInternal(inflater, LayoutIds.home_hero_default1, parent, attachToParent, component);
  }

  @NonNull
  public static HomeHeroDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeHeroDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the hero root comes back detached.
    return ViewDataBinding.<HomeHeroDefaultBinding>inflateInternal(inflater, LayoutIds.home_hero_default1, null, false, component);
  }

  public static HomeHeroDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeHeroDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base bind to this type.
    return (HomeHeroDefaultBinding)bind(component, view, LayoutIds.home_hero_default1);
  }
}
