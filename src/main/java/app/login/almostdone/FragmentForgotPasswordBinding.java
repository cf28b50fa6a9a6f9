/*
 * Serves as the abstract base binding for the forgot-password layout. It holds the bindable
 * viewModel field and offers static bind and inflate factories, all tied to
 * LayoutIds.fragment_forgot_password. The overloads without a binding component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take one. Subclasses supply
 * setViewModel.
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

import app.forgotpassword2.ForgotPasswordViewModel;
import app.auth.navigation.LayoutIds;

public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {

    @Bindable
    protected ForgotPasswordViewModel viewModel;

    protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Uses the default binding component.
     */
    public static FragmentForgotPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true, the inflated view is attached to viewGroup straight away.
     */
    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public ForgotPasswordViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * The subclass stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable ForgotPasswordViewModel forgotPasswordViewModel);

    @Deprecated
    public static FragmentForgotPasswordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view against the forgot-password layout id and casts the result to
        // this type.
        return (FragmentForgotPasswordBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.fragment_forgot_password);
    }

    @Deprecated
    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the forgot-password layout and returns its binding.
        return ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.fragment_forgot_password, viewGroup, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // The root is created with no parent and is not attached; the caller must add it to a view
        // hierarchy.
        return ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.fragment_forgot_password, null, false, bindingComponent);
    }
}
