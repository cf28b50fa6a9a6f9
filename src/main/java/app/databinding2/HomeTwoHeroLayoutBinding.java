/*
 * Binds the two-hero layout, a FrameLayout wrapping a ViewPager2, to two bindable variables: a
 * LifecycleOwner named lso and a HomeHeroVM. Callers create it with an inflate overload or attach
 * it to an inflated root with bind. Every variant resolves to ViewDataBinding with the
 * home_two_hero_layout id, and the overloads without a component use DataBindingUtil's default.
 * The setters are abstract, and the getters return the stored fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.renvolia.templateapp.viewmodel.view.HomeHeroVM;
import app.resources4.LayoutIds;

public abstract class HomeTwoHeroLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout lytHero;

  @NonNull
  public final ViewPager2 pgrHero;

  /**
   * LifecycleOwner layout variable. It is null until setLso has stored one.
   */
  @Bindable
  protected LifecycleOwner lso;

  @Bindable
  protected HomeHeroVM viewModel;

  /**
   * Keeps the frame and the pager found in the inflated tree. _localFieldCount passes through to
   * ViewDataBinding.
   */
  protected HomeTwoHeroLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout lytHero, ViewPager2 pgrHero) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytHero = lytHero;
    this.pgrHero = pgrHero;
  }

  public static HomeTwoHeroLayoutBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeTwoHeroLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTwoHeroLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // attachToRoot true adds the layout to root. False with a non-null root only applies root's
    // layout params.
    return ViewDataBinding.<HomeTwoHeroLayoutBinding>inflateInternal(inflater, LayoutIds.home_two_hero_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeTwoHeroLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTwoHeroLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view.
    return ViewDataBinding.<HomeTwoHeroLayoutBinding>inflateInternal(inflater, LayoutIds.home_two_hero_layout, null, false, component);
  }

  @Deprecated
  public static HomeTwoHeroLayoutBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Valid only for a view inflated from home_two_hero_layout, because the result is cast to this
    // class.
    return (HomeTwoHeroLayoutBinding)bind(component, view, LayoutIds.home_two_hero_layout);
  }

  /**
   * Abstract; the body comes from a subclass, and getLso reads the protected field directly.
   */
  public abstract void setLso(@Nullable LifecycleOwner lso);

  @Nullable
  public LifecycleOwner getLso() {
    return lso;
  }

  public abstract void setViewModel(@Nullable HomeHeroVM viewModel);

  @Nullable
  public HomeHeroVM getViewModel() {
    return viewModel;
  }
}
