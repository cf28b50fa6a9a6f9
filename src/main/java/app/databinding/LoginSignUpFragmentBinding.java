/*
 * Binds the login/sign-up screen's fourteen views to a LoginSignUpPresenter. It reads text,
 * colours, font sizes, links and the enabled sign-in options from the presenter, and writes the
 * email field's text back into its LiveData. setViewModel, invalidateAll and the two LiveData
 * observers record changes as bits in dirtyFlags. executeBindings then consumes the collected bits
 * in one pass and refreshes only the view groups whose masks match. Clicks and the email field's
 * enter action come back through _internalCallbackOnClick and _internalCallbackInvoke, which look
 * up the current presenter when the event fires and forward it to the presenter's loginSignUpVM.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.mvvvm.view.AIMEditText;
import com.renvolia.framework.mvvvm.view.AimButton;
import com.renvolia.framework.mvvvm.view.EditTextBindingsKt;
import com.renvolia.framework.mvvvm.view.LinkTextBindingsKt;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;

import java.util.List;

import kotlin.Unit;

import app.binding.BindingAdapters;
import app.binding.adapters.ButtonBindings;
import app.binding.adapters.TextViewBindings;
import app.binding.images.ImageBindings;
import app.ui.callbacks.ClickHandler;
import app.listeners.CallbackInvoker;
import app.color.PrimaryColor;
import kotlin.jvm.functions.Function0;
import proserbinding.FragmentWelsazoLoginSignupBinding;
import app.home.di.LoginSignUpPresenter;
import app.resources9.BR;

/**
 * Implements both callback interfaces so one object receives the click events and the enter-key
 * callback. The source ids assigned in the constructor tell these events apart.
 */
public class LoginSignUpFragmentBinding extends FragmentWelsazoLoginSignupBinding implements ClickHandler.BindingClickListener, CallbackInvoker.Callback {

    /**
     * Both are null, so mapBindings gets no included layouts and no extra id-only views, and the
     * bindings array holds only the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Runs when the Next button's text changes and copies that text into strings.login_next. If
     * the presenter or its strings object is null, the edit is dropped without error. It is
     * attached only during a full rebind (bit 0x8).
     */
    private InverseBindingListener loginNextTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.strings.login_next
            //         is viewModel.strings.setLogin_next((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(getLoginNextButton(LoginSignUpFragmentBinding.this));
            // localize variables for thread safety
            // viewModel
            LoginSignUpPresenter viewModel = LoginSignUpFragmentBinding.this.viewModel;
            if (viewModel != null) {
                // viewModel.strings
                Languages.Language.Strings viewModelStrings = viewModel.getStrings();
                if (viewModelStrings != null) {
                    viewModelStrings.setLogin_next(callbackArg_0);
                }
            }
        }
    };
    /**
     * The write-back half of the email field: each text change is stored into loginSignUpVM.email
     * with setValue. A null presenter, loginSignUpVM or email LiveData drops the edit.
     */
    private InverseBindingListener emailTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.loginSignUpVM.email
            //         is viewModel.loginSignUpVM.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(getEmailEditText(LoginSignUpFragmentBinding.this));
            // localize variables for thread safety
            // viewModel
            LoginSignUpPresenter viewModel = LoginSignUpFragmentBinding.this.viewModel;
            if (viewModel != null) {
                // viewModel.loginSignUpVM
                app.login3.LoginSignUpPresenter viewModelLoginSignUpVM = viewModel.getLoginSignUpVM();
                if (viewModelLoginSignUpVM != null) {
                    // viewModel.loginSignUpVM.email
                    MutableLiveData<java.lang.String> viewModelLoginSignUpVMEmail = viewModelLoginSignUpVM.getEmail();
                    if (viewModelLoginSignUpVMEmail != null) {
                        viewModelLoginSignUpVMEmail.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Pending-change bits: 0x1 means the email LiveData changed, 0x2 the emailError LiveData
     * changed, 0x4 the viewModel was replaced, and 0x8 a full rebind. It starts at -1, so
     * hasPendingBindings reports true until the constructor's invalidateAll narrows it to 0x8.
     * Each later read and write holds synchronized(this).
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMImageView logoImage;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimButton nextButton;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView termsAndPrivacyText;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMLinkTextView privacyPolicyText;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMLinkTextView termsOfServiceText;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView introText;
    @NonNull
    private final android.widget.LinearLayout idpRow;
    @NonNull
    private final android.widget.FrameLayout loginFrame;
    @NonNull
    private final android.widget.LinearLayout googleSignInRow;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView idpLabelText;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView enterWithEmailText;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout emailInputLayout;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMEditText emailEditText;
    /**
     * Created once in the constructor. ClickHandler ids 3 and 1 select the matching case in
     * _internalCallbackOnClick, and the CallbackInvoker gets id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener nextClickListener;
    @Nullable
    private final Function0 editorActionListener;
    @Nullable
    private final android.view.View.OnClickListener googleClickListener;

    /**
     * mapBindings collects the root's 14 bound views into an array. The private constructor casts
     * that array by position, so index order must match the layout.
     */
    public LoginSignUpFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Gives the Next-button watcher access to the private button field.
     */
    static AimButton getLoginNextButton(LoginSignUpFragmentBinding binding) {
        return binding.nextButton;
    }

    /**
     * Gives the email watcher access to the private edit-text field.
     */
    static AIMEditText getEmailEditText(LoginSignUpFragmentBinding binding) {
        return binding.emailEditText;
    }

    /**
     * The 2 passed to super is the number of observed local fields. It matches slots 0 (email) and
     * 1 (emailError) used by updateLiveDataRegistration and onFieldChange. Each view's tag is
     * cleared after capture, and invalidateAll at the end schedules the first full bind.
     */
    private LoginSignUpFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logoImage = (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[1];
        this.logoImage.setTag(null);
        this.nextButton = (com.renvolia.framework.mvvvm.view.AimButton) bindings[10];
        this.nextButton.setTag(null);
        this.termsAndPrivacyText = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[11];
        this.termsAndPrivacyText.setTag(null);
        this.privacyPolicyText = (com.renvolia.framework.mvvvm.view.AIMLinkTextView) bindings[12];
        this.privacyPolicyText.setTag(null);
        this.termsOfServiceText = (com.renvolia.framework.mvvvm.view.AIMLinkTextView) bindings[13];
        this.termsOfServiceText.setTag(null);
        this.introText = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2];
        this.introText.setTag(null);
        this.idpRow = (android.widget.LinearLayout) bindings[3];
        this.idpRow.setTag(null);
        this.loginFrame = (android.widget.FrameLayout) bindings[4];
        this.loginFrame.setTag(null);
        this.googleSignInRow = (android.widget.LinearLayout) bindings[5];
        this.googleSignInRow.setTag(null);
        this.idpLabelText = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6];
        this.idpLabelText.setTag(null);
        this.enterWithEmailText = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[7];
        this.enterWithEmailText.setTag(null);
        this.emailInputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[8];
        this.emailInputLayout.setTag(null);
        this.emailEditText = (com.renvolia.framework.mvvvm.view.AIMEditText) bindings[9];
        this.emailEditText.setTag(null);
        setRootTag(root);
        // listeners
        this.nextClickListener = new ClickHandler(this, 3);
        // Id 2 is the enter-key callback for the email field.
        this.editorActionListener = new CallbackInvoker(this, 2);
        // Id 1 routes loginFrame clicks to loginGoogle.
        this.googleClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Returns true while any bit is set. executeBindings resets the field to 0 under the same
     * lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with 0x8 instead of ORing them in. Every top-level mask in
     * executeBindings (0xf, 0xc, 0xd, 0xe, 0x8) includes 0x8, so the next pass refreshes every
     * view and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Called when an observed LiveData reports a change. localFieldId 0 is the email LiveData and
     * 1 the emailError LiveData, matching the registration slots in executeBindings. Returning
     * true makes the base class request a rebind; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEmailChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onEmailErrorChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1, but only when fieldId is BR._all. Example: email emits, so the flags become
     * 0x1. The next pass then refreshes only the email text, because 0x1 matches 0xd but not 0xc
     * or 0xe.
     */
    private boolean onEmailChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Email, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2. A lone 0x2 matches only the 0xe mask, so only the input layout's
     * error text is refreshed.
     */
    private boolean onEmailErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.String> EmailError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel; any other id returns false and stores nothing. A value of the
     * wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LoginSignUpPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x4, so the next pass re-reads every presenter-derived value (masks 0xc, 0xd, 0xe) but
     * does not reattach listeners, which needs 0x8. The listeners read this.viewModel when they
     * fire, so they still reach the new presenter. A null presenter binds nulls and defaults, for
     * example GONE for both link texts.
     */
    @Override
    public void setViewModel(@Nullable LoginSignUpPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Takes a snapshot of the flags and clears them under the lock, so changes that arrive during
     * the pass set fresh bits for the next one. Values are first read into locals and then applied
     * by mask: 0xc for all presenter values, 0x8 for listeners, 0xe for the error text and 0xd for
     * the email text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginSignUpPresenter viewModel = this.viewModel;
        java.lang.Integer viewModelLoginImageRes = null;
        List<String> viewModelPrivacyPolicyLink = null;
        List<String> viewModelPrivacyPolicyPlaceholders = null;
        List<String> viewModelTermsOfServiceLink = null;
        List<String> viewModelTermsOfServicePlaceholders = null;
        Languages.Language.Strings viewModelStrings = null;
        java.lang.String viewModelPrimaryColorColor = null;
        java.lang.String viewModelStringsLoginTermsAndPrivacy = null;
        java.lang.String viewModelStringsSettingsMenuOptionPrivacy = null;
        java.lang.String viewModelStringsLoginNext = null;
        java.lang.String viewModelStringsSettingsMenuOptionTerms = null;
        java.lang.Float viewModelStylePrivacyBodyFontSize = null;
        java.lang.Float viewModelStyleLoginTextHeadingTwoFontSize = null;
        java.lang.Float viewModelStyleLoginTextTermsFontSize = null;
        java.lang.String viewModelStyleLoginTextTermsColor = null;
        java.lang.String viewModelStyleLoginIdpButtonTextColor = null;
        java.lang.Float viewModelStyleLoginIdpButtonFontSize = null;
        java.lang.String viewModelStyleLoginNextButtonTextColor = null;
        java.lang.Float viewModelStyleLoginNextButtonFontSize = null;
        java.lang.String viewModelStyleLoginTextHeadingTwoColor = null;
        java.lang.String viewModelStyleLoginTextFieldColor = null;
        boolean viewModelLoginIdpFacebook = false;
        boolean viewModelLoginIdpGoogle = false;
        java.lang.String viewModelLoginIntroText = null;
        java.lang.String viewModelLoginScreenLogoUrl = null;
        int viewModelPrivacyPolicyLinkVisibility = 0;
        int viewModelTermsOfServiceLinkVisibility = 0;
        int viewModelLoginIdpGoogleVisibility = 0;
        int viewModelLoginIdpPasswordVisibility = 0;
        int viewModelLoginIdpPasswordNextButtonVisibility = 0;
        int viewModelLoginIdpVisibility = 0;
        java.lang.String viewModelEmailGetValue = null;
        java.lang.String viewModelEmailErrorGetValue = null;

        // Any of the four low bits lets the pass in; the inner masks then decide which groups are
        // read.
        if ((dirtyFlags & 0xfL) != 0) {

                // Images, links, strings, styles and login options change only with a new
                // presenter or a full rebind. A LiveData bit on its own skips this whole block.
                if ((dirtyFlags & 0xcL) != 0) {
                        PrimaryColor viewModelPrimaryColor = null;
                        Styles.Style viewModelStyle = null;
                        Startup.Login viewModelLogin = null;
                        boolean viewModelLoginIdpPassword = false;
                        if (viewModel != null) {
                            // read viewModel.loginImageRes
                            viewModelLoginImageRes = viewModel.getLoginImageRes();
                            // read viewModel.privacyPolicyLink
                            viewModelPrivacyPolicyLink = viewModel.getPrivacyPolicyLink();
                            // read viewModel.primaryColor
                            viewModelPrimaryColor = viewModel.getPrimaryColor();
                            // read viewModel.privacyPolicyPlaceholders
                            viewModelPrivacyPolicyPlaceholders = viewModel.getPrivacyPolicyPlaceholders();
                            // read viewModel.strings
                            viewModelStrings = viewModel.getStrings();
                            // read viewModel.termsOfServicePlaceholders
                            viewModelTermsOfServicePlaceholders = viewModel.getTermsOfServicePlaceholders();
                            // read viewModel.style
                            viewModelStyle = viewModel.getStyle();
                            // read viewModel.login
                            viewModelLogin = viewModel.getLogin();
                            // read viewModel.termsOfServiceLink
                            viewModelTermsOfServiceLink = viewModel.getTermsOfServiceLink();
                        }


                        // read viewModel.privacyPolicyLink.size()
                        int viewModelPrivacyPolicyLinkSize = viewModelPrivacyPolicyLink != null ? viewModelPrivacyPolicyLink.size() : 0;
                        if (viewModelPrimaryColor != null) {
                            // read viewModel.primaryColor.getColor()
                            viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                        }
                        // Each source is null-guarded separately. A missing strings, style or
                        // login object leaves only its own locals at null or false.
                        if (viewModelStrings != null) {
                            viewModelStringsLoginTermsAndPrivacy = viewModelStrings.getLogin_terms_and_privacy();
                            viewModelStringsSettingsMenuOptionPrivacy = viewModelStrings.getSettings_menu_option_privacy();
                            viewModelStringsLoginNext = viewModelStrings.getLogin_next();
                            viewModelStringsSettingsMenuOptionTerms = viewModelStrings.getSettings_menu_option_terms();
                        }
                        if (viewModelStyle != null) {
                            viewModelStylePrivacyBodyFontSize = viewModelStyle.getPrivacyBodyFontSize();
                            viewModelStyleLoginTextHeadingTwoFontSize = viewModelStyle.getLoginTextHeadingTwoFontSize();
                            viewModelStyleLoginTextTermsFontSize = viewModelStyle.getLoginTextTermsFontSize();
                            viewModelStyleLoginTextTermsColor = viewModelStyle.getLoginTextTermsColor();
                            viewModelStyleLoginIdpButtonTextColor = viewModelStyle.getLoginIdpButtonTextColor();
                            viewModelStyleLoginIdpButtonFontSize = viewModelStyle.getLoginIdpButtonFontSize();
                            viewModelStyleLoginNextButtonTextColor = viewModelStyle.getLoginNextButtonTextColor();
                            viewModelStyleLoginNextButtonFontSize = viewModelStyle.getLoginNextButtonFontSize();
                            viewModelStyleLoginTextHeadingTwoColor = viewModelStyle.getLoginTextHeadingTwoColor();
                            viewModelStyleLoginTextFieldColor = viewModelStyle.getLoginTextFieldColor();
                        }
                        // If login is null, all three sign-in options count as disabled and the
                        // intro text and logo URL stay null.
                        if (viewModelLogin != null) {
                            viewModelLoginIdpFacebook = viewModelLogin.getLoginIdpFacebook();
                            viewModelLoginIdpGoogle = viewModelLogin.getLoginIdpGoogle();
                            viewModelLoginIdpPassword = viewModelLogin.getLoginIdpPassword();
                            viewModelLoginIntroText = viewModelLogin.getLoginIntroText();
                            viewModelLoginScreenLogoUrl = viewModelLogin.getLoginScreenLogoUrl();
                        }
                    // These higher bits are set only on the local copy and never reach the field.
                    // Each records which branch a later conditional takes. Inside this block the
                    // 0xc test already holds, so every inner test passes.
                    if((dirtyFlags & 0xcL) != 0) {
                        if(viewModelLoginIdpFacebook) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    if((dirtyFlags & 0xcL) != 0) {
                        if(viewModelLoginIdpGoogle) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0xcL) != 0) {
                        if(viewModelLoginIdpPassword) {
                                dirtyFlags |= 0x2020L;
                        }
                        else {
                                dirtyFlags |= 0x1010L;
                        }
                    }

                        // read viewModel.termsOfServiceLink.size()
                        int viewModelTermsOfServiceLinkSize = viewModelTermsOfServiceLink != null ? viewModelTermsOfServiceLink.size() : 0;
                        // A null link list counts as size 0, so it hides its link exactly as an
                        // empty list does.
                        boolean viewModelPrivacyPolicyLinkEmpty = viewModelPrivacyPolicyLinkSize == 0;
                        // read viewModel.loginIdpGoogle ? View.VISIBLE : View.GONE
                        viewModelLoginIdpGoogleVisibility = (viewModelLoginIdpGoogle) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                        // read viewModel.loginIdpPassword ? View.VISIBLE : View.GONE
                        viewModelLoginIdpPasswordVisibility = (viewModelLoginIdpPassword) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                        // read viewModel.loginIdpPassword ? View.VISIBLE : View.INVISIBLE
                        viewModelLoginIdpPasswordNextButtonVisibility = (viewModelLoginIdpPassword) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                        boolean viewModelTermsOfServiceLinkEmpty = viewModelTermsOfServiceLinkSize == 0;
                    if((dirtyFlags & 0xcL) != 0) {
                        if(viewModelPrivacyPolicyLinkEmpty) {
                                dirtyFlags |= 0x80000L;
                        } else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    if((dirtyFlags & 0xcL) != 0) {
                        if(viewModelTermsOfServiceLinkEmpty) {
                                dirtyFlags |= 0x20000L;
                        } else {
                                dirtyFlags |= 0x10000L;
                        }
                    }

                        // read viewModel.privacyPolicyLink.size() == 0 ? View.GONE : View.VISIBLE
                        viewModelPrivacyPolicyLinkVisibility = (viewModelPrivacyPolicyLinkEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                        // read viewModel.termsOfServiceLink.size() == 0 ? View.GONE : View.VISIBLE
                        viewModelTermsOfServiceLinkVisibility = (viewModelTermsOfServiceLinkEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                }

                // Read on every pass that enters the outer block, because both LiveData branches
                // below need it.
                app.login3.LoginSignUpPresenter viewModelLoginSignUpVM = null;
                if (viewModel != null) {
                    // read viewModel.loginSignUpVM
                    viewModelLoginSignUpVM = viewModel.getLoginSignUpVM();
                }

                // Mask 0xd covers an email change, a new presenter or a full rebind. A lone
                // emailError change (0x2) leaves the email text untouched.
                if ((dirtyFlags & 0xdL) != 0) {
                        MutableLiveData<java.lang.String> viewModelLoginSignUpVMEmail = null;
                        if (viewModelLoginSignUpVM != null) {
                            // read viewModel.loginSignUpVM.email
                            viewModelLoginSignUpVMEmail = viewModelLoginSignUpVM.getEmail();
                        }

                        // Points observer slot 0 at the current email LiveData. Passing null when
                        // loginSignUpVM or its email is missing drops the previous observation.
                        updateLiveDataRegistration(0, viewModelLoginSignUpVMEmail);

                        if (viewModelLoginSignUpVMEmail != null) {
                            // read viewModel.loginSignUpVM.email.getValue()
                            viewModelEmailGetValue = viewModelLoginSignUpVMEmail.getValue();
                        }
                }
                // Mask 0xe covers an emailError change, a new presenter or a full rebind.
                if ((dirtyFlags & 0xeL) != 0) {
                        MutableLiveData<java.lang.String> viewModelLoginSignUpVMEmailError = null;
                        if (viewModelLoginSignUpVM != null) {
                            // read viewModel.loginSignUpVM.emailError
                            viewModelLoginSignUpVMEmailError = viewModelLoginSignUpVM.getEmailError();
                        }

                        // Slot 1 tracks the emailError LiveData the same way slot 0 tracks email.
                        updateLiveDataRegistration(1, viewModelLoginSignUpVMEmailError);

                        if (viewModelLoginSignUpVMEmailError != null) {
                            // read viewModel.loginSignUpVM.emailError.getValue()
                            viewModelEmailErrorGetValue = viewModelLoginSignUpVMEmailError.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // from here on, viewModelLoginIdpGoogle means "Facebook or Google login is offered"
            if (viewModelLoginIdpFacebook) {
                viewModelLoginIdpGoogle = true;
            }
            // Sets 0x200 when either provider is offered and 0x100 otherwise. The two string reads
            // below use these bits so that only the string to be shown is fetched.
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelLoginIdpGoogle) {
                        dirtyFlags |= 0x8200L;
                }
                else {
                        dirtyFlags |= 0x4100L;
                }
            }

                // read (loginIdpFacebook || loginIdpGoogle) ? View.VISIBLE : View.INVISIBLE
                viewModelLoginIdpVisibility = (viewModelLoginIdpGoogle) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
        } else {
            // Without 0xc no provider values were read. Clearing the flag keeps the text choice
            // below at null, which is never applied because the view block also requires 0xc.
            viewModelLoginIdpGoogle = false;
        }

        // Example: Facebook on and Google off make the combined flag true and set bit 0x200, so
        // the text becomes login_or_enter_with_email. Both off set 0x100 and give
        // login_enter_with_email. A null strings object yields null in either case.
        java.lang.String viewModelStringsLoginOrEnterWithEmail = ((dirtyFlags & 0x200L) != 0 && viewModelStrings != null) ? viewModelStrings.getLogin_or_enter_with_email() : null;
        java.lang.String viewModelStringsLoginEnterWithEmail = ((dirtyFlags & 0x100L) != 0 && viewModelStrings != null) ? viewModelStrings.getLogin_enter_with_email() : null;
        // an identity provider is offered ? strings.login_or_enter_with_email : strings.login_enter_with_email
        java.lang.String viewModelEnterWithEmailText = ((dirtyFlags & 0xcL) != 0) ? ((viewModelLoginIdpGoogle) ? (viewModelStringsLoginOrEnterWithEmail) : (viewModelStringsLoginEnterWithEmail)) : null;
        // Applies every presenter-derived value. It runs only for a new presenter or a full
        // rebind.
        if ((dirtyFlags & 0xcL) != 0) {
                ImageBindings.setImageUrl(this.logoImage, viewModelLoginScreenLogoUrl, null, viewModelLoginImageRes, null, null, null, null, null, null, null);
                TextViewBindingAdapter.setText(this.nextButton, viewModelStringsLoginNext);
                // When password login is off the Next button becomes INVISIBLE and keeps its
                // space, while the email heading and input below become GONE.
                this.nextButton.setVisibility(viewModelLoginIdpPasswordNextButtonVisibility);
                BindingAdapters.setBackgroundColor(this.nextButton, viewModelPrimaryColorColor);
                ButtonBindings.setTextSizeSP(this.nextButton, viewModelStyleLoginNextButtonFontSize);
                ButtonBindings.setTextColorSelector(this.nextButton, viewModelPrimaryColorColor, viewModelStyleLoginNextButtonTextColor);
                TextViewBindingAdapter.setText(this.termsAndPrivacyText, viewModelStringsLoginTermsAndPrivacy);
                BindingAdapters.setTextColor(this.termsAndPrivacyText, viewModelStyleLoginTextTermsColor);
                TextViewBindings.setTextSizeSP(this.termsAndPrivacyText, viewModelStyleLoginTextTermsFontSize);
                // Each legal-link text is GONE when its link list is null or empty. Both link
                // texts use the privacy body font size and the primary colour.
                this.privacyPolicyText.setVisibility(viewModelPrivacyPolicyLinkVisibility);
                BindingAdapters.setTextColor(this.privacyPolicyText, viewModelPrimaryColorColor);
                TextViewBindings.setTextSizeSP(this.privacyPolicyText, viewModelStylePrivacyBodyFontSize);
                LinkTextBindingsKt.setLinks(this.privacyPolicyText, viewModelPrivacyPolicyLink, viewModelPrivacyPolicyPlaceholders, viewModelStringsSettingsMenuOptionPrivacy, null);
                this.termsOfServiceText.setVisibility(viewModelTermsOfServiceLinkVisibility);
                BindingAdapters.setTextColor(this.termsOfServiceText, viewModelPrimaryColorColor);
                TextViewBindings.setTextSizeSP(this.termsOfServiceText, viewModelStylePrivacyBodyFontSize);
                LinkTextBindingsKt.setLinks(this.termsOfServiceText, viewModelTermsOfServiceLink, viewModelTermsOfServicePlaceholders, viewModelStringsSettingsMenuOptionTerms, null);
                TextViewBindingAdapter.setText(this.introText, viewModelLoginIntroText);
                BindingAdapters.setTextColor(this.introText, viewModelStyleLoginTextHeadingTwoColor);
                TextViewBindings.setTextSizeSP(this.introText, viewModelStyleLoginTextHeadingTwoFontSize);
                // idpRow is visible when Facebook or Google login is enabled and INVISIBLE
                // otherwise. googleSignInRow is GONE unless Google itself is enabled.
                this.idpRow.setVisibility(viewModelLoginIdpVisibility);
                this.googleSignInRow.setVisibility(viewModelLoginIdpGoogleVisibility);
                BindingAdapters.setTextColor(this.idpLabelText, viewModelStyleLoginIdpButtonTextColor);
                TextViewBindings.setTextSizeSP(this.idpLabelText, viewModelStyleLoginIdpButtonFontSize);
                TextViewBindingAdapter.setText(this.enterWithEmailText, viewModelEnterWithEmailText);
                this.enterWithEmailText.setVisibility(viewModelLoginIdpPasswordVisibility);
                BindingAdapters.setTextColor(this.enterWithEmailText, viewModelStyleLoginTextHeadingTwoColor);
                TextViewBindings.setTextSizeSP(this.enterWithEmailText, viewModelStyleLoginTextHeadingTwoFontSize);
                this.emailInputLayout.setVisibility(viewModelLoginIdpPasswordVisibility);
                BindingAdapters.setBackgroundColor(this.emailInputLayout, viewModelStyleLoginTextFieldColor);
        }
        // Listeners and text watchers are attached only on a full rebind. Because they look up the
        // presenter when they fire, setViewModel does not need to reattach them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.nextButton.setOnClickListener(nextClickListener);
            TextViewBindingAdapter.setTextWatcher(this.nextButton, null, null, null, loginNextTextWatcher);
            // A click on loginFrame, not on a button, starts loginGoogle through source id 1.
            this.loginFrame.setOnClickListener(googleClickListener);
            // The enter key in the email field goes to CallbackInvoker id 2, which calls onNext
            // just like the Next button.
            EditTextBindingsKt.onEditorEnterAction(this.emailEditText, editorActionListener);
            TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, emailTextWatcher);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null error value clears the error shown by the TextInputLayout.
            this.emailInputLayout.setError(viewModelEmailErrorGetValue);
        }
        // TextViewBindingAdapter.setText leaves the field alone when the text already matches.
        // Echoing back a value the email watcher just stored therefore does not loop into the
        // watcher again.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.emailEditText, viewModelEmailGetValue);
        }
    }
    // callback impls
    @Override
    public final Unit _internalCallbackInvoke(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        LoginSignUpPresenter viewModel = this.viewModel;
        // sourceId is ignored because only one CallbackInvoker (id 2) exists, and it always calls
        // loginSignUpVM.onNext. If the presenter or loginSignUpVM is null, the enter key does
        // nothing. The method returns null.
        if (viewModel != null) {
            // viewModel.loginSignUpVM
            app.login3.LoginSignUpPresenter viewModelLoginSignUpVM = viewModel.getLoginSignUpVM();
            if (viewModelLoginSignUpVM != null) {
                viewModelLoginSignUpVM.onNext();
            }
        }
        return null;
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 3 is the Next button and source 1 is loginFrame; any other id does nothing. Both
        // cases drop the click without error if the presenter or loginSignUpVM is null.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel
                LoginSignUpPresenter viewModel = this.viewModel;
                if (viewModel != null) {
                    // viewModel.loginSignUpVM
                    app.login3.LoginSignUpPresenter viewModelLoginSignUpVM = viewModel.getLoginSignUpVM();
                    if (viewModelLoginSignUpVM != null) {
                        // viewModel.loginSignUpVM.onNext()
                        viewModelLoginSignUpVM.onNext();
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                LoginSignUpPresenter viewModel = this.viewModel;
                if (viewModel != null) {
                    // viewModel.loginSignUpVM
                    app.login3.LoginSignUpPresenter viewModelLoginSignUpVM = viewModel.getLoginSignUpVM();
                    if (viewModelLoginSignUpVM != null) {
                        // viewModel.loginSignUpVM.loginGoogle()
                        viewModelLoginSignUpVM.loginGoogle();
                    }
                }
                break;
            }
        }
    }
}
