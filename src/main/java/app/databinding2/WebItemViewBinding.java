/*
 * Declares the views of the web item layout in the home content belt: the art image, the lock
 * icon, an info wrapper and the title, plus a bindable WebItemVM slot. The static factories either
 * inflate LayoutIds.home_content_belt_web_item_view_theme_two or bind an existing view. Every
 * shorter overload supplies DataBindingUtil's default component. Subclasses implement
 * setViewModel.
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

import app.resources4.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.web.WebItemVM;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;

public abstract class WebItemViewBinding extends ViewDataBinding {

  @NonNull public final ImageView imgVwArt;
  @NonNull public final AIMImageView imgVwLockIcon;
  @NonNull public final RelativeLayout lytWebInfoWrapper;
  @NonNull public final AimTextView txtVwTitle;
  @Bindable protected WebItemVM mViewModel;

  protected WebItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgVwArt, AIMImageView imgVwLockIcon, RelativeLayout lytWebInfoWrapper, AimTextView txtVwTitle) {
    // The first three arguments pass straight to ViewDataBinding; the four views are stored as
    // public final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.lytWebInfoWrapper = lytWebInfoWrapper;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable WebItemVM viewModel);

  @Nullable
  public WebItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WebItemViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // Uses the default component; parent and attachment are decided by the caller.
    return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebItemViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  public static WebItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebItemViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to viewGroup; otherwise viewGroup only provides
    // layout params.
    return ViewDataBinding.<WebItemViewBinding>inflateInternal(layoutInflater, LayoutIds.home_content_belt_web_item_view_theme_two, viewGroup, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static WebItemViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
    // A null parent means the inflated root is detached and takes no container layout params.
    return ViewDataBinding.<WebItemViewBinding>inflateInternal(layoutInflater, LayoutIds.home_content_belt_web_item_view_theme_two, null, false, component);
  }

  @Deprecated
  public static WebItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view that was already inflated from this layout; the cast assumes that the layout id
    // matches.
    return (WebItemViewBinding)bind(component, view, LayoutIds.home_content_belt_web_item_view_theme_two);
  }
}
