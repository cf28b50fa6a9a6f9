package proserbinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.home.di.LoginSignUpPresenter;

/**
 * Binding of layout fragment_welsazo_login_signup (Welsazo login / sign-up form), the base of
 * app.databinding.LoginSignUpFragmentBinding; its one variable is the presenter.
 */
public abstract class FragmentWelsazoLoginSignupBinding extends ViewDataBinding {

    @Bindable
    protected LoginSignUpPresenter viewModel;

    protected FragmentWelsazoLoginSignupBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable LoginSignUpPresenter viewModel);

    @Nullable
    public LoginSignUpPresenter getViewModel() {
        return viewModel;
    }
}
