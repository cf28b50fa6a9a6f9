/*
 * Declares the views of the news_item_view_theme_three row: the art image, the lock icon, two
 * wrapping linear layouts and the title text, plus a bindable NewsListItemVM slot. Each shorter
 * inflate and bind overload passes DataBindingUtil's default component on to a deprecated form.
 * That form inflates or binds by LayoutIds.news_item_view_theme_three. Subclasses implement
 * setViewModel.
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

import com.renvolia.templateapp.viewmodel.adapter.news.NewsListItemVM;
import app.resources4.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;

/**
 * Base binding for news_item_view_theme_three. It exposes the art image, lock icon, two wrapper
 * layouts and the title, bound to a NewsListItemVM.
 */
public abstract class NewsItemBinding2 extends ViewDataBinding {

  @NonNull public final ImageView imgVwArt;
  @NonNull public final AIMImageView imgVwLockIcon;
  @NonNull public final LinearLayout lytRssRowWrapper;
  @NonNull public final LinearLayout lytTitleWrapper;
  @NonNull public final AimTextView txtVwTitle;
  @Bindable protected NewsListItemVM mViewModel;

  protected NewsItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgVwArt,
      AIMImageView imgVwLockIcon, LinearLayout lytRssRowWrapper, LinearLayout lytTitleWrapper,
      AimTextView txtVwTitle) {
    // The component, root and observed field count are handed unchanged to ViewDataBinding; the
    // view arguments are kept as public final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.lytRssRowWrapper = lytRssRowWrapper;
    this.lytTitleWrapper = lytTitleWrapper;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable NewsListItemVM viewModel);

  @Nullable
  public NewsListItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NewsItemBinding2 inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // Uses the default binding component, so the 4-argument form is the one that decides parent
    // and attachment.
    return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsItemBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  public static NewsItemBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemBinding2 inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the root to viewGroup; false only uses viewGroup for layout params.
    return ViewDataBinding.<NewsItemBinding2>inflateInternal(layoutInflater, LayoutIds.news_item_view_theme_three, viewGroup, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static NewsItemBinding2 inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable Object component) {
    // No parent is passed, so the root is detached and gets no container layout params.
    return ViewDataBinding.<NewsItemBinding2>inflateInternal(layoutInflater, LayoutIds.news_item_view_theme_three, null, false, component);
  }

  @Deprecated
  public static NewsItemBinding2 bind(@NonNull View view, @Nullable Object component) {
    // For a view that was already inflated from news_item_view_theme_three; the cast relies on the
    // layout id matching this binding.
    return (NewsItemBinding2)bind(component, view, LayoutIds.news_item_view_theme_three);
  }
}
