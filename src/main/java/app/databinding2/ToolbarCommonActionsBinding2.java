/*
 * Creates the binding for the toolbar_common_actions layout, either by inflating it or by
 * attaching to an existing root, and exposes its media route button. The action colour and the
 * view model each have an abstract setter and a plain getter over a bindable field. Every factory
 * overload funnels into the base class with the toolbar_common_actions id, supplying the default
 * component when none is given.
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

import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;
import app.resources4.AppR;

import com.renvolia.framework.cast.v3.view.mediarouter.ThemeableMediaRouteButton;

/**
 * Binding for the toolbar_common_actions layout with two independent variables, an action colour
 * string and a ToolbarViewVM.
 */
public abstract class ToolbarCommonActionsBinding2 extends ViewDataBinding {

    /**
     * Only the media route button is held as a view reference; the local field count is handed to
     * the base class unchanged.
     */
    protected ToolbarCommonActionsBinding2(Object _bindingComponent, View _root, int _localFieldCount, ThemeableMediaRouteButton mediaRouterButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mediaRouterButton = mediaRouterButton;
    }

    /**
     * Both bindable fields are null until a subclass assigns them, which is why both getters are
     * nullable.
     */
    @Bindable
    protected String mActionColor;
    @Bindable
    protected ToolbarViewVM mViewModel;
    @NonNull
    public final ThemeableMediaRouteButton mediaRouterButton;

    /**
     * The colour is kept as a plain string, and no parsing or validation happens in this class.
     */
    public abstract void setActionColor(@Nullable String actionColor);

    @Nullable
    public String getActionColor() {
        return mActionColor;
    }

    public abstract void setViewModel(@Nullable ToolbarViewVM viewModel);

    @Nullable
    public ToolbarViewVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ToolbarCommonActionsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, with no parent and no attachment.
     */
    @NonNull
    public static ToolbarCommonActionsBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolbarCommonActionsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false means the returned root view is not yet part of any
        // hierarchy.
        return ViewDataBinding.<ToolbarCommonActionsBinding2>inflateInternal(inflater, AppR.LayoutResources.toolbar_common_actions, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ToolbarCommonActionsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ToolbarCommonActionsBinding2>inflateInternal(inflater, AppR.LayoutResources.toolbar_common_actions, root, attachToRoot, component);
    }

    /**
     * Uses the default component for a view already inflated from toolbar_common_actions.
     */
    public static ToolbarCommonActionsBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarCommonActionsBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view's root was inflated from toolbar_common_actions.
        return (ToolbarCommonActionsBinding2)bind(component, view, AppR.LayoutResources.toolbar_common_actions);
    }
}
