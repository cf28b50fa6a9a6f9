/*
 * Binds the default2 hero layout: a background image and an overlay image inside an aspect-ratio
 * frame, with a horizontal row of option buttons. The single bindable variable is a Default2VM,
 * set through the abstract setViewModel and read back with getViewModel. Inflation and bind both
 * end in ViewDataBinding with the home_hero_default2 layout id, and the overloads without a
 * component argument use DataBindingUtil's default component.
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

import com.renvolia.templateapp.viewmodel.adapter.home.hero.default2.Default2VM;
import app.resources4.LayoutIds;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.view.view.HomeHeroOptionsHorizontal;

public abstract class HomeHeroDefault2Binding extends ViewDataBinding {
  @NonNull
  public final AIMImageView imgVwHeroBackground;

  @NonNull
  public final AIMImageView imgVwOverlay;

  @NonNull
  public final AIMAspectRatioFrameLayout lytHeader;

  @NonNull
  public final HomeHeroOptionsHorizontal lytOptionButtons;

  @Bindable
  protected Default2VM viewModel;

  /**
   * Stores the four views found in the inflated layout in final fields. The first three arguments
   * go to ViewDataBinding unchanged.
   */
  protected HomeHeroDefault2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageView imgVwHeroBackground, AIMImageView imgVwOverlay, AIMAspectRatioFrameLayout lytHeader,
      HomeHeroOptionsHorizontal lytOptionButtons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwHeroBackground = imgVwHeroBackground;
    this.imgVwOverlay = imgVwOverlay;
    this.lytHeader = lytHeader;
    this.lytOptionButtons = lytOptionButtons;
  }

  /**
   * Expects a view inflated from this same layout. It forwards the default component, which is
   * null unless one was registered.
   */
  public static HomeHeroDefault2Binding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeHeroDefault2Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeHeroDefault2Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // attachToRoot true puts the hero view into root directly. False only borrows root's layout
    // params when root is not null.
    return ViewDataBinding.<HomeHeroDefault2Binding>inflateInternal(inflater, LayoutIds.home_hero_default2, root, attachToRoot, component);
  }

  @NonNull
  public static HomeHeroDefault2Binding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeHeroDefault2Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Same as the four-argument form with root null and attachToRoot false, so the returned view
    // has no parent.
    return ViewDataBinding.<HomeHeroDefault2Binding>inflateInternal(inflater, LayoutIds.home_hero_default2, null, false, component);
  }

  @Deprecated
  public static HomeHeroDefault2Binding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast to HomeHeroDefault2Binding holds only when view is the root of the
    // home_hero_default2 layout.
    return (HomeHeroDefault2Binding)bind(component, view, LayoutIds.home_hero_default2);
  }

  /**
   * A subclass implements this. getViewModel just returns the protected field, so it is null
   * before a model is stored.
   */
  public abstract void setViewModel(@Nullable Default2VM viewModel);

  @Nullable
  public Default2VM getViewModel() {
    return viewModel;
  }
}
