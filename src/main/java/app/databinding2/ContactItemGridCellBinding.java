/*
 * Links the contact grid cell layout to a ContactVM and exposes three of its views: the icon, the
 * background frame and the title. Instances come only from the static inflate and bind factories,
 * and each of them ends up in ViewDataBinding keyed on LayoutIds.contact_item_grid_cell. The
 * concrete subclass implements setViewModel, and getViewModel reads back the field that the setter
 * fills.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;

import com.renvolia.templateapp.viewmodel.adapter.contacts.ContactVM;
import app.resources4.LayoutIds;

public abstract class ContactItemGridCellBinding extends ViewDataBinding {
  @NonNull
  public final AIMImageView imgVwContactIcon;

  @NonNull
  public final FrameLayout lytCellBackground;

  @NonNull
  public final AimTextView txtVwTitle;

  @Bindable
  protected ContactVM mViewModel;

  /**
   * The three views arrive already looked up by the concrete subclass and are stored once, so the
   * final fields can never be repointed later. _localFieldCount goes to ViewDataBinding, which
   * uses it to size its array of listeners for observed fields.
   */
  protected ContactItemGridCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageView imgVwContactIcon, FrameLayout lytCellBackground, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwContactIcon = imgVwContactIcon;
    this.lytCellBackground = lytCellBackground;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable ContactVM viewModel);

  /**
   * Reads the protected field directly, so it returns null until the concrete subclass has
   * assigned it.
   */
  @Nullable
  public ContactVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContactItemGridCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactItemGridCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactItemGridCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactItemGridCellBinding>inflateInternal(inflater, LayoutIds.contact_item_grid_cell, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ContactItemGridCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated tree stays detached and gets no layout
    // params from a parent. The caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<ContactItemGridCellBinding>inflateInternal(inflater, LayoutIds.contact_item_grid_cell, null, false, component);
  }

  public static ContactItemGridCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactItemGridCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated copy of this layout, because the lookup is keyed on
    // this layout id. The cast narrows the plain ViewDataBinding that the lookup returns.
    return (ContactItemGridCellBinding)bind(component, view, LayoutIds.contact_item_grid_cell);
  }
}
