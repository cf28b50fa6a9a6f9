/*
 * Abstract binding base for the expandable playbar layout, holding the bindable blur radius and
 * image URL that subclasses set and the getters return. Static factories inflate the layout or
 * bind an existing view. The overloads without a component argument forward to the deprecated ones
 * with DataBindingUtil's default component, and those call ViewDataBinding with the playbar layout
 * id.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ExpandablePlaybarBinding2 extends ViewDataBinding {
  /**
   * Because this is a boxed Integer, an unset radius reads back from getBlurRadius as null, not 0.
   */
  @Bindable
  protected Integer blurRadius;

  @Bindable
  protected String imageUrl;

  protected ExpandablePlaybarBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBlurRadius(@Nullable Integer blurRadius);

  @Nullable
  public Integer getBlurRadius() {
    return blurRadius;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return imageUrl;
  }

  @NonNull
  public static ExpandablePlaybarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandablePlaybarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExpandablePlaybarBinding2>inflateInternal(inflater, app.binding.LayoutIds.expandable_playbar, root, attachToRoot, component);
  }

  @NonNull
  public static ExpandablePlaybarBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandablePlaybarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy.
    return ViewDataBinding.<ExpandablePlaybarBinding2>inflateInternal(inflater, app.binding.LayoutIds.expandable_playbar, null, false, component);
  }

  public static ExpandablePlaybarBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpandablePlaybarBinding2 bind(@NonNull View view, @Nullable Object component) {
    return (ExpandablePlaybarBinding2)bind(component, view, app.binding.LayoutIds.expandable_playbar);
  }
}
