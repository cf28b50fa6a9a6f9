/*
 * Holds the nine view fields and the ScheduleEpisodeListItemVM slot for the schedule_episode_item
 * layout, with static ways to inflate or bind that layout. Each short overload adds the default
 * component and calls its deprecated counterpart. That counterpart passes the layout id to the
 * data binding library and casts the binding it returns. A subclass's setViewModel writes the
 * model field, which getViewModel returns.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;

import app.R;
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeListItemVM;

public abstract class ScheduleEpisodeItemBinding2 extends ViewDataBinding {
    /**
     * The nine views, including the play button, divider, image frame and progress panel, are
     * handed in by the subclass constructor and never reassigned.
     */
    @NonNull
    public final AIMImageButton imgBtnPlay;
    @NonNull
    public final AIMImageView imgVwArt;
    @NonNull
    public final FrameLayout listDivider;
    @NonNull
    public final RelativeLayout lytImageFrame;
    @NonNull
    public final LinearLayout lytScheduleRowWrapper;
    @NonNull
    public final AIMHorizontalProgressPanel progPanelShowProgress;
    @NonNull
    public final AimTextView txtVwNowPlaying;
    @NonNull
    public final AimTextView txtVwSubTitle;
    @NonNull
    public final AimTextView txtVwTitle;
    @Bindable
    protected ScheduleEpisodeListItemVM viewModel;

    /**
     * The field count goes straight to ViewDataBinding and states how many observable fields the
     * subclass watches.
     */
    protected ScheduleEpisodeItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            AIMImageButton imgBtnPlay, AIMImageView imgVwArt, FrameLayout listDivider,
            RelativeLayout lytImageFrame, LinearLayout lytScheduleRowWrapper,
            AIMHorizontalProgressPanel progPanelShowProgress, AimTextView txtVwNowPlaying,
            AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBtnPlay = imgBtnPlay;
        this.imgVwArt = imgVwArt;
        this.listDivider = listDivider;
        this.lytImageFrame = lytImageFrame;
        this.lytScheduleRowWrapper = lytScheduleRowWrapper;
        this.progPanelShowProgress = progPanelShowProgress;
        this.txtVwNowPlaying = txtVwNowPlaying;
        this.txtVwSubTitle = txtVwSubTitle;
        this.txtVwTitle = txtVwTitle;
    }

    @NonNull
    public static ScheduleEpisodeItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component. root may be null, in which case attachToRoot should be
        // false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScheduleEpisodeItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ScheduleEpisodeItemBinding2 bind(@NonNull View view) {
        // Wraps a view that already holds this layout rather than creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ScheduleEpisodeItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The layout id selects the binding the library builds. The cast assumes that binding is
        // this type or a subclass of it.
        return ViewDataBinding.<ScheduleEpisodeItemBinding2>inflateInternal(inflater, R.layout.schedule_episode_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ScheduleEpisodeItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the new view is detached and gets no layout
        // parameters from a parent.
        return ViewDataBinding.<ScheduleEpisodeItemBinding2>inflateInternal(inflater, R.layout.schedule_episode_item, null, false, component);
    }

    @Deprecated
    public static ScheduleEpisodeItemBinding2 bind(@NonNull View view, @Nullable Object component) {
        return (ScheduleEpisodeItemBinding2)bind(component, view, R.layout.schedule_episode_item);
    }

    public abstract void setViewModel(@Nullable ScheduleEpisodeListItemVM viewModel);

    @Nullable
    public ScheduleEpisodeListItemVM getViewModel() {
        // Returns the model last stored by a subclass, or null if none has been set yet.
        return viewModel;
    }
}
