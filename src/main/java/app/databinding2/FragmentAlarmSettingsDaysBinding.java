/*
 * Binds an alarm day-selection screen to an AlarmPage view model: a root scroll view holds seven
 * linear-layout containers, each wrapping an included day-row binding. A 64-bit dirty mask records
 * what changed: bits 0–6 stand for the seven weekday Boolean LiveData values, bit 7 for the view
 * model and bit 8 for a full invalidation. Setters and LiveData callbacks set bits under the
 * instance lock and request a rebind. executeBindings then snapshots and clears the mask, reads
 * only the values whose bits are set, pushes them into the row bindings and finally runs each
 * row's pending bindings.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import alarm.AlarmPage;
import app.alarm3.AlarmViewModel;
import app.binding.BindingAdapters;
import app.color.PrimaryColor;
import app.BR;
import app.resources4.LayoutIds;

public class FragmentAlarmSettingsDaysBinding extends AlarmSettingsDaysBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots cover binding indices 0 to 14, which is the same count that mapBindings
        // fills in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Each call places one day-row layout inside container index k (1 to 7) and stores that
        // row's binding at index k+7, so container 1 holds the binding at slot 8 and container 7
        // holds the one at slot 14.
        sIncludes.setIncludes(1, 
            new String[] {"alarm_day_check_list_row"},
            new int[] {8},
            new int[] { LayoutIds.alarm_day_check_list_row});
        sIncludes.setIncludes(2, 
            new String[] {"alarm_day_check_list_row"},
            new int[] {9},
            new int[] { LayoutIds.alarm_day_check_list_row});
        sIncludes.setIncludes(3, 
            new String[] {"alarm_day_check_list_row"},
            new int[] {10},
            new int[] { LayoutIds.alarm_day_check_list_row});
        sIncludes.setIncludes(4, 
            new String[] {"alarm_day_check_list_row"},
            new int[] {11},
            new int[] { LayoutIds.alarm_day_check_list_row});
        sIncludes.setIncludes(5, 
            new String[] {"alarm_day_check_list_row"},
            new int[] {12},
            new int[] { LayoutIds.alarm_day_check_list_row});
        sIncludes.setIncludes(6, 
            new String[] {"alarm_day_check_list_row"},
            new int[] {13},
            new int[] { LayoutIds.alarm_day_check_list_row});
        sIncludes.setIncludes(7, 
            new String[] {"alarm_day_check_list_row"},
            new int[] {14},
            new int[] { LayoutIds.alarm_day_check_list_row});
        // Null means no view is looked up by id, so all fifteen slots come from the layout's bound
        // views and the include table alone.
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with the single
     * full-invalidation bit 0x100 before any pass runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root view at slot 0, and the only view whose background colour is bound.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The containers at slots 1 to 7 only host the included rows and receive no values of their
     * own.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Row bindings sit at slots 8 to 14, and the titles and day numbers pushed in executeBindings
     * fix their order: 8 is Sunday, 9 Monday, 10 Tuesday, 11 Wednesday, 12 Thursday, 13 Friday and
     * 14 Saturday.
     */
    @Nullable
    private final AlarmDayCheckListRowBinding mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final AlarmDayCheckListRowBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final AlarmDayCheckListRowBinding mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @Nullable
    private final AlarmDayCheckListRowBinding mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @Nullable
    private final AlarmDayCheckListRowBinding mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @Nullable
    private final AlarmDayCheckListRowBinding mboundView8;
    @Nullable
    private final AlarmDayCheckListRowBinding mboundView9;

    /**
     * Walks the inflated tree under root with the include table to fill a 15-slot array, then
     * hands that array to the private constructor, which reads it slot by slot.
     */
    public FragmentAlarmSettingsDaysBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast depends on the slot layout set up in sIncludes: slots 0–7 must be views and 8–14
     * must be row bindings, or the cast throws.
     */
    private FragmentAlarmSettingsDaysBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 matches the seven LiveData slots, ids 0 to 6, used by updateLiveDataRegistration
        // and onFieldChange.
        super(bindingComponent, root, 7
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (AlarmDayCheckListRowBinding) bindings[10];
        // Links the included row to this binding as its container, as is done for each of the
        // seven rows.
        setContainedBinding(this.mboundView10);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView11 = (AlarmDayCheckListRowBinding) bindings[11];
        setContainedBinding(this.mboundView11);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView12 = (AlarmDayCheckListRowBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView13 = (AlarmDayCheckListRowBinding) bindings[13];
        setContainedBinding(this.mboundView13);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView14 = (AlarmDayCheckListRowBinding) bindings[14];
        setContainedBinding(this.mboundView14);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AlarmDayCheckListRowBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (AlarmDayCheckListRowBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        setRootTag(root);
        // The first pass must push everything, including the fixed day numbers, which are only
        // sent when bit 8 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        mboundView10.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AlarmPage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AlarmPage ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTuesday((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSaturday((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMonday((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSunday((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelFriday((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelWednesday((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelThursday((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to a whole-object change (BR._all), sets bit 0 and returns true so a rebind
     * follows; any other field id is ignored. The six handlers below do the same for bits 1 to 6.
     */
    private boolean onChangeViewModelTuesday(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTuesday
            , int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaturday(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSaturday
            , int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMonday(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMonday
            , int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSunday(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSunday
            , int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFriday(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFriday
            , int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWednesday(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelWednesday
            , int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThursday(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelThursday
            , int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStringsDaySaturday = null;
        java.lang.String viewModelStringsDaySunday = null;
        java.lang.String viewModelStringsDayMonday = null;
        java.lang.String viewModelStringsDayTuesday = null;
        java.lang.String viewModelStringsDayWednesday = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        java.lang.String viewModelStringsDayFriday = null;
        java.lang.String viewModelPrimaryColorColor = null;
        java.lang.String viewModelStringsDayThursday = null;
        java.lang.String viewModelStylePrimaryBackgroundColor = null;
        java.lang.Boolean viewModelTuesdayGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSaturday = null;
        java.lang.Boolean viewModelSaturdayGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMonday = null;
        java.lang.Boolean viewModelMondayGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSunday = null;
        java.lang.Boolean viewModelSundayGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFriday = null;
        java.lang.Boolean viewModelFridayGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTuesday = null;
        PrimaryColor viewModelPrimaryColor = null;
        AlarmViewModel viewModelAlarmVM = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelWednesday = null;
        AlarmPage viewModel = mViewModel;
        java.lang.Boolean viewModelWednesdayGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelThursday = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings viewModelStrings3 = null;
        java.lang.Boolean viewModelThursdayGetValue = null;

        // 0x1ff covers all nine bits. With an empty mask no value is read or pushed, but the row
        // bindings at the end still run.
        if ((dirtyFlags & 0x1ffL) != 0) {


                // Bit 7 or bit 8 means the page may have changed, so strings, style and primary
                // colour are reread. Every read is null-guarded, so a null page leaves the titles,
                // background and check colour as null when they are pushed below.
                if ((dirtyFlags & 0x180L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.strings
                            viewModelStrings3 = viewModel.getStrings();
                            // read viewModel.style
                            viewModelStyle = viewModel.getStyle();
                            // read viewModel.primaryColor
                            viewModelPrimaryColor = viewModel.getPrimaryColor();
                        }

                        if (viewModelStrings3 != null) {
                            // read viewModel.strings.dayWednesday
                            viewModelStringsDayWednesday = viewModelStrings3.getDay_wednesday();
                            // read viewModel.strings.dayFriday
                            viewModelStringsDayFriday = viewModelStrings3.getDay_friday();
                            // read viewModel.strings.dayMonday
                            viewModelStringsDayMonday = viewModelStrings3.getDay_monday();
                            // read viewModel.strings.dayThursday
                            viewModelStringsDayThursday = viewModelStrings3.getDay_thursday();
                            // read viewModel.strings.daySaturday
                            viewModelStringsDaySaturday = viewModelStrings3.getDay_saturday();
                            // read viewModel.strings.daySunday
                            viewModelStringsDaySunday = viewModelStrings3.getDay_sunday();
                            // read viewModel.strings.dayTuesday
                            viewModelStringsDayTuesday = viewModelStrings3.getDay_tuesday();
                        }

                        if (viewModelStyle != null) {
                            // read viewModel.style.primaryBackgroundColor
                            viewModelStylePrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                        }
                        if (viewModelPrimaryColor != null) {
                            // read viewModel.primaryColor.color
                            viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                        }
                }

                // The alarm sub-model is read outside the 0x180 test because each weekday group
                // needs it even when only that day's bit is set. For example, mask 0x4 (Monday)
                // skips the group above but still enters the 0x184 group.
                if (viewModel != null) {
                    // read viewModel.alarmVM
                    viewModelAlarmVM = viewModel.getAlarmVM();
                }

                // Example: a Tuesday change leaves mask 0x1, and 0x1 & 0x181 is non-zero, so only
                // this group and the Tuesday setChecked run. Registering slot 0 again with the
                // current LiveData keeps observation on the object the alarm model now returns,
                // and passing null clears slot 0's observation.
                if ((dirtyFlags & 0x181L) != 0) {
                        if (viewModelAlarmVM != null) {
                            // read viewModel.alarmVM.tuesday
                            viewModelTuesday = viewModelAlarmVM.getTuesday();
                        }
                        updateLiveDataRegistration(0, viewModelTuesday);
                        // A LiveData holding no value yields null, which is later passed to
                        // setChecked unchanged; a null sub-model gives the same result.
                        if (viewModelTuesday != null) {
                            // read viewModel.alarmVM.tuesday.getValue()
                            viewModelTuesdayGetValue = viewModelTuesday.getValue();
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                        if (viewModelAlarmVM != null) {
                            // read viewModel.alarmVM.saturday
                            viewModelSaturday = viewModelAlarmVM.getSaturday();
                        }
                        updateLiveDataRegistration(1, viewModelSaturday);
                        if (viewModelSaturday != null) {
                            // read viewModel.alarmVM.saturday.getValue()
                            viewModelSaturdayGetValue = viewModelSaturday.getValue();
                        }
                }
                if ((dirtyFlags & 0x184L) != 0) {
                        if (viewModelAlarmVM != null) {
                            // read viewModel.alarmVM.monday
                            viewModelMonday = viewModelAlarmVM.getMonday();
                        }
                        updateLiveDataRegistration(2, viewModelMonday);
                        if (viewModelMonday != null) {
                            // read viewModel.alarmVM.monday.getValue()
                            viewModelMondayGetValue = viewModelMonday.getValue();
                        }
                }
                if ((dirtyFlags & 0x188L) != 0) {
                        if (viewModelAlarmVM != null) {
                            // read viewModel.alarmVM.sunday
                            viewModelSunday = viewModelAlarmVM.getSunday();
                        }
                        updateLiveDataRegistration(3, viewModelSunday);
                        if (viewModelSunday != null) {
                            // read viewModel.alarmVM.sunday.getValue()
                            viewModelSundayGetValue = viewModelSunday.getValue();
                        }
                }
                if ((dirtyFlags & 0x190L) != 0) {
                        if (viewModelAlarmVM != null) {
                            // read viewModel.alarmVM.friday
                            viewModelFriday = viewModelAlarmVM.getFriday();
                        }
                        updateLiveDataRegistration(4, viewModelFriday);
                        if (viewModelFriday != null) {
                            // read viewModel.alarmVM.friday.getValue()
                            viewModelFridayGetValue = viewModelFriday.getValue();
                        }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                        if (viewModelAlarmVM != null) {
                            // read viewModel.alarmVM.wednesday
                            viewModelWednesday = viewModelAlarmVM.getWednesday();
                        }
                        updateLiveDataRegistration(5, viewModelWednesday);
                        if (viewModelWednesday != null) {
                            // read viewModel.alarmVM.wednesday.getValue()
                            viewModelWednesdayGetValue = viewModelWednesday.getValue();
                        }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {
                        if (viewModelAlarmVM != null) {
                            // read viewModel.alarmVM.thursday
                            viewModelThursday = viewModelAlarmVM.getThursday();
                        }
                        updateLiveDataRegistration(6, viewModelThursday);
                        if (viewModelThursday != null) {
                            // read viewModel.alarmVM.thursday.getValue()
                            viewModelThursdayGetValue = viewModelThursday.getValue();
                        }
                }
        }
        // Bit 7 or 8: sends the background colour, the day titles, the shared alarm sub-model, the
        // style and the check colour to all seven rows.
        if ((dirtyFlags & 0x180L) != 0) {

            BindingAdapters.setBackgroundColor(this.mboundView0, viewModelStylePrimaryBackgroundColor);
            this.mboundView10.setTitle(viewModelStringsDayTuesday);
            this.mboundView10.setAlarmVM(viewModelAlarmVM);
            this.mboundView10.setStyle(viewModelStyle);
            this.mboundView10.setCheckOnColor(viewModelPrimaryColorColor);
            this.mboundView11.setTitle(viewModelStringsDayWednesday);
            this.mboundView11.setAlarmVM(viewModelAlarmVM);
            this.mboundView11.setStyle(viewModelStyle);
            this.mboundView11.setCheckOnColor(viewModelPrimaryColorColor);
            this.mboundView12.setTitle(viewModelStringsDayThursday);
            this.mboundView12.setAlarmVM(viewModelAlarmVM);
            this.mboundView12.setStyle(viewModelStyle);
            this.mboundView12.setCheckOnColor(viewModelPrimaryColorColor);
            this.mboundView13.setTitle(viewModelStringsDayFriday);
            this.mboundView13.setAlarmVM(viewModelAlarmVM);
            this.mboundView13.setStyle(viewModelStyle);
            this.mboundView13.setCheckOnColor(viewModelPrimaryColorColor);
            this.mboundView14.setTitle(viewModelStringsDaySaturday);
            this.mboundView14.setAlarmVM(viewModelAlarmVM);
            this.mboundView14.setStyle(viewModelStyle);
            this.mboundView14.setCheckOnColor(viewModelPrimaryColorColor);
            this.mboundView8.setTitle(viewModelStringsDaySunday);
            this.mboundView8.setAlarmVM(viewModelAlarmVM);
            this.mboundView8.setStyle(viewModelStyle);
            this.mboundView8.setCheckOnColor(viewModelPrimaryColorColor);
            this.mboundView9.setTitle(viewModelStringsDayMonday);
            this.mboundView9.setAlarmVM(viewModelAlarmVM);
            this.mboundView9.setStyle(viewModelStyle);
            this.mboundView9.setCheckOnColor(viewModelPrimaryColorColor);
        }
        // The day numbers never change, so they are sent only on a full invalidation. They run
        // from Sunday 0 to Saturday 6, and each matches its row's title.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView10.setDay(2);
            this.mboundView11.setDay(3);
            this.mboundView12.setDay(4);
            this.mboundView13.setDay(5);
            this.mboundView14.setDay(6);
            this.mboundView8.setDay(0);
            this.mboundView9.setDay(1);
        }
        // Each check state is pushed when its own weekday bit, bit 7 or bit 8 is set. This pairs
        // each row with the slot read above, for example row 10 with Tuesday's bit 0x1.
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView10.setChecked(viewModelTuesdayGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.mboundView11.setChecked(viewModelWednesdayGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.mboundView12.setChecked(viewModelThursdayGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.mboundView13.setChecked(viewModelFridayGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.mboundView14.setChecked(viewModelSaturdayGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.mboundView8.setChecked(viewModelSundayGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.mboundView9.setChecked(viewModelMondayGetValue);
        }
        // Runs the rows' pending bindings immediately, so their views show the values set above
        // within this same pass rather than on a later frame.
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView9);
        executeBindingsOn(mboundView10);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
    }
}
// flag mapping
//         flag 0 (0x1L): viewModel.alarmVM.tuesday
//         flag 1 (0x2L): viewModel.alarmVM.saturday
//         flag 2 (0x4L): viewModel.alarmVM.monday
//         flag 3 (0x8L): viewModel.alarmVM.sunday
//         flag 4 (0x10L): viewModel.alarmVM.friday
//         flag 5 (0x20L): viewModel.alarmVM.wednesday
//         flag 6 (0x40L): viewModel.alarmVM.thursday
//         flag 7 (0x80L): viewModel
//         flag 8 (0x100L): invalidateAll
