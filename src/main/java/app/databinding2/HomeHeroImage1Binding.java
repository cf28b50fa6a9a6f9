/*
 * Holds references to the two views of the home_hero_image1 layout, a background AIMImageView and
 * an AIMAspectRatioFrameLayout header. It also holds one layout variable of type Image1VM.
 * Instances come from the static inflate methods or from bind on an existing root. Each path
 * passes LayoutIds.home_hero_image1 to a ViewDataBinding helper, using DataBindingUtil's default
 * component when none is given.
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
import com.renvolia.framework.mvvvm.view.AIMImageView;

import com.renvolia.templateapp.viewmodel.adapter.home.hero.image1.Image1VM;
import app.resources4.LayoutIds;

public abstract class HomeHeroImage1Binding extends ViewDataBinding {
  @NonNull
  public final AIMImageView imgVwHeroBackground;

  @NonNull
  public final AIMAspectRatioFrameLayout lytHeader;

  /**
   * Null until the subclass's implementation of setViewModel assigns it.
   */
  @Bindable
  protected Image1VM viewModel;

  /**
   * Stores the two views after ViewDataBinding records the component, the root and the observable
   * field count.
   */
  protected HomeHeroImage1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageView imgVwHeroBackground, AIMAspectRatioFrameLayout lytHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwHeroBackground = imgVwHeroBackground;
    this.lytHeader = lytHeader;
  }

  public abstract void setViewModel(@Nullable Image1VM viewModel);

  @Nullable
  public Image1VM getViewModel() {
    return viewModel;
  }

  /**
   * A true attachToParent adds the root to parent, while false uses parent only for layout
   * parameters.
   */
  @NonNull
  public static HomeHeroImage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end in inflateInternal with the hero image layout id.
   */
  @Deprecated
  @NonNull
  public static HomeHeroImage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<HomeHeroImage1Binding>inflateInternal(inflater, LayoutIds.home_hero_image1, parent, attachToParent, component);
  }

  @NonNull
  public static HomeHeroImage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root comes back detached.
   */
  @Deprecated
  @NonNull
  public static HomeHeroImage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeHeroImage1Binding>inflateInternal(inflater, LayoutIds.home_hero_image1, null, false, component);
  }

  public static HomeHeroImage1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the layout id maps to this class.
   */
  @Deprecated
  public static HomeHeroImage1Binding bind(@NonNull View view, @Nullable Object component) {
    return (HomeHeroImage1Binding)bind(component, view, LayoutIds.home_hero_image1);
  }
}
