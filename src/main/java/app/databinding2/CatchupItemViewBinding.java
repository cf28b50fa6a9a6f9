/*
 * Wraps one item layout: a play-and-progress button, artwork, a lock icon, and title and subtitle
 * texts, all tied to a single bindable CatchupItemViewModel. setViewModel is abstract, so a
 * subclass pushes model data into these views. getViewModel returns whatever was last stored in
 * mViewModel. Static factories inflate home_content_belt_catchup_item_view_theme_one or bind an
 * already inflated view, and the short overloads supply the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources4.LayoutIds;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import injection.settings.CatchupItemViewModel;

public abstract class CatchupItemViewBinding extends ViewDataBinding {
  @NonNull
  public final AIMPlayAndProgressButton imgBtOdPlay;

  @NonNull
  public final ImageView imgVwArt;

  @NonNull
  public final AIMImageView imgVwLockIcon;

  @NonNull
  public final AimTextView txtVwSubTitle;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * Null until a setViewModel implementation stores a model, so getViewModel can return null right
   * after inflation or binding.
   */
  @Bindable
  protected CatchupItemViewModel mViewModel;

  protected CatchupItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMPlayAndProgressButton imgBtOdPlay, ImageView imgVwArt, AIMImageView imgVwLockIcon,
      AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
    // View references are final, so they keep pointing at the same inflated views for as long as
    // the binding lives.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtOdPlay = imgBtOdPlay;
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable CatchupItemViewModel viewModel);

  @Nullable
  public CatchupItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CatchupItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. When attachToRoot is false, root is used
    // only for layout parameters and the caller adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CatchupItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CatchupItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CatchupItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CatchupItemViewBinding>inflateInternal(inflater, LayoutIds.home_content_belt_catchup_item_view_theme_one, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CatchupItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout as the overload above, but with no parent and not attached, so layout parameters
    // from any container are not applied until the view is added to one.
    return ViewDataBinding.<CatchupItemViewBinding>inflateInternal(inflater, LayoutIds.home_content_belt_catchup_item_view_theme_one, null, false, component);
  }

  @Deprecated
  public static CatchupItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id must match the layout the view came from, because ViewDataBinding.bind uses it
    // to choose the binding to create.
    return (CatchupItemViewBinding)bind(component, view, LayoutIds.home_content_belt_catchup_item_view_theme_one);
  }
}
