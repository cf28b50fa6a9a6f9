/*
 * Holds the views of the schedule_catchup_item_row layout, an art image, a divider, an image
 * frame, a row wrapper, a play-and-progress button, a progress panel and two text views, plus an
 * EpisodeCatchupItemViewModel. The constructor stores views that a subclass has already found, and
 * that subclass also implements setViewModel. Static inflate and bind overloads fall back to the
 * default DataBindingComponent when none is passed and route through ViewDataBinding, which
 * chooses the subclass for the layout id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources4.LayoutIds;
import app.inject.styledholders.EpisodeCatchupItemViewModel;

import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AimTextView;

public abstract class ScheduleCatchupRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgVwArt;

  @NonNull
  public final FrameLayout listDivider;

  @NonNull
  public final RelativeLayout lytImageFrame;

  @NonNull
  public final LinearLayout lytScheduleRowWrapper;

  @NonNull
  public final AIMPlayAndProgressButton playAndProgressBtn;

  @NonNull
  public final AIMHorizontalProgressPanel progPanelShowProgress;

  @NonNull
  public final AimTextView txtVwSubTitle;

  @NonNull
  public final AimTextView txtVwTitle;

  @Bindable
  protected EpisodeCatchupItemViewModel mViewModel;

  protected ScheduleCatchupRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVwArt, FrameLayout listDivider, RelativeLayout lytImageFrame,
      LinearLayout lytScheduleRowWrapper, AIMPlayAndProgressButton playAndProgressBtn,
      AIMHorizontalProgressPanel progPanelShowProgress, AimTextView txtVwSubTitle,
      AimTextView txtVwTitle) {
    // The base class receives the number of observed local fields before any view reference is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.listDivider = listDivider;
    this.lytImageFrame = lytImageFrame;
    this.lytScheduleRowWrapper = lytScheduleRowWrapper;
    this.playAndProgressBtn = playAndProgressBtn;
    this.progPanelShowProgress = progPanelShowProgress;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable EpisodeCatchupItemViewModel viewModel);

  @Nullable
  public EpisodeCatchupItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ScheduleCatchupRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; passing a parent with attachToRoot false keeps the parent's
    // layout parameters without adding the row to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleCatchupRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root is created without parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ScheduleCatchupRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleCatchupRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component-taking overloads are the ones that inflate; the others only add the default
    // component and forward here.
    return ViewDataBinding.<ScheduleCatchupRowBinding>inflateInternal(inflater, LayoutIds.schedule_catchup_item_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ScheduleCatchupRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScheduleCatchupRowBinding>inflateInternal(inflater, LayoutIds.schedule_catchup_item_row, null, false, component);
  }

  @Deprecated
  public static ScheduleCatchupRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast holds only if the view was inflated from
    // schedule_catchup_item_row.
    return (ScheduleCatchupRowBinding)bind(component, view, LayoutIds.schedule_catchup_item_row);
  }
}
