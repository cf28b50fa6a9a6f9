/*
 * Binds the first-theme schedule item layout in the home content belt to a
 * ContentBeltScheduleEpisodeVM. It exposes the art image and the title and subtitle text views.
 * The subclass passes the looked-up views into the constructor and implements setViewModel, while
 * getViewModel reads the field back. Every static inflate or bind call ends in ViewDataBinding
 * with LayoutIds.home_content_belt_schedule_item_view_theme_one, using the default component
 * unless one is given.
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

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;

import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.schedule.ContentBeltScheduleEpisodeVM;
import app.resources4.LayoutIds;

public abstract class HomeContentBeltScheduleItemViewThemeOneBinding extends ViewDataBinding {
  @NonNull
  public final AIMImageView imgVwArt;

  @NonNull
  public final AimTextView txtVwSubTitle;

  @NonNull
  public final AimTextView txtVwTitle;

  @Bindable
  protected ContentBeltScheduleEpisodeVM mViewModel;

  /**
   * txtVwSubTitle and txtVwTitle are both AimTextView and sit next to each other, so swapping them
   * at the call site compiles and would show the subtitle where the title belongs. The order must
   * match the parameter list, which follows field name order.
   */
  protected HomeContentBeltScheduleItemViewThemeOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMImageView imgVwArt, AimTextView txtVwSubTitle,
      AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable ContentBeltScheduleEpisodeVM viewModel);

  /**
   * Null until the concrete subclass has assigned the view model.
   */
  @Nullable
  public ContentBeltScheduleEpisodeVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeContentBeltScheduleItemViewThemeOneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with DataBindingUtil's default component, so one
    // inflation path serves both overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeContentBeltScheduleItemViewThemeOneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeContentBeltScheduleItemViewThemeOneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HomeContentBeltScheduleItemViewThemeOneBinding>inflateInternal(inflater, LayoutIds.home_content_belt_schedule_item_view_theme_one, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeContentBeltScheduleItemViewThemeOneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root to a container itself.
    return ViewDataBinding.<HomeContentBeltScheduleItemViewThemeOneBinding>inflateInternal(inflater, LayoutIds.home_content_belt_schedule_item_view_theme_one, null, false, component);
  }

  public static HomeContentBeltScheduleItemViewThemeOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeContentBeltScheduleItemViewThemeOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated copy of this layout, since the lookup is keyed on
    // its id; the result is cast to this class.
    return (HomeContentBeltScheduleItemViewThemeOneBinding)bind(component, view, LayoutIds.home_content_belt_schedule_item_view_theme_one);
  }
}
