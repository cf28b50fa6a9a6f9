/*
 * Binds the "almost done" sign-up screen. Strings, style values, visibility switches and link
 * lists from an AlmostDonePresenter go into views taken from a twelve-slot array, and the date of
 * birth, gender, newsletter and terms fields stay two-way synced with LiveData on the presenter's
 * nested SignUpPresenter. Changes arrive as bits in one shared dirty mask: setViewModel sets
 * 0x100, invalidateAll sets 0x200, and each of the eight observed LiveData sets one of the bits
 * 0x1 to 0x80 through onFieldChange. executeBindings snapshots and clears that mask under the
 * lock, then refreshes only the views whose bits are set. View edits flow back through four
 * inverse listeners, and finish button clicks reach the nested presenter's onFinish.
 */
package app.login.almostdone;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.authentication.ui.view.view.datepicker.DatePickerBindingAdaptersKt;
import com.renvolia.framework.authentication.ui.view.view.spinner.AuthSpinner;
import com.renvolia.framework.mvvvm.view.LinkTextBindingsKt;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;

import java.util.List;

import app.BR;
import app.almostdone.AlmostDonePresenter;
import app.binding.BindingAdapters;
import app.binding.adapters.ButtonBindings;
import app.binding.adapters.TextViewBindings;
import app.color.PrimaryColor;
import app.signup2.SignUpPresenter;
import spinner.hint.HintItem;

/**
 * Also acts as the click callback for the finish button, so the IndexedClickListener built in the
 * constructor routes taps back into _internalCallbackOnClick of this same instance.
 */
public class AlmostDoneBindingImpl extends AlmostDoneBinding2 implements app.listeners.IndexedClickListener.ClickCallback {

    /**
     * Null here means the layout has no included layouts, and mapBindings receives this null
     * unchanged.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null means no extra views are looked up by id alone, so every view in the bindings array
     * comes from the layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Each view field is final and non-null, assigned once in the constructor from a fixed slot of
     * the bindings array (for example dobEditText is slot 4, genderSpinner is slot 6).
     */
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView almostDoneText;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMLinkTextView privacyLinkText;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMLinkTextView termsLinkText;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView detailsText;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout dobInputLayout;
    @NonNull
    private final com.renvolia.framework.authentication.ui.view.view.datepicker.DatePickerEditText dobEditText;
    @NonNull
    private final android.widget.FrameLayout genderContainer;
    @NonNull
    private final com.renvolia.framework.authentication.ui.view.view.spinner.AuthSpinner genderSpinner;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMCheckBox newsletterCheckBox;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMCheckBox termsCheckBox;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimButton finishButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    // dirty flags
    private long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener dobInverseListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the date field's text changes: the current text is copied into the nested
        // presenter's dob LiveData, and that write marks bit 0x4 through onDobChange, which
        // schedules the next rebind. If the view model, the nested presenter or the LiveData is
        // null, the edit is simply dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.almostDoneVM.dob
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(dobEditText);
            // localize variables for thread safety
            // viewModel
            app.almostdone.AlmostDonePresenter viewModel = AlmostDoneBindingImpl.this.viewModel;

            if (viewModel != null) {
                app.signup2.SignUpPresenter viewModelAlmostDoneVM = viewModel.getAlmostDoneVM();
                if (viewModelAlmostDoneVM != null) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDob = viewModelAlmostDoneVM.getDob();
                    if (viewModelDob != null) {
                        viewModelDob.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Copies the spinner's currently selected HintItem into selectedGender; it is handed to
     * AuthSpinner.setAdapter in executeBindings, which is how the spinner reports selections back.
     */
    private androidx.databinding.InverseBindingListener genderInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.almostDoneVM.selectedGender
            spinner.hint.HintItem callbackArg_0 = com.renvolia.framework.authentication.ui.view.view.spinner.AuthSpinner.getSelectedValue(genderSpinner);
            // localize variables for thread safety
            // viewModel
            app.almostdone.AlmostDonePresenter viewModel = AlmostDoneBindingImpl.this.viewModel;

            // The same null chain as the date listener applies: any missing link in viewModel to
            // almostDoneVM to LiveData drops the selection silently.
            if (viewModel != null) {
                app.signup2.SignUpPresenter viewModelAlmostDoneVM = viewModel.getAlmostDoneVM();
                if (viewModelAlmostDoneVM != null) {
                    androidx.lifecycle.MutableLiveData<spinner.hint.HintItem> viewModelSelectedGender = viewModelAlmostDoneVM.getSelectedGender();
                    if (viewModelSelectedGender != null) {
                        viewModelSelectedGender.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Writes the newsletter checkbox state into sendNewsletter; it is attached only on a
     * full-invalidation pass (bit 0x200) through CompoundButtonBindingAdapter.setListeners.
     */
    private androidx.databinding.InverseBindingListener newsletterInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.almostDoneVM.sendNewsletter
            boolean callbackArg_0 = newsletterCheckBox.isChecked();
            // localize variables for thread safety
            // viewModel
            app.almostdone.AlmostDonePresenter viewModel = AlmostDoneBindingImpl.this.viewModel;

            if (viewModel != null) {
                app.signup2.SignUpPresenter viewModelAlmostDoneVM = viewModel.getAlmostDoneVM();
                if (viewModelAlmostDoneVM != null) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSendNewsletter = viewModelAlmostDoneVM.getSendNewsletter();
                    if (viewModelSendNewsletter != null) {
                        viewModelSendNewsletter.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Writes the terms checkbox state into agreeToTermsOfService, which in turn sets bit 0x8 and
     * makes executeBindings call setChecked with the stored value.
     */
    private androidx.databinding.InverseBindingListener termsInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.almostDoneVM.agreeToTermsOfService
            boolean callbackArg_0 = termsCheckBox.isChecked();
            // localize variables for thread safety
            // viewModel
            app.almostdone.AlmostDonePresenter viewModel = AlmostDoneBindingImpl.this.viewModel;

            if (viewModel != null) {
                app.signup2.SignUpPresenter viewModelAlmostDoneVM = viewModel.getAlmostDoneVM();
                if (viewModelAlmostDoneVM != null) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAgreeToTermsOfService = viewModelAlmostDoneVM.getAgreeToTermsOfService();
                    if (viewModelAgreeToTermsOfService != null) {
                        viewModelAgreeToTermsOfService.setValue(callbackArg_0);
                    }
                }
            }
        }
    };

    /**
     * The 12 passed to mapBindings is the size of the bindings array, matching slots 0 to 11 read
     * by the private constructor.
     */
    public AlmostDoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12
                , sIncludes
                , sViewsWithIds));
    }

    /**
     * The 8 given to the superclass is the number of observable slots, matching localFieldId 0 to
     * 7 handled in onFieldChange and updateLiveDataRegistration.
     */
    private AlmostDoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8);
        // rootLayout
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        // Each setTag(null) clears the tag that mapBindings used to find the view, so later code
        // that reads view tags sees nothing left over from binding.
        this.rootLayout.setTag(null);
        // almostDoneText
        this.almostDoneText = ((com.renvolia.framework.mvvvm.view.AimTextView) bindings[1]);
        this.almostDoneText.setTag(null);
        this.detailsText = ((com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]);
        this.detailsText.setTag(null);
        this.dobInputLayout = ((com.google.android.material.textfield.TextInputLayout) bindings[3]);
        this.dobInputLayout.setTag(null);
        this.dobEditText = ((com.renvolia.framework.authentication.ui.view.view.datepicker.DatePickerEditText) bindings[4]);
        this.dobEditText.setTag(null);
        this.genderSpinner = ((com.renvolia.framework.authentication.ui.view.view.spinner.AuthSpinner) bindings[6]);
        this.genderSpinner.setTag(null);
        this.newsletterCheckBox = ((com.renvolia.framework.mvvvm.view.AIMCheckBox) bindings[7]);
        this.newsletterCheckBox.setTag(null);
        this.termsCheckBox = ((com.renvolia.framework.mvvvm.view.AIMCheckBox) bindings[8]);
        this.termsCheckBox.setTag(null);
        this.finishButton = ((com.renvolia.framework.mvvvm.view.AimButton) bindings[9]);
        this.finishButton.setTag(null);
        this.privacyLinkText = ((com.renvolia.framework.mvvvm.view.AIMLinkTextView) bindings[10]);
        this.privacyLinkText.setTag(null);
        this.termsLinkText = ((com.renvolia.framework.mvvvm.view.AIMLinkTextView) bindings[11]);
        this.termsLinkText.setTag(null);
        this.genderContainer = ((android.widget.FrameLayout) bindings[5]);
        this.genderContainer.setTag(null);
        // setRootTag marks the root view so this binding can be recovered from it.
        setRootTag(root);
        // listeners
        clickCallback = new app.listeners.IndexedClickListener(this, 1);
        // The first full pass is scheduled here; without it no text, style or listener would be
        // applied until the view model or some LiveData changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because every refresh check in
                // executeBindings masks with 0x200 included (0x300, 0x301 to 0x380), so this
                // single bit redraws everything and also attaches the listeners.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a bit from one LiveData change, counts as pending; the mask
            // is zero only right after executeBindings has taken it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // unchanged, while a value of the wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((app.almostdone.AlmostDonePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.almostdone.AlmostDonePresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 makes the next pass re-read every presenter-level value and re-register
            // all eight LiveData observers, but it does not re-attach the listeners, which is
            // gated on 0x200 alone.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The rebind is requested even if the same presenter is set again, so a repeated call
        // always forces a refresh.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one LiveData slot registered in executeBindings with the
        // same number, for example slot 2 is the dob LiveData.
        switch (localFieldId) {
            case 0 :
                return onSelectedGenderChange((androidx.lifecycle.MutableLiveData<spinner.hint.HintItem>) object, fieldId);
            case 1 :
                return onDobErrorChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onDobChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onAgreeToTermsChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onSendNewsletterChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onGenderErrorChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onTermsErrorChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onGendersChange((androidx.lifecycle.MutableLiveData<java.util.List<spinner.hint.HintItem>>) object, fieldId);
        }
        // Unknown slot ids return false, telling the framework no rebind is needed.
        return false;
    }
    private boolean onSelectedGenderChange(androidx.lifecycle.MutableLiveData<spinner.hint.HintItem> ViewModelSelectedGender, int fieldId) {
        // Only BR._all is treated as a change, so the whole value counts as replaced; returning
        // true asks the framework to schedule executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDobErrorChange(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDobError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: typing a date calls dobInverseListener, setValue triggers this method, bit 0x4 is
     * set, and the next pass refreshes the text because 0x4 & 0x304 is nonzero, while the styling
     * block stays skipped because 0x4 & 0x300 is zero.
     */
    private boolean onDobChange(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDob, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onAgreeToTermsChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAgreeToTermsOfService, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSendNewsletterChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSendNewsletter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onGenderErrorChange(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGenderError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onTermsErrorChange(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTermsError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onGendersChange(androidx.lifecycle.MutableLiveData<java.util.List<spinner.hint.HintItem>> ViewModelGenders, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed inside the lock, so a change that arrives while views are
        // being updated sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        AlmostDonePresenter viewModel = this.viewModel;
        // localize i18n values
        Languages.Language.Strings viewModelStrings = null;
        String almostDoneString = null;
        String detailsString = null;
        String finishedString = null;
        String agreeToTermsString = null;
        String settingOptionPrivacy = null;
        String settingsOptionTerms = null;
        // style values
        Float styleLoginTextHeadingOneFontSize = null;
        Float styleLoginTextHeadingTwoFontSize = null;
        Float stylePrivacyBodyFontSize = null;
        String styleLoginTextHeadingOneColor = null;
        String styleLoginTextHeadingTwoColor = null;
        String styleLoginTextFieldColor = null;
        String styleLoginNextButtonTextColor = null;
        // view model values
        String viewModelPrimaryColorColor = null;
        String viewModelMarketingText = null;
        List<String> viewModelPrivacyPolicyLinks = null;
        List<String> viewModelPrivacyPolicyPlaceholders = null;
        List<String> viewModelTermsOfServiceLinks = null;
        List<String> viewModelTermsOfServicePlaceholders = null;
        boolean viewModelMarketingVisible = false;
        boolean viewModelAgeVisible = false;
        boolean ageFormatIsAge = false;
        boolean ageFormatIsDob = false;
        int dobInputType = 0;
        int ageVisibility = 0;
        int genderVisibility = 0;
        int marketingVisibility = 0;
        int privacyLinkVisibility = 0;
        int termsLinkVisibility = 0;
        // almostDoneVM values
        SignUpPresenter viewModelAlmostDoneVM = null;
        HintItem viewModelSelectedGender = null;
        List<HintItem> viewModelGenders = null;
        String viewModelDob = null;
        String viewModelDobError = null;
        String viewModelGenderError = null;
        String viewModelTermsError = null;
        boolean sendNewsletterChecked = false;
        boolean agreeToTermsChecked = false;

        // 0x3ff covers all ten bits; with none set the block is skipped and only the later checks
        // run, each of which then finds its bit clear.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Presenter-level values (strings, style, colors, link lists, visibility switches) are
            // read only on a new view model or a full invalidation, not on single LiveData
            // changes.
            if ((dirtyFlags & 0x300L) != 0) {
                boolean viewModelGenderVisible = false;
                Styles.Style viewModelStyle = null;
                Startup.LoginAgeFormat viewModelAgeFormat = null;
                PrimaryColor viewModelPrimaryColor = null;

                // With a null view model every value keeps its default: the booleans stay false,
                // so the gender, marketing, age and link views all end up GONE and texts become
                // null.
                if (viewModel != null) {
                    viewModelPrivacyPolicyLinks = viewModel.getPrivacyPolicyLink();
                    viewModelGenderVisible = viewModel.getGenderVisible();
                    viewModelAgeFormat = viewModel.getAgeFormat();
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                    viewModelMarketingVisible = viewModel.getMarketingVisible();
                    viewModelPrivacyPolicyPlaceholders = viewModel.getPrivacyPolicyPlaceholders();
                    viewModelStrings = viewModel.getStrings();
                    viewModelTermsOfServicePlaceholders = viewModel.getTermsOfServicePlaceholders();
                    viewModelStyle = viewModel.getStyle();
                    viewModelMarketingText = viewModel.getMarketingText();
                    viewModelTermsOfServiceLinks = viewModel.getTermsOfServiceLink();
                    viewModelAgeVisible = viewModel.getAgeVisible();
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    dirtyFlags |= viewModelGenderVisible ? 8192L : 4096L;
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    dirtyFlags |= viewModelMarketingVisible ? 2048L : 1024L;
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    dirtyFlags |= viewModelAgeVisible ? 167772160L : 83886080L;
                }
                // A null link list counts as size 0, so the matching link view is hidden rather
                // than failing.
                int viewModelPrivacyPolicyLinksSize = viewModelPrivacyPolicyLinks != null ? viewModelPrivacyPolicyLinks.size() : 0;
                genderVisibility = viewModelGenderVisible ? View.VISIBLE : View.GONE;
                // A null age format makes both flags false, which selects the age hint and input
                // type 2, the same as an explicit AGE format.
                ageFormatIsAge = viewModelAgeFormat == Startup.LoginAgeFormat.AGE;
                ageFormatIsDob = viewModelAgeFormat == Startup.LoginAgeFormat.DOB;
                marketingVisibility = viewModelMarketingVisible ? View.VISIBLE : View.GONE;
                ageVisibility = viewModelAgeVisible ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x300L) != 0) {
                    // selects the date of birth hint or the age hint further down
                    dirtyFlags |= ageFormatIsDob ? 2129920L : 1064960L;
                }
                // A null PrimaryColor leaves the color string null, and that null is passed to the
                // color adapters below.
                if (viewModelPrimaryColor != null) {
                    viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                }
                // When strings are missing, every label stays null and the text setters receive
                // null.
                if (viewModelStrings != null) {
                    agreeToTermsString = viewModelStrings.getLogin_i_agree_to_terms_privacy();
                    almostDoneString = viewModelStrings.getLogin_almost_done();
                    finishedString = viewModelStrings.getLogin_finished();
                    settingOptionPrivacy = viewModelStrings.getSettings_menu_option_privacy();
                    settingsOptionTerms = viewModelStrings.getSettings_menu_option_terms();
                    detailsString = viewModelStrings.getLogin_can_we_get_more_details();
                }
                if (viewModelStyle != null) {
                    stylePrivacyBodyFontSize = viewModelStyle.getPrivacyBodyFontSize();
                    styleLoginTextHeadingTwoFontSize = viewModelStyle.getLoginTextHeadingTwoFontSize();
                    styleLoginTextHeadingOneFontSize = viewModelStyle.getLoginTextHeadingOneFontSize();
                    styleLoginNextButtonTextColor = viewModelStyle.getLoginNextButtonTextColor();
                    styleLoginTextHeadingTwoColor = viewModelStyle.getLoginTextHeadingTwoColor();
                    styleLoginTextHeadingOneColor = viewModelStyle.getLoginTextHeadingOneColor();
                    styleLoginTextFieldColor = viewModelStyle.getLoginTextFieldColor();
                }
                int viewModelTermsOfServiceLinksSize = viewModelTermsOfServiceLinks != null ? viewModelTermsOfServiceLinks.size() : 0;
                boolean privacyPolicyLinksEmpty = viewModelPrivacyPolicyLinksSize == 0;
                // input type of the date of birth field or of the age field
                dobInputType = ageFormatIsDob ? 16 : 2;
                boolean termsOfServiceLinksEmpty = viewModelTermsOfServiceLinksSize == 0;
                if ((dirtyFlags & 0x300L) != 0) {
                    dirtyFlags |= privacyPolicyLinksEmpty ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    dirtyFlags |= termsOfServiceLinksEmpty ? 524288L : 262144L;
                }
                // Example: an empty privacy link list gives GONE, while a list of two links gives
                // VISIBLE, independent of the placeholders list.
                privacyLinkVisibility = privacyPolicyLinksEmpty ? View.GONE : View.VISIBLE;
                termsLinkVisibility = termsOfServiceLinksEmpty ? View.GONE : View.VISIBLE;
            }

            // The nested presenter is fetched on every pass that reaches here, because each
            // LiveData block below needs it to find its LiveData.
            if (viewModel != null) {
                viewModelAlmostDoneVM = viewModel.getAlmostDoneVM();
            }

            if ((dirtyFlags & 0x301L) != 0) {
                MutableLiveData<HintItem> selectedGenderLiveData = null;
                if (viewModelAlmostDoneVM != null) {
                    selectedGenderLiveData = viewModelAlmostDoneVM.getSelectedGender();
                }
                // Registering slot 0 swaps the observer onto the current LiveData; passing null
                // drops any earlier observer, so a replaced or removed nested presenter stops
                // feeding this binding.
                updateLiveDataRegistration(0, selectedGenderLiveData);
                if (selectedGenderLiveData != null) {
                    viewModelSelectedGender = selectedGenderLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                MutableLiveData<String> dobErrorLiveData = null;
                if (viewModelAlmostDoneVM != null) {
                    dobErrorLiveData = viewModelAlmostDoneVM.getDobError();
                }
                // Slot 1 tracks dobError; the read value becomes the error shown on the date input
                // layout.
                updateLiveDataRegistration(1, dobErrorLiveData);
                if (dobErrorLiveData != null) {
                    viewModelDobError = dobErrorLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                MutableLiveData<String> dobLiveData = null;
                if (viewModelAlmostDoneVM != null) {
                    dobLiveData = viewModelAlmostDoneVM.getDob();
                }
                // Slot 2 must stay in step with onDobChange, which sets bit 0x4 for this same
                // LiveData.
                updateLiveDataRegistration(2, dobLiveData);
                if (dobLiveData != null) {
                    viewModelDob = dobLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                MutableLiveData<Boolean> agreeToTermsLiveData = null;
                if (viewModelAlmostDoneVM != null) {
                    agreeToTermsLiveData = viewModelAlmostDoneVM.getAgreeToTermsOfService();
                }
                updateLiveDataRegistration(3, agreeToTermsLiveData);
                // A null LiveData or a null stored value unboxes to false, so the terms checkbox
                // then shows unchecked.
                agreeToTermsChecked = ViewDataBinding.safeUnbox(agreeToTermsLiveData != null
                        ? agreeToTermsLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x310L) != 0) {
                MutableLiveData<Boolean> sendNewsletterLiveData = null;
                if (viewModelAlmostDoneVM != null) {
                    sendNewsletterLiveData = viewModelAlmostDoneVM.getSendNewsletter();
                }
                updateLiveDataRegistration(4, sendNewsletterLiveData);
                // The newsletter state follows the same rule: missing data unboxes to false.
                sendNewsletterChecked = ViewDataBinding.safeUnbox(sendNewsletterLiveData != null
                        ? sendNewsletterLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                MutableLiveData<String> genderErrorLiveData = null;
                if (viewModelAlmostDoneVM != null) {
                    genderErrorLiveData = viewModelAlmostDoneVM.getGenderError();
                }
                // Slot 5 is the gender error, shown through AuthSpinner.setError later in the
                // pass.
                updateLiveDataRegistration(5, genderErrorLiveData);
                if (genderErrorLiveData != null) {
                    viewModelGenderError = genderErrorLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                MutableLiveData<String> termsErrorLiveData = null;
                if (viewModelAlmostDoneVM != null) {
                    termsErrorLiveData = viewModelAlmostDoneVM.getTermsError();
                }
                // Slot 6 holds the terms error, which is set directly on the terms checkbox.
                updateLiveDataRegistration(6, termsErrorLiveData);
                if (termsErrorLiveData != null) {
                    viewModelTermsError = termsErrorLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                MutableLiveData<List<HintItem>> gendersLiveData = null;
                if (viewModelAlmostDoneVM != null) {
                    gendersLiveData = viewModelAlmostDoneVM.getGenders();
                }
                // Slot 7 is the gender list; a null value is still passed on to setSpinnerItems
                // below.
                updateLiveDataRegistration(7, gendersLiveData);
                if (gendersLiveData != null) {
                    viewModelGenders = gendersLiveData.getValue();
                }
            }
        }

        // Only one of the two hints is read per pass, selected by the 0x100000 and 0x200000 bits
        // set above from ageFormatIsDob.
        String stringsLoginAgeHint = (dirtyFlags & 0x100000L) != 0 && viewModelStrings != null
                ? viewModelStrings.getLogin_age_hint() : null;
        String stringsLoginDobHint = (dirtyFlags & 0x200000L) != 0 && viewModelStrings != null
                ? viewModelStrings.getLogin_dob_hint() : null;

        // the details text is shown when marketing or age is shown
        int detailsVisibility = 0;
        // The override below happens after marketingVisibility was computed, so the newsletter
        // checkbox still follows the marketing flag alone while the details text uses the combined
        // flag.
        if ((dirtyFlags & 0x300L) != 0) {
            if (viewModelAgeVisible) {
                viewModelMarketingVisible = true;
            }
            if ((dirtyFlags & 0x300L) != 0) {
                dirtyFlags |= viewModelMarketingVisible ? 131072L : 65536L;
            }
            detailsVisibility = viewModelMarketingVisible ? View.VISIBLE : View.GONE;
        }
        // Outside a presenter-level pass this stays null, but it is only used inside the block
        // guarded by the same 0x300 check.
        String dobHintText = (dirtyFlags & 0x300L) != 0
                ? (ageFormatIsDob ? stringsLoginDobHint : stringsLoginAgeHint) : null;

        // batch finished
        if ((dirtyFlags & 0x300L) != 0) {
            TextViewBindingAdapter.setText(almostDoneText, almostDoneString);
            BindingAdapters.setTextColor(almostDoneText, styleLoginTextHeadingOneColor);
            TextViewBindings.setTextSizeSP(almostDoneText, styleLoginTextHeadingOneFontSize);
            BindingAdapters.setTextColor(privacyLinkText, viewModelPrimaryColorColor);
            TextViewBindings.setTextSizeSP(privacyLinkText, stylePrivacyBodyFontSize);
            privacyLinkText.setVisibility(privacyLinkVisibility);
            // The link view receives the URL list, the placeholder list and the localized label; a
            // null list, which was already mapped to GONE above, is passed through as well.
            LinkTextBindingsKt.setLinks(privacyLinkText, viewModelPrivacyPolicyLinks, viewModelPrivacyPolicyPlaceholders,
                    settingOptionPrivacy, null);
            BindingAdapters.setTextColor(termsLinkText, viewModelPrimaryColorColor);
            TextViewBindings.setTextSizeSP(termsLinkText, stylePrivacyBodyFontSize);
            termsLinkText.setVisibility(termsLinkVisibility);
            LinkTextBindingsKt.setLinks(termsLinkText, viewModelTermsOfServiceLinks, viewModelTermsOfServicePlaceholders,
                    settingsOptionTerms, null);
            TextViewBindingAdapter.setText(detailsText, detailsString);
            BindingAdapters.setTextColor(detailsText, styleLoginTextHeadingTwoColor);
            TextViewBindings.setTextSizeSP(detailsText, styleLoginTextHeadingTwoFontSize);
            detailsText.setVisibility(detailsVisibility);
            BindingAdapters.setBackgroundColor(dobInputLayout, styleLoginTextFieldColor);
            dobInputLayout.setHint(dobHintText);
            dobInputLayout.setVisibility(ageVisibility);
            // The same adapter name is called twice, first with the nested presenter and then with
            // the age-format flag.
            DatePickerBindingAdaptersKt.setOnOkInSoftKeyboardListener(dobEditText, viewModelAlmostDoneVM);
            DatePickerBindingAdaptersKt.setOnOkInSoftKeyboardListener(dobEditText, ageFormatIsAge);
            BindingAdapters.setBackgroundColor(genderContainer, styleLoginTextFieldColor);
            genderContainer.setVisibility(genderVisibility);
            BindingAdapters.setBackgroundColor(newsletterCheckBox, styleLoginTextFieldColor);
            TextViewBindingAdapter.setText(newsletterCheckBox, viewModelMarketingText);
            newsletterCheckBox.setVisibility(marketingVisibility);
            BindingAdapters.setBackgroundColor(termsCheckBox, styleLoginTextFieldColor);
            TextViewBindingAdapter.setText(termsCheckBox, agreeToTermsString);
            TextViewBindingAdapter.setText(finishButton, finishedString);
            BindingAdapters.setBackgroundColor(finishButton, viewModelPrimaryColorColor);
            // The finish button text colors are built from the primary color and the style's
            // next-button color.
            ButtonBindings.setTextColorSelector(finishButton, viewModelPrimaryColorColor, styleLoginNextButtonTextColor);
            // The input type is applied only when the build SDK level reported by the framework is
            // at least 3.
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                dobEditText.setInputType(dobInputType);
            }
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // Runs on a dob error change or on any presenter-level pass; a null error string is
            // passed as is.
            dobInputLayout.setError(viewModelDobError);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(dobEditText, viewModelDob);
        }
        // Listeners are attached only on a full invalidation pass, which the constructor always
        // triggers, so they are in place before the user can edit anything.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(dobEditText, null, null, null, dobInverseListener);
            CompoundButtonBindingAdapter.setListeners(newsletterCheckBox, null, newsletterInverseListener);
            CompoundButtonBindingAdapter.setListeners(termsCheckBox, null, termsInverseListener);
            finishButton.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            AuthSpinner.setError(genderSpinner, viewModelGenderError);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // Items are set before the selection call below in the same pass, so a pass that
            // updates both bits refreshes the list first.
            AuthSpinner.setSpinnerItems(genderSpinner, viewModelGenders);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The inverse listener is handed over on every call, so each selection made in the
            // spinner flows back into selectedGender.
            AuthSpinner.setAdapter(genderSpinner, viewModelSelectedGender, genderInverseListener);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            CompoundButtonBindingAdapter.setChecked(newsletterCheckBox, sendNewsletterChecked);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            CompoundButtonBindingAdapter.setChecked(termsCheckBox, agreeToTermsChecked);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // The terms error goes straight onto the checkbox view rather than through an adapter.
            termsCheckBox.setError(viewModelTermsError);
        }
    }

    // finish button click
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both the source id and the clicked view are ignored; a null view model or nested
        // presenter makes the tap do nothing.
        AlmostDonePresenter viewModel = this.viewModel;
        if (viewModel != null) {
            SignUpPresenter viewModelAlmostDoneVM = viewModel.getAlmostDoneVM();
            if (viewModelAlmostDoneVM != null) {
                viewModelAlmostDoneVM.onFinish();
            }
        }
    }
}
