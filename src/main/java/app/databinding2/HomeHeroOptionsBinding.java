/*
 * Declares the views of the horizontal hero options layout: one like check box, nine action image
 * views and a spacer, plus a bindable HomeHeroOptionsVM slot. The static factories either inflate
 * the layout or attach to a view that already exists. Each shorter overload fills in
 * DataBindingUtil's default component and then calls the deprecated form. That form ends in
 * inflateInternal or the library bind, both keyed on LayoutIds.home_hero_options_horizontal.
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

import com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVM;
import app.resources4.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMCheckBox;
import com.renvolia.framework.mvvvm.view.AIMImageView;

/**
 * Base binding for home_hero_options_horizontal: the like check box, a row of action image buttons
 * and a spacer view, bound to a HomeHeroOptionsVM model.
 */
public abstract class HomeHeroOptionsBinding extends ViewDataBinding {

  @NonNull public final AIMCheckBox ckBoxLike;
  @NonNull public final AIMImageView imgBtCallUs;
  @NonNull public final AIMImageView imgBtEmailus;
  @NonNull public final AIMImageView imgBtMore;
  @NonNull public final AIMImageView imgBtRecordMessage;
  @NonNull public final AIMImageView imgBtShare;
  @NonNull public final AIMImageView imgBtTextUs;
  @NonNull public final AIMImageView imgBtWebsite;
  @NonNull public final AIMImageView imgBtWhatsApp;
  @NonNull public final AIMImageView imgBtnMoreInfo;
  @NonNull public final View vwSpacer;
  @Bindable protected HomeHeroOptionsVM mViewModel;

  protected HomeHeroOptionsBinding(Object arg0, View arg1, int arg2, AIMCheckBox ckBoxLike,
      AIMImageView imgBtCallUs, AIMImageView imgBtEmailus, AIMImageView imgBtMore,
      AIMImageView imgBtRecordMessage, AIMImageView imgBtShare, AIMImageView imgBtTextUs,
      AIMImageView imgBtWebsite, AIMImageView imgBtWhatsApp, AIMImageView imgBtnMoreInfo,
      View vwSpacer) {
    // arg0 is the binding component, arg1 the root view of the layout and arg2 the count of
    // observed fields; all three go straight to ViewDataBinding.
    super(arg0, arg1, arg2);
    this.ckBoxLike = ckBoxLike;
    this.imgBtCallUs = imgBtCallUs;
    this.imgBtEmailus = imgBtEmailus;
    this.imgBtMore = imgBtMore;
    this.imgBtRecordMessage = imgBtRecordMessage;
    this.imgBtShare = imgBtShare;
    this.imgBtTextUs = imgBtTextUs;
    this.imgBtWebsite = imgBtWebsite;
    this.imgBtWhatsApp = imgBtWhatsApp;
    this.imgBtnMoreInfo = imgBtnMoreInfo;
    this.vwSpacer = vwSpacer;
  }

  /**
   * Left abstract, so each concrete binding decides how a model, or null, reaches these views.
   */
  public abstract void setViewModel(@Nullable HomeHeroOptionsVM viewModel);

  @Nullable
  public HomeHeroOptionsVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeHeroOptionsBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // Callers that need no custom component get the default one set through DataBindingUtil.
    return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeHeroOptionsBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  public static HomeHeroOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeHeroOptionsBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to viewGroup. When it is false,
    // viewGroup only supplies layout params.
    return ViewDataBinding.<HomeHeroOptionsBinding>inflateInternal(layoutInflater, LayoutIds.home_hero_options_horizontal, viewGroup, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static HomeHeroOptionsBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable Object component) {
    // There is no parent here, so the root is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<HomeHeroOptionsBinding>inflateInternal(layoutInflater, LayoutIds.home_hero_options_horizontal, null, false, component);
  }

  @Deprecated
  public static HomeHeroOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from home_hero_options_horizontal; the cast assumes
    // the library returns this binding type for that layout id.
    return (HomeHeroOptionsBinding)bind(component, view, LayoutIds.home_hero_options_horizontal);
  }
}
