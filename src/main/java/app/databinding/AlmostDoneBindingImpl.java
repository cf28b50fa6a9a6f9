/*
 * Keeps the views of a sign-up details screen in step with a view model in both directions.
 * Setters, invalidateAll and live-data callbacks change a shared dirty mask under the object lock
 * and request a rebind. executeBindings later takes and clears that mask and updates only the
 * views whose inputs changed, registering each live-data slot again as it reads it. User edits go
 * back through four inverse listeners that write into the presenter's live data, which marks that
 * slot dirty again. Two click handlers forward button taps to the view model. The constructor ends
 * with invalidateAll, so the first pass binds every view and attaches the listeners.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.framework.authentication.ui.view.view.datepicker.DatePickerBindingAdaptersKt;
import com.renvolia.framework.mvvvm.view.LinkTextBindingsKt;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;

import java.util.List;

import app.resources9.BR;

/**
 * Binds the sign-up "almost done" form (date of birth or age, gender, newsletter, terms, privacy
 * links and two buttons) to an almostdone.AlmostDoneViewModel and its SignUpPresenter. Dirty bits 0x1 to
 * 0x100 stand for live-data slots 0 to 8, 0x200 for a new view model and 0x400 for a full rebind.
 * Bits from 0x800 upward are only set on the local copy inside executeBindings, to record which
 * side of each condition was taken.
 */
public class AlmostDoneBindingImpl extends AlmostDoneBinding2 implements app.ui.callbacks.ClickHandler.BindingClickListener {

    /**
     * Both are null when passed to mapBindings, so no included layouts and no id-only views are
     * looked up; each of the 14 views is found by its layout tag index.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Title and subtitle take their text, colour and size from the view model's strings and style,
     * so they change only when the 0x600 block in executeBindings runs.
     */
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView titleText;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView subtitleText;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout dobInputLayout;
    /**
     * This field is two-way. Typed text goes into almostDoneVM.dob through dobListener, and the
     * dob live-data value is written back at the end of executeBindings. Its input type follows
     * the view model's age format, and the hint is set on dobInputLayout.
     */
    @NonNull
    private final com.renvolia.framework.authentication.ui.view.view.datepicker.DatePickerEditText dobEditText;
    /**
     * Its visibility follows getGenderVisible, not the age flag, and it takes the text-field
     * background colour like the other inputs.
     */
    @NonNull
    private final android.widget.FrameLayout dobContainer;
    /**
     * Items come from genders, the selection is two-way with selectedGender through
     * genderListener, and its error text comes from genderError. Each of these has its own dirty
     * slot.
     */
    @NonNull
    private final com.renvolia.framework.authentication.ui.view.view.spinner.AuthSpinner genderSpinner;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMCheckBox newsletterCheckBox;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMCheckBox termsCheckBox;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimButton finishButton;
    /**
     * The divider and nextButton share one visibility value, VISIBLE only when
     * getHasPrivacyPrefCenter returns true.
     */
    @NonNull
    private final android.view.View dividerView;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMLinkTextView privacyText;
    /**
     * Each link text is hidden (GONE) when its link list is null or has zero entries, and shown
     * otherwise.
     */
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMLinkTextView termsText;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimButton nextButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener privacyPrefListener;
    /**
     * Each ClickHandler is built with this binding and a source id. Id 1 (finish) and id 2
     * (privacy preferences) match the cases in _internalCallbackOnClick. Both listeners are
     * attached to their buttons only during a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener finishListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener dobListener = new androidx.databinding.InverseBindingListener() {
        // Runs on every text change of dobEditText and copies the current text into
        // almostDoneVM.dob. The chain is read fresh from the field each time, and the write is
        // dropped without error if the view model, presenter or live data is null. The write marks
        // slot 6 dirty, so the next pass sets the same text back; the library's setText adapter
        // skips that when the contents are unchanged. MutableLiveData.setValue needs the main
        // thread, which is where view callbacks arrive.
        @Override
        public void onChange() {
            // Inverse of viewModel.almostDoneVM.dob.value
            //         is viewModel.almostDoneVM.dob.value((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(dobEditText);
            // localize variables for thread safety
            // viewModel
            almostdone.AlmostDoneViewModel viewModel = AlmostDoneBindingImpl.this.viewModel;
            // viewModel.almostDoneVM
            app.signup2.SignUpPresenter viewModelAlmostDoneVM = null;
            // viewModel.almostDoneVM.dob
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAlmostDoneVMDob = null;

            if ((viewModel != null)) {
                viewModelAlmostDoneVM = viewModel.getAlmostDoneVM();


                if ((viewModelAlmostDoneVM != null)) {
                    viewModelAlmostDoneVMDob = viewModelAlmostDoneVM.getDob();


                    if ((viewModelAlmostDoneVMDob != null)) {
                        viewModelAlmostDoneVMDob.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Passed to the spinner by AuthSpinner.setAdapter in executeBindings. When it fires, it reads
     * the selection through AuthSpinner.getSelectedValue and stores it in selectedGender, stopping
     * early on any null in the chain.
     */
    private androidx.databinding.InverseBindingListener genderListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.almostDoneVM.selectedGender.value
            //         is viewModel.almostDoneVM.selectedGender.value((spinner.hint.HintItem) callbackArg_0)
            spinner.hint.HintItem callbackArg_0 = com.renvolia.framework.authentication.ui.view.view.spinner.AuthSpinner.getSelectedValue(genderSpinner);
            // localize variables for thread safety
            // viewModel.almostDoneVM
            app.signup2.SignUpPresenter viewModelAlmostDoneVM = null;
            // viewModel.almostDoneVM.selectedGender
            androidx.lifecycle.MutableLiveData<spinner.hint.HintItem> viewModelAlmostDoneVMSelectedGender = null;
            // viewModel
            almostdone.AlmostDoneViewModel viewModel = AlmostDoneBindingImpl.this.viewModel;


            if ((viewModel != null)) {


                viewModelAlmostDoneVM = viewModel.getAlmostDoneVM();


                if ((viewModelAlmostDoneVM != null)) {
                    viewModelAlmostDoneVMSelectedGender = viewModelAlmostDoneVM.getSelectedGender();


                    if ((viewModelAlmostDoneVMSelectedGender != null)) {
                        viewModelAlmostDoneVMSelectedGender.setValue(((spinner.hint.HintItem) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Fires from the checkbox listener attached on a full rebind. The primitive isChecked result
     * is boxed into the Boolean live data, so sendNewsletter never receives null from this path.
     */
    private androidx.databinding.InverseBindingListener newsletterListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.almostDoneVM.sendNewsletter.value
            //         is viewModel.almostDoneVM.sendNewsletter.value((boolean) callbackArg_0)
            boolean callbackArg_0 = newsletterCheckBox.isChecked();
            // localize variables for thread safety
            // viewModel.almostDoneVM.sendNewsletter
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAlmostDoneVMSendNewsletter = null;
            // viewModel
            almostdone.AlmostDoneViewModel viewModel = AlmostDoneBindingImpl.this.viewModel;
            // viewModel.almostDoneVM
            app.signup2.SignUpPresenter viewModelAlmostDoneVM = null;


            if ((viewModel != null)) {


                viewModelAlmostDoneVM = viewModel.getAlmostDoneVM();


                if ((viewModelAlmostDoneVM != null)) {
                    viewModelAlmostDoneVMSendNewsletter = viewModelAlmostDoneVM.getSendNewsletter();


                    if ((viewModelAlmostDoneVMSendNewsletter != null)) {
                        viewModelAlmostDoneVMSendNewsletter.setValue(((boolean) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same pattern as the newsletter listener, writing into agreeToTermsOfService. The write then
     * marks slot 0 dirty, which runs setChecked with the value the box already has.
     */
    private androidx.databinding.InverseBindingListener termsListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.almostDoneVM.agreeToTermsOfService.value
            //         is viewModel.almostDoneVM.agreeToTermsOfService.value((boolean) callbackArg_0)
            boolean callbackArg_0 = termsCheckBox.isChecked();
            // localize variables for thread safety
            // viewModel
            almostdone.AlmostDoneViewModel viewModel = AlmostDoneBindingImpl.this.viewModel;
            // viewModel.almostDoneVM
            app.signup2.SignUpPresenter viewModelAlmostDoneVM = null;
            // viewModel.almostDoneVM.agreeToTermsOfService
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAlmostDoneVMAgreeToTermsOfService = null;

            if ((viewModel != null)) {
                viewModelAlmostDoneVM = viewModel.getAlmostDoneVM();


                if ((viewModelAlmostDoneVM != null)) {
                    viewModelAlmostDoneVMAgreeToTermsOfService = viewModelAlmostDoneVM.getAgreeToTermsOfService();


                    if ((viewModelAlmostDoneVMAgreeToTermsOfService != null)) {
                        viewModelAlmostDoneVMAgreeToTermsOfService.setValue(((boolean) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // state
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root for 14 tagged views and returns them in tag-index order; the
     * private constructor then casts each entry.
     */
    public AlmostDoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private AlmostDoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of live-data slots; it must match the cases 0 to 8 in onFieldChange
        // and the ids given to updateLiveDataRegistration.
        super(bindingComponent, root, 9);
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        // Each view's tag is cleared after lookup, because it only served to locate the view
        // during mapBindings.
        this.rootLayout.setTag(null);
        this.titleText = ((com.renvolia.framework.mvvvm.view.AimTextView) bindings[1]);
        this.titleText.setTag(null);
        this.subtitleText = ((com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]);
        this.subtitleText.setTag(null);
        this.dobInputLayout = ((com.google.android.material.textfield.TextInputLayout) bindings[3]);
        this.dobInputLayout.setTag(null);
        this.dobEditText = ((com.renvolia.framework.authentication.ui.view.view.datepicker.DatePickerEditText) bindings[4]);
        this.dobEditText.setTag(null);
        this.dobContainer = ((android.widget.FrameLayout) bindings[5]);
        this.dobContainer.setTag(null);
        this.genderSpinner = ((com.renvolia.framework.authentication.ui.view.view.spinner.AuthSpinner) bindings[6]);
        this.genderSpinner.setTag(null);
        this.newsletterCheckBox = ((com.renvolia.framework.mvvvm.view.AIMCheckBox) bindings[7]);
        this.newsletterCheckBox.setTag(null);
        this.termsCheckBox = ((com.renvolia.framework.mvvvm.view.AIMCheckBox) bindings[8]);
        this.termsCheckBox.setTag(null);
        this.finishButton = ((com.renvolia.framework.mvvvm.view.AimButton) bindings[9]);
        this.finishButton.setTag(null);
        this.dividerView = ((android.view.View) bindings[10]);
        this.dividerView.setTag(null);
        // Array indexes follow the layout tags, not the field order: privacyText and termsText are
        // 12 and 13, while nextButton is 11.
        this.privacyText = ((com.renvolia.framework.mvvvm.view.AIMLinkTextView) bindings[12]);
        this.privacyText.setTag(null);
        this.termsText = ((com.renvolia.framework.mvvvm.view.AIMLinkTextView) bindings[13]);
        this.termsText.setTag(null);
        this.nextButton = ((com.renvolia.framework.mvvvm.view.AimButton) bindings[11]);
        this.nextButton.setTag(null);
        // setRootTag stores this binding on the root view so the binding can later be found from
        // that view.
        setRootTag(root);
        // listeners
        this.privacyPrefListener = new app.ui.callbacks.ClickHandler(this, 2);
        this.finishListener = new app.ui.callbacks.ClickHandler(this, 1);
        // Replaces the initial all-ones dirty value with 0x400 and schedules the first pass, which
        // applies every property and attaches all listeners.
        invalidateAll();
    }

    /**
     * Assigns the mask instead of OR-ing it. Pending bits can be dropped because 0x400 is part of
     * every low-bit mask tested in executeBindings, so each block runs anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit is set. This includes 0x200 from setViewModel and any
     * slot bit that has not yet been consumed by executeBindings.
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

    /**
     * Only BR.viewModel is accepted. Any other id returns false and changes nothing, while a value
     * of the wrong type for viewModel throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((almostdone.AlmostDoneViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written outside the lock. executeBindings and the listeners each copy it once
     * into a local, so a single pass or event uses one consistent view model. Bit 0x200 makes the
     * next pass reread every plain property and every live-data slot, and it registers the new
     * model's live data in place of the old.
     */
    @Override
    public void setViewModel(@Nullable almostdone.AlmostDoneViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Returning true asks the library to schedule a rebind for the bit just set. An unknown slot
     * id returns false, so it does not trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAlmostDoneViewModelAgreeToTerms((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeAlmostDoneViewModelPrivacyPreferencesEdited((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeAlmostDoneVMGenderError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeAlmostDoneVMGenders((androidx.lifecycle.MutableLiveData<java.util.List<spinner.hint.HintItem>>) object, fieldId);
            case 4:
                return onChangeAlmostDoneVMSelectedGender((androidx.lifecycle.MutableLiveData<spinner.hint.HintItem>) object, fieldId);
            case 5:
                return onChangeAlmostDoneVMDobError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6:
                return onChangeAlmostDoneViewModelDob((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7:
                return onChangeAlmostDoneViewModelSendNewsletter((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8:
                return onChangeAlmostDoneVMTermsError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * All nine handlers follow this shape: they only react to BR._all, the id used for a live-data
     * value change, and OR in their own slot bit. Here slot 0 (0x1) makes the terms checkbox
     * refresh its checked state.
     */
    private boolean onChangeAlmostDoneViewModelAgreeToTerms(androidx.lifecycle.MutableLiveData<java.lang.Boolean> agreeToTermsOfService, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is the only live data read from the view model itself rather than from almostDoneVM.
     * That is why masks built for presenter data, such as 0x7fd, leave out 0x2.
     */
    private boolean onChangeAlmostDoneViewModelPrivacyPreferencesEdited(androidx.lifecycle.MutableLiveData<java.lang.Boolean> privacyPreferencesEdited, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 only refreshes the spinner's error text; the items and the selection have their own
     * slots 3 and 4.
     */
    private boolean onChangeAlmostDoneVMGenderError(androidx.lifecycle.MutableLiveData<java.lang.String> genderError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 leads to a new call to AuthSpinner.setSpinnerItems with the current list, which may
     * be null.
     */
    private boolean onChangeAlmostDoneVMGenders(androidx.lifecycle.MutableLiveData<java.util.List<spinner.hint.HintItem>> genders, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAlmostDoneVMSelectedGender(androidx.lifecycle.MutableLiveData<spinner.hint.HintItem> selectedGender, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x20 and 0x40 are kept apart so that a new error message does not rewrite the field
     * text, and typing does not reset the error.
     */
    private boolean onChangeAlmostDoneVMDobError(androidx.lifecycle.MutableLiveData<java.lang.String> dobError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAlmostDoneViewModelDob(androidx.lifecycle.MutableLiveData<java.lang.String> dob, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAlmostDoneViewModelSendNewsletter(androidx.lifecycle.MutableLiveData<java.lang.Boolean> sendNewsletter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 makes only termsCheckBox.setError run again, with the current termsError value.
     */
    private boolean onChangeAlmostDoneVMTermsError(androidx.lifecycle.MutableLiveData<java.lang.String> termsError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every view update is done here. Each block runs only when the bits of its inputs are set, so
     * a single live-data change touches just its own views.
     */
    @Override
    protected void executeBindings() {
        // The mask is taken and cleared in one locked step. Changes that arrive during this pass
        // set fresh bits and cause another pass instead of being lost. Bits above 0x400 are added
        // only to this local copy.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        almostdone.AlmostDoneViewModel viewModel = this.viewModel;
        // viewModel.almostDoneVM
        app.signup2.SignUpPresenter viewModelAlmostDoneVM = null;
        // viewModel.genderVisible
        boolean viewModelGenderVisible = false;
        // viewModel.ageVisible
        boolean viewModelAgeVisible = false;
        // viewModel.marketingVisible
        boolean viewModelMarketingVisible = false;
        // viewModel.privacyPreferencesVisible
        boolean viewModelPrivacyPreferencesVisible = false;
        // viewModel.ageFormat
        Startup.LoginAgeFormat viewModelAgeFormat = null;
        // viewModel.primaryColor
        app.color.PrimaryColor viewModelPrimaryColor = null;
        // viewModel.primaryColor.color
        java.lang.String viewModelPrimaryColorColor = null;
        // viewModel.strings
        Languages.Language.Strings viewModelStrings = null;
        // viewModel.style
        Styles.Style viewModelStyle = null;
        // Links and placeholders are handed as-is to LinkTextBindingsKt.setLinks. Only their sizes
        // are checked here, to decide whether each text is shown.
        List<java.lang.String> viewModelPrivacyPolicyLink = null;
        List<java.lang.String> viewModelPrivacyPolicyPlaceholders = null;
        List<java.lang.String> viewModelTermsOfServiceLink = null;
        List<java.lang.String> viewModelTermsOfServicePlaceholders = null;
        java.lang.String viewModelMarketingText = null;
        java.lang.String viewModelStringsWelsazoReadUnderstandPrivacyPolicy = null;
        java.lang.String viewModelStringsSettingsMenuOptionPrivacy = null;
        java.lang.String viewModelStringsWelsazoConfigure = null;
        java.lang.String viewModelStringsSettingsMenuOptionTerms = null;
        java.lang.String viewModelStringsLoginCanWeGetMoreDetails = null;
        java.lang.String viewModelStringsLoginAlmostDone = null;
        java.lang.String viewModelStringsLoginDobHint = null;
        java.lang.String viewModelStringsLoginAgeHint = null;
        java.lang.String viewModelStringsWelsazoContinue = null;
        java.lang.String viewModelStringsWelsazoAcceptContinue = null;
        java.lang.Float viewModelStylePrivacyBodyFontSize = null;
        java.lang.String viewModelStyleLoginTextFieldColor = null;
        java.lang.Float viewModelStyleLoginTextHeadingTwoFontSize = null;
        java.lang.Float viewModelStyleLoginTextHeadingOneFontSize = null;
        java.lang.String viewModelStyleLoginNextButtonTextColor = null;
        java.lang.String viewModelStyleLoginTextHeadingTwoColor = null;
        java.lang.String viewModelStyleLoginTextHeadingOneColor = null;
        // viewModel.ageFormat == AGE
        boolean viewModelAgeFormatAGE = false;
        // viewModel.ageFormat == DOB
        boolean viewModelAgeFormatDOB = false;
        // True when the matching link list is null or has size 0; the text view is then hidden.
        boolean viewModelPrivacyPolicyEmpty = false;
        boolean viewModelTermsOfServiceEmpty = false;
        boolean viewModelAgeVisibleViewModelMarketingVisible = false;
        // The default 0 equals View.VISIBLE, but these values reach views only inside the 0x600
        // block, where they are always computed first.
        int viewModelGenderVisibleViewVISIBLEViewGONE = 0;
        int viewModelAgeVisibleViewVISIBLEViewGONE = 0;
        int viewModelMarketingVisibleViewVISIBLEViewGONE = 0;
        int viewModelPrivacyPreferencesVisibleViewVISIBLEViewGONE = 0;
        int viewModelPrivacyPolicyEmptyViewGONEViewVISIBLE = 0;
        int viewModelTermsOfServiceEmptyViewGONEViewVISIBLE = 0;
        int viewModelAgeVisibleViewModelMarketingVisibleViewVISIBLEViewGONE = 0;
        // Stays 0 unless the 0x600 block runs, and it is applied only inside that same block.
        int viewModelAgeFormatDOBInputType = 0;
        // viewModel.privacyPreferencesEdited
        boolean viewModelPrivacyPreferencesEdited = false;
        // Defaults used when a slot is skipped or its chain is null. The booleans fall back to
        // false (unchecked), and the strings, list and item fall back to null.
        boolean viewModelAlmostDoneVMAgreeToTerms = false;
        boolean viewModelAlmostDoneVMSendNewsletterValue = false;
        java.lang.String viewModelAlmostDoneVMGenderErrorValue = null;
        List<spinner.hint.HintItem> viewModelAlmostDoneVMGendersValue = null;
        spinner.hint.HintItem viewModelAlmostDoneVMSelectedGenderValue = null;
        java.lang.String viewModelAlmostDoneVMDobErrorValue = null;
        java.lang.String viewModelAlmostDoneVMDobValue = null;
        java.lang.String viewModelAlmostDoneVMTermsErrorValue = null;

        // True when any of the eleven low bits is set: one of slots 0 to 8, a new view model, or a
        // full rebind.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Plain view-model properties are read only for a new model or a full rebind. A
            // changed property therefore reaches the views only after setViewModel or
            // invalidateAll.
            if ((dirtyFlags & 0x600L) != 0) {
                // With a null view model, all flags stay false, so every optional view is hidden.
                // The lists stay null, so both link texts are hidden too, and all strings, colours
                // and sizes are passed as null.
                if (viewModel != null) {
                    viewModelGenderVisible = viewModel.getGenderVisible();
                    viewModelAgeFormat = viewModel.getAgeFormat();
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                    viewModelAgeVisible = viewModel.getAgeVisible();
                    viewModelPrivacyPolicyLink = viewModel.getPrivacyPolicyLink();
                    viewModelMarketingVisible = viewModel.getMarketingVisible();
                    viewModelPrivacyPreferencesVisible = viewModel.getHasPrivacyPrefCenter();
                    viewModelPrivacyPolicyPlaceholders = viewModel.getPrivacyPolicyPlaceholders();
                    viewModelStrings = viewModel.getStrings();
                    viewModelTermsOfServicePlaceholders = viewModel.getTermsOfServicePlaceholders();
                    viewModelStyle = viewModel.getStyle();
                    viewModelMarketingText = viewModel.getMarketingText();
                    viewModelTermsOfServiceLink = viewModel.getTermsOfServiceLink();
                }

                // Each of these four checks records which way its flag went, as one of a pair of
                // bits in the local mask.
                if ((dirtyFlags & 0x600L) != 0) {
                    if (viewModelGenderVisible) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // Each branch sets two bits at once: 0x100040000 when age is visible, 0x80020000
                // otherwise.
                if ((dirtyFlags & 0x600L) != 0) {
                    if (viewModelAgeVisible) {
                        dirtyFlags |= 0x100040000L;
                    } else {
                        dirtyFlags |= 0x80020000L;
                    }
                }
                if ((dirtyFlags & 0x600L) != 0) {
                    if (viewModelMarketingVisible) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x600L) != 0) {
                    if (viewModelPrivacyPreferencesVisible) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // A true flag maps to VISIBLE and a false one to GONE. For example,
                // getGenderVisible false makes dobContainer GONE.
                viewModelGenderVisibleViewVISIBLEViewGONE = ((viewModelGenderVisible) ? (View.VISIBLE) : (View.GONE));
                // A null age format makes both comparisons false. It is then treated like AGE for
                // the hint and input type, but it does not enable the AGE flag passed to the date
                // picker.
                viewModelAgeFormatAGE = (viewModelAgeFormat) == (Startup.LoginAgeFormat.AGE);
                viewModelAgeFormatDOB = (viewModelAgeFormat) == (Startup.LoginAgeFormat.DOB);
                viewModelAgeVisibleViewVISIBLEViewGONE = ((viewModelAgeVisible) ? (View.VISIBLE) : (View.GONE));
                viewModelMarketingVisibleViewVISIBLEViewGONE = ((viewModelMarketingVisible) ? (View.VISIBLE) : (View.GONE));
                viewModelPrivacyPreferencesVisibleViewVISIBLEViewGONE = ((viewModelPrivacyPreferencesVisible) ? (View.VISIBLE) : (View.GONE));
                // This must follow the DOB comparison above. DOB sets 0x10000000, which later
                // fetches the date-of-birth hint; any other value sets 0x8000000, which fetches
                // the age hint.
                if ((dirtyFlags & 0x600L) != 0) {
                    if (viewModelAgeFormatDOB) {
                        dirtyFlags |= 0x10004000L;
                    } else {
                        dirtyFlags |= 0x8002000L;
                    }
                }
                // A null primary colour leaves the colour string null, and that null is passed to
                // every background and text-colour adapter that uses it.
                if (viewModelPrimaryColor != null) {
                    viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                }
                // The null-safe size feeds the empty check below. A null list counts as 0 entries
                // and hides the text.
                int viewModelPrivacyPolicyLinkSize = viewModelPrivacyPolicyLink != null ? viewModelPrivacyPolicyLink.size() : 0;
                // With null strings, every label set in this pass is null, including the title,
                // subtitle, the configure button and the terms checkbox.
                if (viewModelStrings != null) {
                    viewModelStringsWelsazoReadUnderstandPrivacyPolicy = viewModelStrings.getWelsazo_read_understand_privacy_policy();
                    viewModelStringsSettingsMenuOptionPrivacy = viewModelStrings.getSettings_menu_option_privacy();
                    viewModelStringsWelsazoConfigure = viewModelStrings.getWelsazo_configure();
                    viewModelStringsSettingsMenuOptionTerms = viewModelStrings.getSettings_menu_option_terms();
                    viewModelStringsLoginCanWeGetMoreDetails = viewModelStrings.getLogin_can_we_get_more_details();
                    viewModelStringsLoginAlmostDone = viewModelStrings.getLogin_almost_done();
                }
                // With a null style, the font sizes and colours go to their adapters as null.
                if (viewModelStyle != null) {
                    viewModelStylePrivacyBodyFontSize = viewModelStyle.getPrivacyBodyFontSize();
                    viewModelStyleLoginTextFieldColor = viewModelStyle.getLoginTextFieldColor();
                    viewModelStyleLoginTextHeadingTwoFontSize = viewModelStyle.getLoginTextHeadingTwoFontSize();
                    viewModelStyleLoginTextHeadingOneFontSize = viewModelStyle.getLoginTextHeadingOneFontSize();
                    viewModelStyleLoginNextButtonTextColor = viewModelStyle.getLoginNextButtonTextColor();
                    viewModelStyleLoginTextHeadingTwoColor = viewModelStyle.getLoginTextHeadingTwoColor();
                    viewModelStyleLoginTextHeadingOneColor = viewModelStyle.getLoginTextHeadingOneColor();
                }
                int viewModelTermsOfServiceLinkSize = viewModelTermsOfServiceLink != null ? viewModelTermsOfServiceLink.size() : 0;
                // input type of the date of birth / age field
                viewModelAgeFormatDOBInputType = viewModelAgeFormatDOB ? 16 : 2;
                // For example, a privacy link list of two entries gives size 2, so empty is false
                // and privacyText is shown. An empty list gives 0, so it is hidden.
                viewModelPrivacyPolicyEmpty = (viewModelPrivacyPolicyLinkSize) == (0);
                viewModelTermsOfServiceEmpty = (viewModelTermsOfServiceLinkSize) == (0);
                // Marks the outcome of each empty check with its own bit: 0x10000 or 0x8000 for
                // privacy, and 0x4000000 or 0x2000000 for terms.
                if ((dirtyFlags & 0x600L) != 0) {
                    if (viewModelPrivacyPolicyEmpty) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x600L) != 0) {
                    if (viewModelTermsOfServiceEmpty) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // The mapping is inverted compared with the visibility flags above: empty maps to
                // GONE and non-empty to VISIBLE.
                viewModelPrivacyPolicyEmptyViewGONEViewVISIBLE = ((viewModelPrivacyPolicyEmpty) ? (View.GONE) : (View.VISIBLE));
                viewModelTermsOfServiceEmptyViewGONEViewVISIBLE = ((viewModelTermsOfServiceEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // Runs for a new model, a full rebind or a change in slot 1. The finish button's label
            // is worked out here.
            if ((dirtyFlags & 0x602L) != 0) {
                // viewModel.privacyPreferencesEdited live data
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPrivacyPreferencesEditedData = null;
                // viewModel.privacyPreferencesEdited.value
                java.lang.Boolean viewModelPrivacyPreferencesEditedValue = null;
                if (viewModel != null) {
                    viewModelPrivacyPreferencesEditedData = viewModel.isPrivacyPreferencesEdited();
                }
                // Registration comes before the value is read, so later changes are observed. A
                // null view model passes null, which drops the old slot 1 observer.
                updateLiveDataRegistration(1, viewModelPrivacyPreferencesEditedData);

                // The current value is read directly from the live data; a live data holding no
                // value yields null.
                if ((viewModelPrivacyPreferencesEditedData != null)) {
                    viewModelPrivacyPreferencesEditedValue = viewModelPrivacyPreferencesEditedData.getValue();
                }
                // safeUnbox turns a null value into false. The finish button then reads
                // welsazo_accept_continue.
                viewModelPrivacyPreferencesEdited = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrivacyPreferencesEditedValue);

                // The bit chosen here decides which of the two strings is fetched in the
                // 0x78000000 block further down.
                if ((dirtyFlags & 0x602L) != 0) {
                    if (viewModelPrivacyPreferencesEdited) {
                        // 0x40000000 selects welsazo_continue and 0x20000000 selects
                        // welsazo_accept_continue for the finish button.
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
            }
            // Covers every slot fed by almostDoneVM plus 0x600. The presenter is read again on
            // every such pass, so swapping it inside the view model shows up only once one of
            // these bits is set.
            if ((dirtyFlags & 0x7fdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.almostDoneVM
                    viewModelAlmostDoneVM = viewModel.getAlmostDoneVM();
                }
                // The same pattern repeats for each slot: register the live data (or null, which
                // removes the observer), then read its current value. Here a null presenter or
                // value becomes false, leaving the terms box unchecked.
                if ((dirtyFlags & 0x601L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAlmostDoneVMAgreeToTermsOfService = null;
                    java.lang.Boolean viewModelAlmostDoneVMAgreeToTermsOfServiceValue = null;
                    if ((viewModelAlmostDoneVM != null)) {
                        // read viewModel.almostDoneVM.agreeToTermsOfService
                        viewModelAlmostDoneVMAgreeToTermsOfService = viewModelAlmostDoneVM.getAgreeToTermsOfService();
                    }
                    // Slot ids given here must match the onFieldChange cases and the bits tested
                    // when views are updated; slot 0 pairs with bit 0x1.
                    updateLiveDataRegistration(0, viewModelAlmostDoneVMAgreeToTermsOfService);

                    if ((viewModelAlmostDoneVMAgreeToTermsOfService != null)) {
                        // read viewModel.almostDoneVM.agreeToTermsOfService.value
                        viewModelAlmostDoneVMAgreeToTermsOfServiceValue = viewModelAlmostDoneVMAgreeToTermsOfService.getValue();
                    }
                    viewModelAlmostDoneVMAgreeToTerms = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAlmostDoneVMAgreeToTermsOfServiceValue);
                }
                // A null genderError live data or value leaves the spinner error null.
                if ((dirtyFlags & 0x604L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelAlmostDoneVMGenderError = null;
                    if ((viewModelAlmostDoneVM != null)) {
                        // read viewModel.almostDoneVM.genderError
                        viewModelAlmostDoneVMGenderError = viewModelAlmostDoneVM.getGenderError();
                    }
                    updateLiveDataRegistration(2, viewModelAlmostDoneVMGenderError);

                    if ((viewModelAlmostDoneVMGenderError != null)) {
                        // read viewModel.almostDoneVM.genderError.value
                        viewModelAlmostDoneVMGenderErrorValue = viewModelAlmostDoneVMGenderError.getValue();
                    }
                }
                // The list is passed along without being copied or checked, so a null list reaches
                // setSpinnerItems as null.
                if ((dirtyFlags & 0x608L) != 0) {
                    androidx.lifecycle.LiveData<List<spinner.hint.HintItem>> viewModelAlmostDoneVMGenders = null;
                    if ((viewModelAlmostDoneVM != null)) {
                        // read viewModel.almostDoneVM.genders
                        viewModelAlmostDoneVMGenders = viewModelAlmostDoneVM.getGenders();
                    }
                    updateLiveDataRegistration(3, viewModelAlmostDoneVMGenders);

                    if ((viewModelAlmostDoneVMGenders != null)) {
                        // read viewModel.almostDoneVM.genders.value
                        viewModelAlmostDoneVMGendersValue = viewModelAlmostDoneVMGenders.getValue();
                    }
                }
                // The selected item read here is given, together with genderListener, to
                // AuthSpinner.setAdapter.
                if ((dirtyFlags & 0x610L) != 0) {
                    androidx.lifecycle.LiveData<spinner.hint.HintItem> viewModelAlmostDoneVMSelectedGender = null;
                    if ((viewModelAlmostDoneVM != null)) {
                        // read viewModel.almostDoneVM.selectedGender
                        viewModelAlmostDoneVMSelectedGender = viewModelAlmostDoneVM.getSelectedGender();
                    }
                    updateLiveDataRegistration(4, viewModelAlmostDoneVMSelectedGender);

                    if ((viewModelAlmostDoneVMSelectedGender != null)) {
                        // read viewModel.almostDoneVM.selectedGender.value
                        viewModelAlmostDoneVMSelectedGenderValue = viewModelAlmostDoneVMSelectedGender.getValue();
                    }
                }
                // The dob error and the dob text (below) are separate slots, so each one updates
                // the input without touching the other.
                if ((dirtyFlags & 0x620L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelAlmostDoneVMDobError = null;
                    if ((viewModelAlmostDoneVM != null)) {
                        // read viewModel.almostDoneVM.dobError
                        viewModelAlmostDoneVMDobError = viewModelAlmostDoneVM.getDobError();
                    }
                    updateLiveDataRegistration(5, viewModelAlmostDoneVMDobError);

                    if ((viewModelAlmostDoneVMDobError != null)) {
                        // read viewModel.almostDoneVM.dobError.value
                        viewModelAlmostDoneVMDobErrorValue = viewModelAlmostDoneVMDobError.getValue();
                    }
                }
                // The dob value is read as a plain string and written to the edit text as it is.
                if ((dirtyFlags & 0x640L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelAlmostDoneVMDob = null;
                    if ((viewModelAlmostDoneVM != null)) {
                        // read viewModel.almostDoneVM.dob
                        viewModelAlmostDoneVMDob = viewModelAlmostDoneVM.getDob();
                    }
                    updateLiveDataRegistration(6, viewModelAlmostDoneVMDob);

                    if ((viewModelAlmostDoneVMDob != null)) {
                        // read viewModel.almostDoneVM.dob.value
                        viewModelAlmostDoneVMDobValue = viewModelAlmostDoneVMDob.getValue();
                    }
                }
                // A null newsletter live data or value unboxes to false, so the checkbox shows
                // unchecked.
                if ((dirtyFlags & 0x680L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAlmostDoneVMSendNewsletter = null;
                    java.lang.Boolean viewModelAlmostDoneVMSendNewsletterBoxed = null;
                    if ((viewModelAlmostDoneVM != null)) {
                        // read viewModel.almostDoneVM.sendNewsletter
                        viewModelAlmostDoneVMSendNewsletter = viewModelAlmostDoneVM.getSendNewsletter();
                    }
                    updateLiveDataRegistration(7, viewModelAlmostDoneVMSendNewsletter);

                    if ((viewModelAlmostDoneVMSendNewsletter != null)) {
                        // read viewModel.almostDoneVM.sendNewsletter.value
                        viewModelAlmostDoneVMSendNewsletterBoxed = viewModelAlmostDoneVMSendNewsletter.getValue();
                    }
                    viewModelAlmostDoneVMSendNewsletterValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAlmostDoneVMSendNewsletterBoxed);
                }
                // The terms error is shown on termsCheckBox itself, not on a separate text view.
                if ((dirtyFlags & 0x700L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelAlmostDoneVMTermsError = null;
                    if ((viewModelAlmostDoneVM != null)) {
                        // read viewModel.almostDoneVM.termsError
                        viewModelAlmostDoneVMTermsError = viewModelAlmostDoneVM.getTermsError();
                    }
                    updateLiveDataRegistration(8, viewModelAlmostDoneVMTermsError);

                    if ((viewModelAlmostDoneVMTermsError != null)) {
                        // read viewModel.almostDoneVM.termsError.value
                        viewModelAlmostDoneVMTermsErrorValue = viewModelAlmostDoneVMTermsError.getValue();
                    }
                }
            }
        }
        // For example, age hidden and marketing shown gives true, so the subtitle is VISIBLE. The
        // subtitle is hidden only when both are false.
        if ((dirtyFlags & 0x600L) != 0) {
            // the subtitle shows when the age or the marketing option is shown
            viewModelAgeVisibleViewModelMarketingVisible = viewModelAgeVisible || viewModelMarketingVisible;
            if ((dirtyFlags & 0x600L) != 0) {
                if (viewModelAgeVisibleViewModelMarketingVisible) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            viewModelAgeVisibleViewModelMarketingVisibleViewVISIBLEViewGONE = ((viewModelAgeVisibleViewModelMarketingVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // These four bits are set only earlier in this same pass. The strings are read again here
        // because a slot 1 change alone skips the 0x600 block, which leaves viewModelStrings null.
        if ((dirtyFlags & 0x78000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.strings
                viewModelStrings = viewModel.getStrings();
            }
            // Only the string whose bit was set is fetched, and the others stay null. For example,
            // DOB format sets 0x10000000 but not 0x8000000, so the dob hint is read and the age
            // hint stays null.
            viewModelStringsLoginDobHint = (dirtyFlags & 0x10000000L) != 0 && viewModelStrings != null ? viewModelStrings.getLogin_dob_hint() : null;
            viewModelStringsWelsazoAcceptContinue = (dirtyFlags & 0x20000000L) != 0 && viewModelStrings != null ? viewModelStrings.getWelsazo_accept_continue() : null;
            viewModelStringsLoginAgeHint = (dirtyFlags & 0x8000000L) != 0 && viewModelStrings != null ? viewModelStrings.getLogin_age_hint() : null;
            viewModelStringsWelsazoContinue = (dirtyFlags & 0x40000000L) != 0 && viewModelStrings != null ? viewModelStrings.getWelsazo_continue() : null;
        }
        // viewModel.ageFormat == DOB ? viewModel.strings.login_dob_hint : viewModel.strings.login_age_hint
        java.lang.String viewModelAgeFormatDOBViewModelStringsLoginDobHintViewModelStringsLoginAgeHint = (dirtyFlags & 0x600L) != 0 ? (viewModelAgeFormatDOB ? viewModelStringsLoginDobHint : viewModelStringsLoginAgeHint) : null;
        // viewModel.privacyPreferencesEdited ? viewModel.strings.welsazo_continue : viewModel.strings.welsazo_accept_continue
        java.lang.String viewModelPrivacyPreferencesEditedViewModelStringsWelsazoContinueViewModelStringsWelsazoAcceptContinue = (dirtyFlags & 0x602L) != 0 ? (viewModelPrivacyPreferencesEdited ? viewModelStringsWelsazoContinue : viewModelStringsWelsazoAcceptContinue) : null;

        // Applies everything that comes from plain properties. The hint value and the visibility
        // values it uses were computed above in the same pass.
        if ((dirtyFlags & 0x600L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelStringsLoginAlmostDone);
            app.binding.BindingAdapters.setTextColor(this.titleText, viewModelStyleLoginTextHeadingOneColor);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.titleText, viewModelStyleLoginTextHeadingOneFontSize);
            this.dividerView.setVisibility(viewModelPrivacyPreferencesVisibleViewVISIBLEViewGONE);
            this.nextButton.setVisibility(viewModelPrivacyPreferencesVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextButton, viewModelStringsWelsazoConfigure);
            // The configure button and the finish button both use the primary colour as their
            // background. They also use a colour selector built from the primary colour and the
            // next-button text colour.
            app.binding.BindingAdapters.setBackgroundColor(this.nextButton, viewModelPrimaryColorColor);
            app.binding.adapters.ButtonBindings.setTextColorSelector(this.nextButton, viewModelPrimaryColorColor, viewModelStyleLoginNextButtonTextColor);
            app.binding.BindingAdapters.setTextColor(this.privacyText, viewModelPrimaryColorColor);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.privacyText, viewModelStylePrivacyBodyFontSize);
            // Visibility and links are set together. With an empty or null list, setLinks still
            // receives that list while the view is GONE.
            this.privacyText.setVisibility(viewModelPrivacyPolicyEmptyViewGONEViewVISIBLE);
            LinkTextBindingsKt.setLinks(this.privacyText, viewModelPrivacyPolicyLink, viewModelPrivacyPolicyPlaceholders, viewModelStringsSettingsMenuOptionPrivacy, null);
            app.binding.BindingAdapters.setTextColor(this.termsText, viewModelPrimaryColorColor);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.termsText, viewModelStylePrivacyBodyFontSize);
            this.termsText.setVisibility(viewModelTermsOfServiceEmptyViewGONEViewVISIBLE);
            LinkTextBindingsKt.setLinks(this.termsText, viewModelTermsOfServiceLink, viewModelTermsOfServicePlaceholders, viewModelStringsSettingsMenuOptionTerms, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelStringsLoginCanWeGetMoreDetails);
            app.binding.BindingAdapters.setTextColor(this.subtitleText, viewModelStyleLoginTextHeadingTwoColor);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.subtitleText, viewModelStyleLoginTextHeadingTwoFontSize);
            // Uses the combined age-or-marketing result computed just above.
            this.subtitleText.setVisibility(viewModelAgeVisibleViewModelMarketingVisibleViewVISIBLEViewGONE);
            app.binding.BindingAdapters.setBackgroundColor(this.dobInputLayout, viewModelStyleLoginTextFieldColor);
            // Example: DOB format with strings present shows the dob hint. AGE format or a null
            // format shows the age hint, or null when strings are missing.
            this.dobInputLayout.setHint(viewModelAgeFormatDOBViewModelStringsLoginDobHintViewModelStringsLoginAgeHint);
            this.dobInputLayout.setVisibility(viewModelAgeVisibleViewVISIBLEViewGONE);
            DatePickerBindingAdaptersKt.setOnOkInSoftKeyboardListener(this.dobEditText, viewModelAlmostDoneVM);
            DatePickerBindingAdaptersKt.setOnOkInSoftKeyboardListener(this.dobEditText, viewModelAgeFormatAGE);
            app.binding.BindingAdapters.setBackgroundColor(this.dobContainer, viewModelStyleLoginTextFieldColor);
            // The container around the gender spinner shows or hides with the gender flag.
            this.dobContainer.setVisibility(viewModelGenderVisibleViewVISIBLEViewGONE);
            app.binding.BindingAdapters.setBackgroundColor(this.newsletterCheckBox, viewModelStyleLoginTextFieldColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsletterCheckBox, viewModelMarketingText);
            this.newsletterCheckBox.setVisibility(viewModelMarketingVisibleViewVISIBLEViewGONE);
            app.binding.BindingAdapters.setBackgroundColor(this.termsCheckBox, viewModelStyleLoginTextFieldColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termsCheckBox, viewModelStringsWelsazoReadUnderstandPrivacyPolicy);
            app.binding.BindingAdapters.setBackgroundColor(this.finishButton, viewModelPrimaryColorColor);
            app.binding.adapters.ButtonBindings.setTextColorSelector(this.finishButton, viewModelPrimaryColorColor, viewModelStyleLoginNextButtonTextColor);
            // The input type is 16 for DOB format and 2 otherwise. It is applied only in this
            // block, so it changes only with a new view model or a full rebind.
            if (getBuildSdkInt() >= 3) {
                this.dobEditText.setInputType(viewModelAgeFormatDOBInputType);
            }
        }
        // Listeners are attached only on a full rebind (0x400). setViewModel alone does not attach
        // them again. Each listener reads the viewModel field when it fires, so it still follows a
        // newly set model.
        if ((dirtyFlags & 0x400L) != 0) {
            this.nextButton.setOnClickListener(this.privacyPrefListener);
            // Only the after-change callback is wired, to dobListener; the before, on and after
            // text hooks are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dobEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dobListener);
            // No plain checked-change listener is set; state changes go only to the inverse
            // listener, which updates the live data.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.newsletterCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener) null, newsletterListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener) null, termsListener);
            this.finishButton.setOnClickListener(this.finishListener);
        }
        // From here on, each view is updated only when its own slot bit or 0x600 is set.
        if ((dirtyFlags & 0x620L) != 0) {
            this.dobInputLayout.setError(viewModelAlmostDoneVMDobErrorValue);
        }
        // Writes the current dob value into the edit text; dobListener then writes it back to the
        // same live data.
        if ((dirtyFlags & 0x640L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dobEditText, viewModelAlmostDoneVMDobValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // The spinner's error, items and selection each use their own mask, so changing one
            // does not rebind the other two.
            com.renvolia.framework.authentication.ui.view.view.spinner.AuthSpinner.setError(this.genderSpinner, viewModelAlmostDoneVMGenderErrorValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            com.renvolia.framework.authentication.ui.view.view.spinner.AuthSpinner.setSpinnerItems(this.genderSpinner, viewModelAlmostDoneVMGendersValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            com.renvolia.framework.authentication.ui.view.view.spinner.AuthSpinner.setAdapter(this.genderSpinner, viewModelAlmostDoneVMSelectedGenderValue, this.genderListener);
        }
        // The newsletter and terms checkboxes are set from the unboxed values; a null live data
        // shows as unchecked.
        if ((dirtyFlags & 0x680L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.newsletterCheckBox, viewModelAlmostDoneVMSendNewsletterValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, viewModelAlmostDoneVMAgreeToTerms);
        }
        // A null terms error value is passed on, which leaves the checkbox with no error shown.
        if ((dirtyFlags & 0x700L) != 0) {
            this.termsCheckBox.setError(viewModelAlmostDoneVMTermsErrorValue);
        }
        // For example, a privacyPreferencesEdited value of null or false selects the
        // accept-continue string, and true selects the continue string.
        if ((dirtyFlags & 0x602L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.finishButton, viewModelPrivacyPreferencesEditedViewModelStringsWelsazoContinueViewModelStringsWelsazoAcceptContinue);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source id 1 comes from finishListener and 2 from privacyPrefListener. A null view model
        // makes the tap do nothing, and any other id is ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                almostdone.AlmostDoneViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Calls the view model's finish action with no arguments; the form values
                    // reach it only through the presenter's live data.
                    viewModel.onFinish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                almostdone.AlmostDoneViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Reached only from nextButton, which is visible only when
                    // getHasPrivacyPrefCenter was true at the last property rebind.
                    viewModel.showPrivacyPrefCenter();
                }
                break;
            }
        }
    }
}
