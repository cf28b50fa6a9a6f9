/*
 * Serves as the abstract base binding for the login/signup layout. It exposes the loginImage view
 * as a public field and holds the bindable mViewModel. Static bind and inflate factories target
 * LayoutIds.fragment_login_signup, and the overloads without a binding component fill in
 * DataBindingUtil.getDefaultComponent(). Subclasses supply setViewModel.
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

import com.renvolia.framework.mvvvm.view.AIMImageView;

import com.renvolia.templateapp.authentication.ui.viewmodel.fragment.loginsignup.LoginSignupFragmentVM;
import app.auth.navigation.LayoutIds;

public abstract class FragmentLoginSignupBinding extends ViewDataBinding {

    /**
     * Assigned once by the constructor from the views the subclass maps, and public so callers can
     * reach the image directly from the binding.
     */
    @NonNull
    public final AIMImageView loginImage;

    @Bindable
    protected LoginSignupFragmentVM mViewModel;

    /**
     * A subclass passes the mapped image view here along with its local field count.
     */
    protected FragmentLoginSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         AIMImageView loginImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginImage = loginImage;
    }

    /**
     * Uses the default binding component.
     */
    public static FragmentLoginSignupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginSignupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public LoginSignupFragmentVM getViewModel() {
        return this.mViewModel;
    }

    /**
     * The subclass stores the model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable LoginSignupFragmentVM loginSignUpPresenter);

    @Deprecated
    public static FragmentLoginSignupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view against the login/signup layout id and casts the result.
        return (FragmentLoginSignupBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.fragment_login_signup);
    }

    @Deprecated
    @NonNull
    public static FragmentLoginSignupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the root is attached to viewGroup during inflation.
        return ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.fragment_login_signup, viewGroup, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLoginSignupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLoginSignupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // The root is created without a parent and is not attached, so the caller must add it to a
        // hierarchy.
        return ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.fragment_login_signup, null, false, bindingComponent);
    }
}
