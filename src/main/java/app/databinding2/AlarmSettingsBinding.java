/*
 * Exposes the alarm settings screen's views as final fields and carries an AlarmViewModel for the
 * layout to bind. Each static inflate and bind method ends in ViewDataBinding.inflateInternal or
 * bind with LayoutIds.fragment_alarm_settings. When the caller names no binding component, the
 * default one is passed. A concrete subclass supplies setViewModel and the work of pushing model
 * values into the views.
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

import alarm.AlarmViewModel;
import app.resources4.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMTimePickerDialog;
import com.renvolia.framework.mvvvm.view.AimTextView;

/**
 * This is the abstract binding for fragment_alarm_settings. lytAlarmOn and lytSnooze are nested
 * AlarmToggleRow instances from included layouts, not plain views.
 */
public abstract class AlarmSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AIMImageView imgVwRepeatNextIndicator;

  @NonNull
  public final AlarmToggleRow lytAlarmOn;

  @NonNull
  public final LinearLayout lytRepeat;

  @NonNull
  public final LinearLayout lytRepeatWrapper;

  @NonNull
  public final AlarmToggleRow lytSnooze;

  @NonNull
  public final AIMTimePickerDialog lytTime;

  @NonNull
  public final AimTextView txtVwRepeatDays;

  @NonNull
  public final AimTextView txtVwRepeatTitle;

  @Bindable
  protected AlarmViewModel mViewModel;

  /**
   * Stores the views that the concrete subclass has already located. The base constructor receives
   * the binding component, the root view and the count of observed local fields.
   */
  protected AlarmSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageView imgVwRepeatNextIndicator, AlarmToggleRow lytAlarmOn, LinearLayout lytRepeat,
      LinearLayout lytRepeatWrapper, AlarmToggleRow lytSnooze, AIMTimePickerDialog lytTime,
      AimTextView txtVwRepeatDays, AimTextView txtVwRepeatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwRepeatNextIndicator = imgVwRepeatNextIndicator;
    this.lytAlarmOn = lytAlarmOn;
    this.lytRepeat = lytRepeat;
    this.lytRepeatWrapper = lytRepeatWrapper;
    this.lytSnooze = lytSnooze;
    this.lytTime = lytTime;
    this.txtVwRepeatDays = txtVwRepeatDays;
    this.txtVwRepeatTitle = txtVwRepeatTitle;
  }

  /**
   * Left to the concrete subclass; getViewModel only returns mViewModel, so it reflects whatever
   * that subclass stores there.
   */
  public abstract void setViewModel(@Nullable AlarmViewModel viewModel);

  @Nullable
  public AlarmViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AlarmSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component; the root and
    // attachToRoot follow the usual LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlarmSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlarmSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<AlarmSettingsBinding>inflateInternal(inflater, LayoutIds.fragment_alarm_settings, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AlarmSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlarmSettingsBinding>inflateInternal(inflater, LayoutIds.fragment_alarm_settings, root, attachToRoot, component);
  }

  public static AlarmSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view came from the alarm
    // settings layout.
    return (AlarmSettingsBinding)bind(component, view, LayoutIds.fragment_alarm_settings);
  }
}
