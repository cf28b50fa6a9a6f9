/*
 * Binds a settings row layout to typed view references and seven observable values: checked state,
 * two listeners, a style, switch thumb and track colours, and a title. Each value sits in a
 * protected field that its getter returns. The matching setter is abstract, so a concrete subclass
 * decides how the value reaches the views. Static factories either inflate the setting_row layout
 * or bind a view that already exists. The short overloads only add the default binding component
 * and then delegate to the longer ones.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources4.LayoutIds;
import com.renvolia.framework.mvvvm.view.AIMSwitch;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.styles.Styles;

public abstract class AlarmToggleRow extends ViewDataBinding {
  @NonNull
  public final LinearLayout lytBackground;

  @NonNull
  public final LinearLayout lytSettingWrapper;

  @NonNull
  public final AIMSwitch switchSetting;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * Starts false, so getChecked reports unchecked until a setChecked implementation stores a
   * value.
   */
  @Bindable
  protected boolean mChecked;

  @Bindable
  protected CompoundButton.OnCheckedChangeListener mOnCheckedChangedListener;

  @Bindable
  protected View.OnLongClickListener mOnLongClickListener;

  @Bindable
  protected Styles.Style mStyle;

  /**
   * Boxed Integer rather than int, so null stays distinct from every int colour value, zero
   * included; the same holds for mSwitchTrackColor.
   */
  @Bindable
  protected Integer mSwitchThumbColor;

  @Bindable
  protected Integer mSwitchTrackColor;

  @Bindable
  protected String mTitle;

  /**
   * Each view field is final and assigned once here, so a reference read from the binding stays
   * valid for its whole life. The component, root and local field count go unchanged to
   * ViewDataBinding.
   */
  protected AlarmToggleRow(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lytBackground, LinearLayout lytSettingWrapper, AIMSwitch switchSetting,
      AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytBackground = lytBackground;
    this.lytSettingWrapper = lytSettingWrapper;
    this.switchSetting = switchSetting;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setChecked(boolean checked);

  /**
   * Returns the field directly, so the value is whatever the last setChecked implementation
   * stored, not the switch's live on-screen state.
   */
  public boolean getChecked() {
    return mChecked;
  }

  public abstract void setOnCheckedChangedListener(
      @Nullable CompoundButton.OnCheckedChangeListener onCheckedChangedListener);

  @Nullable
  public CompoundButton.OnCheckedChangeListener getOnCheckedChangedListener() {
    return mOnCheckedChangedListener;
  }

  public abstract void setOnLongClickListener(@Nullable View.OnLongClickListener onLongClickListener);

  @Nullable
  public View.OnLongClickListener getOnLongClickListener() {
    return mOnLongClickListener;
  }

  public abstract void setStyle(@Nullable Styles.Style style);

  @Nullable
  public Styles.Style getStyle() {
    return mStyle;
  }

  public abstract void setSwitchThumbColor(@Nullable Integer switchThumbColor);

  @Nullable
  public Integer getSwitchThumbColor() {
    return mSwitchThumbColor;
  }

  public abstract void setSwitchTrackColor(@Nullable Integer switchTrackColor);

  @Nullable
  public Integer getSwitchTrackColor() {
    return mSwitchTrackColor;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static AlarmToggleRow inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload with the default component. With attachToRoot true, the
    // inflated row is added to root at once; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlarmToggleRow inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AlarmToggleRow bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlarmToggleRow inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlarmToggleRow>inflateInternal(inflater, LayoutIds.setting_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AlarmToggleRow inflate(@NonNull LayoutInflater inflater, @Nullable Object component
  ) {
    return ViewDataBinding.<AlarmToggleRow>inflateInternal(inflater, LayoutIds.setting_row, null, false, component);
  }

  @Deprecated
  public static AlarmToggleRow bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind uses the layout id to pick which binding to create for the view, and
    // the result is cast back to this type.
    return (AlarmToggleRow)bind(component, view, LayoutIds.setting_row);
  }
}
