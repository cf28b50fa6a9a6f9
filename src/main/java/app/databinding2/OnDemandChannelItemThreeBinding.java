/*
 * Exposes the views of the od_channel_item_theme_three layout, an art image, a lock icon, two
 * wrapper layouts and title and subtitle text views, along with an OdChannelViewModel. A concrete
 * subclass maps the views, hands them to the constructor and implements setViewModel. The static
 * factories inflate or bind the layout and let ViewDataBinding build that subclass, and callers
 * read the view model back through getViewModel.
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

import app.resources4.LayoutIds;
import stylecolor.OdChannelViewModel;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;

public abstract class OnDemandChannelItemThreeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgVwArt;

  @NonNull
  public final AIMImageView imgVwLockIcon;

  @NonNull
  public final LinearLayout lytOnDemandRowWrapper;

  @NonNull
  public final LinearLayout lytTrackInfoWrapper;

  @NonNull
  public final AimTextView txtVwSubTitle;

  @NonNull
  public final AimTextView txtVwTitle;

  @Bindable
  protected OdChannelViewModel mViewModel;

  protected OnDemandChannelItemThreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgVwArt, AIMImageView imgVwLockIcon,
      LinearLayout lytOnDemandRowWrapper, LinearLayout lytTrackInfoWrapper,
      AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
    // Passes the observed-field count up; the view references are final and stay fixed for the
    // life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.lytOnDemandRowWrapper = lytOnDemandRowWrapper;
    this.lytTrackInfoWrapper = lytTrackInfoWrapper;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable OdChannelViewModel viewModel);

  @Nullable
  public OdChannelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OnDemandChannelItemThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil; root and attachToRoot follow the
    // usual LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OnDemandChannelItemThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static OnDemandChannelItemThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnDemandChannelItemThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both overloads that take a component end in inflateInternal with the same layout id, so
    // every inflate path yields the same binding type.
    return ViewDataBinding.<OnDemandChannelItemThreeBinding>inflateInternal(inflater, LayoutIds.od_channel_item_theme_three, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OnDemandChannelItemThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OnDemandChannelItemThreeBinding>inflateInternal(inflater, LayoutIds.od_channel_item_theme_three, null, false, component);
  }

  @Deprecated
  public static OnDemandChannelItemThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the view coming from od_channel_item_theme_three for the cast to hold.
    return (OnDemandChannelItemThreeBinding)bind(component, view, LayoutIds.od_channel_item_theme_three);
  }
}
