/*
 * Binds the record message fragment layout, LayoutIds.fragment_record_message, to a
 * RecordMicrophoneViewModel. It keeps the layout's background, playback wrapper and four text
 * views as final fields. Callers get an instance by inflating through a static overload or by
 * wrapping existing views with bind, and each path delegates to the data binding base class. A
 * subclass's setViewModel stores the view model, and getViewModel reads it back.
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

import com.renvolia.framework.mvvvm.view.AimTextView;

import recording.RecordMicrophoneViewModel;
import app.resources4.LayoutIds;

public abstract class RecordMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lytFragBackground;

  @NonNull
  public final FrameLayout lytPlaybackWrapper;

  /**
   * Two of the text fields use a txVw prefix and two use txtVw, so callers must use these exact
   * spellings.
   */
  @NonNull
  public final AimTextView txVwDescription;

  @NonNull
  public final AimTextView txVwDisclaimer;

  @NonNull
  public final AimTextView txtVwCountDown;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * Only the field carries the m prefix; setViewModel and getViewModel are its accessors. The
   * getter returns null until a value is stored.
   */
  @Bindable
  protected RecordMicrophoneViewModel mViewModel;

  /**
   * The six views are stored once and stay final. The local field count passes to the base class
   * for its observed-field tracking.
   */
  protected RecordMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lytFragBackground, FrameLayout lytPlaybackWrapper, AimTextView txVwDescription,
      AimTextView txVwDisclaimer, AimTextView txtVwCountDown, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytFragBackground = lytFragBackground;
    this.lytPlaybackWrapper = lytPlaybackWrapper;
    this.txVwDescription = txVwDescription;
    this.txVwDisclaimer = txVwDisclaimer;
    this.txtVwCountDown = txtVwCountDown;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable RecordMicrophoneViewModel viewModel);

  @Nullable
  public RecordMicrophoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecordMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecordMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Traced: inflate(inflater) ends in inflateInternal with no parent and attachToRoot false, and
    // it returns a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordMessageBinding>inflateInternal(inflater, LayoutIds.fragment_record_message, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecordMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecordMessageBinding>inflateInternal(inflater, LayoutIds.fragment_record_message, null, false, component);
  }

  public static RecordMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecordMessageBinding)bind(component, view, LayoutIds.fragment_record_message);
  }
}
