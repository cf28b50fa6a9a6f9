/*
 * Binds a small sheet that shows a token header, the token text and a copy button. It also has
 * bindable slots for a LifecycleOwner and a TokenPage view model. The concrete subclass implements
 * both setters. This class stores the three view references and provides inflate and bind
 * factories that all resolve to the same layout id, with the default or a given binding component.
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
import androidx.lifecycle.LifecycleOwner;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;

import app.resources4.AppR;
import app.settings.TokenPage;

@SuppressWarnings("unused")
public abstract class PushTokenSheetBinding extends ViewDataBinding {
  @NonNull
  public final AIMImageView copyButton;

  @NonNull
  public final AimTextView tokenHeader;

  @NonNull
  public final AimTextView tokenText;

  /**
   * Kept alongside the view model so the two can be set independently; each getter simply returns
   * its stored field, null until assigned.
   */
  @Bindable
  protected LifecycleOwner lso;

  @Bindable
  protected TokenPage viewModel;

  /**
   * Stores the copy button and both text views once; the references are final, so they cannot be
   * replaced after construction.
   */
  protected PushTokenSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageView copyButton, AimTextView tokenHeader, AimTextView tokenText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyButton = copyButton;
    this.tokenHeader = tokenHeader;
    this.tokenText = tokenText;
  }

  /**
   * The subclass implements how a new owner affects the binding; null is accepted.
   */
  public abstract void setLso(@Nullable LifecycleOwner lso);

  @Nullable
  public LifecycleOwner getLso() {
    return lso;
  }

  public abstract void setViewModel(@Nullable TokenPage viewModel);

  @Nullable
  public TokenPage getViewModel() {
    return viewModel;
  }

  @NonNull
  public static PushTokenSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PushTokenSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PushTokenSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PushTokenSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the token sheet layout; attachToRoot decides whether the sheet is added to root
    // immediately.
    return ViewDataBinding.<PushTokenSheetBinding>inflateInternal(inflater, AppR.fragment_push_notification_token_action, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PushTokenSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the sheet root comes back detached with no inherited layout params.
    return ViewDataBinding.<PushTokenSheetBinding>inflateInternal(inflater, AppR.fragment_push_notification_token_action, null, false, component);
  }

  @Deprecated
  public static PushTokenSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing sheet view; the cast requires that view to come from this layout.
    return (PushTokenSheetBinding)bind(component, view, AppR.fragment_push_notification_token_action);
  }
}
