/*
 * Declares the abstract binding type for the activity_login_signup layout, which
 * ActivityLoginSignupBinding implements. It stores the bindable LoginSignupPresenter that the
 * implementation reads in executeBindings, along with the frameContainer view. Its static bind and
 * inflate overloads all resolve to ViewDataBinding's bind or inflateInternal with that layout id,
 * using DataBindingUtil's default component when none is given.
 */
package app.login.almostdone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.auth.loginsignup.LoginSignupPresenter;
import app.auth.navigation.LayoutIds;

public abstract class LoginSignupBinding extends ViewDataBinding {
    /**
     * Set only through the subclass's setViewModel, which also marks it dirty; assigning the field
     * directly would not trigger a rebind.
     */
    @Bindable
    protected LoginSignupPresenter viewModel;
    /**
     * Filled from slot 4, the one the implementation maps by the view's id; it is public and
     * final, so callers reach it directly after binding.
     */
    @NonNull
    public final FrameLayout frameContainer;

    protected LoginSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 FrameLayout frameContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
    }

    public static LoginSignupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginSignupBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public LoginSignupPresenter getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable LoginSignupPresenter viewModel);

    @Deprecated
    public static LoginSignupBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_login_signup.
        return (LoginSignupBinding) bind(component, view, LayoutIds.activity_login_signup);
    }

    @Deprecated
    @NonNull
    public static LoginSignupBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it.
        return inflateInternal(inflater, LayoutIds.activity_login_signup,
                root,
                attachToRoot, component);
    }

    @NonNull
    public static LoginSignupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginSignupBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
        // Passes no parent, so the returned root view must be added to a hierarchy by the caller.
        return inflateInternal(inflater,
                LayoutIds.activity_login_signup, null, false, component);
    }
}
