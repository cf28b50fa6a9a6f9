/*
 * Gives typed access to the four views of the empty-state schedule episodes layout: an image, a
 * message text, a linear layout around them and the episodes recycler view. It also holds one
 * bindable variable, a Strings object. A caller gets an instance in one of two ways: an inflate
 * overload builds the layout, and bind wraps a view that already exists. The short overloads pass
 * the library's default binding component to the @Deprecated overloads, which take a component
 * explicitly. A concrete subclass must implement setStrings. getStrings only returns mStrings, and
 * this class never writes that field.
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
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.view.view.ScheduleEpisodesRecyclerView;

public abstract class EmptyStateScheduleEpisodesBinding extends ViewDataBinding {
    @NonNull
    public final AIMImageView imgVwNoData;
    @NonNull
    public final LinearLayout lytNoData;
    @NonNull
    public final ScheduleEpisodesRecyclerView recyclerView;
    @NonNull
    public final AimTextView txVwNoData;
    @Bindable
    protected Languages.Language.Strings mStrings;

    /**
     * Each view reference is final and set only here, so a binding keeps the same four views for
     * its whole life. _localFieldCount is passed to the base class unchanged.
     */
    protected EmptyStateScheduleEpisodesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AIMImageView imgVwNoData, LinearLayout lytNoData, ScheduleEpisodesRecyclerView recyclerView,
            AimTextView txVwNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwNoData = imgVwNoData;
        this.lytNoData = lytNoData;
        this.recyclerView = recyclerView;
        this.txVwNoData = txVwNoData;
    }

    public abstract void setStrings(@Nullable Languages.Language.Strings strings);

    @Nullable
    public Languages.Language.Strings getStrings() {
        return mStrings;
    }

    @NonNull
    public static EmptyStateScheduleEpisodesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the inflated layout is added to root. With
        // false, root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyStateScheduleEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root view is detached. The caller must add it to a
        // hierarchy before it is shown.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptyStateScheduleEpisodesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here, so this is the one place that names the layout id. The
        // component may be null, which is what the short overloads pass when the library has no
        // default component.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.empty_state_schedule_episodes_recycler_view, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static EmptyStateScheduleEpisodesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.empty_state_schedule_episodes_recycler_view, null, false, component);
    }

    public static EmptyStateScheduleEpisodesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyStateScheduleEpisodesBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this class, so the view passed in must be the root of this same
        // layout.
        return (EmptyStateScheduleEpisodesBinding) ViewDataBinding.bind(component, view, LayoutIds.empty_state_schedule_episodes_recycler_view);
    }
}
