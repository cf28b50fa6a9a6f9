/*
 * Holds the views of the sleep-timer fragment layout and the single view model variable it binds
 * to. The radio group and its seven radio buttons are kept as final fields beside the clock
 * wrapper, clock text and scrolling background, so callers can reach them without lookups.
 * Inflating goes through the layout id with the data binding library, and bind wraps a view
 * already inflated from that layout. The view model changes only through a setter a concrete
 * subclass implements.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMRadioButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import app.resources4.LayoutIds;
import talrilix.SleepTimerViewModel;

public abstract class SleepTimerFragmentBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout lytClockWrapper;

  @NonNull
  public final ScrollView lytFragBackground;

  @NonNull
  public final AIMRadioButton rad15Mins;

  @NonNull
  public final AIMRadioButton rad1Hour;

  @NonNull
  public final AIMRadioButton rad2Hours;

  @NonNull
  public final AIMRadioButton rad30Mins;

  @NonNull
  public final AIMRadioButton rad3Hours;

  @NonNull
  public final AIMRadioButton rad45Mins;

  @NonNull
  public final RadioGroup radGroup;

  /**
   * Final like the duration buttons, so callers can compare a checked id against this button's id.
   */
  @NonNull
  public final AIMRadioButton radOff;

  @NonNull
  public final AimTextView txtVwClock;
  /**
   * The only bindable variable; getViewModel returns what the subclass setter stored, null by
   * default.
   */
  @Bindable
  protected SleepTimerViewModel mViewModel;

  /**
   * Seven parameters share the AIMRadioButton type, so a swap in the caller's order would compile
   * and silently attach the wrong button to a field.
   */
  protected SleepTimerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout lytClockWrapper, ScrollView lytFragBackground, AIMRadioButton rad15Mins,
      AIMRadioButton rad1Hour, AIMRadioButton rad2Hours, AIMRadioButton rad30Mins,
      AIMRadioButton rad3Hours, AIMRadioButton rad45Mins, RadioGroup radGroup,
      AIMRadioButton radOff, AimTextView txtVwClock) {
    // The base class records component, root and field count before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.lytClockWrapper = lytClockWrapper;
    this.lytFragBackground = lytFragBackground;
    this.rad15Mins = rad15Mins;
    this.rad1Hour = rad1Hour;
    this.rad2Hours = rad2Hours;
    this.rad30Mins = rad30Mins;
    this.rad3Hours = rad3Hours;
    this.rad45Mins = rad45Mins;
    this.radGroup = radGroup;
    this.radOff = radOff;
    this.txtVwClock = txtVwClock;
  }

  public abstract void setViewModel(@Nullable SleepTimerViewModel viewModel);

  @Nullable
  public SleepTimerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SleepTimerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SleepTimerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SleepTimerFragmentBinding>inflateInternal(inflater, LayoutIds.fragment_sleep_timer, root, attachToRoot, component);
  }

  @NonNull
  public static SleepTimerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SleepTimerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root comes back detached for the caller to add.
    return ViewDataBinding.<SleepTimerFragmentBinding>inflateInternal(inflater, LayoutIds.fragment_sleep_timer, null, false, component);
  }

  public static SleepTimerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SleepTimerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the sleep-timer layout id passed here.
    return (SleepTimerFragmentBinding)bind(component, view, LayoutIds.fragment_sleep_timer);
  }
}
