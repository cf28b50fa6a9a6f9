/*
 * Holds typed references to the five views of the on-demand channel item layout, together with the
 * item view model bound to it. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal using the layout id from LayoutIds. The bind overloads wrap a
 * view that has already been inflated. The overloads without a component argument pass
 * DataBindingUtil's default component. The view fields are fixed when the object is built;
 * viewModel changes only through the abstract setter.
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

import app.resources4.LayoutIds;
import gartetro.ContentBeltOdChannelItemViewModel;

public abstract class ContentBeltOdChannelItemThemeTwoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgVwArt;

  @NonNull
  public final AIMImageView imgVwLockIcon;

  @NonNull
  public final RelativeLayout lytOnDemandRowWrapper;

  @NonNull
  public final AimTextView txtVwSubTitle;

  @NonNull
  public final AimTextView txtVwTitle;

  @Bindable
  protected ContentBeltOdChannelItemViewModel viewModel;

  protected ContentBeltOdChannelItemThemeTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgVwArt, AIMImageView imgVwLockIcon,
      RelativeLayout lytOnDemandRowWrapper, AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
    // The base class has to receive the binding component, the root view and the observed-field
    // count before the view references are stored. All five views are final, so they cannot be
    // swapped later.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.lytOnDemandRowWrapper = lytOnDemandRowWrapper;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  @Nullable
  public ContentBeltOdChannelItemViewModel getViewModel() {
    return viewModel;
  }

  /**
   * The nullable parameter lets a caller clear the bound item model as well as replace it.
   */
  public abstract void setViewModel(@Nullable ContentBeltOdChannelItemViewModel viewModel);

  @NonNull
  public static ContentBeltOdChannelItemThemeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentBeltOdChannelItemThemeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent only supplies layout parameters for the root view. When
    // it is true, the root is also added to parent.
    return ViewDataBinding.<ContentBeltOdChannelItemThemeTwoBinding>inflateInternal(inflater, LayoutIds.home_content_belt_od_channel_item_view_theme_two, parent, attachToParent, component);
  }

  @NonNull
  public static ContentBeltOdChannelItemThemeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentBeltOdChannelItemThemeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root unattached, and its layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<ContentBeltOdChannelItemThemeTwoBinding>inflateInternal(inflater, LayoutIds.home_content_belt_od_channel_item_view_theme_two, null, false, component);
  }

  public static ContentBeltOdChannelItemThemeTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentBeltOdChannelItemThemeTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type. The view
    // should be the root of the same layout id that inflate uses.
    return (ContentBeltOdChannelItemThemeTwoBinding)bind(component, view, LayoutIds.home_content_belt_od_channel_item_view_theme_two);
  }
}
