/*
 * Declares an abstract data binding for the yt_item_theme_one layout with eight child views as
 * final fields and one bindable YouTubeListItemVM. The inflate overloads without a component add
 * DataBindingUtil's default component and forward to deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal with yt_item_theme_one, and bind uses the same id. The concrete
 * subclass supplies setViewModel, and getViewModel returns the field it writes.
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

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;

import app.resources4.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeListItemVM;

public abstract class ItemBindingBase extends ViewDataBinding {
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
  public final AimTextView txtVwSubTitle;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * Marked bindable so it is treated as a data binding variable; it is written by the subclass's
   * setViewModel.
   */
  @Bindable
  protected YouTubeListItemVM mViewModel;

  /**
   * The subclass passes the views it located, and they are stored as given after ViewDataBinding
   * is initialised with the component, root and observed-field count.
   */
  protected ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVwArt, AIMImageView imgVwLockIcon, AIMImageView imgVwNextIndicator,
      FrameLayout listDivider, FrameLayout lytArt, LinearLayout lytRssRowWrapper,
      AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.imgVwNextIndicator = imgVwNextIndicator;
    this.listDivider = listDivider;
    this.lytArt = lytArt;
    this.lytRssRowWrapper = lytRssRowWrapper;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * Abstract because the concrete binding must mark itself dirty and schedule a rebind alongside
   * storing the value.
   */
  public abstract void setViewModel(@Nullable YouTubeListItemVM viewModel);

  @Nullable
  public YouTubeListItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and keeps root and attachToRoot as passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the parentless overload, which uses a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root the inflated view gets no parent layout parameters, and it is not attached
    // anywhere.
    return ViewDataBinding.<ItemBindingBase>inflateInternal(inflater, LayoutIds.yt_item_theme_one, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in this call or the parentless one, so all of them produce
    // yt_item_theme_one.
    return ViewDataBinding.<ItemBindingBase>inflateInternal(inflater, LayoutIds.yt_item_theme_one, root, attachToRoot, component);
  }

  public static ItemBindingBase bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from yt_item_theme_one.
    return (ItemBindingBase)bind(component, view, LayoutIds.yt_item_theme_one);
  }
}
