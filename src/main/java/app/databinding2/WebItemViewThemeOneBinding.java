/*
 * Holds the art image, lock icon, wrapper layout and title views of a row laid out by
 * LayoutIds.home_content_belt_web_item_view_theme_one, together with the WebItemVM bound to them.
 * inflate builds the views from that layout, and bind wraps an existing tree from it. Both routes
 * go through ViewDataBinding with the same layout id. Each view field is final and set once in the
 * constructor, and the model is applied by a subclass through the abstract setViewModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;

import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.web.WebItemVM;
import app.resources4.LayoutIds;

public abstract class WebItemViewThemeOneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgVwArt;

  @NonNull
  public final AIMImageView imgVwLockIcon;

  @NonNull
  public final RelativeLayout lytWebInfoWrapper;

  @NonNull
  public final AimTextView txtVwTitle;

  @Bindable
  protected WebItemVM viewModel;

  /**
   * Arguments are stored by position, so imgVwArt and imgVwLockIcon must be passed in this order.
   * Swapping them compiles only when both values are AIMImageView, and it would then silently
   * exchange the two images.
   */
  protected WebItemViewThemeOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVwArt, AIMImageView imgVwLockIcon, RelativeLayout lytWebInfoWrapper,
      AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.lytWebInfoWrapper = lytWebInfoWrapper;
    this.txtVwTitle = txtVwTitle;
  }

  @NonNull
  public static WebItemViewThemeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebItemViewThemeOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebItemViewThemeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebItemViewThemeOneBinding>inflateInternal(inflater, LayoutIds.home_content_belt_web_item_view_theme_one, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WebItemViewThemeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument inflate with a null parent and attachToRoot false.
    return ViewDataBinding.<WebItemViewThemeOneBinding>inflateInternal(inflater, LayoutIds.home_content_belt_web_item_view_theme_one, null, false, component);
  }

  public static WebItemViewThemeOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebItemViewThemeOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this same layout.
    return (WebItemViewThemeOneBinding)bind(component, view, LayoutIds.home_content_belt_web_item_view_theme_one);
  }

  @Nullable
  public WebItemVM getViewModel() {
    return viewModel;
  }

  /**
   * Declared abstract, so the concrete subclass stores the model and applies it to the views.
   */
  public abstract void setViewModel(@Nullable WebItemVM viewModel);
}
