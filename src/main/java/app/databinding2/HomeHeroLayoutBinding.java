/*
 * Binds the home hero layout to a LifecycleOwner and a HomeHeroVM. It exposes a ViewPager2 along
 * with the hero container, the description wrapper and the description text. The concrete subclass
 * supplies the views to the constructor and implements setLso and setViewModel, and the getters
 * read the protected fields back. Every static factory ends in ViewDataBinding with
 * LayoutIds.home_hero_layout, using the default component unless the caller gives one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.renvolia.framework.mvvvm.view.AimTextView;

import com.renvolia.templateapp.viewmodel.view.HomeHeroVM;
import app.resources4.LayoutIds;

public abstract class HomeHeroLayoutBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwner mLso;

  @Bindable
  protected HomeHeroVM mViewModel;

  @NonNull
  public final FrameLayout lytDescriptionWrapper;

  @NonNull
  public final LinearLayout lytHero;

  @NonNull
  public final ViewPager2 pgrHero;

  @NonNull
  public final AimTextView txtVwDescription;

  /**
   * The four views have distinct types (FrameLayout, LinearLayout, ViewPager2, AimTextView), so an
   * argument out of order fails to compile rather than binding the wrong view.
   */
  protected HomeHeroLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout lytDescriptionWrapper, LinearLayout lytHero, ViewPager2 pgrHero,
      AimTextView txtVwDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytDescriptionWrapper = lytDescriptionWrapper;
    this.lytHero = lytHero;
    this.pgrHero = pgrHero;
    this.txtVwDescription = txtVwDescription;
  }

  public abstract void setLso(@Nullable LifecycleOwner lso);

  public abstract void setViewModel(@Nullable HomeHeroVM viewModel);

  /**
   * Null until the concrete subclass stores an owner via setLso.
   */
  @Nullable
  public LifecycleOwner getLso() {
    return mLso;
  }

  /**
   * Null until the concrete subclass assigns a view model.
   */
  @Nullable
  public HomeHeroVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeHeroLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params for the inflated tree; attachToRoot true also adds it
    // to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeHeroLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeHeroLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeHeroLayoutBinding>inflateInternal(inflater, LayoutIds.home_hero_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeHeroLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false leave the tree unattached, so the caller must add getRoot()
    // to a container.
    return ViewDataBinding.<HomeHeroLayoutBinding>inflateInternal(inflater, LayoutIds.home_hero_layout, null, false, component);
  }

  public static HomeHeroLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeHeroLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated home_hero_layout tree, looked up by layout id, and
    // casts the result to this type.
    return (HomeHeroLayoutBinding)bind(component, view, LayoutIds.home_hero_layout);
  }
}
