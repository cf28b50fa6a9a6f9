/*
 * Binds one on-demand channel row layout,
 * LayoutIds.home_content_belt_od_channel_item_view_theme_three, to a
 * ContentBeltOdChannelItemViewModel. It keeps the row's art image, lock icon, title, subtitle and
 * wrapper layouts as final fields. Static inflate overloads create fresh rows, while bind wraps a
 * row view inflated earlier; both reach the data binding base class with the same layout id. A
 * subclass's setViewModel stores the view model, and getViewModel reads it back.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class OdChannelItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgVwArt;

  @NonNull
  public final AIMImageView imgVwLockIcon;

  @NonNull
  public final LinearLayout lytChannelInfoWrapper;

  @NonNull
  public final RelativeLayout lytOnDemandRowWrapper;

  @NonNull
  public final AimTextView txtVwSubTitle;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * This field is null until a subclass's setViewModel stores a value, and getViewModel returns it
   * as is.
   */
  @Bindable
  protected ContentBeltOdChannelItemViewModel viewModel;

  /**
   * Stores the six views resolved from the row layout in final fields. Because they are final,
   * giving the row different data means setting a new view model, not new views.
   */
  protected OdChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVwArt, AIMImageView imgVwLockIcon, LinearLayout lytChannelInfoWrapper,
      RelativeLayout lytOnDemandRowWrapper, AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.lytChannelInfoWrapper = lytChannelInfoWrapper;
    this.lytOnDemandRowWrapper = lytOnDemandRowWrapper;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable ContentBeltOdChannelItemViewModel viewModel);

  @Nullable
  public ContentBeltOdChannelItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static OdChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, the row takes its layout parameters from
    // root but stays detached for the caller to add.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OdChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OdChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OdChannelItemBinding>inflateInternal(inflater, LayoutIds.home_content_belt_od_channel_item_view_theme_three, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OdChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OdChannelItemBinding>inflateInternal(inflater, LayoutIds.home_content_belt_od_channel_item_view_theme_three, null, false, component);
  }

  public static OdChannelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OdChannelItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base class's general result to this binding type. The id names the row layout
    // the view must come from.
    return (OdChannelItemBinding)bind(component, view, LayoutIds.home_content_belt_od_channel_item_view_theme_three);
  }
}
