/*
 * Declares the abstract binding type for the fragment_account_create layout. It exposes the
 * bindable AccountCreatePresenter and the edtTxtFirstName and edtTxtLastName fields. Static bind
 * and inflate overloads route to ViewDataBinding's bind and inflateInternal with that layout id,
 * using DataBindingUtil's default component when none is passed. A concrete subclass supplies
 * setViewModel and the binding logic.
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

import com.renvolia.framework.mvvvm.view.AIMEditText;

import app.accountcreate.AccountCreatePresenter;
import app.auth.navigation.LayoutIds;

public abstract class BaseBindingImpl extends ViewDataBinding {
    /**
     * Changed only through the subclass's setViewModel; getViewModel returns null until then.
     */
    @Bindable
    protected AccountCreatePresenter viewModel;
    @NonNull
    public final AIMEditText edtTxtFirstName;
    @NonNull
    public final AIMEditText edtTxtLastName;

    protected BaseBindingImpl(Object _bindingComponent, View _root, int _localFieldCount,
                              AIMEditText edtTxtFirstName, AIMEditText edtTxtLastName) {
        // The two edit fields are handed in from the subclass's mapped views and stay fixed for
        // the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.edtTxtFirstName = edtTxtFirstName;
        this.edtTxtLastName = edtTxtLastName;
    }

    public static BaseBindingImpl bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseBindingImpl inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public AccountCreatePresenter getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable AccountCreatePresenter viewModel);

    @Deprecated
    public static BaseBindingImpl bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view already inflated from fragment_account_create, cast to this type.
        return (BaseBindingImpl) bind(component, view, LayoutIds.fragment_account_create);
    }

    @Deprecated
    @NonNull
    public static BaseBindingImpl inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot,
                                          @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout params and the caller adds the
        // view itself.
        return inflateInternal(inflater, LayoutIds.fragment_account_create, root,
                attachToRoot, component);
    }

    @NonNull
    public static BaseBindingImpl inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseBindingImpl inflate(@NonNull LayoutInflater inflater,
                                          @Nullable Object component) {
        // With no parent, the root element's layout attributes from the XML are not applied at
        // inflation.
        return inflateInternal(inflater,
                LayoutIds.fragment_account_create, null, false, component);
    }
}
