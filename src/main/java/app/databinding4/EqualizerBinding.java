/*
 * Abstract data-binding base for the equalizer layout. It exposes the bar container and the preset
 * spinner as final fields, keeps the bindable spinner listener, and offers static factories that
 * either inflate the layout or attach to an existing view. Each factory without a component
 * argument fetches DataBindingUtil's default component and forwards to its deprecated overload,
 * and that overload does the work through ViewDataBinding. The concrete subclass supplies the
 * setter and the binding logic.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMSpinner;

public abstract class EqualizerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lytEquBars;

  @NonNull
  public final AIMSpinner spinnerPresets;

  /**
   * Only the subclass setter writes this, and the getter reads it back. Null means no listener,
   * and the subclass still passes that null to the spinner when it binds.
   */
  @Bindable
  protected AIMSpinner.SpinnerListener onItemSelectedListener;

  protected EqualizerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lytEquBars, AIMSpinner spinnerPresets) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytEquBars = lytEquBars;
    this.spinnerPresets = spinnerPresets;
  }

  public abstract void setOnItemSelectedListener(@Nullable AIMSpinner.SpinnerListener onItemSelectedListener);

  @Nullable
  public AIMSpinner.SpinnerListener getOnItemSelectedListener() {
    return onItemSelectedListener;
  }

  @NonNull
  public static EqualizerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EqualizerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EqualizerBinding>inflateInternal(inflater, app.binding.LayoutIds.equalizer_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EqualizerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the root view's layout parameters are not
    // resolved against any container, so callers must add the returned root themselves.
    return ViewDataBinding.<EqualizerBinding>inflateInternal(inflater, app.binding.LayoutIds.equalizer_layout, null, false, component);
  }

  public static EqualizerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EqualizerBinding bind(@NonNull View view, @Nullable Object component) {
    return (EqualizerBinding)bind(component, view, app.binding.LayoutIds.equalizer_layout);
  }
}
