/*
 * Besides holding the views and model described below, this class offers static factories. They
 * either wrap a view already inflated from web_item_theme_three or inflate that layout through
 * ViewDataBinding. A concrete subclass provides the view lookup and the setViewModel that pushes
 * model data into the views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AimTextView;
import app.resources4.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.web.WebDetailListItemViewVM;

/**
 * Base binding for the web_item_theme_three row: artwork, title and their wrapper layouts, all
 * driven by a WebDetailListItemViewVM.
 */
public abstract class WebItemThemeThreeBinding extends ViewDataBinding {
  /**
   * This stays null until the subclass's setViewModel stores a model, so getViewModel may return
   * null.
   */
  @Bindable
  protected WebDetailListItemViewVM viewModel;

  @NonNull
  public final ImageView imgVwArt;
  @NonNull
  public final LinearLayout lytTrackInfoWrapper;
  @NonNull
  public final LinearLayout lytWebRowWrapper;
  @NonNull
  public final AimTextView txtVwTitle;


  /**
   * _localFieldCount is handed straight to ViewDataBinding. The four view references are final and
   * set only here.
   */
  protected WebItemThemeThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVwArt, LinearLayout lytTrackInfoWrapper, LinearLayout lytWebRowWrapper,
      AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.lytTrackInfoWrapper = lytTrackInfoWrapper;
    this.lytWebRowWrapper = lytWebRowWrapper;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * Accepts null, and the subclass defines what the views show in that case.
   */
  public abstract void setViewModel(@Nullable WebDetailListItemViewVM viewModel);

  @Nullable
  public WebDetailListItemViewVM getViewModel() {
    return viewModel;
  }

  /**
   * Binds an existing view using the default component from DataBindingUtil.
   */
  public static WebItemThemeThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebItemThemeThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebItemThemeThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument call resolves to the inherited static ViewDataBinding.bind rather than to
    // this class's two-argument overload. The result is cast to this type.
    return (WebItemThemeThreeBinding)bind(component, view, LayoutIds.web_item_theme_three);
  }

  @Deprecated
  @NonNull
  public static WebItemThemeThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged, so when attachToRoot is true the row is
    // added to root.
    return ViewDataBinding.<WebItemThemeThreeBinding>inflateInternal(inflater, LayoutIds.web_item_theme_three, root, attachToRoot, component);
  }

  @NonNull
  public static WebItemThemeThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebItemThemeThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attachment, leaving the caller to place the row.
    return ViewDataBinding.<WebItemThemeThreeBinding>inflateInternal(inflater, LayoutIds.web_item_theme_three, null, false, component);
  }
}
