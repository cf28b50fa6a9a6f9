/*
 * Declares the abstract binding type for the activity_password layout. It holds the bindable
 * PasswordPresenter and the included content binding, while a subclass supplies setViewModel and
 * the binding logic. Every static bind and inflate overload ends in ViewDataBinding's bind or
 * inflateInternal with that layout id, and the overloads without a component pass
 * DataBindingUtil's default component.
 */
package app.login.almostdone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.auth.navigation.LayoutIds;
import app.di.categories.PasswordPresenter;

public abstract class ActivityPasswordBinding2 extends ViewDataBinding {
    /**
     * Written by the concrete setViewModel, which also marks it dirty. getViewModel returns it
     * unchanged and gives null until it is set.
     */
    @Bindable
    protected PasswordPresenter viewModel;
    @NonNull
    public final LoginTemplateBinding content;

    protected ActivityPasswordBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                       LoginTemplateBinding content) {
        super(_bindingComponent, _root, _localFieldCount);
        // content is final and comes from the slot the subclass maps, so it is set before the
        // subclass constructor body runs.
        this.content = content;
    }

    public static ActivityPasswordBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPasswordBinding2 inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public PasswordPresenter getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable PasswordPresenter viewModel);

    @Deprecated
    public static ActivityPasswordBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from this layout, cast to this type.
        return (ActivityPasswordBinding2) bind(component, view, LayoutIds.activity_password);
    }

    @Deprecated
    @NonNull
    public static ActivityPasswordBinding2 inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object component) {
        // With a parent and attachToRoot false, the parent's layout params apply but the view is
        // not added to the parent.
        return inflateInternal(inflater, LayoutIds.activity_password,
                root,
                attachToRoot, component);
    }

    @NonNull
    public static ActivityPasswordBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPasswordBinding2 inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy.
        return inflateInternal(inflater,
                LayoutIds.activity_password, null, false, component);
    }
}
