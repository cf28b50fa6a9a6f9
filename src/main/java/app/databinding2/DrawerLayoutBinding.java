/*
 * Binds the navigation drawer content layout to a DrawerVM and a LifecycleOwner, and exposes each
 * view in that layout as a final field. An instance comes either from a static inflate overload,
 * which inflates LayoutIds.home_drawer_layout_content, or from bind, which wraps a view already
 * inflated from that layout. Both routes hand off to the data binding base class. Afterwards the
 * caller supplies the lifecycle owner and view model through the abstract setters, and the getters
 * read back the protected fields a subclass fills.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.view.view.DrawerRecyclerView;

import com.renvolia.templateapp.viewmodel.view.DrawerVM;
import app.resources4.LayoutIds;

public abstract class DrawerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AIMImageView backButton;

  @NonNull
  public final AIMImageView imgVwAlarm;

  @NonNull
  public final ImageView imgVwMenuLogo;

  @NonNull
  public final AIMImageView imgVwSettings;

  @NonNull
  public final FrameLayout lytDrawerHeader;

  @NonNull
  public final ConstraintLayout lytDrawerWrapper;

  /**
   * This holds a proxy around a ViewStub, not a view. The station switcher content exists only
   * once the stub is inflated, so reach that content through the proxy.
   */
  @NonNull
  public final ViewStubProxy lytStationSwitcherWrapper;

  @NonNull
  public final DrawerRecyclerView recyclerDrawer;

  @NonNull
  public final FrameLayout vwDrawerDividerFooter;

  @NonNull
  public final View vwDrawerDividerHeader;

  @NonNull
  public final View vwDrawerFadeOverlay;

  /**
   * The getters below read both bindable fields, and a concrete subclass's setters write them, so
   * a getter returns null until its setter has stored a value.
   */
  @Bindable
  protected LifecycleOwner lso;

  @Bindable
  protected DrawerVM viewModel;

  /**
   * Keeps the view references found in the inflated layout in final fields, so they stay fixed for
   * the binding's life. _localFieldCount goes unchanged to the base class, which sizes its array
   * of observed-field listeners from it.
   */
  protected DrawerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageView backButton, AIMImageView imgVwAlarm, ImageView imgVwMenuLogo,
      AIMImageView imgVwSettings, FrameLayout lytDrawerHeader, ConstraintLayout lytDrawerWrapper,
      ViewStubProxy lytStationSwitcherWrapper, DrawerRecyclerView recyclerDrawer,
      FrameLayout vwDrawerDividerFooter, View vwDrawerDividerHeader, View vwDrawerFadeOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.imgVwAlarm = imgVwAlarm;
    this.imgVwMenuLogo = imgVwMenuLogo;
    this.imgVwSettings = imgVwSettings;
    this.lytDrawerHeader = lytDrawerHeader;
    this.lytDrawerWrapper = lytDrawerWrapper;
    this.lytStationSwitcherWrapper = lytStationSwitcherWrapper;
    this.recyclerDrawer = recyclerDrawer;
    this.vwDrawerDividerFooter = vwDrawerDividerFooter;
    this.vwDrawerDividerHeader = vwDrawerDividerHeader;
    this.vwDrawerFadeOverlay = vwDrawerFadeOverlay;
  }

  public abstract void setLso(@Nullable LifecycleOwner lso);

  @Nullable
  public LifecycleOwner getLso() {
    return lso;
  }

  public abstract void setViewModel(@Nullable DrawerVM viewModel);

  @Nullable
  public DrawerVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Traced: inflate(inflater) adds the default component, and the two-argument overload then
    // inflates with a null parent and attachToRoot false. The returned root is therefore detached,
    // and the caller must add it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DrawerLayoutBinding>inflateInternal(inflater, LayoutIds.home_drawer_layout_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DrawerLayoutBinding>inflateInternal(inflater, LayoutIds.home_drawer_layout_content, null, false, component);
  }

  public static DrawerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type, so the cast narrows it. The layout id ties
    // the view to this layout's binding.
    return (DrawerLayoutBinding)bind(component, view, LayoutIds.home_drawer_layout_content);
  }
}
