/*
 * Declares the binding for one row of the alarm day check list, the alarm_day_check_list_row
 * layout: a check box, the row's LinearLayout wrapper and a title text view, plus six bindable
 * variables for the alarm view model, the check-on colour, the checked state, the day, a style and
 * the title. Each variable pairs a plain getter over its protected field with an abstract setter,
 * so storing the value and scheduling a rebind fall to the implementing subclass. The static
 * inflate and bind factories all route into ViewDataBinding with that single layout id, defaulting
 * to DataBindingUtil's binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources4.LayoutIds;

/**
 * All six variables use reference types, so each reads as null until its setter stores something.
 */
public abstract class AlarmDayCheckListRowBinding2 extends ViewDataBinding {
    @NonNull
    public final com.renvolia.framework.mvvvm.view.AIMCheckBox chexBx;
    @NonNull
    public final android.widget.LinearLayout lytRepeatRowWrapper;
    @NonNull
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwTitle;
    @Bindable
    protected app.alarm3.AlarmViewModel mAlarmVM;
    /**
     * Kept as a String, not a colour int, exactly as passed to setCheckOnColor.
     */
    @Bindable
    protected java.lang.String mCheckOnColor;
    /**
     * A boxed Boolean, so getChecked returns null, not false, before any value is set.
     */
    @Bindable
    protected java.lang.Boolean mChecked;
    /**
     * A boxed Integer; getDay returns null rather than 0 until a day is stored.
     */
    @Bindable
    protected java.lang.Integer mDay;
    @Bindable
    protected com.renvolia.templateapp.core.styles.Styles.Style mStyle;
    @Bindable
    protected java.lang.String mTitle;

  /**
   * Stores the three views passed by the subclass; the component, root and local field count are
   * handed to ViewDataBinding as given.
   */
  protected AlarmDayCheckListRowBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, com.renvolia.framework.mvvvm.view.AIMCheckBox chexBx,
      android.widget.LinearLayout lytRepeatRowWrapper,
      com.renvolia.framework.mvvvm.view.AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chexBx = chexBx;
    this.lytRepeatRowWrapper = lytRepeatRowWrapper;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setAlarmVM(@Nullable app.alarm3.AlarmViewModel alarmVM);

  @Nullable
  public app.alarm3.AlarmViewModel getAlarmVM() {
    return mAlarmVM;
  }

  public abstract void setCheckOnColor(@Nullable java.lang.String checkOnColor);

  @Nullable
  public java.lang.String getCheckOnColor() {
    return mCheckOnColor;
  }

  /**
   * Accepts null, which a getter later returns as is; no default of false is applied here.
   */
  public abstract void setChecked(@Nullable java.lang.Boolean checked);

  @Nullable
  public java.lang.Boolean getChecked() {
    return mChecked;
  }

  public abstract void setDay(@Nullable java.lang.Integer day);

  @Nullable
  public java.lang.Integer getDay() {
    return mDay;
  }

  public abstract void setStyle(@Nullable com.renvolia.templateapp.core.styles.Styles.Style style);

  @Nullable
  public com.renvolia.templateapp.core.styles.Styles.Style getStyle() {
    return mStyle;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  /**
   * With attachToRoot false the row takes root's layout parameters but is not added to root.
   */
  @NonNull
  public static AlarmDayCheckListRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlarmDayCheckListRowBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmDayCheckListRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<AlarmDayCheckListRowBinding2>inflateInternal(inflater, LayoutIds.alarm_day_check_list_row, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AlarmDayCheckListRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Null parent and false: the row view comes back detached, with no parent layout parameters.
    return ViewDataBinding.<AlarmDayCheckListRowBinding2>inflateInternal(inflater, LayoutIds.alarm_day_check_list_row, null, false, _bindingComponent);
  }

  /**
   * Binds an already inflated row view through the default binding component.
   */
  public static AlarmDayCheckListRowBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmDayCheckListRowBinding2 bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // ViewDataBinding.bind returns the base binding type, hence the cast; the layout id chooses
    // the binding it creates.
    return (AlarmDayCheckListRowBinding2)bind(_bindingComponent, view, LayoutIds.alarm_day_check_list_row);
  }
}
