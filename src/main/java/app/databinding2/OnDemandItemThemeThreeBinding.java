/*
 * Binds the theme-three on-demand list row. The row holds a play-and-progress button, an options
 * button inside its own wrapper, artwork with overlay, lock and download icons, vertical and
 * horizontal progress panels, time and title texts, and a divider. One bindable ODListItemVM feeds
 * the layout; it is stored through the abstract setViewModel and read with getViewModel. The
 * inflate overloads create the row and bind wraps an existing one. Both go through ViewDataBinding
 * with the on_demand_item_theme_three id, and the overloads without a component use
 * DataBindingUtil's default component.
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

import com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM;
import app.resources4.LayoutIds;
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AIMVerticalProgressPanel;
import com.renvolia.framework.mvvvm.view.AimTextView;

public abstract class OnDemandItemThemeThreeBinding extends ViewDataBinding {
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

  /**
   * The divider is a FrameLayout in this layout rather than a plain View, so code that casts it
   * must use FrameLayout.
   */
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

  /**
   * The download progress uses the vertical panel and playback uses the horizontal one. Swapping
   * the field types would break callers that rely on these classes.
   */
  @NonNull
  public final AIMVerticalProgressPanel progPanelDownload;

  @NonNull
  public final AIMHorizontalProgressPanel progPanelPlayback;

  @NonNull
  public final AimTextView txtVwTime;

  @NonNull
  public final AimTextView txtVwTitle;

  @Bindable
  protected ODListItemVM viewModel;

  /**
   * Takes fifteen views already found in the inflated row, in the same order as the fields, and
   * stores each in a final field. The first three arguments go to ViewDataBinding.
   */
  protected OnDemandItemThemeThreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMPlayAndProgressButton imgBtOdPlay, ImageButton imgBtOptions,
      AIMImageView imgVwArt, AIMImageView imgVwDownloadIcon, AIMImageView imgVwLockIcon,
      ImageView imgVwOverlay, FrameLayout listDivider, RelativeLayout lytBtOptionsWrapper,
      RelativeLayout lytHeader, FrameLayout lytImg, RelativeLayout lytOnDemandRowWrapper,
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
   * Forwards DataBindingUtil's default component, which stays null unless the app registered one.
   */
  public static OnDemandItemThemeThreeBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OnDemandItemThemeThreeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnDemandItemThemeThreeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // For list rows, root is the parent container and attachToRoot is false. Root then supplies
    // only layout params and the view is added later by the caller.
    return ViewDataBinding.<OnDemandItemThemeThreeBinding>inflateInternal(inflater, LayoutIds.on_demand_item_theme_three, root, attachToRoot, component);
  }

  @NonNull
  public static OnDemandItemThemeThreeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnDemandItemThemeThreeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with root null and attachToRoot false, so the row's root view carries no parent
    // layout params.
    return ViewDataBinding.<OnDemandItemThemeThreeBinding>inflateInternal(inflater, LayoutIds.on_demand_item_theme_three, null, false, component);
  }

  @Deprecated
  public static OnDemandItemThemeThreeBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The view must be the root of on_demand_item_theme_three, or the binding ViewDataBinding
    // returns will not be of this class.
    return (OnDemandItemThemeThreeBinding)bind(component, view, LayoutIds.on_demand_item_theme_three);
  }

  /**
   * Implemented in a subclass. getViewModel returns the protected field, which is null until a
   * model is stored.
   */
  public abstract void setViewModel(@Nullable ODListItemVM viewModel);

  @Nullable
  public ODListItemVM getViewModel() {
    return viewModel;
  }
}
