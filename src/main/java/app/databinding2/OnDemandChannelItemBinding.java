/*
 * Describes one channel row: an artwork image, a lock icon, and title and subtitle texts inside
 * wrapper layouts, plus a bindable item view model. Rows can be inflated fresh from their item
 * layout or attached to an existing row view. The short overloads route through the default
 * binding component, and the deprecated overloads hand the layout id to the library, which returns
 * an instance of a concrete subclass that implements setViewModel.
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

import app.resources4.AppR;
import gartetro.ContentBeltOdChannelItemViewModel;

@SuppressWarnings("unused")
public abstract class OnDemandChannelItemBinding extends ViewDataBinding {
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
   * Item-level view model for this row. It stays null until assigned, and the getter reports it as
   * is.
   */
  @Bindable
  protected ContentBeltOdChannelItemViewModel viewModel;

  /**
   * Stores the six view references in matching final fields, in the order the subclass supplies
   * them. Swapping two arguments of the same type, such as the title and subtitle text views,
   * would still compile but would wire up the wrong views.
   */
  protected OnDemandChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * Implemented by the subclass; accepts null.
   */
  public abstract void setViewModel(@Nullable ContentBeltOdChannelItemViewModel viewModel);

  @Nullable
  public ContentBeltOdChannelItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static OnDemandChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the row gets the parent's layout params without being
    // added to it, the usual case for list items.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OnDemandChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static OnDemandChannelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnDemandChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout by resource id through the library's shared inflation path.
    return ViewDataBinding.<OnDemandChannelItemBinding>inflateInternal(inflater, AppR.home_content_belt_od_channel_item_view_theme_one, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OnDemandChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation, so the row's root gets no layout params from a container.
    return ViewDataBinding.<OnDemandChannelItemBinding>inflateInternal(inflater, AppR.home_content_belt_od_channel_item_view_theme_one, null, false, component);
  }

  @Deprecated
  public static OnDemandChannelItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result; the view must come from this row layout for the cast to hold.
    return (OnDemandChannelItemBinding)bind(component, view, AppR.home_content_belt_od_channel_item_view_theme_one);
  }
}
