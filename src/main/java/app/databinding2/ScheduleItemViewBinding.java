/*
 * Wraps one schedule item layout: artwork, a title wrapper, and title and subtitle texts, all
 * driven by one bindable ContentBeltScheduleEpisodeVM. The model lives in mViewModel, which
 * getViewModel returns. setViewModel is abstract, so a subclass moves model data into the four
 * views. Static factories inflate home_content_belt_schedule_item_view_theme_three or bind an
 * existing view, with the short overloads adding DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources4.LayoutIds;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.schedule.ContentBeltScheduleEpisodeVM;

public abstract class ScheduleItemViewBinding extends ViewDataBinding {
  @NonNull
  public final AIMImageView imgVwArt;

  @NonNull
  public final LinearLayout lytTitleWrapper;

  @NonNull
  public final AimTextView txtVwSubTitle;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * Stays null until a setViewModel implementation stores a model, so getViewModel can return null
   * after inflation.
   */
  @Bindable
  protected ContentBeltScheduleEpisodeVM mViewModel;

  protected ScheduleItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMImageView imgVwArt, LinearLayout lytTitleWrapper, AimTextView txtVwSubTitle,
      AimTextView txtVwTitle) {
    // Each view reference is final and assigned once, so it is safe to keep for as long as the
    // binding lives.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.lytTitleWrapper = lytTitleWrapper;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable ContentBeltScheduleEpisodeVM viewModel);

  @Nullable
  public ContentBeltScheduleEpisodeVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ScheduleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on. With attachToRoot false, root is used only for layout
    // parameters and the item is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ScheduleItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduleItemViewBinding>inflateInternal(inflater, LayoutIds.home_content_belt_schedule_item_view_theme_three, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ScheduleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout as above, inflated with no parent and detached, so the caller attaches it.
    return ViewDataBinding.<ScheduleItemViewBinding>inflateInternal(inflater, LayoutIds.home_content_belt_schedule_item_view_theme_three, null, false, component);
  }

  @Deprecated
  public static ScheduleItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind selects the binding by this layout id, so the cast holds only for views
    // inflated from that layout.
    return (ScheduleItemViewBinding)bind(component, view, LayoutIds.home_content_belt_schedule_item_view_theme_three);
  }
}
