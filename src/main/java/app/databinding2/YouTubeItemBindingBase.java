/*
 * Gives typed access to the views of the home_content_belt_yt_item_view_theme_two layout, an art
 * image, a lock icon, a RelativeLayout wrapper and a title, together with a FeedItemViewModel. A
 * subclass supplies the found views to the constructor and implements setViewModel. The static
 * factories default the DataBindingComponent and obtain that subclass through ViewDataBinding from
 * the layout id.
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
import app.inject.feature.FeedItemViewModel;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;

public abstract class YouTubeItemBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView imgVwArt;

  @NonNull
  public final AIMImageView imgVwLockIcon;

  @NonNull
  public final RelativeLayout lytScheduleWrapper;

  @NonNull
  public final AimTextView txtVwTitle;

  @Bindable
  protected FeedItemViewModel mViewModel;

  protected YouTubeItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVwArt, AIMImageView imgVwLockIcon, RelativeLayout lytScheduleWrapper,
      AimTextView txtVwTitle) {
    // The observed-field count goes to the base class; the four view references never change
    // afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.lytScheduleWrapper = lytScheduleWrapper;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable FeedItemViewModel viewModel);

  @Nullable
  public FeedItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static YouTubeItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root and attachToRoot behave as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YouTubeItemBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout parameters are applied to the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static YouTubeItemBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YouTubeItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next method, both using the same layout id.
    return ViewDataBinding.<YouTubeItemBindingBase>inflateInternal(inflater, LayoutIds.home_content_belt_yt_item_view_theme_two, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static YouTubeItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<YouTubeItemBindingBase>inflateInternal(inflater, LayoutIds.home_content_belt_yt_item_view_theme_two, null, false, component);
  }

  @Deprecated
  public static YouTubeItemBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from home_content_belt_yt_item_view_theme_two.
    return (YouTubeItemBindingBase)bind(component, view, LayoutIds.home_content_belt_yt_item_view_theme_two);
  }
}
