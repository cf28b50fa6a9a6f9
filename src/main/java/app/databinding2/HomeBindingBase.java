/*
 * Declares the binding contract for the home activity layout: it holds final references to the
 * layout's views, the bindable view model and lifecycle owner, and static factories that inflate
 * or bind that layout. Every factory ends in ViewDataBinding.inflateInternal or the library's bind
 * call with LayoutIds.activity_home, and passes the default binding component from DataBindingUtil
 * when none is given. Subclasses supply the setters that store the two variables and decide when
 * views refresh.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.navigation.NavigationView;
import com.renvolia.framework.mvvvm.view.AIMAppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar;
import com.renvolia.framework.mvvvm.view.AIMSearchView;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.templateapp.view.view.HomeDrawerLayout;

import app.resources4.LayoutIds;
import com.renvolia.templateapp.viewmodel.activity.home.HomeActivityVM;

public abstract class HomeBindingBase extends ViewDataBinding {

    // views
    @Nullable
    public final HomeDrawerLayout drawerLayout;
    @NonNull
    public final ImageView imgVwToolbarLogo;
    @NonNull
    public final FrameLayout lytContent;
    /**
     * Marked nullable like drawerLayout, so callers must null-check both before use; the other
     * view fields are declared non-null.
     */
    @Nullable
    public final AIMExpandablePlayBar expPlayBar;
    @NonNull
    public final AIMAppBarLayout appBarLayout;
    @NonNull
    public final AIMSearchView searchView;
    @NonNull
    public final NavigationView sideNavView;
    @NonNull
    public final AIMToolbar toolbar;
    @NonNull
    public final ToolbarCommonActionsBinding2 toolbarActions;
    // variables
    @Bindable
    protected HomeActivityVM viewModel;
    /**
     * Read back through getLso; only a subclass's setLso writes it.
     */
    @Bindable
    protected LifecycleOwner lso;

    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observer slots the
     * subclass uses; the view arguments are stored as given, including null for the two nullable
     * views.
     */
    protected HomeBindingBase(Object bindingComponent, View root, int localFieldCount
        , AIMAppBarLayout appBarLayout
        , HomeDrawerLayout drawerLayout
        , AIMExpandablePlayBar expPlayBar
        , ImageView imgVwToolbarLogo
        , FrameLayout lytContent
        , AIMSearchView searchView
        , NavigationView sideNavView
        , AIMToolbar toolbar
        , ToolbarCommonActionsBinding2 toolbarActions
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.drawerLayout = drawerLayout;
        this.expPlayBar = expPlayBar;
        this.imgVwToolbarLogo = imgVwToolbarLogo;
        this.lytContent = lytContent;
        this.searchView = searchView;
        this.sideNavView = sideNavView;
        this.toolbar = toolbar;
        this.toolbarActions = toolbarActions;
    }
    /**
     * Abstract, so the concrete binding decides how the value is stored and when views refresh;
     * getViewModel only returns the protected field.
     */
    public abstract void setViewModel(@Nullable HomeActivityVM viewModel);
    @Nullable
    public HomeActivityVM getViewModel() {
        return viewModel;
    }
    public abstract void setLso(@Nullable LifecycleOwner lso);
    @Nullable
    public LifecycleOwner getLso() {
        return lso;
    }
    @NonNull
    public static HomeBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and no attachment, so no parent layout params are applied to
        // the root view.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_home, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static HomeBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_home, root, attachToRoot, bindingComponent);
    }
    public static HomeBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeBindingBase bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes view is the root of activity_home; the library's bind looks up or
        // creates the binding for that layout id.
        return (HomeBindingBase)bind(bindingComponent, view, LayoutIds.activity_home);
    }
}
