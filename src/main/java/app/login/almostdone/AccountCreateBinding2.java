/*
 * Binds an account-creation form (title, subtitle, email, first-name, last-name and password
 * fields, and a next button) to an AccountCreatePresenter and the CreateAccountPresenter returned
 * by its getAccountCreateVM. Eight LiveData values are observed through registration slots 0 to 7:
 * four texts and four error messages. Their change callbacks, setViewModel and invalidateAll each
 * set bits in the shared dirtyFlags word. executeBindings later takes and clears those bits and
 * pushes only the affected values into the views. Typed text flows back through four
 * InverseBindingListener watchers into the same LiveData, and the next button and the editor
 * action on edtTxtLastName both call onNext.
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
import app.accountcreate.AccountCreatePresenter;
import app.BR;
import app.color.PrimaryColor;
import kotlin.jvm.functions.Function0;
import app.listeners.CallbackInvoker;
import app.listeners.IndexedClickListener;
import app.signup.CreateAccountPresenter;

public class AccountCreateBinding2 extends BaseBindingImpl implements IndexedClickListener.ClickCallback, CallbackInvoker.Callback {

    /**
     * mapBindings receives neither an included-layout table nor an id-to-index map, so it locates
     * views only by the binding tags it finds under root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Each view field is cast out of the mapBindings array by a fixed index in the constructor and
     * assigned exactly once there; an index that holds a different view type fails at that cast
     * with a ClassCastException.
     */
    @NonNull
    private final AimButton nextButton;
    @NonNull
    private final AimTextView subtitleText;
    @NonNull
    private final TextInputLayout emailLayout;
    @NonNull
    private final AIMEditText emailEdit;
    @NonNull
    private final TextInputLayout firstNameLayout;
    @NonNull
    private final AIMEditText firstNameEdit;
    @NonNull
    private final TextInputLayout passwordLayout;
    /**
     * Routes clicks to _internalCallbackOnClick with source id 2; it is attached to nextButton
     * only on a pass that carries the full-invalidation bit.
     */
    @Nullable
    private final View.OnClickListener nextClickListener;
    /**
     * Kotlin Function0 that runs _internalCallbackInvoke with source id 1; it is passed to
     * EditTextBindingsKt.onEditorEnterAction for edtTxtLastName.
     */
    @Nullable
    private final Function0 editorActionListener;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final AimTextView titleText;
    @NonNull
    private final TextInputLayout lastNameLayout;
    /**
     * Copies the text of edtTxtFirstName into the presenter's lastName LiveData on every text
     * change; executeBindings writes lastName back into the same view, so that view carries the
     * last name in both directions.
     */
    private InverseBindingListener lastNameWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            String textStringLastName = TextViewBindingAdapter.getTextString(edtTxtFirstName);
            AccountCreatePresenter viewModel = AccountCreateBinding2.this.viewModel;
            // viewModel is looked up each time the listener fires, so a presenter swapped in by
            // setViewModel receives later edits without reattaching the watcher; any null link in
            // the chain drops the edit without an exception.
            if ((viewModel != null)) {
                CreateAccountPresenter accountCreateVM = viewModel.getAccountCreateVM();
                if ((accountCreateVM != null)) {
                    MutableLiveData<String> lastName = accountCreateVM.getLastName();
                    if ((lastName != null)) {
                        lastName.setValue(textStringLastName);
                    }
                }
            }
        }
    };
    /**
     * Copies the text of edtTxtLastName into the password LiveData; executeBindings writes
     * password back into the same view, so the two directions stay paired on that view.
     */
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            String textStringPassword = TextViewBindingAdapter.getTextString(edtTxtLastName);
            AccountCreatePresenter viewModel = AccountCreateBinding2.this.viewModel;
            if ((viewModel != null)) {
                CreateAccountPresenter accountCreateVM = viewModel.getAccountCreateVM();
                if ((accountCreateVM != null)) {
                    MutableLiveData<String> password = accountCreateVM.getPassword();
                    if ((password != null)) {
                        password.setValue(textStringPassword);
                    }
                }
            }
        }
    };
    /**
     * Writes emailEdit text into the email LiveData. The setValue fires onEmailChanged and a
     * rebind, and TextViewBindingAdapter.setText then finds the same text already shown and leaves
     * the view alone, which stops the two-way binding from looping.
     */
    private InverseBindingListener emailWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            String textStringEmail = TextViewBindingAdapter.getTextString(emailEdit);
            AccountCreatePresenter viewModel = AccountCreateBinding2.this.viewModel;
            if ((viewModel != null)) {
                CreateAccountPresenter accountCreateVM = viewModel.getAccountCreateVM();
                if ((accountCreateVM != null)) {
                    MutableLiveData<String> email = accountCreateVM.getEmail();
                    if ((email != null)) {
                        email.setValue(textStringEmail);
                    }
                }
            }
        }
    };
    /**
     * Same pattern for firstNameEdit and the firstName LiveData: user edits set the value, and the
     * rebind that follows writes identical text, which setText skips.
     */
    private InverseBindingListener firstNameWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            String textStringFirstName = TextViewBindingAdapter.getTextString(firstNameEdit);
            AccountCreatePresenter viewModel = AccountCreateBinding2.this.viewModel;
            if ((viewModel != null)) {
                CreateAccountPresenter accountCreateVM = viewModel.getAccountCreateVM();
                if ((accountCreateVM != null)) {
                    MutableLiveData<String> firstName = accountCreateVM.getFirstName();
                    if ((firstName != null)) {
                        firstName.setValue(textStringFirstName);
                    }
                }
            }
        }
    };
    /**
     * Pending-change bits: 0x1 firstName, 0x2 passwordError, 0x4 lastNameError, 0x8 email, 0x10
     * lastName, 0x20 firstNameError, 0x40 emailError, 0x80 password, 0x100 viewModel, 0x200 full
     * invalidation. The initial -1 sets every bit, but the constructor's invalidateAll replaces it
     * with 0x200. Every later read and write happens inside synchronized(this).
     */
    private long dirtyFlags = -1L;

    public AccountCreateBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of view slots mapBindings fills; the private constructor reads indexes
        // 0 through 11 from the resulting array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AccountCreateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of LiveData registration slots, matching updateLiveDataRegistration
        // calls 0 to 7 and the cases in onFieldChange; bindings 8 and 10 go to the base class
        // constructor instead of to fields declared here.
        super(bindingComponent, root, 8, (AIMEditText) bindings[8], (AIMEditText) bindings[10]);
        // Clearing each tag removes the marker that mapBindings matched the view by, once the view
        // has been captured in a field.
        this.edtTxtFirstName.setTag(null);
        this.edtTxtLastName.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1];
        this.titleText.setTag(null);
        this.nextButton = (com.renvolia.framework.mvvvm.view.AimButton) bindings[11];
        this.nextButton.setTag(null);
        this.subtitleText = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2];
        this.subtitleText.setTag(null);
        this.emailLayout = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.emailLayout.setTag(null);
        this.emailEdit = (com.renvolia.framework.mvvvm.view.AIMEditText) bindings[4];
        this.emailEdit.setTag(null);
        this.firstNameLayout = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.firstNameLayout.setTag(null);
        this.firstNameEdit = (com.renvolia.framework.mvvvm.view.AIMEditText) bindings[6];
        this.firstNameEdit.setTag(null);
        this.lastNameLayout = (com.google.android.material.textfield.TextInputLayout) bindings[7];
        this.lastNameLayout.setTag(null);
        this.passwordLayout = (com.google.android.material.textfield.TextInputLayout) bindings[9];
        this.passwordLayout.setTag(null);
        // Tags the root view with this binding so DataBindingUtil.getBinding can find the binding
        // from the view later.
        setRootTag(root);
        // listeners
        this.nextClickListener = new IndexedClickListener(this, 2);
        // Both listeners are created before invalidateAll, so the first executeBindings, which
        // attaches them under bit 0x200, never receives a null listener.
        this.editorActionListener = new CallbackInvoker(this, 1);
        // Sets only bit 0x200 and schedules the first pass, which reads every value and attaches
        // all watchers and listeners.
        invalidateAll();
    }

    /**
     * Editor-action path from CallbackInvoker. sourceId is not consulted, and null is returned
     * where the Function0 contract expects a Unit result.
     */
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        AccountCreatePresenter viewModel = this.viewModel;
        // A null presenter or a null account presenter makes the action a no-op.
        if (viewModel != null) {
            // viewModel.getAccountCreateVM()
            CreateAccountPresenter viewModelAccountCreateVM = viewModel.getAccountCreateVM();
            if (viewModelAccountCreateVM != null) {
                viewModelAccountCreateVM.onNext();
            }
        }
        return null;
    }

    /**
     * Click path from IndexedClickListener for nextButton; it ends in the same onNext call as the
     * editor action, so pressing the button and the keyboard action behave alike.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // localize variables for thread safety
        AccountCreatePresenter viewModel = this.viewModel;
        if (viewModel != null) {
            // viewModel.getAccountCreateVM()
            CreateAccountPresenter viewModelAccountCreateVM = viewModel.getAccountCreateVM();
            if (viewModelAccountCreateVM != null) {
                viewModelAccountCreateVM.onNext();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock before any view work, so a change that
        // arrives mid-pass sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModelStrings
        Languages.Language.Strings viewModelStrings = null;
        // viewModel.getStrings().getLogin_last_name_hint()
        String viewModelStringsLogin_last_name_hint = null;
        // viewModel.getStrings().getLogin_first_name_hint()
        String viewModelStringsLogin_first_name_hint = null;
        // viewModel.getStrings().getLogin_create_your_account()
        String viewModelStringsLogin_create_your_accou = null;
        // viewModel.getStrings().getLogin_password_hint()
        String viewModelStringsLogin_password_hint = null;
        // viewModel
        AccountCreatePresenter viewModel = this.viewModel;
        // viewModel.getStrings().getLogin_next()
        String viewModelStringsLogin_next = null;
        // viewModel.getStyle()
        Styles.Style viewModelStyle = null;
        // viewModel.getEmailAvailable()
        boolean viewModelEmailAvailable = false;
        // viewModel.getStyle().getLoginTextHeadingTwoFontSize()
        Float viewModelStyleLoginTextHeadingTwoFontSiz = null;
        // viewModel.getPrimaryColor()
        PrimaryColor viewModelGetPrimaryColor = null;
        // viewModel.getStrings().getLogin_enter_name_and_password()
        String viewModelStringsLogin_enter_name_and_pass = null;
        // viewModel.getStyle().getLoginTextFieldColor()
        String viewModelStyleLoginTextFieldColor = null;
        // viewModel.getStyle().getLoginTextHeadingOneFontSize()
        Float viewModelStyleLoginTextHeadingOneFontSize = null;
        // viewModel.getStyle().getLoginNextButtonTextColor()
        String viewModelStyleLoginNextButtonTextColor = null;
        // viewModel.getStyle().getLoginNextButtonFontSize()
        Float viewModelStyleLoginNextButtonFontSize = null;
        // viewModel.getStyle().getLoginTextHeadingTwoColor()
        String viewModelStyleLoginTextHeadingTwoColor = null;
        // viewModel.getStyle().getLoginTextHeadingOneColor()
        String viewModelStyleLoginTextHeadingOneColor = null;
        // viewModel.getPrimaryColor().getColor()
        String viewModelPrimaryColorColor = null;
        // accountCreateVM.getFirstName().getValue()
        String accountCreateVMFirstNameValue = null;
        // accountCreateVM.getFirstName()
        LiveData<String> accountCreateVMFirstName = null;
        // viewModel != null ? viewModel.getAccountCreateVM() : null
        CreateAccountPresenter accountCreateVM = null;
        // accountCreateVM.getPasswordError().getValue()
        String accountCreateVMPasswordErrorValue = null;
        // accountCreateVM.getPasswordError()
        LiveData<String> accountCreateVMPasswordError = null;
        // accountCreateVM.getLastNameError().getValue()
        String accountCreateVMLastNameErrorValue = null;
        // accountCreateVM.getLastNameError()
        LiveData<String> accountCreateVMLastNameError = null;
        // accountCreateVM.getEmail().getValue()
        String accountCreateVMEmailValue = null;
        // accountCreateVM.getEmail()
        LiveData<String> accountCreateVMEmail = null;
        // accountCreateVM.getLastName().getValue()
        String accountCreateVMLastNameValue = null;
        // accountCreateVM.getLastName()
        LiveData<String> accountCreateVMLastName = null;
        // accountCreateVM.getFirstNameError().getValue()
        String accountCreateVMFirstNameErrorValue = null;
        // accountCreateVM.getFirstNameError()
        LiveData<String> accountCreateVMFirstNameError = null;
        // accountCreateVM.getEmailError().getValue()
        String accountCreateVMEmailErrorValue = null;
        // accountCreateVM.getEmailError()
        LiveData<String> accountCreateVMEmailError = null;
        // accountCreateVM.getPassword().getValue()
        String accountCreateVMPasswordValue = null;
        // accountCreateVM.getPassword()
        LiveData<String> accountCreateVMPassword = null;

        // 0x3ff covers every bit, so nothing is read when no flag is set. Each inner mask pairs
        // one LiveData bit with 0x300, so a new viewModel or a full invalidation re-reads every
        // value while one LiveData change re-reads only its own. Example: with only 0x8 set, only
        // the email block runs here and only emailEdit's text is written below.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // viewModel.getAccountCreateVM()
            accountCreateVM = (viewModel != null) ? viewModel.getAccountCreateVM() : null;

            if ((dirtyFlags & 0x301L) != 0) {
                // accountCreateVM.getFirstName()
                accountCreateVMFirstName = (accountCreateVM != null) ? accountCreateVM.getFirstName() : null;
                // Registering on every pass moves the observer in slot 0 to whatever LiveData the
                // current presenter returns, and passing null drops the previous observation, so a
                // replaced presenter stops driving these views.
                updateLiveDataRegistration(0, accountCreateVMFirstName);


                if (accountCreateVMFirstName != null) {
                    // read accountCreateVM.getFirstName().getValue()
                    accountCreateVMFirstNameValue = accountCreateVMFirstName.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                // accountCreateVM.getPasswordError()
                accountCreateVMPasswordError = (accountCreateVM != null) ? accountCreateVM.getPasswordError() : null;
                // Slot 1 feeds onPasswordErrorChanged, which sets 0x2, the same bit this block
                // tests; each block below keeps the same slot-to-bit pairing, and changing one
                // side without the other breaks updates for that value.
                updateLiveDataRegistration(1, accountCreateVMPasswordError);


                if (accountCreateVMPasswordError != null) {
                    // read accountCreateVM.getPasswordError().getValue()
                    accountCreateVMPasswordErrorValue = accountCreateVMPasswordError.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                // accountCreateVM.getLastNameError()
                accountCreateVMLastNameError = (accountCreateVM != null) ? accountCreateVM.getLastNameError() : null;
                updateLiveDataRegistration(2, accountCreateVMLastNameError);


                if (accountCreateVMLastNameError != null) {
                    // read accountCreateVM.getLastNameError().getValue()
                    accountCreateVMLastNameErrorValue = accountCreateVMLastNameError.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                // accountCreateVM.getEmail()
                accountCreateVMEmail = (accountCreateVM != null) ? accountCreateVM.getEmail() : null;
                // Slot 3 is the email LiveData; its change handler sets 0x8, which both this read
                // and the emailEdit setText test.
                updateLiveDataRegistration(3, accountCreateVMEmail);


                if (accountCreateVMEmail != null) {
                    // read accountCreateVM.getEmail().getValue()
                    accountCreateVMEmailValue = accountCreateVMEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                // accountCreateVM.getLastName()
                accountCreateVMLastName = (accountCreateVM != null) ? accountCreateVM.getLastName() : null;
                updateLiveDataRegistration(4, accountCreateVMLastName);


                if (accountCreateVMLastName != null) {
                    // read accountCreateVM.getLastName().getValue()
                    accountCreateVMLastNameValue = accountCreateVMLastName.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                // accountCreateVM.getFirstNameError()
                accountCreateVMFirstNameError = (accountCreateVM != null) ? accountCreateVM.getFirstNameError() : null;
                updateLiveDataRegistration(5, accountCreateVMFirstNameError);


                if (accountCreateVMFirstNameError != null) {
                    // read accountCreateVM.getFirstNameError().getValue()
                    accountCreateVMFirstNameErrorValue = accountCreateVMFirstNameError.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                // accountCreateVM.getEmailError()
                accountCreateVMEmailError = (accountCreateVM != null) ? accountCreateVM.getEmailError() : null;
                updateLiveDataRegistration(6, accountCreateVMEmailError);


                if (accountCreateVMEmailError != null) {
                    // read accountCreateVM.getEmailError().getValue()
                    accountCreateVMEmailErrorValue = accountCreateVMEmailError.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                // accountCreateVM.getPassword()
                accountCreateVMPassword = (accountCreateVM != null) ? accountCreateVM.getPassword() : null;
                // Slot 7 is the password LiveData, whose value ends up in edtTxtLastName.
                updateLiveDataRegistration(7, accountCreateVMPassword);


                if (accountCreateVMPassword != null) {
                    // read accountCreateVM.getPassword().getValue()
                    accountCreateVMPasswordValue = accountCreateVMPassword.getValue();
                }
            }

            // Strings, style, primary color and emailAvailable are plain values, not LiveData, so
            // they are read only when bit 0x100 or 0x200 is set. A later change to them inside the
            // presenter reaches the views only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x300L) != 0) {
                // viewModel.getStrings()
                viewModelStrings = (viewModel != null) ? viewModel.getStrings() : null;
                // viewModel.getEmailAvailable()
                viewModelEmailAvailable = (viewModel != null) && viewModel.getEmailAvailable();
                // viewModel.getStyle()
                viewModelStyle = (viewModel != null) ? viewModel.getStyle() : null;
                // viewModel.getPrimaryColor()
                viewModelGetPrimaryColor = (viewModel != null) ? viewModel.getPrimaryColor() : null;
                // viewModel.getPrimaryColor().getColor()
                viewModelPrimaryColorColor = (viewModelGetPrimaryColor != null) ? viewModelGetPrimaryColor.getColor() : null;

                // A null strings object leaves every title, subtitle, button label and hint null,
                // and those nulls are written to the views below.
                if (viewModelStrings != null) {
                    // read viewModel.getStrings().getLogin_last_name_hint()
                    viewModelStringsLogin_last_name_hint = viewModelStrings.getLogin_last_name_hint();
                    // read viewModel.getStrings().getLogin_first_name_hint()
                    viewModelStringsLogin_first_name_hint = viewModelStrings.getLogin_first_name_hint();
                    // read viewModel.getStrings().getLogin_create_your_account()
                    viewModelStringsLogin_create_your_accou = viewModelStrings.getLogin_create_your_account();
                    // read viewModel.getStrings().getLogin_password_hint()
                    viewModelStringsLogin_password_hint = viewModelStrings.getLogin_password_hint();
                    // read viewModel.getStrings().getLogin_next()
                    viewModelStringsLogin_next = viewModelStrings.getLogin_next();
                    // read viewModel.getStrings().getLogin_enter_name_and_password()
                    viewModelStringsLogin_enter_name_and_pass = viewModelStrings.getLogin_enter_name_and_password();
                }

                // A null style leaves every color and font size null, and those nulls are passed
                // to the adapters below.
                if (viewModelStyle != null) {
                    // read viewModel.getStyle().getLoginTextHeadingTwoFontSize()
                    viewModelStyleLoginTextHeadingTwoFontSiz = viewModelStyle.getLoginTextHeadingTwoFontSize();
                    // read viewModel.getStyle().getLoginTextFieldColor()
                    viewModelStyleLoginTextFieldColor = viewModelStyle.getLoginTextFieldColor();
                    // read viewModel.getStyle().getLoginTextHeadingOneFontSize()
                    viewModelStyleLoginTextHeadingOneFontSize = viewModelStyle.getLoginTextHeadingOneFontSize();
                    // read viewModel.getStyle().getLoginNextButtonTextColor()
                    viewModelStyleLoginNextButtonTextColor = viewModelStyle.getLoginNextButtonTextColor();
                    // read viewModel.getStyle().getLoginNextButtonFontSize()
                    viewModelStyleLoginNextButtonFontSize = viewModelStyle.getLoginNextButtonFontSize();
                    // read viewModel.getStyle().getLoginTextHeadingTwoColor()
                    viewModelStyleLoginTextHeadingTwoColor = viewModelStyle.getLoginTextHeadingTwoColor();
                    // read viewModel.getStyle().getLoginTextHeadingOneColor()
                    viewModelStyleLoginTextHeadingOneColor = viewModelStyle.getLoginTextHeadingOneColor();
                }
            }
        }
        // The view named edtTxtFirstName receives the lastName value, the same LiveData that
        // lastNameWatcher writes from it.
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.edtTxtFirstName, accountCreateVMLastNameValue);
        }
        // Watchers, the editor action and the click listener are attached only on a full
        // invalidation, not on setViewModel, because each of them looks up this.viewModel when it
        // fires instead of capturing a presenter.
        if ((dirtyFlags & 0x200L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.edtTxtFirstName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, lastNameWatcher);
            EditTextBindingsKt.onEditorEnterAction(this.edtTxtLastName, editorActionListener);
            TextViewBindingAdapter.setTextWatcher(this.edtTxtLastName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordWatcher);
            this.nextButton.setOnClickListener(nextClickListener);
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.firstNameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstNameWatcher);
        }
        // edtTxtLastName receives the password value, the counterpart of passwordWatcher.
        if ((dirtyFlags & 0x380L) != 0) {

            TextViewBindingAdapter.setText(this.edtTxtLastName, accountCreateVMPasswordValue);
        }
        // Runs whenever the presenter or all bindings change; the next button's background and its
        // text color selector both take the same primary color string, while all four field
        // layouts share one background color.
        if ((dirtyFlags & 0x300L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelStringsLogin_create_your_accou);
            BindingAdapters.setTextColor(this.titleText, viewModelStyleLoginTextHeadingOneColor);
            TextViewBindings.setTextSizeSP(this.titleText, viewModelStyleLoginTextHeadingOneFontSize);
            TextViewBindingAdapter.setText(this.nextButton, viewModelStringsLogin_next);
            ButtonBindings.setTextSizeSP(this.nextButton, viewModelStyleLoginNextButtonFontSize);
            BindingAdapters.setBackgroundColor(this.nextButton, viewModelPrimaryColorColor);
            ButtonBindings.setTextColorSelector(this.nextButton, viewModelPrimaryColorColor, viewModelStyleLoginNextButtonTextColor);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelStringsLogin_enter_name_and_pass);
            BindingAdapters.setTextColor(this.subtitleText, viewModelStyleLoginTextHeadingTwoColor);
            TextViewBindings.setTextSizeSP(this.subtitleText, viewModelStyleLoginTextHeadingTwoFontSiz);
            BindingAdapters.setBackgroundColor(this.emailLayout, viewModelStyleLoginTextFieldColor);
            // the email field is editable only when no email is available yet
            this.emailEdit.setEnabled(!viewModelEmailAvailable);
            this.firstNameLayout.setHint(viewModelStringsLogin_first_name_hint);
            BindingAdapters.setBackgroundColor(this.firstNameLayout, viewModelStyleLoginTextFieldColor);
            this.lastNameLayout.setHint(viewModelStringsLogin_last_name_hint);
            BindingAdapters.setBackgroundColor(this.lastNameLayout, viewModelStyleLoginTextFieldColor);
            this.passwordLayout.setHint(viewModelStringsLogin_password_hint);
            BindingAdapters.setBackgroundColor(this.passwordLayout, viewModelStyleLoginTextFieldColor);
        }
        // TextInputLayout.setError with a null value removes any error previously shown on
        // emailLayout.
        if ((dirtyFlags & 0x340L) != 0) {

            this.emailLayout.setError(accountCreateVMEmailErrorValue);
        }
        // TextViewBindingAdapter.setText skips the write when the view already shows the same
        // text, so the echo from emailWatcher leaves the cursor where it is.
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.emailEdit, accountCreateVMEmailValue);
        }
        // Error texts for each field go to the wrapping TextInputLayout, not to the edit view, and
        // a null clears the message.
        if ((dirtyFlags & 0x320L) != 0) {

            this.firstNameLayout.setError(accountCreateVMFirstNameErrorValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.firstNameEdit, accountCreateVMFirstNameValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.lastNameLayout.setError(accountCreateVMLastNameErrorValue);
        }
        // passwordLayout shows the passwordError value; with no presenter this is null and the
        // error is cleared.
        if ((dirtyFlags & 0x302L) != 0) {

            this.passwordLayout.setError(accountCreateVMPasswordErrorValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including bits from a LiveData change that has not
        // yet been bound.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x200 is part of every mask, so on its own it forces a full
            // re-read and reattachment, and any other pending bit adds nothing.
            dirtyFlags = 0x200L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration; a slot with no
        // case returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onFirstNameChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onPasswordErrorChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onLastNameErrorChanged((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onEmailChanged((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onLastNameChanged((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onFirstNameErrorChanged((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onEmailErrorChanged((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onPasswordChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onFirstNameChanged(MutableLiveData<String> ViewModelFirstName, int fieldId) {
        // Only whole-value notifications (BR._all) mark the field dirty and return true; any other
        // fieldId returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPasswordErrorChanged(MutableLiveData<String> ViewModelPasswordError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLastNameErrorChanged(MutableLiveData<String> ViewModelLastNameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailChanged(MutableLiveData<String> ViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLastNameChanged(MutableLiveData<String> ViewModelLastName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstNameErrorChanged(MutableLiveData<String> ViewModelFirstNameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailErrorChanged(MutableLiveData<String> ViewModelEmailError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onPasswordChanged(MutableLiveData<String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; returning false tells the caller that the variable does
        // not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((app.accountcreate.AccountCreatePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AccountCreatePresenter ViewModel) {
        // The field is assigned outside the lock, and the dirty bit is set afterwards under it.
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x100 makes the next pass re-read every LiveData through the new presenter and
            // re-register all eight slots, dropping observers on the old presenter's values.
            dirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding's viewModel property before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
