/*
 * Abstract binding base for the LayoutIds.activity_areas layout. A generated subclass passes in
 * the app bar, frame container and toolbar views and implements setViewModel, while getViewModel
 * reads back the bindable field that setter fills. Every static inflate or bind helper ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The short forms
 * fill in DataBindingUtil.getDefaultComponent() as the component.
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

import com.renvolia.templateapp.viewmodel.activity.areas.AreasActivityVM;
import app.resources4.LayoutIds;
import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMToolbar;

/**
 * Base binding for the activity_areas layout. It exposes the app bar, container and toolbar views
 * and a AreasActivityVM view model.
 */
public abstract class ActivityAreasBinding2 extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final AIMToolbar toolbar;

    @Bindable
    protected AreasActivityVM viewModel;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable slots the subclass may
     * register. The three views must be the ones found in the inflated layout.
     */
    protected ActivityAreasBinding2(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, FrameLayout frameContainer, AIMToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.frameContainer = frameContainer;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable AreasActivityVM viewModel);

    @Nullable
    public AreasActivityVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityAreasBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAreasBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, so the layout is inflated with no parent and is
        // not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAreasBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root stays detached, and the
        // caller must add it to a hierarchy itself.
        return ViewDataBinding.<ActivityAreasBinding2>inflateInternal(inflater, LayoutIds.activity_areas, null, false, component);
    }

    public static ActivityAreasBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAreasBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAreasBinding2>inflateInternal(inflater, LayoutIds.activity_areas, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityAreasBinding2 bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the binding created for LayoutIds.activity_areas on this
        // view. The cast assumes that binding is an ActivityAreasBinding2.
        return (ActivityAreasBinding2) bind(component, view, LayoutIds.activity_areas);
    }
}
