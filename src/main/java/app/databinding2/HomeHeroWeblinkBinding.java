/*
 * Exposes the weblink hero header, made up of an aspect-ratio frame, a background image and a
 * plain ImageButton. It also holds a bindable WebLink1VM. The inflate overloads go through
 * ViewDataBinding.inflateInternal with the weblink hero layout id, and the bind overloads wrap an
 * inflated root. Omitting the component makes the call use DataBindingUtil's default one. The
 * structure matches the default hero binding except for the button type and the model class.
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

import com.renvolia.templateapp.viewmodel.adapter.home.hero.weblink1.WebLink1VM;
import app.resources4.LayoutIds;

public abstract class HomeHeroWeblinkBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnWeblink;

  @NonNull
  public final AIMImageView imgVwHeroBackground;

  @NonNull
  public final AIMAspectRatioFrameLayout lytHeader;

  @Bindable
  protected WebLink1VM viewModel;

  protected HomeHeroWeblinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnWeblink, AIMImageView imgVwHeroBackground,
      AIMAspectRatioFrameLayout lytHeader) {
    // The super call comes first. The three final view references are assigned after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWeblink = btnWeblink;
    this.imgVwHeroBackground = imgVwHeroBackground;
    this.lytHeader = lytHeader;
  }

  @Nullable
  public WebLink1VM getViewModel() {
    return viewModel;
  }

  /**
   * The nullable parameter lets callers clear the weblink model.
   */
  public abstract void setViewModel(@Nullable WebLink1VM viewModel);

  @NonNull
  public static HomeHeroWeblinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeHeroWeblinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the root is added to parent. Otherwise parent only provides
    // layout parameters.
    return ViewDataBinding.<HomeHeroWeblinkBinding>inflateInternal(inflater, LayoutIds.home_hero_weblink1, parent, attachToParent, component);
  }

  @NonNull
  public static HomeHeroWeblinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeHeroWeblinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the caller must place the returned root itself.
    return ViewDataBinding.<HomeHeroWeblinkBinding>inflateInternal(inflater, LayoutIds.home_hero_weblink1, null, false, component);
  }

  public static HomeHeroWeblinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeHeroWeblinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding. The view should be the
    // weblink hero root.
    return (HomeHeroWeblinkBinding)bind(component, view, LayoutIds.home_hero_weblink1);
  }
}
