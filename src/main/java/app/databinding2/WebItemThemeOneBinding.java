/*
 * Base binding for the web_item_theme_one row layout, holding final references to its two image
 * views, divider, wrapper layout and title text view. It also holds one bindable
 * WebDetailListItemViewVM. The abstract setViewModel is left to a subclass that stores the value
 * and schedules the rebind, while getViewModel just returns the field. Each static inflate or bind
 * overload resolves to inflateInternal or bind with the web_item_theme_one id, supplying the
 * default DataBindingComponent when the caller gives none.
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

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import app.resources4.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.web.WebDetailListItemViewVM;

public abstract class WebItemThemeOneBinding extends ViewDataBinding {
  @NonNull
  public final AIMImageView imgVwArt;

  @NonNull
  public final AIMImageView imgVwNextIndicator;

  @NonNull
  public final FrameLayout listDivider;

  @NonNull
  public final LinearLayout lytWebRowWrapper;

  @NonNull
  public final AimTextView txtVwTitle;

  @Bindable
  protected WebDetailListItemViewVM viewModel;

  /**
   * The views are passed in after mapping by the concrete subclass; _localFieldCount sizes the
   * base class's table of observed fields.
   */
  protected WebItemThemeOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageView imgVwArt, AIMImageView imgVwNextIndicator, FrameLayout listDivider,
      LinearLayout lytWebRowWrapper, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwNextIndicator = imgVwNextIndicator;
    this.listDivider = listDivider;
    this.lytWebRowWrapper = lytWebRowWrapper;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * Implemented by the subclass so that setting the row's view model marks it dirty and triggers a
   * rebind.
   */
  public abstract void setViewModel(@Nullable WebDetailListItemViewVM viewModel);

  @Nullable
  public WebDetailListItemViewVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static WebItemThemeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so globally registered binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebItemThemeOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent, for callers such as adapters that attach it
    // themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebItemThemeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every inflation yields a web_item_theme_one row.
    return ViewDataBinding.<WebItemThemeOneBinding>inflateInternal(inflater, LayoutIds.web_item_theme_one, root,
          attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WebItemThemeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WebItemThemeOneBinding>inflateInternal(inflater, LayoutIds.web_item_theme_one, null, false,
          component);
  }

  public static WebItemThemeOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebItemThemeOneBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts on the assumption that the view is the root of a web_item_theme_one layout.
    return (WebItemThemeOneBinding)bind(component, view, LayoutIds.web_item_theme_one);
  }
}
