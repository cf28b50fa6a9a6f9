/*
 * Binds a password-entry screen to a PasswordPresenter: a heading, a text field wrapper with hint
 * and error, the password edit text, a next button and a forgot-password link. Each state change
 * sets a bit in mDirtyFlags. executeBindings then reads the presenter's passwordVM, strings, style
 * and primaryColor only for the groups whose bits are set, and pushes those values into the views.
 * Edits in the password field flow back into passwordVM's password LiveData through an inverse
 * listener. The button, the link and the keyboard enter action all route through two shared
 * callback methods, which dispatch by source id to onNext or onForgotPassword.
 */
package app.login.almostdone;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.renvolia.framework.mvvvm.view.AIMEditText;
import com.renvolia.framework.mvvvm.view.AimButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.EditTextBindingsKt;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.binding.BindingAdapters;
import app.binding.adapters.ButtonBindings;
import app.binding.adapters.TextViewBindings;
import app.color.PrimaryColor;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.listeners.CallbackInvoker;
import app.listeners.IndexedClickListener;
import app.login4.EmailLoginPresenter;
import di.injection.PasswordPresenter;
import app.BR;

/**
 * Acts as its own click and invoke callback: the IndexedClickListener and CallbackInvoker built in
 * the constructor each hold a source id and pass it back into _internalCallbackOnClick or
 * _internalCallbackInvoke.
 */
public class FragmentPasswordBinding2 extends FragmentPasswordBinding implements IndexedClickListener.ClickCallback, CallbackInvoker.Callback{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Click listener with source id 2, attached to the next button mboundView4; its clicks reach
     * _internalCallbackOnClick with id 2.
     */
    private final View.OnClickListener mCallback30;
    /**
     * Click listener with source id 3, attached to the forgot-password text view mboundView5.
     */
    private final View.OnClickListener mCallback31;
    /**
     * Enter-key callback with source id 1, attached to the password edit text; it runs
     * _internalCallbackInvoke.
     */
    private final Function0 mCallback33;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AimTextView mboundView1;
    @NonNull
    private final TextInputLayout mboundView2;
    /**
     * Password edit text; executeBindings writes the password into it, and getPasswordEditText
     * exposes it to the anonymous inverse listener.
     */
    @NonNull
    private final AIMEditText mboundView3;
    @NonNull
    private final AimButton mboundView4;
    @NonNull
    private final AimTextView mboundView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener passwordEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of the password field, once setTextWatcher has registered it in
        // executeBindings. It copies the field's text into viewModel.passwordVM.password and stops
        // silently if the presenter, passwordVM or the LiveData is null, so text typed before a
        // view model is set is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordVM.password.getValue()
            //         is viewModel.passwordVM.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(FragmentPasswordBinding2.getPasswordEditText(FragmentPasswordBinding2.this));
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passwordVM
            EmailLoginPresenter viewModelPasswordVM = null;
            // viewModel.passwordVM != null
            boolean viewModelPasswordVMJavaLangObjectNull = false;
            // viewModel.passwordVM.password
            MutableLiveData<java.lang.String> viewModelPasswordVMPassword = null;
            // viewModel
            PasswordPresenter viewModel = FragmentPasswordBinding2.this.mviewModel;
            // viewModel.passwordVM.password != null
            boolean viewModelPasswordVMPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPasswordVM = viewModel.getPasswordVM();

                viewModelPasswordVMJavaLangObjectNull = (viewModelPasswordVM) != (null);
                if (viewModelPasswordVMJavaLangObjectNull) {




                    viewModelPasswordVMPassword = viewModelPasswordVM.getPassword();

                    viewModelPasswordVMPasswordJavaLangObjectNull = (viewModelPasswordVMPassword) != (null);
                    if (viewModelPasswordVMPasswordJavaLangObjectNull) {




                        // The LiveData change then sets dirty bit 0x1 through onPasswordChanged
                        // and rebinds the same text into the field; TextViewBindingAdapter.setText
                        // leaves the view alone when the text is unchanged, which keeps this round
                        // trip from looping.
                        viewModelPasswordVMPassword.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;

    static {
        // No included layouts and no views found only by id, so mapBindings fills its six slots
        // from the layout's tagged views alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * mapBindings walks the root and collects six tagged views into an array indexed 0 to 5, which
     * the private constructor casts into the view fields.
     */
    public FragmentPasswordBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentPasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots this binding observes: slot 0 for password and
        // slot 1 for passwordError, matching updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find this view; the same is done for each
        // bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (AimTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AIMEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AimButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AimTextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding from the root can
        // find it.
        setRootTag(root);
        // listeners
        mCallback30 = new IndexedClickListener(this, 2);
        mCallback31 = new IndexedClickListener(this, 3);
        mCallback33 = new CallbackInvoker(this, 1);
        // Sets mDirtyFlags to 0x8, replacing the initial -1, and schedules the first
        // executeBindings, which binds every group and attaches the listeners.
        invalidateAll();
    }

    /**
     * Static accessor for the private edit text field, used by the anonymous inverse listener.
     */
    private static AIMEditText getPasswordEditText(FragmentPasswordBinding2 value) { return value.mboundView3; }

    @Override
    protected void executeBindings() {
        // Bits in mDirtyFlags: 0x1 password LiveData changed, 0x2 passwordError changed, 0x4 view
        // model replaced, 0x8 full invalidate. The flags are taken and zeroed under the lock, so a
        // change arriving during this pass stays set for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringsPasswordVMLoginPasswordHint = null;
        java.lang.String stylePasswordVMLoginTextHeadingOneColor = null;
        java.lang.String stringsPasswordVMLoginForgotYourPassword = null;
        java.lang.String stylePasswordVMLoginNextButtonTextColor = null;
        float stylePasswordVMLoginTextTermsFontSize = 0;
        java.lang.Float stylePasswordVMLoginTextTermsFontSizeBoxed = null;
        PrimaryColor viewModelPasswordVMPrimaryColor = null;
        java.lang.String primaryColorViewModelPasswordVMColor = null;
        java.lang.String stylePasswordVMLoginTextFieldColor = null;
        java.lang.String stringsPasswordVMLoginNext = null;
        java.lang.String stringsPasswordVMLoginEnterYourPassword = null;
        java.lang.String passwordVMPasswordError = null;
        java.lang.String passwordVMPassword = null;
        java.lang.Float stylePasswordVMLoginTextHeadingOneFontSize = null;
        java.lang.Float stylePasswordVMLoginNextButtonFontSize = null;
        java.lang.String stylePasswordVMLoginTextTermsColor = null;
        PasswordPresenter viewModel = mviewModel;
        EmailLoginPresenter viewModelPasswordVM = null;
        MutableLiveData<java.lang.String> viewModelPasswordVMPassword = null;
        LiveData<java.lang.String> viewModelPasswordVMPasswordError = null;
        Languages.Language.Strings stringsPasswordVM = null;
        Styles.Style stylePasswordVM = null;

        // 0xf covers all four bits, so passwordVM is read whenever anything is dirty; with only
        // 0x2 set it is still read, because the passwordError branch needs it.
        if ((dirtyFlags & 0xfL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordVM
                        viewModelPasswordVM = viewModel.getPasswordVM();
                    }

            // 0xd is 0x1|0x4|0x8: the password is re-read when it changed, when the view model
            // changed or when everything is invalid, but not for a passwordError change alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModelPasswordVM != null) {
                        // read viewModel.passwordVM.password
                        viewModelPasswordVMPassword = viewModelPasswordVM.getPassword();
                    }
                    // Re-registers slot 0 on the current password LiveData, null included, so a
                    // new view model's LiveData is observed and the previous one stops triggering
                    // onPasswordChanged.
                    updateLiveDataRegistration(0, viewModelPasswordVMPassword);


                    if (viewModelPasswordVMPassword != null) {
                        // read viewModel.passwordVM.password.getValue()
                        passwordVMPassword = viewModelPasswordVMPassword.getValue();
                    }
            }

            // 0xe is 0x2|0x4|0x8, the same rule for passwordError, which is observed through slot
            // 1.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModelPasswordVM != null) {
                        // read viewModel.passwordVM.passwordError
                        viewModelPasswordVMPasswordError = viewModelPasswordVM.getPasswordError();
                    }
                    updateLiveDataRegistration(1, viewModelPasswordVMPasswordError);


                    if (viewModelPasswordVMPasswordError != null) {
                        // read viewModel.passwordVM.passwordError.getValue()
                        passwordVMPasswordError = viewModelPasswordVMPasswordError.getValue();
                    }
            }

            // 0xc is 0x4|0x8: strings, style and primaryColor are plain objects, not LiveData, so
            // they refresh only when the view model is replaced or all bindings are invalidated.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.strings
                        stringsPasswordVM = viewModel.getStrings();
                        // read viewModel.style
                        stylePasswordVM = viewModel.getStyle();
                        // read viewModel.primaryColor
                        viewModelPasswordVMPrimaryColor = viewModel.getPrimaryColor();
                    }


                    if (stringsPasswordVM != null) {
                        // read strings.login_password_hint
                        stringsPasswordVMLoginPasswordHint = stringsPasswordVM.getLogin_password_hint();
                        // read strings.login_forgot_your_password
                        stringsPasswordVMLoginForgotYourPassword = stringsPasswordVM.getLogin_forgot_your_password();
                        // read strings.login_next
                        stringsPasswordVMLoginNext = stringsPasswordVM.getLogin_next();
                        // read strings.login_enter_your_password
                        stringsPasswordVMLoginEnterYourPassword = stringsPasswordVM.getLogin_enter_your_password();
                    }

                    if (stylePasswordVM != null) {
                        // read style.loginTextHeadingOneFontSize
                        stylePasswordVMLoginTextHeadingOneFontSize = stylePasswordVM.getLoginTextHeadingOneFontSize();
                        // read style.loginNextButtonTextColor
                        stylePasswordVMLoginNextButtonTextColor = stylePasswordVM.getLoginNextButtonTextColor();
                        // read style.loginNextButtonFontSize
                        stylePasswordVMLoginNextButtonFontSize = stylePasswordVM.getLoginNextButtonFontSize();
                        // read style.loginTextTermsFontSize
                        stylePasswordVMLoginTextTermsFontSizeBoxed = stylePasswordVM.getLoginTextTermsFontSize();
                        // read style.loginTextTermsColor
                        stylePasswordVMLoginTextTermsColor = stylePasswordVM.getLoginTextTermsColor();
                        // read style.loginTextHeadingOneColor
                        stylePasswordVMLoginTextHeadingOneColor = stylePasswordVM.getLoginTextHeadingOneColor();
                        // read style.loginTextFieldColor
                        stylePasswordVMLoginTextFieldColor = stylePasswordVM.getLoginTextFieldColor();
                    }

                    if (viewModelPasswordVMPrimaryColor != null) {
                        // read viewModel.primaryColor.color
                        primaryColorViewModelPasswordVMColor = viewModelPasswordVMPrimaryColor.getColor();
                    }


                    // read safeUnbox(style.loginTextTermsFontSize)
                    stylePasswordVMLoginTextTermsFontSize = ViewDataBinding.safeUnbox(stylePasswordVMLoginTextTermsFontSizeBoxed);
            }
        }
            // The view writes reuse the read masks, so each view is touched only when a value it
            // shows may have changed; for example a bare 0x2 only updates the error below.
            if ((dirtyFlags & 0xcL) != 0) {



                TextViewBindingAdapter.setText(this.mboundView1, stringsPasswordVMLoginEnterYourPassword);

                BindingAdapters.setTextColor(this.mboundView1, stylePasswordVMLoginTextHeadingOneColor);
                TextViewBindings.setTextSizeSP(this.mboundView1, stylePasswordVMLoginTextHeadingOneFontSize);

                BindingAdapters.setBackgroundColor(this.mboundView2, stylePasswordVMLoginTextFieldColor);

                this.mboundView2.setHint(stringsPasswordVMLoginPasswordHint);

                TextViewBindingAdapter.setText(this.mboundView4, stringsPasswordVMLoginNext);
                ButtonBindings.setTextSizeSP(this.mboundView4, stylePasswordVMLoginNextButtonFontSize);

                BindingAdapters.setBackgroundColor(this.mboundView4, primaryColorViewModelPasswordVMColor);
                // The next button's text colour selector is built from both the primary colour and
                // the style's button text colour, passed through as read, nulls included.
                ButtonBindings.setTextColorSelector(this.mboundView4, primaryColorViewModelPasswordVMColor, stylePasswordVMLoginNextButtonTextColor);


                TextViewBindingAdapter.setText(this.mboundView5, stringsPasswordVMLoginForgotYourPassword);
                BindingAdapters.setTextColor(this.mboundView5, stylePasswordVMLoginTextTermsColor);
                this.mboundView5.setTextSize((float) stylePasswordVMLoginTextTermsFontSize);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    // A null passwordError clears any error shown on the TextInputLayout.
                    this.mboundView2.setError(passwordVMPasswordError);
            }
            if ((dirtyFlags & 0xdL) != 0) {

                TextViewBindingAdapter.setText(this.mboundView3, passwordVMPassword);
            }
        // 0x8 is set only by invalidateAll and by the initial -1, so the enter action, the text
        // watcher and both click listeners are attached on a full rebind, not on every data
        // change.
        if ((dirtyFlags & 0x8L) != 0) {

            EditTextBindingsKt.onEditorEnterAction(this.mboundView3, mCallback33);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordEditTextandroidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback30);
            this.mboundView5.setOnClickListener(mCallback31);
        }
    }
    /**
     * True while any dirty bit is set: from construction until the first executeBindings, and
     * after any setter or observed LiveData change until the next pass.
     */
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
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 alone already selects every group in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for password, 1 for
        // passwordError; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onPasswordChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onPasswordErrorChanged((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onPasswordChanged(MutableLiveData<java.lang.String> Password, int fieldId) {
        // Only a whole-value change reported as BR._all marks the password dirty; returning true
        // makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPasswordErrorChanged(MutableLiveData<java.lang.String> PasswordError, int fieldId) {
        // Same rule as onPasswordChanged, setting bit 0x2 so only the error on mboundView2 is
        // refreshed.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so the caller can tell the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((PasswordPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PasswordPresenter ViewModel) {
        // The field is assigned before the bit is set, so the next pass reads the new presenter.
        // 0x4 is in masks 0xd, 0xe and 0xc, so all data-driven views refresh, but listeners are
        // not reattached.
        this.mviewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public final Unit _internalCallbackInvoke(int sourceId)  {
        // viewModel.passwordVM
        EmailLoginPresenter viewModelPasswordVM = null;
        // viewModel
        PasswordPresenter viewModel = mviewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelPasswordVM = viewModel.getPasswordVM();


            if (viewModelPasswordVM != null) {
                // read viewModel.passwordVM.onNext()
                viewModelPasswordVM.onNext();
            }
        }
        return null;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Dispatches by the id given to each IndexedClickListener: 2 from the next button runs
        // onNext, 3 from the forgot-password text runs onForgotPassword. Any other id does
        // nothing, as does a click while the presenter or its passwordVM is null.
        switch(sourceId) {
            case 2: {
                // viewModel
                PasswordPresenter viewModel = mviewModel;
                // viewModel.passwordVM
                EmailLoginPresenter viewModelPasswordVM1 = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.passwordVM != null
                boolean viewModelPasswordVMJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPasswordVM1 = viewModel.getPasswordVM();

                    viewModelPasswordVMJavaLangObjectNull = (viewModelPasswordVM1) != (null);
                    if (viewModelPasswordVMJavaLangObjectNull) {


                        // read viewModel.passwordVM.onNext()
                        viewModelPasswordVM1.onNext();
                    }
                }
                break;
            }
            case 3: {
                // viewModel
                PasswordPresenter viewModel = mviewModel;
                // viewModel.passwordVM
                EmailLoginPresenter viewModelPasswordVM1 = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.passwordVM != null
                boolean viewModelPasswordVMJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPasswordVM1 = viewModel.getPasswordVM();

                    viewModelPasswordVMJavaLangObjectNull = (viewModelPasswordVM1) != (null);
                    if (viewModelPasswordVMJavaLangObjectNull) {


                        // read viewModel.passwordVM.onForgotPassword()
                        viewModelPasswordVM1.onForgotPassword();
                    }
                }
                break;
            }
        }
    }
}
