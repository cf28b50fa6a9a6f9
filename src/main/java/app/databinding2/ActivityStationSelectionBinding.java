/*
 * Inflates or attaches the station-selection activity layout and exposes its app bar, frame
 * container and toolbar, plus a DefaultStationSelectionActivityVM. The non-deprecated inflate and
 * bind methods fill in DataBindingUtil's default component and forward to the overloads that take
 * a component. Those overloads pass the layout id LayoutIds.activity_default_station_selection to
 * ViewDataBinding. Storing the view model is left to the concrete subclass through setViewModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources4.LayoutIds;
import com.renvolia.templateapp.viewmodel.activity.defaultstationselection.DefaultStationSelectionActivityVM;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMToolbar;

public abstract class ActivityStationSelectionBinding
    extends ViewDataBinding
{
    /**
     * The three view fields are set once in the constructor and are final, so they refer to the
     * same views for the life of the binding.
     */
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final AIMToolbar toolbar;
    /**
     * getViewModel returns this field. Only a subclass's setViewModel can write it, so it stays
     * null until that is called.
     */
    @Bindable
    protected DefaultStationSelectionActivityVM viewModel;

    protected ActivityStationSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, FrameLayout frameContainer, AIMToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.frameContainer = frameContainer;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable DefaultStationSelectionActivityVM paramStationSelectionViewModel);

    @Nullable
    public DefaultStationSelectionActivityVM getViewModel() {
        return this.viewModel;
    }

    @NonNull
    public static ActivityStationSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the component-taking overload with the default component, so both overloads
        // build the binding the same way.
        return inflate(inflater, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,
            DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStationSelectionBinding bind(@NonNull View view) {
        return bind(view,
            DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStationSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path in this class ends in inflateInternal with the same layout id.
        return ViewDataBinding.inflateInternal(inflater,
            LayoutIds.activity_default_station_selection, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityStationSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the inflated root is not added to any
        // view group.
        return (ActivityStationSelectionBinding)ViewDataBinding.<ActivityStationSelectionBinding>inflateInternal(inflater,
            LayoutIds.activity_default_station_selection, null, false, component);
    }

    @Deprecated
    public static ActivityStationSelectionBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated instead of inflating a new one. The layout id
        // lets ViewDataBinding match the view to this layout.
        return (ActivityStationSelectionBinding)ViewDataBinding.<ActivityStationSelectionBinding>bind(component, view, LayoutIds.activity_default_station_selection);
    }
}
