/*
 * Abstract base binding for the on_demand_item_theme_two row layout. It holds final references to
 * the row's fifteen views and a bindable ODListItemVM. A concrete subclass locates the views,
 * passes them to this constructor, and implements setViewModel to move model data into them. The
 * static factories either wrap an existing view or inflate the layout through ViewDataBinding with
 * that layout id. The overloads that take no component use DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AIMVerticalProgressPanel;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM;
import app.resources4.LayoutIds;

public abstract class OnDemandItemThemeTwoBinding2 extends ViewDataBinding {
  /**
   * This starts null and is assigned only through the subclass's setViewModel, so getViewModel can
   * return null before that call.
   */
  @Bindable
  protected ODListItemVM viewModel;

  @NonNull
  public final AIMPlayAndProgressButton imgBtOdPlay;
  @NonNull
  public final ImageButton imgBtOptions;
  @NonNull
  public final AIMImageView imgVwArt;
  @NonNull
  public final AIMImageView imgVwDownloadIcon;
  @NonNull
  public final AIMImageView imgVwLockIcon;
  @NonNull
  public final ImageView imgVwOverlay;
  @NonNull
  public final FrameLayout listDivider;
  @NonNull
  public final RelativeLayout lytBtOptionsWrapper;
  @NonNull
  public final RelativeLayout lytHeader;
  @NonNull
  public final FrameLayout lytImg;
  @NonNull
  public final RelativeLayout lytOnDemandRowWrapper;
  @NonNull
  public final AIMVerticalProgressPanel progPanelDownload;
  @NonNull
  public final AIMHorizontalProgressPanel progPanelPlayback;
  @NonNull
  public final AimTextView txtVwTime;
  @NonNull
  public final AimTextView txtVwTitle;


  /**
   * Each view reference is final and assigned once here. _localFieldCount tells ViewDataBinding
   * how many observable fields the subclass tracks.
   */
  protected OnDemandItemThemeTwoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AIMPlayAndProgressButton imgBtOdPlay, ImageButton imgBtOptions, AIMImageView imgVwArt,
      AIMImageView imgVwDownloadIcon, AIMImageView imgVwLockIcon, ImageView imgVwOverlay,
      FrameLayout listDivider, RelativeLayout lytBtOptionsWrapper, RelativeLayout lytHeader,
      FrameLayout lytImg, RelativeLayout lytOnDemandRowWrapper,
      AIMVerticalProgressPanel progPanelDownload, AIMHorizontalProgressPanel progPanelPlayback,
      AimTextView txtVwTime, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtOdPlay = imgBtOdPlay;
    this.imgBtOptions = imgBtOptions;
    this.imgVwArt = imgVwArt;
    this.imgVwDownloadIcon = imgVwDownloadIcon;
    this.imgVwLockIcon = imgVwLockIcon;
    this.imgVwOverlay = imgVwOverlay;
    this.listDivider = listDivider;
    this.lytBtOptionsWrapper = lytBtOptionsWrapper;
    this.lytHeader = lytHeader;
    this.lytImg = lytImg;
    this.lytOnDemandRowWrapper = lytOnDemandRowWrapper;
    this.progPanelDownload = progPanelDownload;
    this.progPanelPlayback = progPanelPlayback;
    this.txtVwTime = txtVwTime;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * The concrete subclass decides how a new model, including null, reaches the views; this base
   * class only declares the setter.
   */
  public abstract void setViewModel(@Nullable ODListItemVM viewModel);

  @Nullable
  public ODListItemVM getViewModel() {
    return viewModel;
  }

  /**
   * Wraps a view that was already inflated from on_demand_item_theme_two rather than inflating a
   * new one.
   */
  public static OnDemandItemThemeTwoBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OnDemandItemThemeTwoBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot behaves as in LayoutInflater.inflate: when true, the row is added to root. When
    // false, root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnDemandItemThemeTwoBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The result is cast because ViewDataBinding.bind returns the general binding type for the
    // given layout id.
    return (OnDemandItemThemeTwoBinding2) ViewDataBinding.bind(component, view, LayoutIds.on_demand_item_theme_two);
  }

  @Deprecated
  @NonNull
  public static OnDemandItemThemeTwoBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnDemandItemThemeTwoBinding2>inflateInternal(inflater, LayoutIds.on_demand_item_theme_two, root, attachToRoot, component);
  }

  @NonNull
  public static OnDemandItemThemeTwoBinding2 inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to inflating with a null root and attachToRoot false, as the overload it
    // calls shows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnDemandItemThemeTwoBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated row has no parent until the caller
    // adds it.
    return ViewDataBinding.<OnDemandItemThemeTwoBinding2>inflateInternal(inflater, LayoutIds.on_demand_item_theme_two, null, false, component);
  }
}
