/*
 * Abstract data binding for the activity_schedule layout. It keeps the app bar, content frame,
 * toolbar and the included toolbar-actions binding in final fields, along with a bindable
 * ScheduleActivityVM. The static inflate overloads create the view tree and the binding together,
 * and bind wraps a view that is already inflated. All of them go through ViewDataBinding with
 * LayoutIds.activity_schedule, and a concrete subclass supplies setViewModel.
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

import com.renvolia.framework.mvvvm.view.AIMAppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import app.resources4.LayoutIds;
import com.renvolia.templateapp.viewmodel.activity.schedule.ScheduleActivityVM;

public abstract class ActivityScheduleBinding extends ViewDataBinding {
    @NonNull
    public final AIMAppBarLayout appBarLayout;
    @NonNull
    public final FrameLayout lytContent;
    @NonNull
    public final AIMToolbar toolbar;
    @NonNull
    public final ToolbarCommonActionsBinding toolbarActions;
    /**
     * Read back by getViewModel. Nothing in this class assigns it, so it stays null until a
     * subclass's setViewModel stores a model.
     */
    @Bindable
    protected ScheduleActivityVM viewModel;

    protected ActivityScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount, AIMAppBarLayout appBarLayout, FrameLayout lytContent, AIMToolbar toolbar, ToolbarCommonActionsBinding toolbarActions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.lytContent = lytContent;
        this.toolbar = toolbar;
        this.toolbarActions = toolbarActions;
    }

    @NonNull
    public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component. When attachToRoot is false, root only
        // supplies layout params and the returned view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the root view comes back detached and
        // without parent layout params.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_schedule, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_schedule, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable ScheduleActivityVM viewModel);

    @Nullable
    public ScheduleActivityVM getViewModel() {
        return viewModel;
    }

    public static ActivityScheduleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityScheduleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an activity_schedule layout, because
        // ViewDataBinding.bind picks the binding class from the layout id given here.
        return (ActivityScheduleBinding) ViewDataBinding.bind(component, view, LayoutIds.activity_schedule);
    }
}
