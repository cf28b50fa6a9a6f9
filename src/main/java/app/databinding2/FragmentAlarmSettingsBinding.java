/*
 * Binds an alarm settings screen to an AlarmViewModel. The view model's strings, style and primary
 * color paint the rows, while its LiveData for alarm time, snooze and enabled state drive two
 * included toggle rows, a time picker and text views. User input flows back through numbered
 * listener callbacks into the view model's alarmVM. Setters and LiveData observers only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock and recomputes only the values whose masks match. The two included rows share this
 * binding's lifecycle owner, invalidation and pending-binding checks, and are flushed at the end
 * of each pass.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvolia.framework.mvvvm.view.TimePickerBindingAdaptersKt;
import com.renvolia.framework.utils.extensions.StringExtensionsKt;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.binding.BindingAdapters;
import app.binding.adapters.IconBindingAdapter;
import app.binding.adapters.TextViewBindings;

/**
 * Implements the three callback interfaces so the listener objects built in the constructor can
 * hand switch toggles, time selections and clicks back here, each tagged with a source id.
 */
public class FragmentAlarmSettingsBinding extends AlarmSettingsBinding implements app.ui.listeners.CheckedChangeListener.CheckedChangeCallback, app.ui.listeners.TimePickerListener.TimeSetCallback, app.ui.listeners.ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized for the same 16 slots that mapBindings fills in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // View slot 1, the root LinearLayout, holds a setting_row include whose binding lands in
        // slot 14.
        sIncludes.setIncludes(1
                , new java.lang.String[] {"setting_row"}
                , new int[] {14}
                , new int[] {app.resources4.LayoutIds.setting_row});
        // View slot 8, the repeat row background, holds the second setting_row include, landing in
        // slot 15.
        sIncludes.setIncludes(8
                , new java.lang.String[] {"setting_row"}
                , new int[] {15}
                , new int[] {app.resources4.LayoutIds.setting_row});
        // Null because no view is looked up by id here; views are reached through the bindings
        // array.
        sViewsWithIds = null;
    }

    // views
    @Nullable
    private final com.renvolia.framework.mvvvm.view.AIMTimePickerDialog.TimeSetListener onTimeSetListener;
    @NonNull
    private final android.widget.ScrollView settingsScroll;
    @NonNull
    private final android.widget.LinearLayout lytRoot;
    /**
     * Created with source id 2 and attached to lytAlarmDays on full invalidation; its clicks end
     * in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener onRepeatClickListener;
    @NonNull
    private final android.widget.LinearLayout lytAlarmRow;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView txtVwTimeTitle;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView txtVwTime;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMImageView imgVwAlarmIcon;
    @NonNull
    private final android.widget.LinearLayout lytAlarmDays;
    @NonNull
    private final android.widget.LinearLayout lytRepeatRowBackground;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener onSnoozeChangeListener;
    /**
     * Created with source id 1, while the snooze listener above uses 3; the id is what tells the
     * two switches apart in _internalCallbackOnCheckedChanged.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener onAlarmEnableChangeListener;

    /**
     * Resolves the 16 slots under root in one pass, including both setting_row children, then lets
     * the private constructor cast each slot to its field.
     */
    public FragmentAlarmSettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentAlarmSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable ids, matching cases 0 to 5 in onFieldChange.
        // Slots 14 and 15 are the two included setting_row bindings, typed AlarmToggleRow.
        super(bindingComponent, root, 6
                , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[7]
                , (app.databinding2.AlarmToggleRow) bindings[14]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (app.databinding2.AlarmToggleRow) bindings[15]
                , (com.renvolia.framework.mvvvm.view.AIMTimePickerDialog) bindings[9]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
                );
        // Each view's tag is cleared once the view is held in a field; the root instead gets this
        // binding as its tag through setRootTag below.
        this.imgVwRepeatNextIndicator.setTag(null);
        // Links the included row to this binding as its container, so it takes part in this
        // binding's rebinds.
        setContainedBinding(this.lytAlarmOn);
        this.lytRepeat.setTag(null);
        this.lytRepeatWrapper.setTag(null);
        setContainedBinding(this.lytSnooze);
        this.lytTime.setTag(null);
        // These views are used only by this class, so they are kept in private fields rather than
        // passed to the superclass.
        this.settingsScroll = (android.widget.ScrollView) bindings[0];
        this.settingsScroll.setTag(null);
        this.lytRoot = (android.widget.LinearLayout) bindings[1];
        this.lytRoot.setTag(null);
        this.lytAlarmRow = (android.widget.LinearLayout) bindings[10];
        this.lytAlarmRow.setTag(null);
        this.txtVwTimeTitle = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[11];
        this.txtVwTimeTitle.setTag(null);
        this.txtVwTime = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[12];
        this.txtVwTime.setTag(null);
        this.imgVwAlarmIcon = (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[13];
        this.imgVwAlarmIcon.setTag(null);
        this.lytAlarmDays = (android.widget.LinearLayout) bindings[2];
        this.lytAlarmDays.setTag(null);
        this.lytRepeatRowBackground = (android.widget.LinearLayout) bindings[8];
        this.lytRepeatRowBackground.setTag(null);
        this.txtVwRepeatDays.setTag(null);
        this.txtVwRepeatTitle.setTag(null);
        setRootTag(root);
        // listeners
        this.onSnoozeChangeListener = new app.ui.listeners.CheckedChangeListener(this, 3);
        this.onTimeSetListener = new app.ui.listeners.TimePickerListener(this, 4);
        this.onAlarmEnableChangeListener = new app.ui.listeners.CheckedChangeListener(this, 1);
        this.onRepeatClickListener = new app.ui.listeners.ClickListener(this, 2);
        // Runs last, after every field and listener exists, so the first executeBindings can
        // attach the listeners and read each value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing replaces pending bits with 0x80. That bit is in every mask
        // tested in executeBindings except 0x2800, so the next pass recomputes all values and also
        // runs the listener-attachment block.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The included rows are invalidated before the rebind is queued, so the final
        // executeBindingsOn calls find them dirty too.
        lytAlarmOn.invalidateAll();
        lytSnooze.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either included row still has dirty bits; the lock
     * guards only this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lytAlarmOn.hasPendingBindings()) {
            return true;
        }
        if (lytSnooze.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted. Any other id returns false, so the caller
        // knows this layout has no such variable, and the value is dropped.
        if (app.resources4.AttrIds.viewModel == variableId) {
            setViewModel((alarm.AlarmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is part of the masks 0xc0, 0xc4, 0xc8, 0xd0 and 0xe0, so a new view model re-reads
     * strings, style and all three LiveData sources. With a null view model the texts become null,
     * the time reads 0:00 and both switches show off.
     */
    @Override
    public void setViewModel(@Nullable alarm.AlarmViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding's own viewModel property before the rebind is queued.
        notifyPropertyChanged(app.resources4.AttrIds.viewModel);
        super.requestRebind();
    }

    /**
     * Hands the same owner to both included rows, so their own LiveData observation follows the
     * same lifecycle as this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lytAlarmOn.setLifecycleOwner(lifecycleOwner);
        lytSnooze.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each local observable id to its handler. Ids 0 and 1 are the included toggle
        // rows; ids 2 to 5 are the LiveData registered in executeBindings under the same numbers.
        // An unlisted id returns false.
        switch (localFieldId) {
            case 0 :
                return onAlarmOnStateChanged((app.databinding2.AlarmToggleRow) object, fieldId);
            case 1 :
                return onSnoozeStateChanged((app.databinding2.AlarmToggleRow) object, fieldId);
            case 2 :
                return onRepeatDaysChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onAlarmTimeChanged((androidx.lifecycle.MutableLiveData<app.util2.TimeOfDay>) object, fieldId);
            case 4 :
                return onSnoozeMinutesChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onAlarmEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler ORs in one bit only when fieldId is _all, meaning the whole object changed;
     * other field ids return false and leave the flags untouched. Bits 0x1 and 0x2 are outside the
     * masks read in executeBindings, whose closing executeBindingsOn calls refresh the rows on
     * each pass.
     */
    private boolean onSnoozeStateChanged(app.databinding2.AlarmToggleRow object, int fieldId) {
        if (fieldId == app.resources4.AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onAlarmOnStateChanged(app.databinding2.AlarmToggleRow object, int fieldId) {
        if (fieldId == app.resources4.AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is tested only by mask 0xc4, so a repeat-days change re-reads and re-sets just the
     * days text.
     */
    private boolean onRepeatDaysChanged(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        if (fieldId == app.resources4.AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 falls under 0xc8 and the wider 0xf8 and 0xfc gates, so a time change redraws the
     * picker and the time text without touching style or the switches.
     */
    private boolean onAlarmTimeChanged(androidx.lifecycle.MutableLiveData<app.util2.TimeOfDay> object, int fieldId) {
        if (fieldId == app.resources4.AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reaches only the 0xd0 branch: the snooze value, the snooze switch state and its
     * track color.
     */
    private boolean onSnoozeMinutesChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> object, int fieldId) {
        if (fieldId == app.resources4.AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reaches only the 0xe0 branch: the enabled value, the alarm switch state and its
     * track color.
     */
    private boolean onAlarmEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == app.resources4.AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Both switch rows share this entry point. Source id 1 forwards the new checked state as the
     * alarm enable flag, and 3 turns the snooze switch into minutes. Nothing happens when the view
     * model or its alarmVM is null, and other ids are ignored.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        alarm.AlarmViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getAlarmVM()
        app.alarm3.AlarmViewModel viewModelAlarmVM = null;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelAlarmVM = viewModel.getAlarmVM();

                    if (viewModelAlarmVM != null) {
                        viewModelAlarmVM.onAlarmEnableChange(callbackArg_1);
                    }
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelAlarmVM = viewModel.getAlarmVM();

                    if (viewModelAlarmVM != null) {
                        // Snooze is stored as minutes rather than a flag: checking sends 10 and
                        // unchecking sends 0. executeBindings shows the switch on for any value
                        // above 0, so a stored 5 also appears checked.
                        viewModelAlarmVM.onAlarmSnoozeChange(callbackArg_1 ? 10 : 0);
                    }
                }
                break;
            }
        }
    }
    /**
     * Only the repeat-days listener is routed here, so sourceId is not checked. The click calls
     * showAlarmDays and is dropped when no view model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        alarm.AlarmViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.showAlarmDays();
        }
    }
    /**
     * Only listener 4 calls this, so sourceId is not checked. The picked TimeOfDay goes to
     * alarmVM.onAlarmTimeChanged; if that updates the alarmTime LiveData, onAlarmTimeChanged above
     * marks 0x8 for the next pass.
     */
    @Override
    public final void _internalCallbackOnTimeSet(int sourceId , app.util2.TimeOfDay callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        alarm.AlarmViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getAlarmVM()
        app.alarm3.AlarmViewModel viewModelAlarmVM = null;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelAlarmVM = viewModel.getAlarmVM();

            if (viewModelAlarmVM != null) {
                viewModelAlarmVM.onAlarmTimeChanged(callbackArg_0);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means changes arriving during this pass set
        // fresh bits for the next one. The choice bits 0x100 to 0x2000 set below live only in this
        // local copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // thumb color of both switches
        java.lang.Integer switchThumbColor = -1;
        // Read once, so every branch below works on the same view model even if setViewModel runs
        // meanwhile.
        alarm.AlarmViewModel viewModel = mViewModel;
        java.lang.String viewModelStringsAlarmMenuSnooze = null;
        app.color.PrimaryColor viewModelPrimaryColor = null;
        int viewModelPrimaryColorColorToColor = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> alarmVMAlarmEnabled = null;
        java.lang.Boolean alarmVMAlarmEnabledBoolean = null;
        boolean alarmVMAlarmEnabledSafeUnbox = false;
        java.lang.Float viewModelStyleHighlightedPanelOpacity = null;
        java.lang.String txtVwTimeHourColon = null;
        java.lang.String txtVwTimeAndroidStringColon = null;
        boolean alarmVMSnoozeJavaLangObjectNull = false;
        java.lang.String viewModelStyleHighlightedPanelColor = null;
        androidx.lifecycle.LiveData<app.util2.TimeOfDay> alarmVMAlarmTime = null;
        Languages.Language.Strings viewModelStrings = null;
        boolean alarmVMAlarmTimeMinuteBelowTen = false;
        java.lang.Integer alarmVMSnoozeJavaLangObjectNullGet = null;
        int alarmVMAlarmTimeMinute = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRepeatDays = null;
        java.lang.String viewModelRepeatDaysValue = null;
        java.lang.String viewModelPrimaryColorColor = null;
        app.alarm3.AlarmViewModel viewModelAlarmVM = null;
        java.lang.String viewModelStyleSecondaryBackgroundColor = null;
        java.lang.String viewModelStylePrimaryBackgroundColor = null;
        java.lang.String viewModelStyleSettingsTextColor = null;
        java.lang.String txtVwTimeJavaLangStringAlarmMenuTime = null;
        java.lang.String txtVwRepeatTitleJavaLangStringAlarmMenuRepeat = null;
        java.lang.Float viewModelStyleSettingsFontSize = null;
        androidx.lifecycle.LiveData<java.lang.Integer> alarmVMSnooze = null;
        java.lang.String viewModelStyleListSeparatorColor = null;
        java.lang.String txtVwTimeAndroidStringAlarmMenuTime = null;
        int alarmVMAlarmTimeHour = 0;
        java.lang.String lytAlarmOnJavaLangStringAlarmMenuAlarm = null;
        Styles.Style viewModelStyle = null;
        app.util2.TimeOfDay alarmVMAlarmTimeJavaLangObjectNull = null;
        java.lang.String viewModelStyleSettingsTableBackgroundColor = null;
        int lytSnoozeSwitchTrackColor = 0;
        int lytAlarmOnSwitchTrackColor = 0;

        // Mask 0xfc covers bits 2 to 7: everything except the two included-row bits, which need no
        // values read here.
        if ((dirtyFlags & 0xfcL) != 0) {

            // Mask 0xc0 means a new view model or a full invalidation. Strings, style and primary
            // color come from plain getters with no observation, so they are re-read only in those
            // two cases.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPrimaryColor()
                        viewModelPrimaryColor = viewModel.getPrimaryColor();
                        // read viewModel.getStrings()
                        viewModelStrings = viewModel.getStrings();
                        // read viewModel.getStyle()
                        viewModelStyle = viewModel.getStyle();
                    }

                if (viewModelPrimaryColor != null) {
                    // read viewModel.getPrimaryColor().getColor()
                    viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                }
                if (viewModelStrings != null) {
                    // read viewModel.getStrings().getAlarm_menu_alarm()
                    lytAlarmOnJavaLangStringAlarmMenuAlarm = viewModelStrings.getAlarm_menu_alarm();
                    // read viewModel.getStrings().getAlarm_menu_time()
                    txtVwTimeJavaLangStringAlarmMenuTime = viewModelStrings.getAlarm_menu_time();
                    // read viewModel.getStrings().getAlarm_menu_repeat()
                    txtVwRepeatTitleJavaLangStringAlarmMenuRepeat = viewModelStrings.getAlarm_menu_repeat();
                    // read viewModel.getStrings().getAlarm_menu_snooze()
                    viewModelStringsAlarmMenuSnooze = viewModelStrings.getAlarm_menu_snooze();
                }
                if (viewModelStyle != null) {
                    // read viewModel.getStyle().getHighlightedPanelOpacity()
                    viewModelStyleHighlightedPanelOpacity = viewModelStyle.getHighlightedPanelOpacity();
                    // read viewModel.getStyle().getPrimaryBackgroundColor()
                    viewModelStylePrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                    // read viewModel.getStyle().getSettingsTableBackgroundColor()
                    viewModelStyleSettingsTableBackgroundColor = viewModelStyle.getSettingsTableBackgroundColor();
                    // read viewModel.getStyle().getHighlightedPanelColor()
                    viewModelStyleHighlightedPanelColor = viewModelStyle.getHighlightedPanelColor();
                    // read viewModel.getStyle().getSettingsTextColor()
                    viewModelStyleSettingsTextColor = viewModelStyle.getSettingsTextColor();
                    // read viewModel.getStyle().getSecondaryBackgroundColor()
                    viewModelStyleSecondaryBackgroundColor = viewModelStyle.getSecondaryBackgroundColor();
                    // read viewModel.getStyle().getSettingsFontSize()
                    viewModelStyleSettingsFontSize = viewModelStyle.getSettingsFontSize();
                    // read viewModel.getStyle().getListSeparatorColor()
                    viewModelStyleListSeparatorColor = viewModelStyle.getListSeparatorColor();
                }
            }


            // Mask 0xf8 groups the three alarmVM LiveData bits with 0x40 and 0x80, the cases in
            // which alarmVM has to be fetched.
            if ((dirtyFlags & 0xf8L) != 0) {

                    // read viewModel.getAlarmVM()
                    if (viewModel != null) {
                        viewModelAlarmVM = viewModel.getAlarmVM();
                    }

                if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModelAlarmVM != null) {
                        // read viewModel.getAlarmVM().getAlarmTime()
                        alarmVMAlarmTime = viewModelAlarmVM.getAlarmTime();
                    }
                    // Observes the LiveData under local id 3 so its changes reach
                    // onAlarmTimeChanged. Re-registering on each pass follows a swapped alarmVM or
                    // LiveData, and a null one drops the previous observation.
                    updateLiveDataRegistration(3, alarmVMAlarmTime);


                    if (alarmVMAlarmTime != null) {
                        // read viewModel.getAlarmVM().getAlarmTime().getValue()
                        alarmVMAlarmTimeJavaLangObjectNull = alarmVMAlarmTime.getValue();
                    }


                    // With no TimeOfDay, hour and minute stay 0 and the text becomes 0:00, while
                    // the picker below receives null.
                    if (alarmVMAlarmTimeJavaLangObjectNull != null) {
                        // read viewModel.getAlarmVM().getAlarmTime().getValue().getMinute()
                        alarmVMAlarmTimeMinute = alarmVMAlarmTimeJavaLangObjectNull.getMinute();
                        // read viewModel.getAlarmVM().getAlarmTime().getValue().getHour()
                        alarmVMAlarmTimeHour = alarmVMAlarmTimeJavaLangObjectNull.getHour();
                    }
                    // read viewModel.getAlarmVM().getAlarmTime().getValue().getMinute() < 10
                    alarmVMAlarmTimeMinuteBelowTen = (alarmVMAlarmTimeMinute) < (10);
                    // read viewModel.getAlarmVM().getAlarmTime().getValue().getHour() + ":"
                    txtVwTimeHourColon = (alarmVMAlarmTimeHour) + (":");
                    if((dirtyFlags & 0xc8L) != 0) {
                        if(alarmVMAlarmTimeMinuteBelowTen) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // pad the minute with a leading zero
                    txtVwTimeAndroidStringColon = (txtVwTimeHourColon) + ((alarmVMAlarmTimeMinuteBelowTen) ? (("0")) : (""));

                        // Builds H:MM with an unpadded hour: hour 7 and minute 5 give "7:" + "0" +
                        // 5 = 7:05, and hour 14 with minute 30 gives 14:30.
                        txtVwTimeAndroidStringAlarmMenuTime = (txtVwTimeAndroidStringColon) + (alarmVMAlarmTimeMinute);
                }


                if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModelAlarmVM != null) {
                        // read viewModel.getAlarmVM().getSnooze()
                        alarmVMSnooze = viewModelAlarmVM.getSnooze();
                    }
                    // Local id 4 routes snooze changes to onSnoozeMinutesChanged.
                    updateLiveDataRegistration(4, alarmVMSnooze);


                    // A null LiveData or null value unboxes to 0, so the snooze switch shows off.
                    if (alarmVMSnooze != null) {
                        // read viewModel.getAlarmVM().getSnooze().getValue()
                        alarmVMSnoozeJavaLangObjectNullGet = alarmVMSnooze.getValue();
                    }


                    // read (viewModel.getAlarmVM().getSnooze().getValue()) > (0)
                    alarmVMSnoozeJavaLangObjectNull = ViewDataBinding.safeUnbox(alarmVMSnoozeJavaLangObjectNullGet) > 0;
                    if((dirtyFlags & 0xd0L) != 0) {
                        // Bit 0x800 (snooze on) is one of the two bits the 0x2800 test below uses
                        // to decide that the primary color is needed.
                        if(alarmVMSnoozeJavaLangObjectNull) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                }


                if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModelAlarmVM != null) {
                        // read viewModel.getAlarmVM().getAlarmEnabled()
                        alarmVMAlarmEnabled = viewModelAlarmVM.getAlarmEnabled();
                    }
                    // Local id 5 routes enabled changes to onAlarmEnabledChanged.
                    updateLiveDataRegistration(5, alarmVMAlarmEnabled);


                    if (alarmVMAlarmEnabled != null) {
                        // read viewModel.getAlarmVM().getAlarmEnabled().getValue()
                        alarmVMAlarmEnabledBoolean = alarmVMAlarmEnabled.getValue();
                    }
                    // safeUnbox turns a null Boolean into false, so a missing value leaves the
                    // alarm switch off.
                    alarmVMAlarmEnabledSafeUnbox = ViewDataBinding.safeUnbox(alarmVMAlarmEnabledBoolean);


                    if ((dirtyFlags & 0xe0L) != 0) {
                        // Bit 0x2000 marks the alarm switch as on and, like 0x800, makes the
                        // 0x2800 block resolve the primary color for its track.
                        if (alarmVMAlarmEnabledSafeUnbox) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                }
            }


            // Mask 0xc4: only a new view model, a full invalidation or a repeat-days change
            // re-reads the days text.
            if ((dirtyFlags & 0xc4L) != 0) {


                    // read viewModel.getRepeatDays()
                    if (viewModel != null) {
                        viewModelRepeatDays = viewModel.getRepeatDays();
                    }
                // Local id 2 routes repeat-days changes to onRepeatDaysChanged.
                updateLiveDataRegistration(2, viewModelRepeatDays);


                if (viewModelRepeatDays != null) {
                    // read viewModel.getRepeatDays().getValue()
                    viewModelRepeatDaysValue = viewModelRepeatDays.getValue();
                }
            }
        }
        // A switch that is on needs the primary color as an int, but the 0xc0 branch may not have
        // run. For example, when only alarmEnabled changed to true, dirty is 0x20 and becomes
        // 0x2020. The color is therefore re-read here and converted with toColor. When both
        // switches are off this is skipped and the int stays 0.
        if ((dirtyFlags & 0x2800L) != 0) {

                    // read viewModel.getPrimaryColor()
                    if (viewModel != null) {
                        viewModelPrimaryColor = viewModel.getPrimaryColor();
                    }

                    if (viewModelPrimaryColor != null) {
                        // read viewModel.getPrimaryColor().getColor()
                        viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                    }

                        // read viewModel.getPrimaryColor().getColor().toColor()
                        viewModelPrimaryColorColorToColor = StringExtensionsKt.toColor(viewModelPrimaryColorColor);
        }
        // switch tracks turn gray while off
        if ((dirtyFlags & 0xd0L) != 0) {
            // On gives the converted primary color and off gives the fixed -7829368. The value is
            // computed under the same mask that later applies it.
            lytSnoozeSwitchTrackColor = alarmVMSnoozeJavaLangObjectNull ? viewModelPrimaryColorColorToColor : -7829368;
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            lytAlarmOnSwitchTrackColor = alarmVMAlarmEnabledSafeUnbox ? viewModelPrimaryColorColorToColor : -7829368;
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {

            // Style, strings and primary color are applied as one group whenever they were
            // re-read. Each value is null when the view model, its strings or its style is null,
            // and the adapters receive those nulls unchanged.
            IconBindingAdapter.setImageIconColor(this.imgVwRepeatNextIndicator, viewModelPrimaryColorColor);
            // lytAlarmOn.setStyle(viewModelStyle)
            this.lytAlarmOn.setStyle(viewModelStyle);
            // lytAlarmOn.setTitle(lytAlarmOnJavaLangStringAlarmMenuAlarm)
            this.lytAlarmOn.setTitle(lytAlarmOnJavaLangStringAlarmMenuAlarm);
            BindingAdapters.setBackgroundColor(this.lytRepeat, viewModelStyleListSeparatorColor);
            BindingAdapters.setBackgroundColor(this.lytRepeatWrapper, viewModelStyleSettingsTableBackgroundColor);
            // Runs after the plain background color on the same view, so whatever it sets is
            // applied last; the same order holds for lytAlarmRow below.
            BindingAdapters.setBackgroundRippleDrawableColor(this.lytRepeatWrapper, viewModelStyleSettingsTableBackgroundColor, viewModelStyleHighlightedPanelColor, viewModelStyleHighlightedPanelOpacity);
            // lytSnooze.setStyle(viewModelStyle)
            this.lytSnooze.setStyle(viewModelStyle);
            // lytSnooze.setTitle(viewModelStringsAlarmMenuSnooze)
            this.lytSnooze.setTitle(viewModelStringsAlarmMenuSnooze);
            BindingAdapters.setBackgroundColor(this.lytTime, viewModelStyleListSeparatorColor);
            BindingAdapters.setBackgroundColor(this.settingsScroll, viewModelStylePrimaryBackgroundColor);
            BindingAdapters.setBackgroundColor(this.lytAlarmRow, viewModelStyleSettingsTableBackgroundColor);
            BindingAdapters.setBackgroundRippleDrawableColor(this.lytAlarmRow, viewModelStyleSettingsTableBackgroundColor, viewModelStyleHighlightedPanelColor, viewModelStyleHighlightedPanelOpacity);

            TextViewBindingAdapter.setText(this.txtVwTimeTitle, txtVwTimeJavaLangStringAlarmMenuTime);
            BindingAdapters.setTextColor(this.txtVwTimeTitle, viewModelStyleSettingsTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwTimeTitle, viewModelStyleSettingsFontSize);
            BindingAdapters.setTextColor(this.txtVwTime, viewModelStyleSettingsTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwTime, viewModelStyleSettingsFontSize);
            IconBindingAdapter.setImageIconColor(this.imgVwAlarmIcon, viewModelPrimaryColorColor);
            BindingAdapters.setBackgroundColor(this.lytRepeatRowBackground, viewModelStyleSecondaryBackgroundColor);
            BindingAdapters.setTextColor(this.txtVwRepeatDays, viewModelStyleSettingsTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwRepeatDays, viewModelStyleSettingsFontSize);

            TextViewBindingAdapter.setText(this.txtVwRepeatTitle, txtVwRepeatTitleJavaLangStringAlarmMenuRepeat);
            BindingAdapters.setTextColor(this.txtVwRepeatTitle, viewModelStyleSettingsTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwRepeatTitle, viewModelStyleSettingsFontSize);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Runs only under 0xe0, so the alarm switch changes only when the enabled LiveData,
            // the view model or a full invalidation changed.
            this.lytAlarmOn.setChecked(alarmVMAlarmEnabledSafeUnbox);
            this.lytAlarmOn.setSwitchTrackColor(lytAlarmOnSwitchTrackColor);
        }
        // Listeners and thumb colors are attached only on full invalidation, not on setViewModel.
        // Each callback reads mViewModel when it fires, so swapping the view model needs no
        // re-attachment.
        if ((dirtyFlags & 0x80L) != 0) {

            this.lytAlarmOn.setOnCheckedChangedListener(this.onAlarmEnableChangeListener);
            this.lytAlarmOn.setSwitchThumbColor(switchThumbColor);
            this.lytSnooze.setOnCheckedChangedListener(this.onSnoozeChangeListener);
            this.lytSnooze.setSwitchThumbColor(switchThumbColor);
            TimePickerBindingAdaptersKt.setOnTimeSetListener(this.lytTime, this.onTimeSetListener);
            this.lytAlarmDays.setOnClickListener(this.onRepeatClickListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Checked when snooze is above 0, for example after the user turns it on and 10 is
            // stored.
            this.lytSnooze.setChecked(alarmVMSnoozeJavaLangObjectNull);
            this.lytSnooze.setSwitchTrackColor(lytSnoozeSwitchTrackColor);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The picker receives the raw TimeOfDay, possibly null, while the text beside it shows
            // the formatted H:MM string.
            this.lytTime.setTime(alarmVMAlarmTimeJavaLangObjectNull);

            TextViewBindingAdapter.setText(this.txtVwTime, txtVwTimeAndroidStringAlarmMenuTime);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The days text is the LiveData value unchanged; it is null when the view model or the
            // value is absent.
            TextViewBindingAdapter.setText(this.txtVwRepeatDays, viewModelRepeatDaysValue);
        }
        // Runs after the row setters above, so the included rows apply their new style, title,
        // checked state and colors in this same pass.
        executeBindingsOn(lytAlarmOn);
        executeBindingsOn(lytSnooze);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lytAlarmOn
        flag 1 (0x2L): lytSnooze
        flag 2 (0x4L): viewModel.repeatDays
        flag 3 (0x8L): viewModel.alarmVM.alarmTime
        flag 4 (0x10L): viewModel.alarmVM.snooze
        flag 5 (0x20L): viewModel.alarmVM.alarmEnabled
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): alarmTime minute < 10 ? "0" : "" -> false
        flag 9 (0x200L): alarmTime minute < 10 ? "0" : "" -> true
        flag 10 (0x400L): snooze > 0 -> false
        flag 11 (0x800L): snooze > 0 -> true
        flag 12 (0x1000L): alarmEnabled -> false
        flag 13 (0x2000L): alarmEnabled -> true
    flag mapping end*/
}
