/*
 * Holds the art image, title and subtitle views of a schedule row laid out by
 * LayoutIds.home_content_belt_schedule_item_view_theme_two, together with the
 * ContentBeltScheduleEpisodeVM shown there. inflate creates the views from the layout, and bind
 * wraps views that already exist. Both routes go through ViewDataBinding with the same layout id.
 * The abstract setViewModel leaves to a subclass how the model's values reach the three views.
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

import app.resources4.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.schedule.ContentBeltScheduleEpisodeVM;

public abstract class ScheduleItemViewThemeTwoBinding extends ViewDataBinding {
  @NonNull
  public final AIMImageView imgVwArt;

  @NonNull
  public final AimTextView txtVwSubTitle;

  @NonNull
  public final AimTextView txtVwTitle;

  @Bindable
  protected ContentBeltScheduleEpisodeVM viewModel;

  /**
   * Arguments are stored by position, and the two AimTextView parameters share a type. Swapping
   * txtVwSubTitle and txtVwTitle at a caller would compile and put each text in the other's field.
   */
  protected ScheduleItemViewThemeTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMImageView imgVwArt, AimTextView txtVwSubTitle,
      AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  @NonNull
  public static ScheduleItemViewThemeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component DataBindingUtil holds as its default, which is null unless one has been
    // set. This saves callers from passing one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleItemViewThemeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleItemViewThemeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduleItemViewThemeTwoBinding>inflateInternal(inflater, LayoutIds.home_content_belt_schedule_item_view_theme_two, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ScheduleItemViewThemeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout attributes are not applied until the view is added to a
    // container.
    return ViewDataBinding.<ScheduleItemViewThemeTwoBinding>inflateInternal(inflater, LayoutIds.home_content_belt_schedule_item_view_theme_two, null, false, component);
  }

  public static ScheduleItemViewThemeTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleItemViewThemeTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of
    // LayoutIds.home_content_belt_schedule_item_view_theme_two.
    return (ScheduleItemViewThemeTwoBinding)bind(component, view, LayoutIds.home_content_belt_schedule_item_view_theme_two);
  }

  @Nullable
  public ContentBeltScheduleEpisodeVM getViewModel() {
    return viewModel;
  }

  /**
   * Declared abstract, so the concrete subclass stores the model and pushes its values to
   * imgVwArt, txtVwTitle and txtVwSubTitle.
   */
  public abstract void setViewModel(@Nullable ContentBeltScheduleEpisodeVM viewModel);
}
