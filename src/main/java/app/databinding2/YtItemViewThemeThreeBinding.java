/*
 * Exposes the six views of the home_content_belt_yt_item_view_theme_three layout, namely the art
 * and lock images, three wrapper layouts and the title, along with the FeedItemViewModel bound to
 * them. inflate and bind go through ViewDataBinding with that layout id, and the forms without a
 * component use DataBindingUtil.getDefaultComponent(). setViewModel is left to a concrete
 * subclass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.inject.feature.FeedItemViewModel;
import app.resources4.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;

public abstract class YtItemViewThemeThreeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgVwArt;

  @NonNull
  public final AIMImageView imgVwLockIcon;

  @NonNull
  public final FrameLayout lytArtWrapper;

  @NonNull
  public final RelativeLayout lytRssRowWrapper;

  @NonNull
  public final LinearLayout lytTitleWrapper;

  @NonNull
  public final AimTextView txtVwTitle;

  @Bindable
  protected FeedItemViewModel viewModel;

  /**
   * The views arrive already found and cast; apart from the super call, the constructor only
   * stores them.
   */
  protected YtItemViewThemeThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVwArt, AIMImageView imgVwLockIcon, FrameLayout lytArtWrapper,
      RelativeLayout lytRssRowWrapper, LinearLayout lytTitleWrapper, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.lytArtWrapper = lytArtWrapper;
    this.lytRssRowWrapper = lytRssRowWrapper;
    this.lytTitleWrapper = lytTitleWrapper;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable FeedItemViewModel viewModel);

  @Nullable
  public FeedItemViewModel getViewModel() {
    return viewModel;
  }

  /**
   * If attachToRoot is true, the view is added to root; if false, root only supplies layout
   * params.
   */
  @NonNull
  public static YtItemViewThemeThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the caller must attach the returned root itself.
   */
  @NonNull
  public static YtItemViewThemeThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static YtItemViewThemeThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static YtItemViewThemeThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<YtItemViewThemeThreeBinding>inflateInternal(inflater, LayoutIds.home_content_belt_yt_item_view_theme_three, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static YtItemViewThemeThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<YtItemViewThemeThreeBinding>inflateInternal(inflater, LayoutIds.home_content_belt_yt_item_view_theme_three, null, false, component);
  }

  @Deprecated
  public static YtItemViewThemeThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this class throws ClassCastException if the binding returned for the view is of
    // another type.
    return (YtItemViewThemeThreeBinding)bind(component, view, LayoutIds.home_content_belt_yt_item_view_theme_three);
  }
}
