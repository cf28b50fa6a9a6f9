/*
 * Binds the home_content_belt_od_item_view_theme_three layout to a ContentBeltODItemVM. It gives
 * typed access to seven views: a play-and-progress button, the artwork, a lock icon, an overlay, a
 * wrapper layout and two text views. An instance comes from the static inflate methods or from
 * bind on an existing root. Each of these reaches a ViewDataBinding helper with that layout id.
 * The view model is the only layout variable; its setter is abstract, and the getter returns what
 * the subclass stored.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AimTextView;

import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.od.ContentBeltODItemVM;
import app.resources4.LayoutIds;

public abstract class HomeContentBeltOdItemViewThemeThreeBinding extends ViewDataBinding {
  @NonNull
  public final AIMPlayAndProgressButton imgBtOdPlay;

  @NonNull
  public final ImageView imgVwArt;

  @NonNull
  public final AIMImageView imgVwLockIcon;

  @NonNull
  public final ImageView imgVwOverlay;

  @NonNull
  public final ConstraintLayout lytODWrapper;

  @NonNull
  public final AimTextView txtVwSubTitle;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * Null until the subclass's setViewModel assigns it. getViewModel returns exactly this field.
   */
  @Bindable
  protected ContentBeltODItemVM viewModel;

  /**
   * The view parameters follow the field order. ViewDataBinding receives the component, the root
   * and the observable field count before any view is stored.
   */
  protected HomeContentBeltOdItemViewThemeThreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMPlayAndProgressButton imgBtOdPlay, ImageView imgVwArt,
      AIMImageView imgVwLockIcon, ImageView imgVwOverlay, ConstraintLayout lytODWrapper,
      AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtOdPlay = imgBtOdPlay;
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.imgVwOverlay = imgVwOverlay;
    this.lytODWrapper = lytODWrapper;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable ContentBeltODItemVM viewModel);

  @Nullable
  public ContentBeltODItemVM getViewModel() {
    return viewModel;
  }

  /**
   * With attachToParent false, parent only supplies layout parameters and the caller decides where
   * the root goes. With true, the root is added to parent at once.
   */
  @NonNull
  public static HomeContentBeltOdItemViewThemeThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end in inflateInternal with the theme-three item layout id, using whatever
   * component the caller passes.
   */
  @Deprecated
  @NonNull
  public static HomeContentBeltOdItemViewThemeThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<HomeContentBeltOdItemViewThemeThreeBinding>inflateInternal(inflater, LayoutIds.home_content_belt_od_item_view_theme_three, parent, attachToParent, component);
  }

  @NonNull
  public static HomeContentBeltOdItemViewThemeThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * There is no parent, so the returned root carries no container layout parameters.
   */
  @Deprecated
  @NonNull
  public static HomeContentBeltOdItemViewThemeThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeContentBeltOdItemViewThemeThreeBinding>inflateInternal(inflater, LayoutIds.home_content_belt_od_item_view_theme_three, null, false, component);
  }

  /**
   * Reuses an existing root view built from the same layout rather than inflating it again.
   */
  public static HomeContentBeltOdItemViewThemeThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the layout id is registered for this class.
   */
  @Deprecated
  public static HomeContentBeltOdItemViewThemeThreeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeContentBeltOdItemViewThemeThreeBinding)bind(component, view, LayoutIds.home_content_belt_od_item_view_theme_three);
  }
}
