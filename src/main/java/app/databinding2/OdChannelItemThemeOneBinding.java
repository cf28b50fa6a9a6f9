/*
 * Exposes the seven views of the od_channel_item_theme_one layout, among them imgVwArt,
 * imgVwLockIcon, imgVwNextIndicator, listDivider and lytOnDemandRowWrapper, together with the
 * OdChannelViewModel bound to them. Each inflate or bind helper ends in ViewDataBinding with
 * LayoutIds.od_channel_item_theme_one. The short forms use DataBindingUtil.getDefaultComponent().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public abstract class OdChannelItemThemeOneBinding extends ViewDataBinding {
  @NonNull
  public final AIMImageView imgVwArt;

  @NonNull
  public final AIMImageView imgVwLockIcon;

  @NonNull
  public final AIMImageView imgVwNextIndicator;

  @NonNull
  public final FrameLayout listDivider;

  @NonNull
  public final LinearLayout lytOnDemandRowWrapper;

  @NonNull
  public final AimTextView txtVwSubTitle;

  @NonNull
  public final AimTextView txtVwTitle;

  @Bindable
  protected OdChannelViewModel mViewModel;

  /**
   * Only stores the given views; putting values into them is left to the subclass.
   */
  protected OdChannelItemThemeOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMImageView imgVwArt, AIMImageView imgVwLockIcon,
      AIMImageView imgVwNextIndicator, FrameLayout listDivider,
      LinearLayout lytOnDemandRowWrapper, AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.imgVwNextIndicator = imgVwNextIndicator;
    this.listDivider = listDivider;
    this.lytOnDemandRowWrapper = lytOnDemandRowWrapper;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable OdChannelViewModel viewModel);

  @Nullable
  public OdChannelViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passing attachToRoot true adds the new view to root; with false, root only supplies layout
   * params for the layout's root element.
   */
  @NonNull
  public static OdChannelItemThemeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as inflating with a null parent and attachToRoot false.
   */
  @NonNull
  public static OdChannelItemThemeOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static OdChannelItemThemeOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OdChannelItemThemeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OdChannelItemThemeOneBinding>inflateInternal(inflater, LayoutIds.od_channel_item_theme_one, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OdChannelItemThemeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OdChannelItemThemeOneBinding>inflateInternal(inflater, LayoutIds.od_channel_item_theme_one, null, false, component);
  }

  @Deprecated
  public static OdChannelItemThemeOneBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from od_channel_item_theme_one and casts the generic result to this
    // type.
    return (OdChannelItemThemeOneBinding)bind(component, view, LayoutIds.od_channel_item_theme_one);
  }
}
