/*
 * Binds the playbar layout, which exposes only one view, title, typed as a plain View. It has
 * three independent bindable values: a PrimaryColor, a language Strings object and a
 * PlayerViewModel. Each value is kept in its own field and returned by its getter. The setters are
 * abstract, so a subclass decides how each one reaches the layout. Inflate and bind factories
 * target layout playbar, and the short overloads add the default binding component.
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

import app.color.PrimaryColor;
import app.player3.PlayerViewModel;
import app.resources4.LayoutIds;
import com.renvolia.templateapp.core.languages.Languages;

public abstract class PlaybarBinding extends ViewDataBinding {
  @NonNull
  public final View title;

  /**
   * Each of the three bindables is set on its own, so any of them can still be null while the
   * others are present.
   */
  @Bindable
  protected PrimaryColor mPrimaryColor;

  @Bindable
  protected Languages.Language.Strings mStrings;

  @Bindable
  protected PlayerViewModel mViewModel;

  protected PlaybarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View title) {
    super(_bindingComponent, _root, _localFieldCount);
    // The only view field is final and is fixed to the same view for the binding's life.
    this.title = title;
  }

  public abstract void setPrimaryColor(@Nullable PrimaryColor primaryColor);

  @Nullable
  public PrimaryColor getPrimaryColor() {
    return mPrimaryColor;
  }

  public abstract void setStrings(@Nullable Languages.Language.Strings strings);

  @Nullable
  public Languages.Language.Strings getStrings() {
    return mStrings;
  }

  public abstract void setViewModel(@Nullable PlayerViewModel viewModel);

  @Nullable
  public PlayerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlaybarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlaybarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached; the caller must add getRoot() to the view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PlaybarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaybarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlaybarBinding>inflateInternal(inflater, LayoutIds.playbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PlaybarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlaybarBinding>inflateInternal(inflater, LayoutIds.playbar, null, false, component);
  }

  @Deprecated
  public static PlaybarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout playbar, since ViewDataBinding.bind picks the binding by that
    // id before the cast.
    return (PlaybarBinding)bind(component, view, LayoutIds.playbar);
  }
}
