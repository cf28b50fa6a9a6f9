/*
 * Holds typed references to the seven views of the on-demand content belt item layout, plus one
 * bindable view-model variable. A caller gets an instance in one of two ways: by inflating that
 * layout through an inflate overload, or by wrapping a root that is already inflated with bind.
 * The overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated ones, so every path reaches ViewDataBinding with the same layout id. After that,
 * setViewModel supplies the object the layout's expressions read.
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

import app.resources4.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.od.ContentBeltODItemVM;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AimTextView;

public abstract class ContentBeltOdItemBinding extends ViewDataBinding {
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

  @Bindable
  protected ContentBeltODItemVM viewModel;

  /**
   * Receives views already located in the inflated tree and keeps them in final fields, so they
   * stay tied to this one root. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ContentBeltOdItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMPlayAndProgressButton imgBtOdPlay, ImageView imgVwArt, AIMImageView imgVwLockIcon,
      ImageView imgVwOverlay, ConstraintLayout lytODWrapper, AimTextView txtVwSubTitle,
      AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtOdPlay = imgBtOdPlay;
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.imgVwOverlay = imgVwOverlay;
    this.lytODWrapper = lytODWrapper;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * The default component is whatever was registered with DataBindingUtil, and it is null when
   * none was set.
   */
  public static ContentBeltOdItemBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentBeltOdItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentBeltOdItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // With attachToRoot true the inflated view is added to root. With false, a non-null root only
    // supplies layout params, and the caller adds the view itself. The result is the binding, and
    // its view is reached through getRoot.
    return ViewDataBinding.<ContentBeltOdItemBinding>inflateInternal(inflater, LayoutIds.home_content_belt_od_item_view_theme_one, root, attachToRoot, component);
  }

  @NonNull
  public static ContentBeltOdItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentBeltOdItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<ContentBeltOdItemBinding>inflateInternal(inflater, LayoutIds.home_content_belt_od_item_view_theme_one, null, false, component);
  }

  @Deprecated
  public static ContentBeltOdItemBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The view must be the root of this exact layout, because the cast succeeds only when
    // ViewDataBinding resolves a binding for this layout id.
    return (ContentBeltOdItemBinding)bind(component, view, LayoutIds.home_content_belt_od_item_view_theme_one);
  }

  /**
   * Abstract, so the body comes from a subclass. getViewModel reads the protected field directly
   * and returns null until something stores a model there.
   */
  public abstract void setViewModel(@Nullable ContentBeltODItemVM viewModel);

  @Nullable
  public ContentBeltODItemVM getViewModel() {
    return viewModel;
  }
}
