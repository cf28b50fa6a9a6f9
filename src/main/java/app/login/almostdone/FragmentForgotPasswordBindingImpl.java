/*
 * Binds a six-view forgot-password layout to a ForgotPasswordViewModel, with two-way binding for
 * the email field. The email-error and email MutableLiveData of the nested PasswordResetViewModel
 * are registered as local fields 0 and 1. Their changes set dirty bits 0x1 and 0x2 through
 * onFieldChange, while setViewModel sets 0x4 and invalidateAll sets 0x8. executeBindings takes and
 * clears the bits, re-registers the LiveData, and updates only the views whose mask matches. Typed
 * text flows back through emailInverseBindingListener into the email LiveData. The reset button
 * (id 2) and the editor enter action (id 1) both call reset() on the nested model.
 */
package app.login.almostdone;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ButtonBindings;
import app.binding.adapters.TextViewBindings;
import app.listeners.CallbackInvoker;
import app.listeners.IndexedClickListener;
import app.color.PrimaryColor;
import app.forgotpassword.logic.PasswordResetViewModel;
import app.forgotpassword2.ForgotPasswordViewModel;
import kotlin.jvm.functions.Function0;
import app.BR;
import app.binding.BindingAdapters;

/**
 * Implements both callback interfaces because the button uses IndexedClickListener while the
 * editor action uses a CallbackInvoker exposed as a Function0.
 */
public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding implements IndexedClickListener.ClickCallback, CallbackInvoker.Callback {

    /**
     * Both are null because the layout has no included layouts and no id-only views to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView headingTextView;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView descriptionTextView;
    /**
     * Shows the email error and takes the text field background color.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout emailInputLayout;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMEditText emailEditText;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimButton resetButton;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener resetClickListener;
    /**
     * A Function0 that routes the editor enter action into _internalCallbackInvoke with id 1.
     */
    @Nullable
    private final Function0 editorActionCallback;
    private androidx.databinding.InverseBindingListener emailInverseBindingListener = new androidx.databinding.InverseBindingListener() {
        // Reads the current text and writes it into the email LiveData. If any link in the chain
        // viewModel, forgotPasswordVM, getEmail() is null, the edit is silently dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.forgotPasswordVM.getEmail().getValue()
            //         is viewModel.forgotPasswordVM.getEmail().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ForgotPasswordViewModel viewModel = FragmentForgotPasswordBindingImpl.this.viewModel;
            // viewModel.forgotPasswordVM
            PasswordResetViewModel viewModelForgotPasswordVM = null;
            // viewModel.forgotPasswordVM != null
            boolean viewModelForgotPasswordVMJavaLangObjectNull = false;
            // viewModel.forgotPasswordVM.getEmail() != null
            boolean viewModelForgotPasswordVMEmailJavaLangObjectNull = false;
            // viewModel.forgotPasswordVM.getEmail()
            androidx.lifecycle.MutableLiveData viewModelForgotPasswordVMEmail = null;



            // complex viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                if (viewModel != null) {
                    // read viewModel.forgotPasswordVM
                    viewModelForgotPasswordVM = viewModel.getForgotPasswordVM();
                }


                // complex viewModel.forgotPasswordVM != null
                viewModelForgotPasswordVMJavaLangObjectNull = (viewModelForgotPasswordVM) != (null);
                if (viewModelForgotPasswordVMJavaLangObjectNull) {




                    if (viewModelForgotPasswordVM != null) {
                        // read viewModel.forgotPasswordVM.getEmail()
                        viewModelForgotPasswordVMEmail = viewModelForgotPasswordVM.getEmail();
                    }


                    // complex viewModel.forgotPasswordVM.getEmail() != null
                    viewModelForgotPasswordVMEmailJavaLangObjectNull = (viewModelForgotPasswordVMEmail) != (null);
                    if (viewModelForgotPasswordVMEmailJavaLangObjectNull) {



                        if (viewModelForgotPasswordVMEmail != null) {
                            // read viewModel.forgotPasswordVM.getEmail().setValue((java.lang.String) callbackArg_0)
                            viewModelForgotPasswordVMEmail.setValue(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    // 0x1: emailError changed, 0x2: email changed, 0x4: viewModel changed, 0x8: full rebind
    private long mDirtyFlags = -1L;

    public FragmentForgotPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 sizes the array, and indices 0 to 5 match the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 is emailError and slot 1 is email. These match the
        // updateLiveDataRegistration indices and the onFieldChange cases.
        super(bindingComponent, root, 2
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headingTextView = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1];
        this.headingTextView.setTag(null);
        this.descriptionTextView = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2];
        this.descriptionTextView.setTag(null);
        this.emailInputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.emailInputLayout.setTag(null);
        this.emailEditText = (com.renvolia.framework.mvvvm.view.AIMEditText) bindings[4];
        this.emailEditText.setTag(null);
        this.resetButton = (com.renvolia.framework.mvvvm.view.AimButton) bindings[5];
        this.resetButton.setTag(null);
        setRootTag(root);
        // listeners
        resetClickListener = new IndexedClickListener(this, 2);
        editorActionCallback = new CallbackInvoker(this, 1);
        // Sets 0x8, so the first pass draws everything and attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask (0xf, 0xd, 0xe, 0xc), so a full rebind redraws all views
            // and reattaches the listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration.
        switch (localFieldId) {
            case 0:
                return onEmailErrorChanged(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 1:
                return onEmailChanged(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
        }
        return false;
    }
    private boolean onEmailErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.String> EmailError, int fieldId) {
        // LiveData changes report BR._all; any other id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    // This bit is caught only by masks 0xf and 0xd, so only the error text is
                    // refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Email, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    // This bit is caught only by masks 0xf and 0xe, so only the email text is
                    // refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((ForgotPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ForgotPasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 is part of masks 0xd, 0xe and 0xc, so a new model re-reads and re-registers both
            // LiveData and also redraws strings, style and colors.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * sourceId is ignored because only one view uses this listener. A null viewModel or null
     * forgotPasswordVM makes the click a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ForgotPasswordViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.forgotPasswordVM != null
        boolean viewModelForgotPasswordVMJavaLangObjectNull = false;
        // passwordResetViewModel
        PasswordResetViewModel passwordResetViewModel = null;
        // viewModel.forgotPasswordVM
        PasswordResetViewModel viewModelForgotPasswordVM = null;


        // complex viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // complex passwordResetViewModel.reset()
        if (viewModelJavaLangObjectNull) {

            if (viewModel != null) {
                // read viewModel.forgotPasswordVM
                viewModelForgotPasswordVM = viewModel.getForgotPasswordVM();
                passwordResetViewModel = viewModelForgotPasswordVM;
            }
            viewModelForgotPasswordVMJavaLangObjectNull = (passwordResetViewModel) != (null);
            if (viewModelForgotPasswordVMJavaLangObjectNull) {
                // read passwordResetViewModel.reset()
                passwordResetViewModel.reset();
            }
        }
    }
    /**
     * Runs the same reset chain as a button click for the editor enter action; sourceId is
     * ignored.
     */
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // viewModel
        ForgotPasswordViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.forgotPasswordVM != null
        boolean viewModelForgotPasswordVMJavaLangObjectNull = false;
        // passwordResetViewModel
        PasswordResetViewModel passwordResetViewModel = null;
        // viewModel.forgotPasswordVM
        PasswordResetViewModel viewModelForgotPasswordVM = null;


        // complex viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // complex passwordResetViewModel.reset()
        if (viewModelJavaLangObjectNull) {

            if (viewModel != null) {
                // read viewModel.forgotPasswordVM
                viewModelForgotPasswordVM = viewModel.getForgotPasswordVM();
                passwordResetViewModel = viewModelForgotPasswordVM;
            }
            viewModelForgotPasswordVMJavaLangObjectNull = (passwordResetViewModel) != (null);
            if (viewModelForgotPasswordVMJavaLangObjectNull) {
                // read passwordResetViewModel.reset()
                passwordResetViewModel.reset();
            }
        }
        return null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so changes made during this pass
            // set new bits and cause another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        ForgotPasswordViewModel viewModel = this.viewModel;
        // strings
        com.renvolia.templateapp.core.languages.Languages.Language.Strings strings = null;
        // style
        com.renvolia.templateapp.core.styles.Styles.Style style = null;
        // viewModel.primaryColor
        PrimaryColor viewModelPrimaryColor = null;
        // style.getLoginTextHeadingOneFontSize()
        java.lang.Float stylemLoginTextHeadingOneFontSizeJavaLangFloatNull = null;
        // style.getLoginNextButtonTextColor()
        java.lang.String stylemLoginNextButtonTextColorJavaLangObjectNull = null;
        // style.getLoginNextButtonFontSize()
        java.lang.Float stylemLoginNextButtonFontSizeJavaLangFloatNull = null;
        // style.getLoginTextHeadingTwoColor()
        java.lang.String stylemLoginTextHeadingTwoColorJavaLangObjectNull = null;
        // style.getLoginTextHeadingTwoFontSize()
        java.lang.Float stylemLoginTextHeadingTwoFontSizeJavaLangFloatNull = null;
        // EmailError
        androidx.lifecycle.LiveData<java.lang.String> emailError = null;
        // Email
        androidx.lifecycle.LiveData<java.lang.String> email = null;
        // style.getLoginTextHeadingOneColor()
        java.lang.String stylemLoginTextHeadingOneColorJavaLangObjectNull = null;
        // style.getLoginTextFieldColor()
        java.lang.String stylemLoginTextFieldColorJavaLangObjectNull = null;
        // strings.getLogin_reset()
        java.lang.String stringsLoginReset = null;
        // strings.getLogin_reset()
        java.lang.String stringsmLoginResetJavaLangObjectNull = null;
        // Email.getValue()
        java.lang.String emailValue = null;
        // strings.getLogin_forgot_your_password()
        java.lang.String stringsLoginForgotYourPassword = null;
        // viewModel.forgotPasswordVM
        PasswordResetViewModel viewModelForgotPasswordVM = null;
        // strings.getLogin_enter_email_and_we_will_send_link_to_reset()
        java.lang.String stringsLoginEnterEmailAndWeWillSendLinkToReset = null;
        // viewModel.primaryColor.getColor()
        java.lang.String viewModelPrimaryColorColor = null;
        // EmailError.getValue()
        java.lang.String emailErrorValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // forgotPasswordVM is read whenever any bit is set, because both LiveData paths need
            // it.
            if (viewModel != null) {
                // read viewModel.forgotPasswordVM
                viewModelForgotPasswordVM = viewModel.getForgotPasswordVM();
            }
            // 0xd is 0x1, 0x4 or 0x8. For example, when the error LiveData alone changes, the
            // flags are 0x1: the masks 0xd and 0xf match, but 0xe and 0xc do not, so only setError
            // runs.
            if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModelForgotPasswordVM != null) {
                            // read viewModel.forgotPasswordVM.getEmailError()
                            emailError = viewModelForgotPasswordVM.getEmailError();
                        }


                        // Points slot 0 at the current LiveData (null removes the observation), so
                        // a replaced forgotPasswordVM no longer drives the view through its old
                        // LiveData.
                        updateLiveDataRegistration(0, emailError);


                if (emailError != null) {
                    // read EmailError.getValue()
                    emailErrorValue = emailError.getValue();
                }
            }
            // 0xe is 0x2, 0x4 or 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModelForgotPasswordVM != null) {
                            // read viewModel.forgotPasswordVM.getEmail()
                            email = viewModelForgotPasswordVM.getEmail();
                        }


                        // Points slot 1 at the current email LiveData in the same way.
                        updateLiveDataRegistration(1, email);


                if (email != null) {
                    // read Email.getValue()
                    emailValue = email.getValue();
                }
            }
            // 0xc is 0x4 or 0x8, because strings, style and color change only with a new
            // viewModel; a LiveData change alone skips them.
            if ((dirtyFlags & 0xcL) != 0) {


                if (viewModel != null) {
                    // read viewModel.strings
                    strings = viewModel.getStrings();
                    // read viewModel.style
                    style = viewModel.getStyle();
                    // read viewModel.primaryColor
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                }
                if (style != null) {
                    // read style.getLoginTextHeadingOneFontSize()
                    stylemLoginTextHeadingOneFontSizeJavaLangFloatNull = style.getLoginTextHeadingOneFontSize();
                    // read style.getLoginNextButtonTextColor()
                    stylemLoginNextButtonTextColorJavaLangObjectNull = style.getLoginNextButtonTextColor();
                    // read style.getLoginNextButtonFontSize()
                    stylemLoginNextButtonFontSizeJavaLangFloatNull = style.getLoginNextButtonFontSize();
                    // read style.getLoginTextHeadingTwoColor()
                    stylemLoginTextHeadingTwoColorJavaLangObjectNull = style.getLoginTextHeadingTwoColor();
                    // read style.getLoginTextHeadingTwoFontSize()
                    stylemLoginTextHeadingTwoFontSizeJavaLangFloatNull = style.getLoginTextHeadingTwoFontSize();
                    // read style.getLoginTextHeadingOneColor()
                    stylemLoginTextHeadingOneColorJavaLangObjectNull = style.getLoginTextHeadingOneColor();
                    // read style.getLoginTextFieldColor()
                    stylemLoginTextFieldColorJavaLangObjectNull = style.getLoginTextFieldColor();
                }
                // read strings.getLogin_reset()
                stringsLoginReset = ((strings != null) ? strings.getLogin_reset() : null);
                stringsmLoginResetJavaLangObjectNull = stringsLoginReset;
                // read strings.getLogin_forgot_your_password()
                stringsLoginForgotYourPassword = ((strings != null) ? strings.getLogin_forgot_your_password() : null);
                // read strings.getLogin_enter_email_and_we_will_send_link_to_reset()
                stringsLoginEnterEmailAndWeWillSendLinkToReset = ((strings != null) ? strings.getLogin_enter_email_and_we_will_send_link_to_reset() : null);
                if (viewModelPrimaryColor != null) {
                    // read viewModel.primaryColor.getColor()
                    viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                }
            }
        }

        // Writes the static text, colors and sizes only when the model itself is new or on a full
        // rebind.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headingTextView, stringsLoginForgotYourPassword);
            BindingAdapters.setTextColor(this.headingTextView, stylemLoginTextHeadingOneColorJavaLangObjectNull);
            TextViewBindings.setTextSizeSP(this.headingTextView, stylemLoginTextHeadingOneFontSizeJavaLangFloatNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, stringsLoginEnterEmailAndWeWillSendLinkToReset);
            BindingAdapters.setTextColor(this.descriptionTextView, stylemLoginTextHeadingTwoColorJavaLangObjectNull);
            TextViewBindings.setTextSizeSP(this.descriptionTextView, stylemLoginTextHeadingTwoFontSizeJavaLangFloatNull);
            // The field background takes the style's text field color.
            BindingAdapters.setBackgroundColor(this.emailInputLayout, stylemLoginTextFieldColorJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resetButton, stringsmLoginResetJavaLangObjectNull);
            ButtonBindings.setTextSizeSP(this.resetButton, stylemLoginNextButtonFontSizeJavaLangFloatNull);
            BindingAdapters.setBackgroundColor(this.resetButton, viewModelPrimaryColorColor);
            ButtonBindings.setTextColorSelector(this.resetButton, viewModelPrimaryColorColor, stylemLoginNextButtonTextColorJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null error value clears the error shown on the TextInputLayout.
            this.emailInputLayout.setError(emailErrorValue);
        }
        // Listeners are attached only on a full rebind: the enter action, the TextWatcher carrying
        // the inverse listener, and the click listener.
        if ((dirtyFlags & 0x8L) != 0) {

            com.renvolia.framework.mvvvm.view.EditTextBindingsKt.onEditorEnterAction(this.emailEditText, this.editorActionCallback);
                    // The before, on and after callbacks are null, so only the inverse listener is
                    // told about edits.
                    androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInverseBindingListener);
            this.resetButton.setOnClickListener(resetClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // For example, typing "a" makes the inverse listener call setValue("a"),
            // onEmailChanged sets 0x2, and this line runs with "a".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEditText, emailValue);
        }
    }
}
