/*
 * Gives typed access to the views of the activity_on_demand layout (an app bar, a toolbar, a
 * toolbar-actions field and a content frame) and holds the OnDemandActivityVM bound to them. Every
 * static inflate and bind method ends in a ViewDataBinding helper called with
 * LayoutIds.activity_on_demand, so the object returned is a concrete subclass that implements
 * setViewModel.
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

import com.renvolia.framework.mvvvm.view.AIMAppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMToolbar;

public abstract class ActivityOnDemandBinding extends ViewDataBinding {
    @NonNull
    public final AIMAppBarLayout appBarLayout;

    @NonNull
    public final FrameLayout lytContent;

    @NonNull
    public final AIMToolbar toolbar;

    @NonNull
    public final ToolbarCommonActionsBinding2 toolbarActions;

    /**
     * Written only by the subclass's setViewModel and read as is by getViewModel, so it stays null
     * until a view model is set.
     */
    @Bindable
    protected com.renvolia.templateapp.viewmodel.activity.ondemand.OnDemandActivityVM mViewModel;

    protected ActivityOnDemandBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AIMAppBarLayout appBarLayout, FrameLayout lytContent, AIMToolbar toolbar,
        ToolbarCommonActionsBinding2 toolbarActions) {
        // The base receives the root view and the number of observable fields the subclass tracks;
        // the view references are then stored once in final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.lytContent = lytContent;
        this.toolbar = toolbar;
        this.toolbarActions = toolbarActions;
    }

    public abstract void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.activity.ondemand.OnDemandActivityVM viewModel);

    @Nullable
    public com.renvolia.templateapp.viewmodel.activity.ondemand.OnDemandActivityVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityOnDemandBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, so callers avoid the @Deprecated overload
        // that takes one explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOnDemandBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the returned root view itself; with true, the inflated layout is also added to root.
        return ViewDataBinding.<ActivityOnDemandBinding>inflateInternal(inflater, LayoutIds.activity_on_demand, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOnDemandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOnDemandBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attaching, so the root view gets no parent layout
        // parameters until it is added somewhere.
        return ViewDataBinding.<ActivityOnDemandBinding>inflateInternal(inflater, LayoutIds.activity_on_demand, null, false, component);
    }

    public static ActivityOnDemandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOnDemandBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is the binding the library finds for view under LayoutIds.activity_on_demand,
        // cast to this type.
        return (ActivityOnDemandBinding)bind(component, view, LayoutIds.activity_on_demand);
    }
}
