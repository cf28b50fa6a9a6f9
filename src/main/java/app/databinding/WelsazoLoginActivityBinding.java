/*
 * Declares the fields and entry points shared by bindings of the
 * prisa_welsazo_login_activity_template layout: the frame container and toolbar views exposed to
 * callers, four bindable values with getters, and abstract setters that a concrete binding
 * implements to mark its dirty flags. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout, and bind casts the binding found for an
 * existing view. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.base.BaseViewModel;
import app.color.PrimaryColor;
import app.resources9.AlmostDoneLayoutIds;

public abstract class WelsazoLoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AIMToolbar toolBar;

  @Bindable
  protected BaseViewModel viewModel;

  @Bindable
  protected Languages.Language.Strings strings;

  @Bindable
  protected Styles.Style style;

  @Bindable
  protected PrimaryColor primaryColor;

  /**
   * The local field count is passed through to ViewDataBinding as the number of observable slots
   * the concrete binding may register.
   */
  protected WelsazoLoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, AIMToolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.toolBar = toolBar;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  public abstract void setStrings(@Nullable Languages.Language.Strings strings);

  public abstract void setStyle(@Nullable Styles.Style style);

  public abstract void setPrimaryColor(@Nullable PrimaryColor primaryColor);

  /**
   * Each getter returns what the last setter stored, which may be null, and reading it triggers no
   * binding.
   */
  @Nullable
  public PrimaryColor getPrimaryColor() {
    return primaryColor;
  }

  @Nullable
  public Languages.Language.Strings getStrings() {
    return strings;
  }

  @Nullable
  public Styles.Style getStyle() {
    return style;
  }

  @Nullable
  public BaseViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static WelsazoLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument overload with the default component, so both paths end
    // in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WelsazoLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelsazoLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the inflated view is not attached, so the caller adds
    // binding.getRoot() to a container itself.
    return ViewDataBinding.inflateInternal(inflater,
        AlmostDoneLayoutIds.prisa_welsazo_login_activity_template, null, false, component);
  }

  @Deprecated
  @NonNull
  public static WelsazoLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater,
        AlmostDoneLayoutIds.prisa_welsazo_login_activity_template, root, attachToRoot, component);
  }

  public static WelsazoLoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelsazoLoginActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from prisa_welsazo_login_activity_template.
    return (WelsazoLoginActivityBinding)bind(component, view, AlmostDoneLayoutIds.prisa_welsazo_login_activity_template);
  }
}
