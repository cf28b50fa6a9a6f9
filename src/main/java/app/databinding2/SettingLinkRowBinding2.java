/*
 * Declares an abstract data binding for the setting_link_row layout with four child views and four
 * bindable variables: a click listener, a primary colour string, a Styles.Style and a title. Each
 * variable has an abstract setter for the concrete subclass and a getter that returns the stored
 * field. Overloads without a component add DataBindingUtil's default component and forward to
 * deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding's
 * bind with the setting_link_row layout id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.styles.Styles;

import app.resources4.LayoutIds;

public abstract class SettingLinkRowBinding2 extends ViewDataBinding {
  @NonNull
  public final AIMImageView imgVwNextIndicator;

  @NonNull
  public final LinearLayout lytBackground;

  @NonNull
  public final LinearLayout lytSettingLinkWrapper;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * Each of the four bindable fields is written only by its subclass setter and read back by its
   * getter.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @Bindable
  protected String mPrimaryColor;

  @Bindable
  protected Styles.Style mStyle;

  @Bindable
  protected String mTitle;

  /**
   * Stores the views the concrete subclass located after initialising ViewDataBinding with the
   * component, root and observed-field count.
   */
  protected SettingLinkRowBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageView imgVwNextIndicator, LinearLayout lytBackground,
      LinearLayout lytSettingLinkWrapper, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwNextIndicator = imgVwNextIndicator;
    this.lytBackground = lytBackground;
    this.lytSettingLinkWrapper = lytSettingLinkWrapper;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * The four setters are abstract so the concrete binding can record which variable changed and
   * schedule a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setPrimaryColor(@Nullable String primaryColor);

  @Nullable
  public String getPrimaryColor() {
    return mPrimaryColor;
  }

  public abstract void setStyle(@Nullable Styles.Style style);

  @Nullable
  public Styles.Style getStyle() {
    return mStyle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static SettingLinkRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and leaves root and attachToRoot as passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingLinkRowBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Goes through the parentless overload, which passes a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingLinkRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingLinkRowBinding2>inflateInternal(inflater, LayoutIds.setting_link_row, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SettingLinkRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches inflateInternal with setting_link_row, through this call or
    // the parentless one.
    return ViewDataBinding.<SettingLinkRowBinding2>inflateInternal(inflater, LayoutIds.setting_link_row, root, attachToRoot, component);
  }

  public static SettingLinkRowBinding2 bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingLinkRowBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from setting_link_row.
    return (SettingLinkRowBinding2)bind(component, view, LayoutIds.setting_link_row);
  }
}
