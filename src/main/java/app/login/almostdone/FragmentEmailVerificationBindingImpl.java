/*
 * Binds a five-view email verification layout (a root layout, two text views, two buttons) to a
 * VelmeNexPresenter. setViewModel and invalidateAll mark bits in mDirtyFlags under
 * synchronized(this) and request a rebind. executeBindings then takes and clears those bits, reads
 * strings, style, primary color and the nested EmailVerificationPresenter, and writes them into
 * the views. The two buttons get IndexedClickListener instances with ids 1 and 2, which come back
 * through _internalCallbackOnClick as sendEmail or checkVerified calls. No observable fields are
 * registered, so a change inside the presenter shows on screen only after setViewModel or
 * invalidateAll is called again.
 */
package app.login.almostdone;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.ButtonBindings;
import app.binding.adapters.TextViewBindings;
import app.listeners.IndexedClickListener;
import app.color.PrimaryColor;
import app.velmenex.VelmeNexPresenter;
import app.BR;
import app.binding.BindingAdapters;
import app.verify.EmailVerificationPresenter;

/**
 * Data binding for the email verification screen. It fills the heading, description and two
 * buttons from the view model, and sends button clicks to the view model's velmeNexVM.
 * Everything is refreshed together, so any change to viewModel redraws all the views.
 */
public class FragmentEmailVerificationBindingImpl extends VelmeNexBinding2 implements IndexedClickListener.ClickCallback {

    /**
     * Both are null because the layout has no included layouts and no views that are mapped by id
     * alone, so mapBindings finds only the five bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Uses the style's heading-one color and font size.
     */
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView headingTextView;
    /**
     * Uses the style's heading-two color and font size.
     */
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView descriptionTextView;
    /**
     * Its clicks arrive in _internalCallbackOnClick with source id 1.
     */
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimButton sendEmailButton;
    /**
     * Its clicks arrive with source id 2, and its text switches between two strings depending on
     * whether the verification deadline has expired.
     */
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimButton continueButton;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener sendEmailListener;
    /**
     * Like sendEmailListener, this is built once in the constructor and attached only on a full
     * rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener checkVerifiedListener;
    // 0x1: viewModel changed, 0x2: full rebind; 0x4 / 0x8 pick the continue button text
    private long mDirtyFlags = -1L;

    /**
     * The count of 5 sizes the returned array, and indices 0 to 4 must line up with the casts in
     * the private constructor.
     */
    public FragmentEmailVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentEmailVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local observable fields, so nothing is ever registered and onFieldChange
        // never receives a field to handle.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that data binding used to locate each view while mapping.
        this.rootLayout.setTag(null);
        this.headingTextView = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1];
        this.headingTextView.setTag(null);
        this.descriptionTextView = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2];
        this.descriptionTextView.setTag(null);
        this.sendEmailButton = (com.renvolia.framework.mvvvm.view.AimButton) bindings[3];
        this.sendEmailButton.setTag(null);
        this.continueButton = (com.renvolia.framework.mvvvm.view.AimButton) bindings[4];
        this.continueButton.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // listeners
        sendEmailListener = new IndexedClickListener(this, 1);
        checkVerifiedListener = new IndexedClickListener(this, 2);
        // Replaces the initial -1 with 0x2, so the first executeBindings pass fills every view and
        // attaches both listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bits 0x4 and 0x8 are only ever set on the local copy in executeBindings, so only 0x1
            // or 0x2 can make this true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment rather than an OR, because 0x2 alone passes every 0x3
            // test as well as the listener test.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the binding was created with no local fields to observe.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so the caller knows the
        // variable is not part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((VelmeNexPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VelmeNexPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // An OR keeps any pending 0x2, so a full rebind that is still waiting keeps its
            // listener attachment.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that viewModel changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Handles both buttons. It reads velmeNexVM again at click time, so it always uses the
     * presenter that is current at the moment of the click. A null view model or null presenter
     * makes the click a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        VelmeNexPresenter viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelVelmeNexVMJavaLangObjectNull = false;
        // emailVerificationPresenter
        EmailVerificationPresenter emailVerificationPresenter = null;
        // viewModel.velmeNexVM
        EmailVerificationPresenter viewModelVelmeNexVM = null;


        // complex check
        switch (sourceId) {
            // Id 2 comes from continueButton and asks the presenter to check the verification
            // state.
            case 2: {
                // complex viewModel != null
                viewModelVelmeNexVMJavaLangObjectNull = (viewModel) != (null);
                // complex emailVerificationPresenter.checkVerified()
                if (viewModelVelmeNexVMJavaLangObjectNull) {
                    if (viewModel != null) {
                        // read viewModel.velmeNexVM
                        viewModelVelmeNexVM = viewModel.getVelmeNexVM();
                        emailVerificationPresenter = viewModelVelmeNexVM;
                    }
                    if (emailVerificationPresenter != null) {
                        // read emailVerificationPresenter.checkVerified()
                        emailVerificationPresenter.checkVerified();
                    }
                }
                break;
            }
            // Id 1 comes from sendEmailButton; any other id matches no case and does nothing.
            case 1: {
                // complex viewModel != null
                viewModelVelmeNexVMJavaLangObjectNull = (viewModel) != (null);
                // complex emailVerificationPresenter.sendEmail()
                if (viewModelVelmeNexVMJavaLangObjectNull) {
                    if (viewModel != null) {
                        // read viewModel.velmeNexVM
                        viewModelVelmeNexVM = viewModel.getVelmeNexVM();
                        emailVerificationPresenter = viewModelVelmeNexVM;
                    }
                    if (emailVerificationPresenter != null) {
                        // read emailVerificationPresenter.sendEmail()
                        emailVerificationPresenter.sendEmail();
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change made during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        VelmeNexPresenter viewModel = this.viewModel;
        // viewModel.strings
        com.renvolia.templateapp.core.languages.Languages.Language.Strings viewModelStrings = null;
        // viewModel.style
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        // style.loginTextHeadingOneFontSize
        java.lang.Float styleLoginTextHeadingOneFontSize = null;
        // style.loginNextButtonTextColor
        java.lang.String styleLoginNextButtonTextColor = null;
        // style.loginTextHeadingOneColor
        java.lang.String styleLoginTextHeadingOneColor = null;
        // style.loginTextHeadingTwoColor
        java.lang.String styleLoginTextHeadingTwoColor = null;
        // style.loginTextHeadingTwoFontSize
        java.lang.Float styleLoginTextHeadingTwoFontSize = null;
        // viewModel.primaryColor
        PrimaryColor viewModelPrimaryColor = null;
        // viewModel.velmeNexVM.emailVerificationDeadlineExpired()
        boolean viewModelVelmeNexVMEmailVerificationDeadlineExpired = false;
        // primaryColor.getColor()
        java.lang.String primaryColorColor = null;
        // viewModel.velmeNexVM
        EmailVerificationPresenter viewModelVelmeNexVM = null;
        // strings.login_verify_your_email_address
        java.lang.String stringsLoginVerifyYourEmailAddress = null;
        // strings.login_send_verification_email
        java.lang.String stringsLoginSendVerificationEmail = null;
        // strings.login_email_verification
        java.lang.String stringsLoginEmailVerification = null;
        // strings.login_email_verification_continue
        java.lang.String stringsLoginEmailVerificationContinue = null;
        // strings.login_ive_verified
        java.lang.String stringsLoginIveVerified = null;
        // viewModel.velmeNexVM.emailVerificationDeadlineExpired() ? strings.login_ive_verified : strings.login_email_verification_continue
        java.lang.String stringsLoginIveVerifiedStringsLoginEmailVerificationContinue = null;

        // 0x3 covers both a new viewModel and a full rebind, and both read the same data.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null viewModel every local stays null or false, so the views receive null
            // text and colors.
            if (viewModel != null) {
                // read viewModel.strings
                viewModelStrings = viewModel.getStrings();
                // read viewModel.style
                viewModelStyle = viewModel.getStyle();
                // read viewModel.primaryColor
                viewModelPrimaryColor = viewModel.getPrimaryColor();
                // read viewModel.velmeNexVM
                viewModelVelmeNexVM = viewModel.getVelmeNexVM();
            }
            if (viewModelStyle != null) {
                // read style.loginTextHeadingOneFontSize
                styleLoginTextHeadingOneFontSize = viewModelStyle.getLoginTextHeadingOneFontSize();
                // read style.loginNextButtonTextColor
                styleLoginNextButtonTextColor = viewModelStyle.getLoginNextButtonTextColor();
                // read style.loginTextHeadingOneColor
                styleLoginTextHeadingOneColor = viewModelStyle.getLoginTextHeadingOneColor();
                // read style.loginTextHeadingTwoColor
                styleLoginTextHeadingTwoColor = viewModelStyle.getLoginTextHeadingTwoColor();
                // read style.loginTextHeadingTwoFontSize
                styleLoginTextHeadingTwoFontSize = viewModelStyle.getLoginTextHeadingTwoFontSize();
            }
            if (viewModelPrimaryColor != null) {
                // read primaryColor.getColor()
                primaryColorColor = viewModelPrimaryColor.getColor();
            }
            // A null presenter leaves the expired flag false, so the continue text is chosen.
            if (viewModelVelmeNexVM != null) {
                // read viewModel.velmeNexVM.emailVerificationDeadlineExpired()
                viewModelVelmeNexVMEmailVerificationDeadlineExpired = viewModelVelmeNexVM.emailVerificationDeadlineExpired();
            }
            // Sets a local-only bit that picks which button string to fetch. For example, expired
            // true sets 0x8 and only login_ive_verified is read, while expired false sets 0x4 and
            // only login_email_verification_continue is read.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelVelmeNexVMEmailVerificationDeadlineExpired) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if (viewModelStrings != null) {
                // read strings.login_verify_your_email_address
                stringsLoginVerifyYourEmailAddress = viewModelStrings.getLogin_verify_your_email_address();
                // read strings.login_send_verification_email
                stringsLoginSendVerificationEmail = viewModelStrings.getLogin_send_verification_email();
                // read strings.login_email_verification
                stringsLoginEmailVerification = viewModelStrings.getLogin_email_verification();
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {

                if (viewModelStrings != null) {
                    // read strings.login_email_verification_continue
                    stringsLoginEmailVerificationContinue = viewModelStrings.getLogin_email_verification_continue();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                if (viewModelStrings != null) {
                    // read strings.login_ive_verified
                    stringsLoginIveVerified = viewModelStrings.getLogin_ive_verified();
                }
        }

        // The string fetched under 0x4 or 0x8 is chosen here; the one that was not fetched stays
        // null but is not used.
        if ((dirtyFlags & 0x3L) != 0) {

            // read viewModel.velmeNexVM.emailVerificationDeadlineExpired() ? strings.login_ive_verified : strings.login_email_verification_continue
            stringsLoginIveVerifiedStringsLoginEmailVerificationContinue = viewModelVelmeNexVMEmailVerificationDeadlineExpired ? stringsLoginIveVerified : stringsLoginEmailVerificationContinue;
        }
        // All text, colors and sizes are written in one block, so no view is updated alone.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.headingTextView, stringsLoginEmailVerification);
            BindingAdapters.setTextColor(this.headingTextView, styleLoginTextHeadingOneColor);
            TextViewBindings.setTextSizeSP(this.headingTextView, styleLoginTextHeadingOneFontSize);
            TextViewBindingAdapter.setText(this.descriptionTextView, stringsLoginVerifyYourEmailAddress);
            BindingAdapters.setTextColor(this.descriptionTextView, styleLoginTextHeadingTwoColor);
            TextViewBindings.setTextSizeSP(this.descriptionTextView, styleLoginTextHeadingTwoFontSize);
            TextViewBindingAdapter.setText(this.sendEmailButton, stringsLoginSendVerificationEmail);
            BindingAdapters.setBackgroundColor(this.sendEmailButton, primaryColorColor);
            // Both buttons use the same primary color and next-button text color pair for their
            // text color selector.
            ButtonBindings.setTextColorSelector(this.sendEmailButton, primaryColorColor, styleLoginNextButtonTextColor);
            TextViewBindingAdapter.setText(this.continueButton, stringsLoginIveVerifiedStringsLoginEmailVerificationContinue);
            BindingAdapters.setBackgroundColor(this.continueButton, primaryColorColor);
            ButtonBindings.setTextColorSelector(this.continueButton, primaryColorColor, styleLoginNextButtonTextColor);
        }
        // Only a full rebind attaches listeners, since the listener objects are final; a
        // setViewModel call alone (0x1) leaves them in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.sendEmailButton.setOnClickListener(sendEmailListener);
            this.continueButton.setOnClickListener(checkVerifiedListener);
        }
    }
}
