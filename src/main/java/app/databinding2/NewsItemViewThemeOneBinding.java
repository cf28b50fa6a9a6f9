/*
 * Keeps typed references to the eight views of the news row layout, news_item_view_theme_one,
 * along with its model field. Static inflate overloads create that layout and bind overloads
 * attach to a tree already inflated from it. Every path goes through ViewDataBinding with that one
 * layout id and, unless a component is given, DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.viewmodel.adapter.news.NewsListItemVM;
import app.resources4.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;

/**
 * Binding for LayoutIds.news_item_view_theme_one. Its model type is NewsListItemVM, so
 * setViewModel accepts only that type.
 */
public abstract class NewsItemViewThemeOneBinding extends ViewDataBinding {
  /**
   * Like the other view fields, this one is final and is assigned only once, in the constructor,
   * from the argument with the same name.
   */
  @NonNull
  public final ImageView imgVwArt;

  @NonNull
  public final AIMImageView imgVwLockIcon;

  @NonNull
  public final AIMImageView imgVwNextIndicator;

  @NonNull
  public final FrameLayout listDivider;

  @NonNull
  public final FrameLayout lytArt;

  @NonNull
  public final LinearLayout lytRssRowWrapper;

  @NonNull
  public final AimTextView txtVwTime;

  @NonNull
  public final AimTextView txtVwTitle;

  @Bindable
  protected NewsListItemVM viewModel;

  /**
   * The eight view arguments are positional and follow the alphabetical field order. The two
   * FrameLayouts, the two AIMImageViews and the two AimTextViews could each be swapped by mistake
   * and still compile.
   */
  protected NewsItemViewThemeOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgVwArt, AIMImageView imgVwLockIcon,
      AIMImageView imgVwNextIndicator, FrameLayout listDivider, FrameLayout lytArt,
      LinearLayout lytRssRowWrapper, AimTextView txtVwTime, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.imgVwNextIndicator = imgVwNextIndicator;
    this.listDivider = listDivider;
    this.lytArt = lytArt;
    this.lytRssRowWrapper = lytRssRowWrapper;
    this.txtVwTime = txtVwTime;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable NewsListItemVM viewModel);

  @Nullable
  public NewsListItemVM getViewModel() {
    // Returns the field as it is, null before any model has been set.
    return viewModel;
  }

  @NonNull
  public static NewsItemViewThemeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the four-argument overload,
    // which may attach the row to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsItemViewThemeOneBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument form inflates with no parent and attachToRoot false, so the caller must add
    // the returned root view somewhere itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsItemViewThemeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate calls all pass the same layout id, so renaming the layout means changing this
    // line, the no-parent inflate below and the bind at the end.
    return ViewDataBinding.<NewsItemViewThemeOneBinding>inflateInternal(inflater, LayoutIds.news_item_view_theme_one, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewsItemViewThemeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsItemViewThemeOneBinding>inflateInternal(inflater, LayoutIds.news_item_view_theme_one, null, false, component);
  }

  public static NewsItemViewThemeOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsItemViewThemeOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from news_item_view_theme_one, because the id passed here picks the
    // binding class that the cast assumes.
    return (NewsItemViewThemeOneBinding)bind(component, view, LayoutIds.news_item_view_theme_one);
  }
}
