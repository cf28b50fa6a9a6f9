/*
 * Gives typed access to the art image, lock icon and title views of the
 * home_content_belt_news_item_view_theme_two layout, and holds the NewsItemViewModel bound to it.
 * The static inflate and bind helpers go through ViewDataBinding with that layout id, falling back
 * to DataBindingUtil.getDefaultComponent() when no component is given.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.featureflags.NewsItemViewModel;
import app.resources4.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;

public abstract class NewsItemViewThemeTwoBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView imgVwArt;

  @NonNull
  public final AIMImageView imgVwLockIcon;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * Filled only by a subclass. getViewModel returns it unchanged, and it is null before any model
   * is set.
   */
  @Bindable
  protected NewsItemViewModel viewModel;

  /**
   * The three views arrive already found and cast; they are kept in final fields and never
   * replaced.
   */
  protected NewsItemViewThemeTwoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVwArt, AIMImageView imgVwLockIcon, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable NewsItemViewModel viewModel);

  @Nullable
  public NewsItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static NewsItemViewThemeTwoBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Has no parent, so the result is detached and the caller must add it to a container.
   */
  @NonNull
  public static NewsItemViewThemeTwoBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static NewsItemViewThemeTwoBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemViewThemeTwoBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsItemViewThemeTwoBinding2>inflateInternal(inflater, LayoutIds.home_content_belt_news_item_view_theme_two, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NewsItemViewThemeTwoBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsItemViewThemeTwoBinding2>inflateInternal(inflater, LayoutIds.home_content_belt_news_item_view_theme_two, null, false, component);
  }

  @Deprecated
  public static NewsItemViewThemeTwoBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for the view is not of this type.
    return (NewsItemViewThemeTwoBinding2)bind(component, view, LayoutIds.home_content_belt_news_item_view_theme_two);
  }
}
