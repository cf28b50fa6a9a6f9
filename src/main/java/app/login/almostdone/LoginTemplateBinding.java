/*
 * Declares the abstract binding for the login activity template layout. It holds the
 * frameContainer and toolBar views and four bindable variables, and offers static inflate and bind
 * helpers that resolve to the concrete binding for LayoutIds.login_activity_template. The setters
 * are abstract; the concrete class implements them by storing the value and flagging a rebind.
 */
package app.login.almostdone;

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
import app.auth.navigation.LayoutIds;

public abstract class LoginTemplateBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AIMToolbar toolBar;

  @Bindable
  protected PrimaryColor mPrimaryColor;

  @Bindable
  protected Styles.Style mStyle;

  @Bindable
  protected Languages.Language.Strings mStrings;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the two views
   * arrive already located by the subclass.
   */
  protected LoginTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, AIMToolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.toolBar = toolBar;
  }

  public abstract void setPrimaryColor(@Nullable PrimaryColor primaryColor);

  /**
   * Getters just return the stored fields; changing a value must go through its setter so the
   * views are rebound.
   */
  @Nullable
  public PrimaryColor getPrimaryColor() {
    return mPrimaryColor;
  }

  public abstract void setStyle(@Nullable Styles.Style style);

  @Nullable
  public Styles.Style getStyle() {
    return mStyle;
  }

  public abstract void setStrings(@Nullable Languages.Language.Strings strings);

  @Nullable
  public Languages.Language.Strings getStrings() {
    return mStrings;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the template layout into root, attaching only if attachToRoot is
    // true, and returns its binding as this type.
    return ViewDataBinding.<LoginTemplateBinding>inflateInternal(inflater, LayoutIds.login_activity_template, root, attachToRoot, component);
  }

  @NonNull
  public static LoginTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<LoginTemplateBinding>inflateInternal(inflater, LayoutIds.login_activity_template, null, false, component);
  }

  public static LoginTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of the template layout.
    return (LoginTemplateBinding)bind(component, view, LayoutIds.login_activity_template);
  }
}
