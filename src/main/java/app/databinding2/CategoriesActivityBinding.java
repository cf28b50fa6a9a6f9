/*
 * Exposes typed references to the categories screen's app bar, continue button, container frame
 * and toolbar, plus a bindable CategoriesActivityVM, on top of the data binding base class. The
 * static inflate and bind helpers either fill in the default binding component or route to
 * inflateInternal and the base bind, keyed on the activity_categories layout id. A concrete
 * subclass must supply setViewModel and the work of pushing model values into the views.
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

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.framework.mvvvm.view.AimButton;

import com.renvolia.templateapp.viewmodel.activity.categories.CategoriesActivityVM;
import app.resources4.LayoutIds;

public abstract class CategoriesActivityBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AimButton btnContinue;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final AIMToolbar toolbar;

    /**
     * Protected so a subclass's setViewModel can assign it; it stays null until that method is
     * called, so getViewModel can return null.
     */
    @Bindable
    protected CategoriesActivityVM viewModel;

    /**
     * The four view references are fixed here and never reassigned, which is why the fields are
     * final.
     */
    protected CategoriesActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout, AimButton btnContinue, FrameLayout frameContainer, AIMToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnContinue = btnContinue;
        this.frameContainer = frameContainer;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable CategoriesActivityVM viewModel);

    @Nullable
    public CategoriesActivityVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static CategoriesActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component; with attachToRoot true the inflated layout
        // is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoriesActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add the root view somewhere
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view is looked up against the activity_categories layout id, so it should be the root of
     * that layout.
     */
    public static CategoriesActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated
     * use <code>inflate(inflater, root, attachToRoot)}.</code>
     */
    @Deprecated
    @NonNull
    public static CategoriesActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<CategoriesActivityBinding>inflateInternal(inflater, LayoutIds.activity_categories, root, attachToRoot, bindingComponent);
    }

    /**
     * @deprecated
     * use <code>inflate(inflater)}.</code>
     */
    @Deprecated
    @NonNull
    public static CategoriesActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<CategoriesActivityBinding>inflateInternal(inflater, LayoutIds.activity_categories, null, false, bindingComponent);
    }

    /**
     * @deprecated
     * use <code>bind(view)}.</code>
     */
    @Deprecated
    public static CategoriesActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast is needed because the base bind returns the general binding type.
        return (CategoriesActivityBinding)bind(bindingComponent, view, LayoutIds.activity_categories);
    }
}
