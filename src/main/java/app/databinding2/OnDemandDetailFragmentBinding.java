/*
 * Wraps the on-demand detail fragment layout: ten views are held as final fields, and two bindable
 * variables, a lifecycle owner and a detail view model, feed the layout's expressions. Callers
 * create it with an inflate overload, which inflates the layout by id through the data binding
 * library, or with bind on a view already inflated from that layout. The constructor receives the
 * views after the base class has located them and stores each once, so callers reach the play
 * button, images, progress panel and text views directly without lookups. The variables change
 * only through setters left to a concrete subclass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMVerticalProgressPanel;
import com.renvolia.framework.mvvvm.view.AimTextView;
import app.ondemand.detail.OnDemandDetailViewModel;
import app.resources4.LayoutIds;

public abstract class OnDemandDetailFragmentBinding extends ViewDataBinding {

  /**
   * Every view field is final and marked non-null, so code holding the binding can use it for the
   * binding's whole life without lookups.
   */
  @NonNull
  public final FloatingActionButton fabPlayPause;

  @NonNull
  public final AIMImageButton imgBtOptions;

  @NonNull
  public final AIMImageView imgVwDownloadIcon;

  @NonNull
  public final AppCompatImageView imgVwOnDemand;

  @NonNull
  public final ImageView imgVwOverlay;

  @NonNull
  public final AIMAspectRatioFrameLayout odImageLayout;

  @NonNull
  public final AIMVerticalProgressPanel progPanelDownload;

  @NonNull
  public final AimTextView txtVwDateDuration;

  @NonNull
  public final AimTextView txtVwDescription;

  @NonNull
  public final AimTextView txtVwTitle;
  /**
   * Exposed to the layout alongside the view model; stays null unless the subclass setter stores
   * one.
   */
  @Bindable
  protected LifecycleOwner mLso;
  @Bindable
  protected OnDemandDetailViewModel mViewModel;

  /**
   * Three parameters share the AimTextView type, so swapping their order would still compile while
   * wiring the wrong views.
   */
  protected OnDemandDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton fabPlayPause, AIMImageButton imgBtOptions,
      AIMImageView imgVwDownloadIcon, AppCompatImageView imgVwOnDemand, ImageView imgVwOverlay,
      AIMAspectRatioFrameLayout odImageLayout, AIMVerticalProgressPanel progPanelDownload,
      AimTextView txtVwDateDuration, AimTextView txtVwDescription, AimTextView txtVwTitle) {
    // The base class records the component, root and field count before any view is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.fabPlayPause = fabPlayPause;
    this.imgBtOptions = imgBtOptions;
    this.imgVwDownloadIcon = imgVwDownloadIcon;
    this.imgVwOnDemand = imgVwOnDemand;
    this.imgVwOverlay = imgVwOverlay;
    this.odImageLayout = odImageLayout;
    this.progPanelDownload = progPanelDownload;
    this.txtVwDateDuration = txtVwDateDuration;
    this.txtVwDescription = txtVwDescription;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setLso(@Nullable LifecycleOwner lso);

  @Nullable
  public LifecycleOwner getLso() {
    return mLso;
  }

  public abstract void setViewModel(@Nullable OnDemandDetailViewModel viewModel);

  @Nullable
  public OnDemandDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OnDemandDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnDemandDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnDemandDetailFragmentBinding>inflateInternal(inflater, LayoutIds.fragment_on_demand_detail, root, attachToRoot, component);
  }

  @NonNull
  public static OnDemandDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnDemandDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<OnDemandDetailFragmentBinding>inflateInternal(inflater, LayoutIds.fragment_on_demand_detail, null, false, component);
  }

  public static OnDemandDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnDemandDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the detail layout id passed here.
    return (OnDemandDetailFragmentBinding)bind(component, view, LayoutIds.fragment_on_demand_detail);
  }
}
