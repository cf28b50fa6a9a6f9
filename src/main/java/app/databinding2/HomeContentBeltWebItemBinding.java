/*
 * Keeps typed references to the four views of the web-item layout and to its WebItemVM model.
 * Static methods build the binding either by inflating that layout or by attaching to a view
 * already inflated from it. Every inflate and bind path ends in ViewDataBinding with the same
 * layout id, home_content_belt_web_item_view_theme_three. Storing a model is left to a subclass
 * through the abstract setViewModel.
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

public abstract class HomeContentBeltWebItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgVwArt;

  @NonNull
  public final AIMImageView imgVwLockIcon;

  @NonNull
  public final RelativeLayout lytWebInfoWrapper;

  @NonNull
  public final AimTextView txtVwTitle;

  @Bindable
  protected WebItemVM mViewModel;

  /**
   * Each view argument is stored in the field of the same name, and these fields are final, so the
   * views never change for the life of the binding. _localFieldCount goes to ViewDataBinding,
   * which sizes its table of observed local fields from it.
   */
  protected HomeContentBeltWebItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVwArt, AIMImageView imgVwLockIcon, RelativeLayout lytWebInfoWrapper,
      AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.lytWebInfoWrapper = lytWebInfoWrapper;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable WebItemVM viewModel);

  @Nullable
  public WebItemVM getViewModel() {
    // Returns the field as it is, so the result is null until a subclass assigns a model through
    // setViewModel.
    return mViewModel;
  }

  @NonNull
  public static HomeContentBeltWebItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component set with DataBindingUtil as the default, which is null if none was ever
    // set. The call then lands in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeContentBeltWebItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeContentBeltWebItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both non-deprecated inflate overloads end up in one of the two deprecated ones, which call
    // inflateInternal. With attachToRoot true, the new tree is added under root and root is
    // returned by the inflater. A null root gives the new views no parent layout params.
    return ViewDataBinding.<HomeContentBeltWebItemBinding>inflateInternal(inflater, LayoutIds.home_content_belt_web_item_view_theme_three, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeContentBeltWebItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeContentBeltWebItemBinding>inflateInternal(inflater, LayoutIds.home_content_belt_web_item_view_theme_three, null, false, component);
  }

  public static HomeContentBeltWebItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeContentBeltWebItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from the same layout id, because that id
    // selects the binding class the cast expects.
    return (HomeContentBeltWebItemBinding)bind(component, view, LayoutIds.home_content_belt_web_item_view_theme_three);
  }
}
