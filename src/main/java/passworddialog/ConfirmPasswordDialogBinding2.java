/*
 * Declares the abstract binding for the confirm-password dialog layout. It holds the edit text
 * view, the three bindable variables and their getters, and leaves the setters to a subclass. The
 * static inflate methods create the layout from its layout id, either detached or under a parent.
 * The bind methods wrap a view that has already been inflated. All of them go through
 * ViewDataBinding, using the default binding component unless one is passed.
 */
package passworddialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.authentication.provider.firebase.LayoutIds;
import com.renvolia.framework.mvvvm.view.AIMEditText;

import password.PasswordDialogFragment;

public abstract class ConfirmPasswordDialogBinding2 extends ViewDataBinding {

    /**
     * The layout's single edit text, supplied by the subclass from its mapped views; it stays
     * fixed for the life of the binding.
     */
    @NonNull
    public final AIMEditText input;

    /**
     * Written only by the setters, and read by the getters and by the subclass's binding pass.
     */
    @Bindable
    protected String password;
    @Bindable
    protected String passwordHint;
    @Bindable
    protected PasswordDialogFragment.EnterListener onEnterCallback;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the subclass passes
     * 0.
     */
    protected ConfirmPasswordDialogBinding2(Object _bindingComponent,
                                            View _root,
                                            int _localFieldCount,
                                            AIMEditText input) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind, so the view changes on
     * a later pass rather than inside the call.
     */
    public abstract void setPassword(@Nullable String password);

    public abstract void setPasswordHint(@Nullable String passwordHint);

    public abstract void setOnEnterCallback(@Nullable PasswordDialogFragment.EnterListener onEnterCallback);

    /**
     * Returns the stored value, which stays null until its setter runs.
     */
    public @Nullable PasswordDialogFragment.EnterListener getOnEnterCallback() {
        return onEnterCallback;
    }

    public @Nullable String getPassword() {
        return password;
    }

    public @Nullable String getPasswordHint() {
        return passwordHint;
    }

    @NonNull
    public static ConfirmPasswordDialogBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default binding component; when attachToRoot is true, the inflated layout is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConfirmPasswordDialogBinding2 inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root,
                                                        boolean attachToRoot,
                                                        @Nullable Object component) {
        return ViewDataBinding.<ConfirmPasswordDialogBinding2>inflateInternal(inflater, LayoutIds.confirm_password_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static ConfirmPasswordDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConfirmPasswordDialogBinding2 inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        return ViewDataBinding.<ConfirmPasswordDialogBinding2>inflateInternal(inflater, LayoutIds.confirm_password_dialog, null, false, component);
    }

    public static ConfirmPasswordDialogBinding2 bind(@NonNull View view) {
        // Expects a view already inflated from this layout; the result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConfirmPasswordDialogBinding2 bind(@NonNull View view, @Nullable Object component) {
        return (ConfirmPasswordDialogBinding2) ViewDataBinding.bind(component, view, LayoutIds.confirm_password_dialog);
    }
}
