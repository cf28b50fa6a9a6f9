/*
 * Abstract data-binding base that connects the LayoutIds.activity_web_view layout to its app bar,
 * content frame and toolbar, plus a nested ToolbarCommonActionsBinding2. It also holds one
 * bindable WebViewActivityVM. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and the bind overloads end in ViewDataBinding.bind. When the caller leaves out
 * the DataBindingComponent, the default one is used. A concrete subclass implements setViewModel,
 * and getViewModel returns the protected field, so the setter has to store the value there.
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
import com.renvolia.templateapp.viewmodel.activity.webview.WebViewActivityVM;

public abstract class PlayBarBindingBase extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final AIMAppBarLayout appBarLayout;
    @NonNull
    public final FrameLayout lytContent;
    @NonNull
    public final AIMToolbar toolbar;
    /**
     * Binding of the nested toolbar-actions layout, not a View; its views and variables are
     * reached through this object.
     */
    @NonNull
    public final ToolbarCommonActionsBinding2 toolbarActions;

    // variables
    @Bindable
    protected WebViewActivityVM viewModel;

    // constructor
    protected PlayBarBindingBase(Object bindingComponent, View view, int localFieldCount,
                                     AIMAppBarLayout appBarLayout,
                                     FrameLayout lytContent,
                                     AIMToolbar toolbar,
                                     ToolbarCommonActionsBinding2 toolbarActions
    ) {
        // Each view field below is final, so it is assigned once here and never replaced
        // afterwards.
        super(bindingComponent, view, localFieldCount);

        // views bindings
        this.appBarLayout = appBarLayout;
        this.lytContent = lytContent;
        this.toolbar = toolbar;
        this.toolbarActions = toolbarActions;

    }

    // View bind methods
    @NonNull
    public static PlayBarBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default DataBindingComponent and no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlayBarBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PlayBarBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent container, so the returned root must be attached by the
        // caller.
        return ViewDataBinding.<PlayBarBindingBase>inflateInternal(inflater, LayoutIds.activity_web_view, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static PlayBarBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<PlayBarBindingBase>inflateInternal(inflater, LayoutIds.activity_web_view, root, attachToRoot, bindingComponent);
    }
    public static PlayBarBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PlayBarBindingBase bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on view being the root of an activity_web_view layout.
        return (PlayBarBindingBase)bind(bindingComponent, view, LayoutIds.activity_web_view);
    }


    // WebViewActivityVM VM
    public abstract void setViewModel(@Nullable WebViewActivityVM viewModel);
    @Nullable
    public WebViewActivityVM getViewModel() {
        // Null until the subclass setter has stored a view model, since this class never assigns
        // the field.
        return viewModel;
    }

}
