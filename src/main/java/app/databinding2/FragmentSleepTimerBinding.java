/*
 * Binds a sleep-timer screen to a view model. The super call receives the radio buttons, radio
 * group, clock text and layout containers from the array built by mapBindings, and this class
 * keeps seven row background views and seven click listeners of its own. All pending work is held
 * in one bitmask, mDirtyFlags, which starts at -1L. setViewModel, invalidateAll and the LiveData
 * change handlers set bits and request a rebind. executeBindings takes a copy of the mask, clears
 * it, reads only the values whose bits are set, re-registers the LiveData observers and pushes the
 * results into the views. Radio button clicks come back through ClickListener to
 * _internalCallbackOnClick, which starts the timer with a millisecond duration or stops it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.BR;

/**
 * Implements ClickCallback so each ClickListener built with this object and a small integer id
 * calls _internalCallbackOnClick with that id. This lets one method handle all seven buttons.
 */
public class FragmentSleepTimerBinding extends SleepTimerFragmentBinding implements app.ui.listeners.ClickListener.ClickCallback {

    /**
     * Both static tables are null and are passed straight to mapBindings by the public
     * constructor, so the bindings array is filled from the root view alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.view.View rowBackground1;
    /**
     * rowBackground1 through rowBackground7 are taken from the bindings array in the private
     * constructor. Their only bound property is the primary background color, set in the 0x300
     * block of executeBindings.
     */
    @NonNull
    private final android.view.View rowBackground2;
    @NonNull
    private final android.view.View rowBackground3;
    @NonNull
    private final android.view.View rowBackground4;
    @NonNull
    private final android.view.View rowBackground5;
    @NonNull
    private final android.view.View rowBackground6;
    @NonNull
    private final android.view.View rowBackground7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mOnClick1Hour;
    /**
     * Each listener is a ClickListener holding a source id that must match a case in
     * _internalCallbackOnClick: 1 off, 2 fifteen minutes, 3 thirty minutes, 4 forty-five minutes,
     * 5 one hour, 6 two hours, 7 three hours.
     */
    @Nullable
    private final android.view.View.OnClickListener mOnClickOff;
    @Nullable
    private final android.view.View.OnClickListener mOnClick2Hours;
    @Nullable
    private final android.view.View.OnClickListener mOnClick15Mins;
    @Nullable
    private final android.view.View.OnClickListener mOnClick3Hours;
    @Nullable
    private final android.view.View.OnClickListener mOnClick30Mins;
    @Nullable
    private final android.view.View.OnClickListener mOnClick45Mins;
    // state
    private long mDirtyFlags = -1L;

    /**
     * mapBindings is asked for 18 slots, which covers indexes 0 through 17 as read by the private
     * constructor. The filled array is then passed to that constructor.
     */
    public FragmentSleepTimerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the view type found at that index of the bindings array. A mismatch
     * surfaces as a ClassCastException when the binding is built.
     */
    private FragmentSleepTimerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed LiveData slots. Local field ids 0 to 7 are the ones used
        // by updateLiveDataRegistration in executeBindings and dispatched by onFieldChange.
        super(bindingComponent, root, 8
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.ScrollView) bindings[0]
                , (com.renvolia.framework.mvvvm.view.AIMRadioButton) bindings[4]
                , (com.renvolia.framework.mvvvm.view.AIMRadioButton) bindings[10]
                , (com.renvolia.framework.mvvvm.view.AIMRadioButton) bindings[12]
                , (com.renvolia.framework.mvvvm.view.AIMRadioButton) bindings[6]
                , (com.renvolia.framework.mvvvm.view.AIMRadioButton) bindings[14]
                , (com.renvolia.framework.mvvvm.view.AIMRadioButton) bindings[8]
                , (android.widget.RadioGroup) bindings[1]
                , (com.renvolia.framework.mvvvm.view.AIMRadioButton) bindings[2]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[17]
        );
        // Every bound view gets a null tag, except the six timed radio buttons, which are tagged
        // below with their length in minutes.
        this.lytClockWrapper.setTag(null);
        this.lytFragBackground.setTag(null);
        this.rowBackground1 = (android.view.View) bindings[11];
        this.rowBackground1.setTag(null);
        this.rowBackground2 = (android.view.View) bindings[13];
        this.rowBackground2.setTag(null);
        this.rowBackground3 = (android.view.View) bindings[15];
        this.rowBackground3.setTag(null);
        this.rowBackground4 = (android.view.View) bindings[3];
        this.rowBackground4.setTag(null);
        this.rowBackground5 = (android.view.View) bindings[5];
        this.rowBackground5.setTag(null);
        this.rowBackground6 = (android.view.View) bindings[7];
        this.rowBackground6.setTag(null);
        this.rowBackground7 = (android.view.View) bindings[9];
        this.rowBackground7.setTag(null);
        // The tags are minute counts kept as strings. They line up with the durations the click
        // handler starts: "60" with source id 5 (one hour), and "120" and "180" with ids 6 and 7.
        // radOff, which stops the timer, keeps a null tag.
        this.rad15Mins.setTag("15");
        this.rad1Hour.setTag("60");
        this.rad2Hours.setTag("120");
        this.rad30Mins.setTag("30");
        this.rad3Hours.setTag("180");
        this.rad45Mins.setTag("45");
        this.radGroup.setTag(null);
        this.radOff.setTag(null);
        this.txtVwClock.setTag(null);
        // Ties the root view to this binding object.
        setRootTag(root);
        // listeners
        mOnClick1Hour = new app.ui.listeners.ClickListener(this, 5);
        mOnClickOff = new app.ui.listeners.ClickListener(this, 1);
        mOnClick2Hours = new app.ui.listeners.ClickListener(this, 6);
        mOnClick15Mins = new app.ui.listeners.ClickListener(this, 2);
        mOnClick3Hours = new app.ui.listeners.ClickListener(this, 7);
        mOnClick30Mins = new app.ui.listeners.ClickListener(this, 3);
        mOnClick45Mins = new app.ui.listeners.ClickListener(this, 4);
        // Runs last, after every view field and listener has been assigned. It sets bit 0x200 so
        // the first executeBindings fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x200 rather than OR-ing it in. Every check mask in executeBindings includes
        // 0x200, so this one bit forces all branches. For example, 0x200 & 0x302 = 0x200, which is
        // non-zero.
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        // Only schedules the rebind; the views change when executeBindings later runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock its writers use. Any set bit, including one the
        // change handlers add between passes, counts as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each change handler sets its bit only when notified with BR._all and returns true to ask for
     * a rebind; other field ids return false. This one sets bit 0x1 for the active LiveData taken
     * from sleepTimerVM.
     */
    private boolean onSleepTimerActiveChanged(MutableLiveData<Boolean> SleepTimerActive, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x2, which the 0x302 blocks test to recompute and apply the 15-minute button's
     * checked state.
     */
    private boolean onSleepTimer15MinChanged(MutableLiveData<Boolean> SleepTimer15Min, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x8, which drives the 45-minute button through the 0x308 blocks.
     */
    private boolean onSleepTimer45MinChanged(MutableLiveData<Boolean> SleepTimer45Min, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The only String LiveData here. Its bit 0x10 feeds the clock text through the 0x310 blocks.
     */
    private boolean onTimeRemainingChanged(MutableLiveData<String> TimeRemaining, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x20 for the three-hour button, matching the 0x320 blocks.
     */
    private boolean onSleepTimer3HoursChanged(MutableLiveData<Boolean> SleepTimer3Hours, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field id 2, bit 0x4, used by the 0x304 blocks for the two-hour button.
     */
    private boolean onSleepTimer2HoursChanged(MutableLiveData<Boolean> SleepTimer2Hours, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x40 for the thirty-minute button, matching the 0x340 blocks.
     */
    private boolean onSleepTimer30MinChanged(MutableLiveData<Boolean> SleepTimer30Min, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x80 for the one-hour button, matching the 0x380 blocks.
     */
    private boolean onSleepTimer1HourChanged(MutableLiveData<Boolean> SleepTimer1Hour, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration in executeBindings. For
     * example, slot 1 holds sleepTimer15Min and goes to the handler that sets 0x2. The casts are
     * unchecked, so the slot-to-type pairing must stay in step with the registrations.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSleepTimerActiveChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onSleepTimer15MinChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onSleepTimer2HoursChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onSleepTimer45MinChanged((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onTimeRemainingChanged((MutableLiveData<String>) object, fieldId);
            case 5:
                return onSleepTimer3HoursChanged((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onSleepTimer30MinChanged((MutableLiveData<Boolean>) object, fieldId);
            case 7:
                return onSleepTimer1HourChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id. A value of the wrong type
     * fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((talrilix.SleepTimerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x100 is part of every check mask, so a new or null view model makes the next pass
     * re-read every value and re-register every observer.
     */
    @Override
    public void setViewModel(@Nullable talrilix.SleepTimerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Because the field is assigned before the rebind runs, executeBindings and later clicks
        // both see the new view model through mViewModel.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is copied and zeroed under the lock. A LiveData change that arrives while views
        // are being updated sets a fresh bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // These defaults (false, null, 0) are what reach the views when the view model or one of
        // its LiveData values is null. safeUnbox turns a null Boolean into false.
        boolean androidDatabindingBooleanIsChecked = false;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings viewModelStrings = null;
        talrilix.SleepTimerViewModel viewModel = mViewModel;
        java.lang.Float styleListTitleFontSize = null;
        java.lang.Float styleSleepTimerClockTextSize = null;
        androidx.lifecycle.LiveData<java.lang.String> timeRemaining = null;
        java.lang.String styleListTitleTextColor = null;
        java.lang.String androidDatabindingIfViewModelGetFifteenMinutes = null;
        java.lang.String styleSecondaryBackgroundColor = null;
        java.lang.String viewModelGetDefaultButtonColor = null;
        java.lang.String styleSleepTimerClockTextColor = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> sleepTimer1Hour = null;
        java.lang.String androidDatabindingIfViewModelGetOneHour = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> sleepTimer15Min = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> sleepTimer2Hours = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> sleepTimer45Min = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> sleepTimer3Hours = null;
        java.lang.String androidDatabindingIfViewModelGetThirtyMinutes = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> sleepTimer30Min = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> sleepTimerActive = null;
        java.lang.String androidDatabindingIfViewModelGetThreeHours = null;
        java.lang.String androidDatabindingIfViewModelGetFortyFiveMinutes = null;
        java.lang.String stylePrimaryBackgroundColor = null;
        boolean androidDatabindingBooleanIsChecked1 = false;
        java.lang.String androidDatabindingIfTimeRemainingGetValue = null;
        int viewModelSleepTimerVMActiveViewVISIBLEViewGONE = 0;
        boolean androidDatabindingBooleanIsChecked2 = false;
        boolean androidDatabindingBooleanIsChecked3 = false;
        java.lang.String viewModelStringsSleepTimerOff = null;
        java.lang.String colorValue = null;
        com.renvolia.templateapp.core.styles.Styles.Style style = null;
        java.lang.String androidDatabindingIfViewModelGetTwoHours = null;
        boolean androidDatabindingBooleanIsChecked4 = false;
        app.color.PrimaryColor viewModelPrimaryColor = null;
        boolean androidDatabindingBooleanIsChecked5 = false;
        boolean androidDatabindingBooleanIsCheckedOff = false;
        boolean androidDatabindingBooleanIsChecked1Hour = false;

        // 0x3ff covers bits 0 through 9, so the whole read phase is skipped when nothing is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x302 is the 15-minute LiveData bit plus the view-model and invalidate-all bits.
            // Re-reading the LiveData object here picks up a replaced instance after setViewModel.
            if ((dirtyFlags & 0x302L) != 0) {

                    // read viewModel.sleepTimer15Min
                    sleepTimer15Min = viewModel != null ? viewModel.getSleepTimer15Min() : null;
                    // Moves the slot 1 observer onto the current LiveData, so its later changes
                    // reach onFieldChange case 1 and set 0x2 again.
                    updateLiveDataRegistration(1, sleepTimer15Min);
                    // read viewModel.sleepTimer15Min.getValue()
                    androidDatabindingBooleanIsChecked5 = androidx.databinding.ViewDataBinding.safeUnbox(sleepTimer15Min != null ? sleepTimer15Min.getValue() : null);
            }
            // These values come from plain getters that are not observed. A change inside the same
            // view model shows only after setViewModel or invalidateAll sets 0x100 or 0x200.
            if ((dirtyFlags & 0x300L) != 0) {

                // With a null view model every value read below stays null. The style and color
                // reads then fall back to null, and the adapters receive nulls.
                if (viewModel != null) {
                    // read viewModel.fortyFiveMinutes
                    androidDatabindingIfViewModelGetFortyFiveMinutes = viewModel.getFortyFiveMinutes();
                    // read viewModel.thirtyMinutes
                    androidDatabindingIfViewModelGetThirtyMinutes = viewModel.getThirtyMinutes();
                    // read viewModel.twoHours
                    androidDatabindingIfViewModelGetTwoHours = viewModel.getTwoHours();
                    // read viewModel.getPrimaryColor()
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                    // read viewModel.fifteenMinutes
                    androidDatabindingIfViewModelGetFifteenMinutes = viewModel.getFifteenMinutes();
                    // read viewModel.getDefaultButtonColor()
                    viewModelGetDefaultButtonColor = viewModel.getDefaultButtonColor();
                    // read viewModel.threeHours
                    androidDatabindingIfViewModelGetThreeHours = viewModel.getThreeHours();
                    // read viewModel.strings
                    viewModelStrings = viewModel.getStrings();
                    // read viewModel.style
                    style = viewModel.getStyle();
                    // read viewModel.oneHour
                    androidDatabindingIfViewModelGetOneHour = viewModel.getOneHour();
                }

                // read viewModel.getPrimaryColor().getColor()
                colorValue = (viewModelPrimaryColor != null) ? viewModelPrimaryColor.getColor() : null;
                // read viewModel.strings.getSleep_timer_off()
                viewModelStringsSleepTimerOff = viewModelStrings != null ? viewModelStrings.getSleep_timer_off() : null;

                // read viewModel.style.getPrimaryBackgroundColor()
                stylePrimaryBackgroundColor = style != null ? style.getPrimaryBackgroundColor() : null;
                // read viewModel.style.getListTitleTextColor()
                styleListTitleTextColor = style != null ? style.getListTitleTextColor() : null;
                // read viewModel.style.getSecondaryBackgroundColor()
                styleSecondaryBackgroundColor = style != null ? style.getSecondaryBackgroundColor() : null;

                // read viewModel.style.getSleepTimerClockTextSize()
                styleSleepTimerClockTextSize = style != null ? style.getSleepTimerClockTextSize() : null;
                // read viewModel.style.getListTitleFontSize()
                styleListTitleFontSize = style != null ? style.getListTitleFontSize() : null;
                // read viewModel.style.getSleepTimerClockTextColor()
                styleSleepTimerClockTextColor = style != null ? style.getSleepTimerClockTextColor() : null;
            }
            // Two-hour button: slot 2, bit 0x4. It follows the same read, register and unbox steps
            // as the 15-minute block.
            if ((dirtyFlags & 0x304L) != 0) {


                    // read viewModel.sleepTimer2Hours
                    sleepTimer2Hours = viewModel != null ? viewModel.getSleepTimer2Hours() : null;
                    updateLiveDataRegistration(2, sleepTimer2Hours);
                    // read viewModel.sleepTimer2Hours.getValue()
                    androidDatabindingBooleanIsChecked4 = androidx.databinding.ViewDataBinding.safeUnbox(sleepTimer2Hours != null ? sleepTimer2Hours.getValue() : null);
            }
            // Forty-five-minute button: slot 3, bit 0x8.
            if ((dirtyFlags & 0x308L) != 0) {


                    // read viewModel.sleepTimer45Min
                    sleepTimer45Min = viewModel != null ? viewModel.getSleepTimer45Min() : null;
                    updateLiveDataRegistration(3, sleepTimer45Min);
                    // read viewModel.sleepTimer45Min.getValue()
                    androidDatabindingBooleanIsChecked1 = androidx.databinding.ViewDataBinding.safeUnbox(sleepTimer45Min != null ? sleepTimer45Min.getValue() : null);
            }
            // Three-hour button: slot 5, bit 0x20. Its unboxed value goes into the variable
            // without a numeric suffix.
            if ((dirtyFlags & 0x320L) != 0) {


                    // read viewModel.sleepTimer3Hours
                    sleepTimer3Hours = viewModel != null ? viewModel.getSleepTimer3Hours() : null;
                    updateLiveDataRegistration(5, sleepTimer3Hours);
                    // read viewModel.sleepTimer3Hours.getValue()
                    androidDatabindingBooleanIsChecked = androidx.databinding.ViewDataBinding.safeUnbox(sleepTimer3Hours != null ? sleepTimer3Hours.getValue() : null);
            }
            // Thirty-minute button: slot 6, bit 0x40.
            if ((dirtyFlags & 0x340L) != 0) {


                    // read viewModel.sleepTimer30Min
                    sleepTimer30Min = viewModel != null ? viewModel.getSleepTimer30Min() : null;
                    updateLiveDataRegistration(6, sleepTimer30Min);
                    // read viewModel.sleepTimer30Min.getValue()
                    androidDatabindingBooleanIsChecked3 = androidx.databinding.ViewDataBinding.safeUnbox(sleepTimer30Min != null ? sleepTimer30Min.getValue() : null);
            }
            // 0x311 joins the active bit 0x1 and the timeRemaining bit 0x10 with 0x300. Both
            // LiveData values come from sleepTimerVM, so it is fetched once here for both inner
            // blocks.
            if ((dirtyFlags & 0x311L) != 0) {


                        // This local holds a different class from the outer view model, reached
                        // through getSleepTimerVM.
                        sleeptimer.SleepTimerViewModel viewModelSleepTimerVM = null;
                        // read viewModel.sleepTimerVM
                        viewModelSleepTimerVM = viewModel != null ? viewModel.getSleepTimerVM() : null;

                    // 0x301 limits the work to changes of active or of the view model.
                    if ((dirtyFlags & 0x301L) != 0) {


                            // read viewModel.sleepTimerVM.active
                            sleepTimerActive = viewModelSleepTimerVM != null ? viewModelSleepTimerVM.getActive() : null;
                            // Slot 0 observes active. Its changes set 0x1, which triggers only
                            // this block and the visibility and radOff updates.
                            updateLiveDataRegistration(0, sleepTimerActive);
                            // read viewModel.sleepTimerVM.active.getValue()
                            androidDatabindingBooleanIsChecked2 = androidx.databinding.ViewDataBinding.safeUnbox(sleepTimerActive != null ? sleepTimerActive.getValue() : null);

                            // Records which way active resolved in the local copy only: 0x800 for
                            // true, 0x400 for false, as in the flag mapping. Every later check
                            // tests bits 0 through 9.
                            if((dirtyFlags & 0x301L) != 0) {
                                if(androidDatabindingBooleanIsChecked2) {
                                        dirtyFlags |= 0x800L;
                                }
                                else {
                                        dirtyFlags |= 0x400L;
                                }
                            }


                            // read !viewModel.sleepTimerVM.active.getValue()
                            androidDatabindingBooleanIsCheckedOff = !androidDatabindingBooleanIsChecked2;
                        // read viewModel.sleepTimerVM.active.getValue() ? View.VISIBLE : View.GONE
                        viewModelSleepTimerVMActiveViewVISIBLEViewGONE = androidDatabindingBooleanIsChecked2 ? android.view.View.VISIBLE : android.view.View.GONE;
                    }
                    // 0x310: the remaining-time text is re-read when its LiveData fires or the
                    // view model changes.
                    if ((dirtyFlags & 0x310L) != 0) {


                            // read viewModel.sleepTimerVM.timeRemaining
                            timeRemaining = viewModelSleepTimerVM != null ? viewModelSleepTimerVM.getTimeRemaining() : null;
                            // Slot 4 observes timeRemaining, so each new string sets 0x10 and
                            // re-runs only the clock text path.
                            updateLiveDataRegistration(4, timeRemaining);
                            // read viewModel.sleepTimerVM.timeRemaining.getValue()
                            androidDatabindingIfTimeRemainingGetValue = timeRemaining != null ? timeRemaining.getValue() : null;
                    }
            }
            // One-hour button: slot 7, bit 0x80.
            if ((dirtyFlags & 0x380L) != 0) {


                    // read viewModel.sleepTimer1Hour
                    sleepTimer1Hour = viewModel != null ? viewModel.getSleepTimer1Hour() : null;
                    updateLiveDataRegistration(7, sleepTimer1Hour);
                    // read viewModel.sleepTimer1Hour.getValue()
                    androidDatabindingBooleanIsChecked1Hour = androidx.databinding.ViewDataBinding.safeUnbox(sleepTimer1Hour != null ? sleepTimer1Hour.getValue() : null);
            }
        }
        // Worked case: active is null or false, so safeUnbox gives false, the clock wrapper
        // becomes GONE and radOff is checked. When active is true, the wrapper is VISIBLE and
        // radOff is unchecked.
        if ((dirtyFlags & 0x301L) != 0) {

                this.lytClockWrapper.setVisibility(viewModelSleepTimerVMActiveViewVISIBLEViewGONE);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radOff, androidDatabindingBooleanIsCheckedOff);
        }
        // Applies the styling read in the 0x300 block. All seven rows and the fragment background
        // share the primary background color. Each radio button gets its label, text color, text
        // size, and a tint built from the primary color and the default button color.
        if ((dirtyFlags & 0x300L) != 0) {

                app.binding.BindingAdapters.setBackgroundColor(this.lytFragBackground, stylePrimaryBackgroundColor);
                app.binding.BindingAdapters.setBackgroundColor(this.rowBackground1, stylePrimaryBackgroundColor);
                app.binding.BindingAdapters.setBackgroundColor(this.rowBackground2, stylePrimaryBackgroundColor);
                app.binding.BindingAdapters.setBackgroundColor(this.rowBackground3, stylePrimaryBackgroundColor);
                app.binding.BindingAdapters.setBackgroundColor(this.rowBackground4, stylePrimaryBackgroundColor);
                app.binding.BindingAdapters.setBackgroundColor(this.rowBackground5, stylePrimaryBackgroundColor);
                app.binding.BindingAdapters.setBackgroundColor(this.rowBackground6, stylePrimaryBackgroundColor);
                app.binding.BindingAdapters.setBackgroundColor(this.rowBackground7, stylePrimaryBackgroundColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rad15Mins, androidDatabindingIfViewModelGetFifteenMinutes);
                app.binding.adapters.RadioButtonBindings.setTextColor(this.rad15Mins, styleListTitleTextColor);
                app.binding.adapters.RadioButtonBindings.setTextSizeSP(this.rad15Mins, styleListTitleFontSize);
                app.binding.adapters.RadioButtonBindings.setButtonTintList(this.rad15Mins, colorValue, viewModelGetDefaultButtonColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rad1Hour, androidDatabindingIfViewModelGetOneHour);
                app.binding.adapters.RadioButtonBindings.setTextColor(this.rad1Hour, styleListTitleTextColor);
                app.binding.adapters.RadioButtonBindings.setTextSizeSP(this.rad1Hour, styleListTitleFontSize);
                app.binding.adapters.RadioButtonBindings.setButtonTintList(this.rad1Hour, colorValue, viewModelGetDefaultButtonColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rad2Hours, androidDatabindingIfViewModelGetTwoHours);
                app.binding.adapters.RadioButtonBindings.setTextColor(this.rad2Hours, styleListTitleTextColor);
                app.binding.adapters.RadioButtonBindings.setTextSizeSP(this.rad2Hours, styleListTitleFontSize);
                app.binding.adapters.RadioButtonBindings.setButtonTintList(this.rad2Hours, colorValue, viewModelGetDefaultButtonColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rad30Mins, androidDatabindingIfViewModelGetThirtyMinutes);
                app.binding.adapters.RadioButtonBindings.setTextColor(this.rad30Mins, styleListTitleTextColor);
                app.binding.adapters.RadioButtonBindings.setTextSizeSP(this.rad30Mins, styleListTitleFontSize);
                app.binding.adapters.RadioButtonBindings.setButtonTintList(this.rad30Mins, colorValue, viewModelGetDefaultButtonColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rad3Hours, androidDatabindingIfViewModelGetThreeHours);
                app.binding.adapters.RadioButtonBindings.setTextColor(this.rad3Hours, styleListTitleTextColor);
                app.binding.adapters.RadioButtonBindings.setTextSizeSP(this.rad3Hours, styleListTitleFontSize);
                app.binding.adapters.RadioButtonBindings.setButtonTintList(this.rad3Hours, colorValue, viewModelGetDefaultButtonColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rad45Mins, androidDatabindingIfViewModelGetFortyFiveMinutes);
                app.binding.adapters.RadioButtonBindings.setTextColor(this.rad45Mins, styleListTitleTextColor);
                app.binding.adapters.RadioButtonBindings.setTextSizeSP(this.rad45Mins, styleListTitleFontSize);
                app.binding.adapters.RadioButtonBindings.setButtonTintList(this.rad45Mins, colorValue, viewModelGetDefaultButtonColor);
                app.binding.BindingAdapters.setBackgroundColor(this.radGroup, styleSecondaryBackgroundColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radOff, viewModelStringsSleepTimerOff);
                app.binding.adapters.RadioButtonBindings.setTextColor(this.radOff, styleListTitleTextColor);
                app.binding.adapters.RadioButtonBindings.setTextSizeSP(this.radOff, styleListTitleFontSize);
                app.binding.adapters.RadioButtonBindings.setButtonTintList(this.radOff, colorValue, viewModelGetDefaultButtonColor);
                app.binding.BindingAdapters.setTextColor(this.txtVwClock, styleSleepTimerClockTextColor);
                app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwClock, styleSleepTimerClockTextSize);
        }
        // Checked states are applied one button at a time, so a change to one LiveData updates
        // only its own button.
        if ((dirtyFlags & 0x302L) != 0) {

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rad15Mins, androidDatabindingBooleanIsChecked5);
        }
        // Listeners are attached only on a full invalidation. A new view model needs no new
        // listeners, because each click reads mViewModel when it happens.
        if ((dirtyFlags & 0x200L) != 0) {

                this.rad15Mins.setOnClickListener(mOnClick15Mins);
                this.rad1Hour.setOnClickListener(mOnClick1Hour);
                this.rad2Hours.setOnClickListener(mOnClick2Hours);
                this.rad30Mins.setOnClickListener(mOnClick30Mins);
                this.rad3Hours.setOnClickListener(mOnClick3Hours);
                this.rad45Mins.setOnClickListener(mOnClick45Mins);
                this.radOff.setOnClickListener(mOnClickOff);
        }
        // One-hour button checked state, from slot 7.
        if ((dirtyFlags & 0x380L) != 0) {

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rad1Hour, androidDatabindingBooleanIsChecked1Hour);
        }
        // Two-hour button checked state, from slot 2.
        if ((dirtyFlags & 0x304L) != 0) {

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rad2Hours, androidDatabindingBooleanIsChecked4);
        }
        // Thirty-minute button checked state, from slot 6.
        if ((dirtyFlags & 0x340L) != 0) {

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rad30Mins, androidDatabindingBooleanIsChecked3);
        }
        // Three-hour button checked state, from slot 5.
        if ((dirtyFlags & 0x320L) != 0) {

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rad3Hours, androidDatabindingBooleanIsChecked);
        }
        // Forty-five-minute button checked state, from slot 3.
        if ((dirtyFlags & 0x308L) != 0) {

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rad45Mins, androidDatabindingBooleanIsChecked1);
        }
        // A null view model, sleepTimerVM or remaining value puts null text into the clock view.
        if ((dirtyFlags & 0x310L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwClock, androidDatabindingIfTimeRemainingGetValue);
        }
    }

    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads mViewModel at click time. If the view model or its sleepTimerVM is null,
        // the click does nothing. Every timed case passes start a length in milliseconds from
        // TimeUnit.convert.
        switch(sourceId) {
            // Source id 5, one hour: 1 × 3,600,000 gives start(3,600,000).
            case 5: {
                // android.widget.RadioButton

                // viewModel
                talrilix.SleepTimerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // sleepTimerVM != null
                boolean sleepTimerVMJavaLangObjectNull = false;
                // TimeUnit.MILLISECONDS
                java.util.concurrent.TimeUnit millisecondsUnit = null;
                // sleepTimerVM
                sleeptimer.SleepTimerViewModel sleepTimerVM = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // sleepTimerVM = viewModel.getSleepTimerVM()
                    sleepTimerVM = viewModel.getSleepTimerVM();

                    sleepTimerVMJavaLangObjectNull = (sleepTimerVM) != (null);
                    if (sleepTimerVMJavaLangObjectNull) {



                        millisecondsUnit = java.util.concurrent.TimeUnit.MILLISECONDS;
                        if ((millisecondsUnit) != (null)) {
                            // TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS)
                            (millisecondsUnit).convert(1, java.util.concurrent.TimeUnit.HOURS);
                            // sleepTimerVM.start(TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS))
                            sleepTimerVM.start((millisecondsUnit).convert(1, java.util.concurrent.TimeUnit.HOURS));
                        }
                    }
                }
                break;
            }
            // Source id 6, two hours: 2 × 3,600,000 gives start(7,200,000).
            case 6: {
                // android.widget.RadioButton

                // viewModel
                talrilix.SleepTimerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // sleepTimerVM != null
                boolean sleepTimerVMJavaLangObjectNull = false;
                // TimeUnit.MILLISECONDS
                java.util.concurrent.TimeUnit millisecondsUnit = null;
                // sleepTimerVM
                sleeptimer.SleepTimerViewModel sleepTimerVM = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // sleepTimerVM = viewModel.getSleepTimerVM()
                    sleepTimerVM = viewModel.getSleepTimerVM();

                    sleepTimerVMJavaLangObjectNull = (sleepTimerVM) != (null);
                    if (sleepTimerVMJavaLangObjectNull) {



                        millisecondsUnit = java.util.concurrent.TimeUnit.MILLISECONDS;
                        if ((millisecondsUnit) != (null)) {
                            // TimeUnit.MILLISECONDS.convert(2, TimeUnit.HOURS)
                            (millisecondsUnit).convert(2, java.util.concurrent.TimeUnit.HOURS);
                            // sleepTimerVM.start(TimeUnit.MILLISECONDS.convert(2, TimeUnit.HOURS))
                            sleepTimerVM.start((millisecondsUnit).convert(2, java.util.concurrent.TimeUnit.HOURS));
                        }
                    }
                }
                break;
            }
            // Source id 7, three hours: 3 × 3,600,000 gives start(10,800,000).
            case 7: {
                // android.widget.RadioButton

                // viewModel
                talrilix.SleepTimerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // sleepTimerVM != null
                boolean sleepTimerVMJavaLangObjectNull = false;
                // TimeUnit.MILLISECONDS
                java.util.concurrent.TimeUnit millisecondsUnit = null;
                // sleepTimerVM
                sleeptimer.SleepTimerViewModel sleepTimerVM = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // sleepTimerVM = viewModel.getSleepTimerVM()
                    sleepTimerVM = viewModel.getSleepTimerVM();

                    sleepTimerVMJavaLangObjectNull = (sleepTimerVM) != (null);
                    if (sleepTimerVMJavaLangObjectNull) {



                        millisecondsUnit = java.util.concurrent.TimeUnit.MILLISECONDS;
                        if ((millisecondsUnit) != (null)) {
                            // TimeUnit.MILLISECONDS.convert(3, TimeUnit.HOURS)
                            (millisecondsUnit).convert(3, java.util.concurrent.TimeUnit.HOURS);
                            // sleepTimerVM.start(TimeUnit.MILLISECONDS.convert(3, TimeUnit.HOURS))
                            sleepTimerVM.start((millisecondsUnit).convert(3, java.util.concurrent.TimeUnit.HOURS));
                        }
                    }
                }
                break;
            }
            // Source id 2, fifteen minutes: 15 × 60,000 gives start(900,000).
            case 2: {
                // android.widget.RadioButton

                // viewModel
                talrilix.SleepTimerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // sleepTimerVM != null
                boolean sleepTimerVMJavaLangObjectNull = false;
                // TimeUnit.MILLISECONDS
                java.util.concurrent.TimeUnit millisecondsUnit = null;
                // sleepTimerVM
                sleeptimer.SleepTimerViewModel sleepTimerVM = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // sleepTimerVM = viewModel.getSleepTimerVM()
                    sleepTimerVM = viewModel.getSleepTimerVM();

                    sleepTimerVMJavaLangObjectNull = (sleepTimerVM) != (null);
                    if (sleepTimerVMJavaLangObjectNull) {



                        millisecondsUnit = java.util.concurrent.TimeUnit.MILLISECONDS;
                        if ((millisecondsUnit) != (null)) {
                            // TimeUnit.MILLISECONDS.convert(15, TimeUnit.MINUTES)
                            (millisecondsUnit).convert(15, java.util.concurrent.TimeUnit.MINUTES);
                            // sleepTimerVM.start(TimeUnit.MILLISECONDS.convert(15, TimeUnit.MINUTES))
                            sleepTimerVM.start((millisecondsUnit).convert(15, java.util.concurrent.TimeUnit.MINUTES));
                        }
                    }
                }
                break;
            }
            // Source id 3, thirty minutes: 30 × 60,000 gives start(1,800,000).
            case 3: {
                // android.widget.RadioButton

                // viewModel
                talrilix.SleepTimerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // sleepTimerVM != null
                boolean sleepTimerVMJavaLangObjectNull = false;
                // TimeUnit.MILLISECONDS
                java.util.concurrent.TimeUnit millisecondsUnit = null;
                // sleepTimerVM
                sleeptimer.SleepTimerViewModel sleepTimerVM = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // sleepTimerVM = viewModel.getSleepTimerVM()
                    sleepTimerVM = viewModel.getSleepTimerVM();

                    sleepTimerVMJavaLangObjectNull = (sleepTimerVM) != (null);
                    if (sleepTimerVMJavaLangObjectNull) {



                        millisecondsUnit = java.util.concurrent.TimeUnit.MILLISECONDS;
                        if ((millisecondsUnit) != (null)) {
                            // TimeUnit.MILLISECONDS.convert(30, TimeUnit.MINUTES)
                            (millisecondsUnit).convert(30, java.util.concurrent.TimeUnit.MINUTES);
                            // sleepTimerVM.start(TimeUnit.MILLISECONDS.convert(30, TimeUnit.MINUTES))
                            sleepTimerVM.start((millisecondsUnit).convert(30, java.util.concurrent.TimeUnit.MINUTES));
                        }
                    }
                }
                break;
            }
            // Source id 4, forty-five minutes: 45 × 60,000 gives start(2,700,000).
            case 4: {
                // android.widget.RadioButton

                // viewModel
                talrilix.SleepTimerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // sleepTimerVM != null
                boolean sleepTimerVMJavaLangObjectNull = false;
                // TimeUnit.MILLISECONDS
                java.util.concurrent.TimeUnit millisecondsUnit = null;
                // sleepTimerVM
                sleeptimer.SleepTimerViewModel sleepTimerVM = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // sleepTimerVM = viewModel.getSleepTimerVM()
                    sleepTimerVM = viewModel.getSleepTimerVM();

                    sleepTimerVMJavaLangObjectNull = (sleepTimerVM) != (null);
                    if (sleepTimerVMJavaLangObjectNull) {



                        millisecondsUnit = java.util.concurrent.TimeUnit.MILLISECONDS;
                        if ((millisecondsUnit) != (null)) {
                            // TimeUnit.MILLISECONDS.convert(45, TimeUnit.MINUTES)
                            (millisecondsUnit).convert(45, java.util.concurrent.TimeUnit.MINUTES);
                            // sleepTimerVM.start(TimeUnit.MILLISECONDS.convert(45, TimeUnit.MINUTES))
                            sleepTimerVM.start((millisecondsUnit).convert(45, java.util.concurrent.TimeUnit.MINUTES));
                        }
                    }
                }
                break;
            }
            // Source id 1, the off button, calls stop instead of start and builds no duration.
            case 1: {
                // android.widget.RadioButton

                // viewModel
                talrilix.SleepTimerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // sleepTimerVM != null
                boolean sleepTimerVMJavaLangObjectNull = false;
                // sleepTimerVM
                sleeptimer.SleepTimerViewModel sleepTimerVM = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // sleepTimerVM = viewModel.getSleepTimerVM()
                    sleepTimerVM = viewModel.getSleepTimerVM();

                    sleepTimerVMJavaLangObjectNull = (sleepTimerVM) != (null);
                    if (sleepTimerVMJavaLangObjectNull) {


                        // sleepTimerVM.stop()
                        sleepTimerVM.stop();
                    }
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.sleepTimerVM.active
        flag 1 (0x2L): viewModel.sleepTimer15Min
        flag 2 (0x4L): viewModel.sleepTimer2Hours
        flag 3 (0x8L): viewModel.sleepTimer45Min
        flag 4 (0x10L): viewModel.sleepTimerVM.timeRemaining
        flag 5 (0x20L): viewModel.sleepTimer3Hours
        flag 6 (0x40L): viewModel.sleepTimer30Min
        flag 7 (0x80L): viewModel.sleepTimer1Hour
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): viewModel.sleepTimerVM.active.getValue() is false
        flag 11 (0x800L): viewModel.sleepTimerVM.active.getValue() is true
    flag mapping end*/
}
