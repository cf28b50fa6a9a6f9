/*
 * Base binding for the yt_item_theme_three layout, holding its five views and the
 * YouTubeListItemVM it shows. A concrete subclass supplies setViewModel and the binding logic. The
 * static inflate and bind methods create or attach a binding through ViewDataBinding, using
 * DataBindingUtil's default component when none is given.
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
import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeListItemVM;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;

public abstract class RssRowItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgVwArt;

  @NonNull
  public final AIMImageView imgVwLockIcon;

  @NonNull
  public final LinearLayout lytRssRowWrapper;

  @NonNull
  public final LinearLayout lytTitleWrapper;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; may be null.
   */
  @Bindable
  protected YouTubeListItemVM mViewModel;

  /**
   * The subclass hands in the views after mapping the inflated layout; _localFieldCount is the
   * number of observables it tracks.
   */
  protected RssRowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVwArt, AIMImageView imgVwLockIcon, LinearLayout lytRssRowWrapper,
      LinearLayout lytTitleWrapper, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.lytRssRowWrapper = lytRssRowWrapper;
    this.lytTitleWrapper = lytTitleWrapper;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable YouTubeListItemVM viewModel);

  @Nullable
  public YouTubeListItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RssRowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RssRowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout into root, attaching it only when attachToRoot is
    // true, and returns the binding created for it.
    return ViewDataBinding.<RssRowItemBinding>inflateInternal(inflater, LayoutIds.yt_item_theme_three, root, attachToRoot, component);
  }

  @NonNull
  public static RssRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RssRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RssRowItemBinding>inflateInternal(inflater, LayoutIds.yt_item_theme_three, null, false, component);
  }

  public static RssRowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RssRowItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast expects the view to come from this layout.
    return (RssRowItemBinding)bind(component, view, LayoutIds.yt_item_theme_three);
  }
}
