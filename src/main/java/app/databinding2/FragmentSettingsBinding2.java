/*
 * Binds a settings screen, made of a scroll view, two linear sections and thirteen included row
 * bindings, to a SettingsViewModel so that row visibility, titles, colours and switch states
 * follow the model's LiveData. Observed values report changes through onFieldChange, and each
 * handler sets the bit 2^localFieldId in dirtyFlags. setViewModel sets bit 32 and invalidateAll
 * sets bit 33, after which requestRebind leads to executeBindings. That method snapshots and
 * clears the flags and then updates only the rows whose masks match. Clicks, long clicks and
 * switch toggles return through numbered listener objects into the _internalCallback methods,
 * which forward to the view model, while three inverse listeners write switch states straight into
 * the model's MutableLiveData.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.BR;
import app.R;
import app.binding.BindingAdapters;
import app.color.PrimaryColor;
import app.settings.SettingsViewModel;
import app.ui.listeners.CheckedChangeListener;
import app.ui.listeners.ClickListener;
import app.ui.listeners.LongClickListener;

import com.renvolia.framework.utils.extensions.StringExtensionsKt;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

/**
 * Implements the three callback interfaces so that each ClickListener, CheckedChangeListener and
 * LongClickListener built in the constructor can call back into this binding with its numeric id.
 */
public class FragmentSettingsBinding2 extends FragmentSettingsBinding implements ClickListener.ClickCallback, CheckedChangeListener.CheckedChangeCallback, LongClickListener.LongClickCallback {

    /**
     * Describes the 16 binding slots that mapBindings fills. It is built once in the static block
     * and shared by every instance.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Always null here; it is passed to mapBindings next to sIncludes.
     */
    @Nullable
    private static final SparseIntArray sSparseIncludes;
    /**
     * Holds the inverse listener last attached to lytAutoPlay. It is null until the end of the
     * first executeBindings pass that carries bit 33, and it is then handed back to
     * setBindingInverseListener as the previous listener.
     */
    private InverseBindingListener autoPlayInverseListener;
    /**
     * Same role as autoPlayInverseListener, for lytNotifications.
     */
    private InverseBindingListener notificationsInverseListener;
    /**
     * Same role as autoPlayInverseListener, for lytUseHQStream.
     */
    private InverseBindingListener useHQInverseListener;
    /**
     * Built once in the constructor. It reacts to BR.checked on the row binding and copies the
     * row's checked state into the view model.
     */
    private ViewDataBinding.PropertyChangedInverseListener autoPlayChangeListener;
    private ViewDataBinding.PropertyChangedInverseListener notificationsChangeListener;
    private ViewDataBinding.PropertyChangedInverseListener useHQChangeListener;
    // dirty flags
    private long dirtyFlags;
    /**
     * dirtyFlags uses all 64 bits: 0–31 for local field ids, 32 for a new view model, 33 for full
     * invalidation, and 34–63 for true/false branch results. The notifications-enabled branch
     * (bits 2 and 3) and the terms-visible branch (bits 4 and 5) therefore go into this second
     * word.
     */
    private long dirtyFlags2;
    // views
    @NonNull
    private final ScrollView scrollView;
    /**
     * Slot 1, the parent view of the three setting_row includes.
     */
    @NonNull
    private final LinearLayout sectionOne;
    /**
     * Slot 2, the parent view of the ten setting_link_row includes.
     */
    @NonNull
    private final LinearLayout sectionTwo;
    // listeners
    private final View.OnClickListener areasClickListener;
    private final View.OnClickListener cmpPreferencesClickListener;
    private final View.OnClickListener categoriesClickListener;
    private final View.OnClickListener termsClickListener;
    private final View.OnClickListener privacyClickListener;
    /**
     * Checked-change ids 1 to 3 are dispatched by _internalCallbackOnCheckedChanged: 1 for auto
     * play, 2 for the HQ stream and 3 for notifications.
     */
    private final CompoundButton.OnCheckedChangeListener notificationsCheckedListener;
    /**
     * This is the only long-click listener. _internalCallbackOnLongClick ignores its id 4.
     */
    private final View.OnLongClickListener notificationsLongClickListener;
    private final CompoundButton.OnCheckedChangeListener autoPlayCheckedListener;
    private final View.OnClickListener deleteAccountClickListener;
    private final View.OnClickListener logoutAimRadioClickListener;
    private final CompoundButton.OnCheckedChangeListener useHQCheckedListener;
    private final View.OnClickListener userProfileClickListener;
    private final View.OnClickListener defaultStationClickListener;
    private final View.OnClickListener loginLogoutClickListener;

    static {
        // Sized to the 16 slots that mapBindings returns. Slot 0 is the root scroll view.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        String[] rowNames = new String[]{"setting_row", "setting_row", "setting_row"};
        int[] rowIndexes = new int[]{3, 4, 5};
        int[] rowLayouts = new int[]{R.layout.setting_row, R.layout.setting_row, R.layout.setting_row};
        // The three setting_row layouts are included inside the view in slot 1 and land in slots
        // 3, 4 and 5. The name, index and layout arrays must stay the same length and in the same
        // order.
        sIncludes.setIncludes(1, rowNames, rowIndexes, rowLayouts);
        String[] linkRowNames = new String[]{"setting_link_row", "setting_link_row", "setting_link_row", "setting_link_row", "setting_link_row", "setting_link_row", "setting_link_row", "setting_link_row", "setting_link_row", "setting_link_row"};
        int[] linkRowIndexes = new int[]{6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
        int[] linkRowLayouts = new int[]{R.layout.setting_link_row, R.layout.setting_link_row, R.layout.setting_link_row, R.layout.setting_link_row, R.layout.setting_link_row, R.layout.setting_link_row, R.layout.setting_link_row, R.layout.setting_link_row, R.layout.setting_link_row, R.layout.setting_link_row};
        // The ten link rows sit inside slot 2 and fill slots 6 to 15, so every slot from 0 to 15
        // is either a view or an include.
        sIncludes.setIncludes(2, linkRowNames, linkRowIndexes, linkRowLayouts);
        sSparseIncludes = null;
    }

    /**
     * Walks the inflated view tree into a 16-element array laid out by sIncludes, then hands the
     * array to the private constructor.
     */
    public FragmentSettingsBinding2(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 16, sIncludes, sSparseIncludes));
    }

    /**
     * The 32 is the number of local field ids, 0 to 31, that onFieldChange can receive. Slots 3, 4
     * and 5 are cast to AlarmToggleRow and the others to SettingLinkRowBinding2, so a layout whose
     * includes differ from sIncludes fails here with a ClassCastException.
     */
    private FragmentSettingsBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 32
                , (SettingLinkRowBinding2) bindings[6]
                , (AlarmToggleRow) bindings[3]
                , (SettingLinkRowBinding2) bindings[9]
                , (SettingLinkRowBinding2) bindings[7]
                , (SettingLinkRowBinding2) bindings[8]
                , (SettingLinkRowBinding2) bindings[14]
                , (SettingLinkRowBinding2) bindings[13]
                , (SettingLinkRowBinding2) bindings[15]
                , (AlarmToggleRow) bindings[5]
                , (SettingLinkRowBinding2) bindings[10]
                , (SettingLinkRowBinding2) bindings[11]
                , (AlarmToggleRow) bindings[4]
                , (SettingLinkRowBinding2) bindings[12]);
        // When the row's checked property changes, this reads the row's current checked state and
        // stores it in the auto-play MutableLiveData. It does nothing when no view model is set or
        // the LiveData is null. MutableLiveData.setValue must run on the main thread.
        this.autoPlayChangeListener = new ViewDataBinding.PropertyChangedInverseListener(BR.checked) {
            @Override
            public void onChange() {
                boolean checked = lytAutoPlay.getChecked();
                SettingsViewModel viewModel1 = viewModel;
                if (viewModel1 != null) {
                    MutableLiveData<Boolean> autoPlayState = viewModel1.getAutoPlayState();
                    if (autoPlayState != null) {
                        autoPlayState.setValue(checked);
                    }
                }
            }
        };
        // Same pattern as autoPlayChangeListener, but it writes the notifications row's state into
        // getNotifEnabledState().
        this.notificationsChangeListener = new ViewDataBinding.PropertyChangedInverseListener(BR.checked) {
            @Override
            public void onChange() {
                boolean checked = lytNotifications.getChecked();
                SettingsViewModel viewModel1 = viewModel;
                if (viewModel1 != null) {
                    MutableLiveData<Boolean> notifEnabledState = viewModel1.getNotifEnabledState();
                    if (notifEnabledState != null) {
                        notifEnabledState.setValue(checked);
                    }
                }
            }
        };
        // Same pattern as autoPlayChangeListener, but it writes the HQ row's state into
        // getUseHQState().
        this.useHQChangeListener = new ViewDataBinding.PropertyChangedInverseListener(BR.checked) {
            @Override
            public void onChange() {
                boolean checked = lytUseHQStream.getChecked();
                SettingsViewModel viewModel1 = viewModel;
                if (viewModel1 != null) {
                    MutableLiveData<Boolean> useHQState = viewModel1.getUseHQState();
                    if (useHQState != null) {
                        useHQState.setValue(checked);
                    }
                }
            }
        };
        // Marks everything dirty while the constructor runs. The invalidateAll call at the end
        // replaces both words with bit 33 alone.
        this.dirtyFlags = -1L;
        this.dirtyFlags2 = -1L;
        // Registers each included row binding as a child of this binding.
        this.setContainedBinding(this.lytAreas);
        this.setContainedBinding(this.lytAutoPlay);
        this.setContainedBinding(this.lytCMPPreferences);
        this.setContainedBinding(this.lytCategories);
        this.setContainedBinding(this.lytDefaultStation);
        this.setContainedBinding(this.lytDeleteAccount);
        this.setContainedBinding(this.lytLoginLogout);
        this.setContainedBinding(this.lytLogoutAimRadio);
        this.setContainedBinding(this.lytNotifications);
        this.setContainedBinding(this.lytPrivacy);
        this.setContainedBinding(this.lytTerms);
        this.setContainedBinding(this.lytUseHQStream);
        this.setContainedBinding(this.lytUserProfile);
        // Slot 0 is the root view passed in.
        this.scrollView = (ScrollView) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.scrollView.setTag(null);
        this.sectionOne = (LinearLayout) bindings[1];
        this.sectionOne.setTag(null);
        this.sectionTwo = (LinearLayout) bindings[2];
        this.sectionTwo.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(view);
        // listeners, each carrying the callback id dispatched in _internalCallback*
        this.areasClickListener = new ClickListener(this, 5);
        this.cmpPreferencesClickListener = new ClickListener(this, 8);
        this.categoriesClickListener = new ClickListener(this, 6);
        this.termsClickListener = new ClickListener(this, 10);
        this.privacyClickListener = new ClickListener(this, 9);
        this.notificationsCheckedListener = new CheckedChangeListener(this, 3);
        this.notificationsLongClickListener = new LongClickListener(this, 4);
        this.autoPlayCheckedListener = new CheckedChangeListener(this, 1);
        this.deleteAccountClickListener = new ClickListener(this, 13);
        this.logoutAimRadioClickListener = new ClickListener(this, 14);
        this.useHQCheckedListener = new CheckedChangeListener(this, 2);
        this.userProfileClickListener = new ClickListener(this, 11);
        this.defaultStationClickListener = new ClickListener(this, 7);
        this.loginLogoutClickListener = new ClickListener(this, 12);
        // Sets bit 33 and schedules the first executeBindings pass, which reads every value and
        // wires every listener.
        this.invalidateAll();
    }

    /**
     * Local id 11, bit 2048 = 2^11. Like every on…Changed method here, it sets its bit and returns
     * true only when fieldId is BR._all; any other property id changes nothing and returns false.
     * The lock matches the snapshot taken in executeBindings.
     */
    private boolean onLoginLogoutVisibleChanged(MutableLiveData<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 5, bit 32 = 2^5; it feeds the logout row's visibility section.
     */
    private boolean onLogoutAimRadioVisibleChanged(MutableLiveData<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 16, bit 65536 = 2^16; it feeds the notifications checked state and, through the
     * branch bits in dirtyFlags2, the track colour of that switch.
     */
    private boolean onNotifEnabledStateChanged(MutableLiveData<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 65536L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 15, bit 32768 = 2^15; it feeds the notifications row's visibility.
     */
    private boolean onNotificationsVisibleChanged(MutableLiveData<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 32768L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 1, bit 2; it feeds the privacy row's visibility.
     */
    private boolean onPrivacyVisibleChanged(MutableLiveData<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 23, bit 8388608 = 2^23; it feeds the terms row's visibility, whose branch bits go
     * into dirtyFlags2.
     */
    private boolean onTermsVisibleChanged(MutableLiveData<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 8388608L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 19, bit 524288 = 2^19; it feeds the HQ switch's checked state and track colour.
     */
    private boolean onUseHQStateChanged(MutableLiveData<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 524288L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 17, bit 131072 = 2^17; it feeds the user profile row's visibility, which also
     * depends on the logged-in state.
     */
    private boolean onUserProfileVisibleChanged(MutableLiveData<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 131072L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatched from onFieldChange case 27; it sets bit 2^27.
     */
    private boolean onDefaultStationStyleChanged(SettingLinkRowBinding2 field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 134217728L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatched from onFieldChange case 26 with an AlarmToggleRow; it sets bit 2^26.
     */
    private boolean onCategoriesStyleChanged(AlarmToggleRow field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 67108864L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatched from onFieldChange case 14; it sets bit 2^14.
     */
    private boolean onAreasStyleChanged(SettingLinkRowBinding2 field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 16384L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatched from onFieldChange case 2; it sets bit 2^2.
     */
    private boolean onPrimaryColorChanged(SettingLinkRowBinding2 field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatched from onFieldChange case 9; it sets bit 2^9.
     */
    private boolean onStringsChanged(SettingLinkRowBinding2 field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatched from onFieldChange case 18; it sets bit 2^18.
     */
    private boolean onTermsStyleChanged(SettingLinkRowBinding2 field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 262144L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatched from onFieldChange case 4; it sets bit 2^4.
     */
    private boolean onAutoPlayStyleChanged(SettingLinkRowBinding2 field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatched from onFieldChange case 30; it sets bit 2^30.
     */
    private boolean onSettingsStateChanged(SettingLinkRowBinding2 field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1073741824L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatched from onFieldChange case 21 with an AlarmToggleRow; it sets bit 2^21.
     */
    private boolean onUserProfileStyleChanged(AlarmToggleRow field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2097152L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatched from onFieldChange case 10; it sets bit 2^10.
     */
    private boolean onNotificationsStyleChanged(SettingLinkRowBinding2 field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatched from onFieldChange case 22; it sets bit 2^22.
     */
    private boolean onDeleteAccountStyleChanged(SettingLinkRowBinding2 field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4194304L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatched from onFieldChange case 28 with an AlarmToggleRow; it sets bit 2^28.
     */
    private boolean onLoginLogoutStyleChanged(AlarmToggleRow field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 268435456L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatched from onFieldChange case 31; it sets bit 2^31, the highest local field bit, just
     * below the view-model bit 32.
     */
    private boolean onLogoutAimRadioStyleChanged(SettingLinkRowBinding2 field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2147483648L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 13, bit 8192; it feeds the areas row title.
     */
    private boolean onAreasTitleChanged(MutableLiveData<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 8192L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 29, bit 536870912 = 2^29; it feeds the areas row's visibility through mask
     * 0x320000000.
     */
    private boolean onAreasVisibleChanged(MutableLiveData<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 536870912L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 12, bit 4096; it feeds the auto-play switch state and track colour.
     */
    private boolean onAutoPlayStateChanged(MutableLiveData<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4096L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 7, bit 128; it feeds the categories title.
     */
    private boolean onCategoriesTitleChanged(MutableLiveData<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 6, bit 64; it feeds the categories row's visibility.
     */
    private boolean onCategoriesVisibleChanged(MutableLiveData<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 0, bit 1; it feeds the CMP preferences row's visibility.
     */
    private boolean onCmpPreferencesVisibleChanged(MutableLiveData<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 24, bit 16777216 = 2^24; it feeds the default station title.
     */
    private boolean onDefaultStationTitleChanged(MutableLiveData<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 16777216L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 20, bit 1048576 = 2^20; it feeds the default station row's visibility.
     */
    private boolean onDefaultStationVisibleChanged(MutableLiveData<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1048576L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 3, bit 8; it feeds the delete-account visibility, which is combined with the
     * logged-in state.
     */
    private boolean onDeleteAccountVisibleChanged(MutableLiveData<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 25, bit 33554432 = 2^25; it decides whether the HQ stream row is shown at all.
     */
    private boolean onHqStreamSettingsVisibleChanged(MutableLiveData<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 33554432L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 8, bit 256. Besides the login/logout title, it is part of the delete-account and
     * user-profile masks, so a change in login state re-evaluates both rows.
     */
    private boolean onLoggedInChanged(MutableLiveData<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    /**
     * callbackArg_1 is the new checked state. Ids 1, 2 and 3 go to the auto-play, HQ and
     * notifications handlers, while other ids and a null view model do nothing.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        switch(sourceId) {
            case 2: {
                SettingsViewModel viewModel1 = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                if (viewModel1 != null) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull) {
                    viewModel1.onUseHQStreamSettingChanged(callbackArg_1);
                }
                break;
            }
            case 3: {
                SettingsViewModel viewModel1 = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                if (viewModel1 != null) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull) {
                    viewModel1.onNotificationsEnabledChanged(callbackArg_1);
                }
                break;
            }
            case 1: {
                SettingsViewModel viewModel1 = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                if (viewModel1 != null) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull) {
                    viewModel1.onAutoPlaySettingChanged(callbackArg_1);
                }
                break;
            }
        }
    }

    /**
     * Maps click ids 5 to 14 to the matching view-model handlers; the clicked view is not used.
     * Unknown ids, and any click while no view model is set, are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 5: {
                SettingsViewModel viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    viewModel1.onAreasClick();
                }
                return;
            }
            case 6: {
                SettingsViewModel viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    viewModel1.onCategoriesClick();
                }
                return;
            }
            case 7: {
                SettingsViewModel viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    viewModel1.onDefaultStationClick();
                }
                return;
            }
            case 8: {
                SettingsViewModel viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    viewModel1.onCMPPreferencesClick();
                }
                return;
            }
            case 9: {
                SettingsViewModel viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    viewModel1.onPrivacyClick();
                }
                return;
            }
            case 10: {
                SettingsViewModel viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    viewModel1.onTermsClick();
                }
                return;
            }
            case 11: {
                SettingsViewModel viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    viewModel1.onUserProfileClick();
                }
                return;
            }
            case 12: {
                SettingsViewModel viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    viewModel1.onLoginLogoutClick();
                }
                return;
            }
            case 13: {
                SettingsViewModel viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    viewModel1.onDeleteUserClick();
                }
                return;
            }
            case 14: {
                SettingsViewModel viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    viewModel1.onAimRadioLogoutClick();
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Any long click forwards the view to onNotificationsLongClicked, whatever its source id. The
     * view model's result becomes the listener's return value, and false is returned when no view
     * model is set, so the event is then not consumed.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, View callbackArg_0) {
        SettingsViewModel viewModel1 = viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = viewModel1 != null;
        boolean viewModelOnNotificationsLongClickedInvokeresult = false;
        if (viewModelJavaLangObjectNull) {
            viewModelOnNotificationsLongClickedInvokeresult = viewModel1.onNotificationsLongClicked(callbackArg_0);
        }
        return viewModelOnNotificationsLongClickedInvokeresult;
    }

    /**
     * Runs on each scheduled rebind. It reads only the values whose mask bits are dirty, records
     * branch results as extra bits in the local flag copies, then pushes the results to the rows
     * and finally rebinds every row.
     */
    @Override
    protected void executeBindings() {
        // The same value is given as thumb colour to all three switches, only on a pass that
        // carries bit 33.
        Integer thumbColor = -1;
        long dirtyFlags;
        long dirtyFlags2;
        // Copies and clears both words in one lock. A change that arrives during this pass sets
        // fresh bits and causes another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            dirtyFlags2 = this.dirtyFlags2;
            this.dirtyFlags2 = 0L;
        }
        // Read once so that the whole pass works against one view model even if setViewModel runs
        // meanwhile.
        SettingsViewModel viewModel1 = viewModel;
        String settings_menu_user_profile;
        int loginLogoutVisibility;
        int notificationsVisibility;
        int hqStreamVisibility;
        int privacyVisibility;
        String notification_switch_settings;
        String categoriesTitle;
        boolean notificationsEnabled;
        int areasVisibility;
        boolean deleteAccountVisible;
        Styles.Style style;
        String settings_menu_option_autoplay;
        LiveData loggedIn;
        int termsVisibility;
        String defaultStationTitle;
        Languages.Language.Strings strings;
        String settings_menu_option_mobilehq;
        boolean useHQEnabled;
        Boolean loggedInValue;
        boolean userProfileVisible;
        int categoriesVisibility;
        int cmpPreferencesVisibility;
        String settings_menu_option_terms;
        String settings_privacy_preferences;
        PrimaryColor primaryColor;
        String settings_menu_option_privacy;
        int logoutAimRadioVisibility;
        String settings_menu_option_delete_account;
        String primaryBackgroundColor;
        boolean isLoggedIn;
        int defaultStationVisibility;
        String primaryColorValue;
        String areasTitle;
        boolean autoPlayEnabled;
        // This mask is the union of the section masks below: local field bits 0, 1, 3, 5–8, 11–13,
        // 15–17, 19, 20, 23–25 and 29, plus bits 32 and 33. When none of these is set, the
        // defaults in the else branch are used.
        if ((0x3239bb9ebL & dirtyFlags) != 0L) {
            // Every section mask is its own field bit ORed with bits 32 and 33, for example
            // 0x300000001 = bit 0 + new view model + invalidate all. A new model or a full
            // invalidation therefore re-reads every LiveData.
            long cmpPreferencesFlags = dirtyFlags & 0x300000001L;
            if (cmpPreferencesFlags != 0L) {
                LiveData cmpPreferencesVisible;
                if (viewModel1 != null) {
                    cmpPreferencesVisible = viewModel1.getCmpPreferencesVisible();
                } else {
                    cmpPreferencesVisible = null;
                }
                // Registers the LiveData under local id 0, so a later change arrives as
                // onFieldChange case 0. With null, nothing is observed under that id.
                updateLiveDataRegistration(0, cmpPreferencesVisible);
                // safeUnbox turns null into false, so a missing view model or an unset LiveData
                // hides the row: null → false → 8 (View.GONE), while true gives 0 (View.VISIBLE).
                boolean visible = ViewDataBinding.safeUnbox(cmpPreferencesVisible != null
                        ? (Boolean) cmpPreferencesVisible.getValue() : null);
                if (cmpPreferencesFlags != 0L) {
                    // Records the branch in the local copy only: true sets 2^47 and false sets
                    // 2^46. These branch bits are never written back to the field.
                    dirtyFlags |= visible ? 140737488355328L : 70368744177664L;
                }
                if (!visible) {
                    cmpPreferencesVisibility = 8;
                } else {
                    cmpPreferencesVisibility = 0;
                }
            } else {
                cmpPreferencesVisibility = 0;
            }
            // Local id 1; the branch bits are 2^39 for visible and 2^38 for hidden.
            long privacyFlags = dirtyFlags & 0x300000002L;
            if (privacyFlags != 0L) {
                LiveData privacyVisible;
                if (viewModel1 != null) {
                    privacyVisible = viewModel1.getPrivacyVisible();
                } else {
                    privacyVisible = null;
                }
                updateLiveDataRegistration(1, privacyVisible);
                boolean visible = ViewDataBinding.safeUnbox(privacyVisible != null
                        ? (Boolean) privacyVisible.getValue() : null);
                if (privacyFlags != 0L) {
                    dirtyFlags |= visible ? 549755813888L : 274877906944L;
                }
                if (!visible) {
                    privacyVisibility = 8;
                } else {
                    privacyVisibility = 0;
                }
            } else {
                privacyVisibility = 0;
            }
            // The mask includes bit 8 as well as bit 3, because the final delete-account
            // visibility needs both the flag and the login state. Here only the flag is read, and
            // true sets 2^57, which makes the block at 1130 fetch isLoggedIn.
            long deleteAccountFlags = dirtyFlags & 0x300000108L;
            if (deleteAccountFlags != 0L) {
                LiveData deleteAccountVisibleData;
                if (viewModel1 != null) {
                    deleteAccountVisibleData = viewModel1.getDeleteAccountVisible();
                } else {
                    deleteAccountVisibleData = null;
                }
                updateLiveDataRegistration(3, deleteAccountVisibleData);
                deleteAccountVisible = ViewDataBinding.safeUnbox(deleteAccountVisibleData != null
                        ? (Boolean) deleteAccountVisibleData.getValue() : null);
                if (deleteAccountFlags != 0L) {
                    dirtyFlags |= deleteAccountVisible ? 144115188075855872L : 72057594037927936L;
                }
            } else {
                deleteAccountVisible = false;
            }
            // Colour, strings and style come from plain getters and are never registered. They are
            // refreshed only when bit 32 or 33 is set, so a change inside them alone does not
            // cause a rebind.
            if ((dirtyFlags & 0x300000000L) != 0L) {
                if (viewModel1 != null) {
                    primaryColor = viewModel1.getPrimaryColor();
                    strings = viewModel1.getStrings();
                    style = viewModel1.getStyle();
                } else {
                    primaryColor = null;
                    strings = null;
                    style = null;
                }
                // Every value in this chain stays null when the view model, its colour object or
                // its strings are missing, and the rows then receive null titles and colours.
                primaryColorValue = primaryColor != null ? primaryColor.getColor() : null;
                if (strings != null) {
                    notification_switch_settings = strings.getNotification_switch_settings();
                    settings_menu_option_autoplay = strings.getSettings_menu_option_autoplay();
                    settings_menu_option_delete_account = strings.getSettings_menu_option_delete_account();
                    settings_menu_option_privacy = strings.getSettings_menu_option_privacy();
                    settings_menu_option_mobilehq = strings.getSettings_menu_option_mobilehq();
                    settings_menu_option_terms = strings.getSettings_menu_option_terms();
                    settings_menu_user_profile = strings.getSettings_menu_user_profile();
                    settings_privacy_preferences = strings.getSettings_privacy_preferences();
                } else {
                    notification_switch_settings = null;
                    settings_menu_option_autoplay = null;
                    settings_menu_option_delete_account = null;
                    settings_menu_option_privacy = null;
                    settings_menu_option_mobilehq = null;
                    settings_menu_option_terms = null;
                    settings_menu_user_profile = null;
                    settings_privacy_preferences = null;
                }
                primaryBackgroundColor = style != null ? style.getPrimaryBackgroundColor() : null;
            } else {
                primaryColor = null;
                strings = null;
                style = null;
                primaryColorValue = null;
                notification_switch_settings = null;
                settings_menu_option_autoplay = null;
                settings_menu_option_delete_account = null;
                settings_menu_option_privacy = null;
                settings_menu_option_mobilehq = null;
                settings_menu_option_terms = null;
                settings_menu_user_profile = null;
                settings_privacy_preferences = null;
                primaryBackgroundColor = null;
            }
            // Local id 5; the branch bits are 2^55 for visible and 2^54 for hidden.
            long logoutAimRadioFlags = dirtyFlags & 0x300000020L;
            if (logoutAimRadioFlags != 0L) {
                LiveData logoutAimRadioVisible;
                if (viewModel1 != null) {
                    logoutAimRadioVisible = viewModel1.getLogoutAimRadioVisible();
                } else {
                    logoutAimRadioVisible = null;
                }
                updateLiveDataRegistration(5, logoutAimRadioVisible);
                boolean visible = ViewDataBinding.safeUnbox(logoutAimRadioVisible != null
                        ? (Boolean) logoutAimRadioVisible.getValue() : null);
                if (logoutAimRadioFlags != 0L) {
                    dirtyFlags |= visible ? 36028797018963968L : 18014398509481984L;
                }
                if (!visible) {
                    logoutAimRadioVisibility = 8;
                } else {
                    logoutAimRadioVisibility = 0;
                }
            } else {
                logoutAimRadioVisibility = 0;
            }
            // Local id 6; the branch bits are 2^51 and 2^50.
            long categoriesVisibleFlags = dirtyFlags & 0x300000040L;
            if (categoriesVisibleFlags != 0L) {
                LiveData categoriesVisible;
                if (viewModel1 != null) {
                    categoriesVisible = viewModel1.getCategoriesVisible();
                } else {
                    categoriesVisible = null;
                }
                updateLiveDataRegistration(6, categoriesVisible);
                boolean visible = ViewDataBinding.safeUnbox(categoriesVisible != null
                        ? (Boolean) categoriesVisible.getValue() : null);
                categoriesVisibility = visible ? 0 : 8;
                if (categoriesVisibleFlags != 0L) {
                    dirtyFlags |= visible ? 2251799813685248L : 1125899906842624L;
                }
            } else {
                categoriesVisibility = 0;
            }
            // Local id 7. The title is passed on as it is, so it may be null, and no branch bit is
            // recorded.
            if ((dirtyFlags & 0x300000080L) != 0L) {
                LiveData categoriesTitleData;
                if (viewModel1 != null) {
                    categoriesTitleData = viewModel1.getCategoriesTitle();
                } else {
                    categoriesTitleData = null;
                }
                updateLiveDataRegistration(7, categoriesTitleData);
                if (categoriesTitleData != null) {
                    categoriesTitle = (String) categoriesTitleData.getValue();
                } else {
                    categoriesTitle = null;
                }
            } else {
                categoriesTitle = null;
            }
            // Local id 8. The branch bits 2^45 (logged in) and 2^44 (logged out) decide which of
            // the logout and login titles is fetched at 1170.
            long loggedInFlags = dirtyFlags & 0x300000100L;
            if (loggedInFlags != 0L) {
                if (viewModel1 != null) {
                    loggedIn = viewModel1.isLoggedIn();
                } else {
                    loggedIn = null;
                }
                updateLiveDataRegistration(8, loggedIn);
                if (loggedIn != null) {
                    loggedInValue = (Boolean) loggedIn.getValue();
                } else {
                    loggedInValue = null;
                }
                isLoggedIn = ViewDataBinding.safeUnbox(loggedInValue);
                if (loggedInFlags != 0L) {
                    if (isLoggedIn) {
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
            } else {
                loggedInValue = null;
                isLoggedIn = false;
                loggedIn = null;
            }
            // Local id 11; the branch bits are 2^43 and 2^42.
            long loginLogoutFlags = dirtyFlags & 0x300000800L;
            if (loginLogoutFlags != 0L) {
                LiveData loginLogoutVisible;
                if (viewModel1 != null) {
                    loginLogoutVisible = viewModel1.getLoginLogoutVisible();
                } else {
                    loginLogoutVisible = null;
                }
                updateLiveDataRegistration(11, loginLogoutVisible);
                boolean visible = ViewDataBinding.safeUnbox(loginLogoutVisible != null
                        ? (Boolean) loginLogoutVisible.getValue() : null);
                loginLogoutVisibility = visible ? 0 : 8;
                if (loginLogoutFlags != 0L) {
                    dirtyFlags |= visible ? 8796093022208L : 4398046511104L;
                }
            } else {
                loginLogoutVisibility = 0;
            }
            // Local id 12. True sets 2^53, which is one of the bits that makes the block at 1118
            // compute the primary switch colour.
            long autoPlayFlags = dirtyFlags & 0x300001000L;
            if (autoPlayFlags != 0L) {
                LiveData autoPlayState;
                if (viewModel1 != null) {
                    autoPlayState = viewModel1.getAutoPlayState();
                } else {
                    autoPlayState = null;
                }
                updateLiveDataRegistration(12, autoPlayState);
                autoPlayEnabled = ViewDataBinding.safeUnbox(autoPlayState != null ? (Boolean) autoPlayState.getValue() : null);
                if (autoPlayFlags != 0L) {
                    dirtyFlags |= autoPlayEnabled ? 9007199254740992L : 4503599627370496L;
                }
            } else {
                autoPlayEnabled = false;
            }
            // Local id 13; the title is used as it is, possibly null.
            if ((dirtyFlags & 0x300002000L) != 0L) {
                LiveData areasTitleData;
                if (viewModel1 != null) {
                    areasTitleData = viewModel1.getAreasTitle();
                } else {
                    areasTitleData = null;
                }
                updateLiveDataRegistration(13, areasTitleData);
                if (areasTitleData != null) {
                    areasTitle = (String) areasTitleData.getValue();
                } else {
                    areasTitle = null;
                }
            } else {
                areasTitle = null;
            }
            // Local id 15; the branch bits are 2^61 and 2^60.
            long notificationsVisibleFlags = dirtyFlags & 0x300008000L;
            if (notificationsVisibleFlags != 0L) {
                LiveData notificationsVisible;
                if (viewModel1 != null) {
                    notificationsVisible = viewModel1.getNotificationsVisible();
                } else {
                    notificationsVisible = null;
                }
                updateLiveDataRegistration(15, notificationsVisible);
                boolean visible = ViewDataBinding.safeUnbox(notificationsVisible != null
                        ? (Boolean) notificationsVisible.getValue() : null);
                notificationsVisibility = visible ? 0 : 8;
                if (notificationsVisibleFlags != 0L) {
                    dirtyFlags |= visible ? 2305843009213693952L : 1152921504606846976L;
                }
            } else {
                notificationsVisibility = 0;
            }
            // Local id 16. Its branch goes into dirtyFlags2 (8 when enabled, 4 when not) because
            // dirtyFlags has no free bits, and bit 8 there is tested at 1118.
            long notifEnabledStateFlags = dirtyFlags & 0x300010000L;
            if (notifEnabledStateFlags != 0L) {
                LiveData notifEnabledState;
                if (viewModel1 != null) {
                    notifEnabledState = viewModel1.getNotifEnabledState();
                } else {
                    notifEnabledState = null;
                }
                updateLiveDataRegistration(16, notifEnabledState);
                notificationsEnabled = ViewDataBinding.safeUnbox(notifEnabledState != null ? (Boolean) notifEnabledState.getValue()
                        : null);
                if (notifEnabledStateFlags != 0L) {
                    dirtyFlags2 |= notificationsEnabled ? 8L : 4L;
                }
            } else {
                notificationsEnabled = false;
            }
            // Also masked with bit 8 like delete account. True sets 2^35, which makes the block at
            // 1130 re-read the login state.
            long userProfileFlags = dirtyFlags & 0x300020100L;
            if (userProfileFlags != 0L) {
                LiveData userProfileVisibleData;
                if (viewModel1 != null) {
                    userProfileVisibleData = viewModel1.getUserProfileVisible();
                } else {
                    userProfileVisibleData = null;
                }
                updateLiveDataRegistration(17, userProfileVisibleData);
                userProfileVisible = ViewDataBinding.safeUnbox(userProfileVisibleData != null
                        ? (Boolean) userProfileVisibleData.getValue() : null);
                if (userProfileFlags != 0L) {
                    dirtyFlags |= userProfileVisible ? 34359738368L : 17179869184L;
                }
            } else {
                userProfileVisible = false;
            }
            // Local id 19. True sets 2^37, which makes the block at 1118 compute the switch
            // colour.
            long useHQFlags = dirtyFlags & 0x300080000L;
            if (useHQFlags != 0L) {
                LiveData useHQState;
                if (viewModel1 != null) {
                    useHQState = viewModel1.getUseHQState();
                } else {
                    useHQState = null;
                }
                updateLiveDataRegistration(19, useHQState);
                useHQEnabled = ViewDataBinding.safeUnbox(useHQState != null ? (Boolean) useHQState.getValue() : null);
                if (useHQFlags != 0L) {
                    dirtyFlags |= useHQEnabled ? 137438953472L : 68719476736L;
                }
            } else {
                useHQEnabled = false;
            }
            // Local id 20. The true branch uses the sign bit 2^63, which is Long.MIN_VALUE, and
            // false uses 2^62.
            long defaultStationVisibleFlags = dirtyFlags & 0x300100000L;
            if (defaultStationVisibleFlags != 0L) {
                LiveData defaultStationVisible;
                if (viewModel1 != null) {
                    defaultStationVisible = viewModel1.getDefaultStationVisible();
                } else {
                    defaultStationVisible = null;
                }
                updateLiveDataRegistration(20, defaultStationVisible);
                boolean visible = ViewDataBinding.safeUnbox(defaultStationVisible != null
                        ? (Boolean) defaultStationVisible.getValue() : null);
                defaultStationVisibility = visible ? 0 : 8;
                if (defaultStationVisibleFlags != 0L) {
                    dirtyFlags |= visible ? Long.MIN_VALUE : 4611686018427387904L;
                }
            } else {
                defaultStationVisibility = 0;
            }
            // Local id 23; its branch bits go into dirtyFlags2 (32 for visible, 16 for hidden).
            long termsFlags = dirtyFlags & 0x300800000L;
            if (termsFlags != 0L) {
                LiveData termsVisible;
                if (viewModel1 != null) {
                    termsVisible = viewModel1.getTermsVisible();
                } else {
                    termsVisible = null;
                }
                updateLiveDataRegistration(23, termsVisible);
                boolean visible = ViewDataBinding.safeUnbox(termsVisible != null ? (Boolean) termsVisible.getValue()
                        : null);
                if (termsFlags != 0L) {
                    dirtyFlags2 |= visible ? 32L : 16L;
                }
                if (!visible) {
                    termsVisibility = 8;
                } else {
                    termsVisibility = 0;
                }
            } else {
                termsVisibility = 0;
            }
            // Local id 24; the title is used as it is.
            if ((dirtyFlags & 0x301000000L) != 0L) {
                LiveData defaultStationTitleData;
                if (viewModel1 != null) {
                    defaultStationTitleData = viewModel1.getDefaultStationTitle();
                } else {
                    defaultStationTitleData = null;
                }
                updateLiveDataRegistration(24, defaultStationTitleData);
                if (defaultStationTitleData != null) {
                    defaultStationTitle = (String) defaultStationTitleData.getValue();
                } else {
                    defaultStationTitle = null;
                }
            } else {
                defaultStationTitle = null;
            }
            // Local id 25 controls whether the HQ row is shown (applied at 1296), while id 19
            // controls its checked state.
            long hqStreamFlags = dirtyFlags & 0x302000000L;
            if (hqStreamFlags != 0L) {
                LiveData hqStreamSettingsVisible;
                if (viewModel1 != null) {
                    hqStreamSettingsVisible = viewModel1.getHqStreamSettingsVisible();
                } else {
                    hqStreamSettingsVisible = null;
                }
                updateLiveDataRegistration(25, hqStreamSettingsVisible);
                boolean visible = ViewDataBinding.safeUnbox(hqStreamSettingsVisible != null
                        ? (Boolean) hqStreamSettingsVisible.getValue() : null);
                hqStreamVisibility = visible ? 0 : 8;
                if (hqStreamFlags != 0L) {
                    dirtyFlags |= visible ? 562949953421312L : 281474976710656L;
                }
            } else {
                hqStreamVisibility = 0;
            }
            // Local id 29; the branch bits are 2^59 and 2^58, and the visibility is applied
            // through mask 0x320000000.
            long areasVisibleFlags = dirtyFlags & 0x320000000L;
            if (areasVisibleFlags != 0L) {
                LiveData areasVisible;
                if (viewModel1 != null) {
                    areasVisible = viewModel1.getAreasVisible();
                } else {
                    areasVisible = null;
                }
                updateLiveDataRegistration(29, areasVisible);
                boolean visible = ViewDataBinding.safeUnbox(areasVisible != null ? (Boolean) areasVisible.getValue()
                        : null);
                if (areasVisibleFlags != 0L) {
                    dirtyFlags |= visible ? 576460752303423488L : 288230376151711744L;
                }
                areasVisibility = visible ? 0 : 8;
            } else {
                areasVisibility = 0;
            }
        } else {
            // Defaults for a pass where none of the observed, view-model or invalidate bits is
            // set. The view updates below are gated by the same masks.
            style = null;
            settings_menu_user_profile = null;
            settings_menu_option_terms = null;
            areasTitle = null;
            primaryBackgroundColor = null;
            notification_switch_settings = null;
            settings_privacy_preferences = null;
            settings_menu_option_privacy = null;
            settings_menu_option_mobilehq = null;
            settings_menu_option_autoplay = null;
            settings_menu_option_delete_account = null;
            primaryColor = null;
            strings = null;
            loggedInValue = null;
            primaryColorValue = null;
            defaultStationTitle = null;
            categoriesTitle = null;
            loggedIn = null;
            areasVisibility = 0;
            autoPlayEnabled = false;
            defaultStationVisibility = 0;
            deleteAccountVisible = false;
            termsVisibility = 0;
            privacyVisibility = 0;
            notificationsEnabled = false;
            logoutAimRadioVisibility = 0;
            isLoggedIn = false;
            categoriesVisibility = 0;
            userProfileVisible = false;
            cmpPreferencesVisibility = 0;
            useHQEnabled = false;
            loginLogoutVisibility = 0;
            notificationsVisibility = 0;
            hqStreamVisibility = 0;
        }
        // primary colour, needed only while one of the switches is on
        int switchOnColor;
        // Example: auto play switched on sets 2^53 here. The primary colour is fetched again
        // because the block at 742 is skipped when only id 12 changed, and toColor then converts
        // its string. With all three switches off this stays 0, but only the gray branch is used.
        if ((dirtyFlags & 0x20002000000000L) == 0L && (dirtyFlags2 & 8L) == 0L) {
            switchOnColor = 0;
        } else {
            if (viewModel1 != null) {
                primaryColor = viewModel1.getPrimaryColor();
            }
            if (primaryColor != null) {
                primaryColorValue = primaryColor.getColor();
            }
            switchOnColor = StringExtensionsKt.toColor(primaryColorValue);
        }
        int deleteAccountVisibility;
        // Tests bits 2^57 (delete account visible) and 2^35 (user profile visible). Example: only
        // id 3 changes to true, so the loggedIn section at 844 is skipped and isLoggedIn is still
        // false; this block reads it and registers id 8 again.
        if ((dirtyFlags & 0x200000800000000L) != 0L) {
            LiveData loggedInData = viewModel1 != null ? viewModel1.isLoggedIn() : loggedIn;
            deleteAccountVisibility = 8;
            updateLiveDataRegistration(8, loggedInData);
            // Falls back to the value read at 853 when the LiveData is null, and safeUnbox maps
            // null to false.
            isLoggedIn = ViewDataBinding.safeUnbox(loggedInData != null ? (Boolean) loggedInData.getValue() : loggedInValue);
            // Repeats the branch bits 2^45 and 2^44 so the title choice below sees the login state
            // read here.
            if ((dirtyFlags & 0x300000100L) != 0L) {
                if (isLoggedIn) {
                    dirtyFlags |= 0x200000000000L;
                } else {
                    dirtyFlags |= 0x100000000000L;
                }
            }
        } else {
            deleteAccountVisibility = 8;
        }
        // The row is hidden (8) unless the profile flag is true and the user is logged in.
        // Example: profile visible with the user logged out gives 8.
        int userProfileVisibility = (dirtyFlags & 0x300020100L) != 0L && (userProfileVisible ? !isLoggedIn : true) ? 8 : 0;
        // -7829368 is Color.GRAY, used as track colour of a switch that is off
        int useHQTrackColor = (dirtyFlags & 0x300080000L) != 0L ? useHQEnabled ? switchOnColor : -7829368 : 0;
        // The result is 0 when the auto-play bits are clean, but the track colour is only applied
        // under that same mask at 1247.
        int autoPlayTrackColor = (dirtyFlags & 0x300001000L) != 0L ? autoPlayEnabled ? switchOnColor : -7829368 : 0;
        long deleteAccountFlags = dirtyFlags & 0x300000108L;
        // Delete account is shown only when its flag and the login state are both true. Example:
        // flag true while logged out gives showDeleteAccount false, so the visibility stays 8.
        if (deleteAccountFlags != 0L) {
            boolean showDeleteAccount;
            if (deleteAccountVisible) {
                showDeleteAccount = isLoggedIn;
            } else {
                showDeleteAccount = false;
            }
            if (deleteAccountFlags != 0L) {
                dirtyFlags |= showDeleteAccount ? 2199023255552L : 1099511627776L;
            }
            if (showDeleteAccount) {
                deleteAccountVisibility = 0;
            }
        } else {
            deleteAccountVisibility = 0;
        }
        long notifEnabledFlags = dirtyFlags & 0x300010000L;
        // An enabled notifications switch gets the primary colour and a disabled one gets gray.
        // This relies on dirtyFlags2 bit 8 having triggered the colour computation at 1118.
        int notificationsTrackColor = notifEnabledFlags != 0L ? !notificationsEnabled ? -7829368 : switchOnColor : 0;
        String loginTitle;
        String logoutTitle;
        // 0x300000000000 covers the login branch bits 2^44 and 2^45, so strings are fetched again
        // only when the login state was evaluated in this pass.
        if ((dirtyFlags & 0x300000000000L) != 0L) {
            if (viewModel1 != null) {
                strings = viewModel1.getStrings();
            }
            loginTitle = (dirtyFlags & 0x100000000000L) != 0L && strings != null ? strings.getSettings_menu_option_login() : null;
            logoutTitle = (dirtyFlags & 0x200000000000L) != 0L && strings != null ? strings.getSettings_menu_option_logout() : null;
        } else {
            loginTitle = null;
            logoutTitle = null;
        }
        long loggedInFlags = dirtyFlags & 0x300000100L;
        // Logged in shows the logout text and logged out shows the login text. Both are null when
        // the model has no strings.
        String loginLogoutTitle = loggedInFlags != 0L ? isLoggedIn ? logoutTitle : loginTitle : null;
        if ((dirtyFlags & 0x320000000L) != 0L) {
            // Mask 0x320000000 is bit 29 plus bits 32 and 33.
            lytAreas.getRoot().setVisibility(areasVisibility);
        }
        // Style, colour and title updates run only for a new view model or a full invalidation,
        // matching when the block at 742 read them.
        if ((dirtyFlags & 0x300000000L) != 0L) {
            lytAreas.setStyle(style);
            lytAreas.setPrimaryColor(primaryColorValue);
            lytAutoPlay.setStyle(style);
            lytAutoPlay.setTitle(settings_menu_option_autoplay);
            lytCMPPreferences.setStyle(style);
            lytCMPPreferences.setPrimaryColor(primaryColorValue);
            lytCMPPreferences.setTitle(settings_privacy_preferences);
            lytCategories.setStyle(style);
            lytCategories.setPrimaryColor(primaryColorValue);
            lytDefaultStation.setStyle(style);
            lytDefaultStation.setPrimaryColor(primaryColorValue);
            lytDeleteAccount.setStyle(style);
            lytDeleteAccount.setPrimaryColor(primaryColorValue);
            lytDeleteAccount.setTitle(settings_menu_option_delete_account);
            lytLoginLogout.setStyle(style);
            lytLoginLogout.setPrimaryColor(primaryColorValue);
            lytLogoutAimRadio.setStyle(style);
            lytLogoutAimRadio.setPrimaryColor(primaryColorValue);
            lytNotifications.setStyle(style);
            lytNotifications.setTitle(notification_switch_settings);
            lytPrivacy.setStyle(style);
            lytPrivacy.setPrimaryColor(primaryColorValue);
            lytPrivacy.setTitle(settings_menu_option_privacy);
            lytTerms.setStyle(style);
            lytTerms.setPrimaryColor(primaryColorValue);
            lytTerms.setTitle(settings_menu_option_terms);
            lytUseHQStream.setStyle(style);
            lytUseHQStream.setTitle(settings_menu_option_mobilehq);
            lytUserProfile.setStyle(style);
            lytUserProfile.setPrimaryColor(primaryColorValue);
            lytUserProfile.setTitle(settings_menu_user_profile);
            // Applies the style's background colour string to the root scroll view.
            BindingAdapters.setBackgroundColor(scrollView, primaryBackgroundColor);
        }
        // set only on the first binding after invalidateAll()
        long initialBindFlags = dirtyFlags & 0x200000000L;
        // The listeners are final fields that never change, so they are attached once per full
        // invalidation rather than on every pass.
        if (initialBindFlags != 0L) {
            lytAreas.setOnClickListener(areasClickListener);
            // Receives the previously stored listener, which is null on the first pass, together
            // with the new one, so the row holds only the current inverse listener.
            ViewDataBinding.setBindingInverseListener(lytAutoPlay, this.autoPlayInverseListener, autoPlayChangeListener);
            lytAutoPlay.setOnCheckedChangedListener(autoPlayCheckedListener);
            lytAutoPlay.setSwitchThumbColor(thumbColor);
            lytCMPPreferences.setOnClickListener(cmpPreferencesClickListener);
            lytCategories.setOnClickListener(categoriesClickListener);
            lytDefaultStation.setOnClickListener(defaultStationClickListener);
            lytDeleteAccount.setOnClickListener(deleteAccountClickListener);
            lytLoginLogout.setOnClickListener(loginLogoutClickListener);
            lytLogoutAimRadio.setOnClickListener(logoutAimRadioClickListener);
            // This title comes from an app resource string rather than from the view model's
            // strings, so it does not change with the model.
            lytLogoutAimRadio.setTitle(getRoot().getResources().getString(R.string.logout_aim_radio));
            ViewDataBinding.setBindingInverseListener(lytNotifications, notificationsInverseListener, notificationsChangeListener);
            lytNotifications.setOnCheckedChangedListener(notificationsCheckedListener);
            lytNotifications.setSwitchThumbColor(thumbColor);
            lytNotifications.setOnLongClickListener(notificationsLongClickListener);
            lytPrivacy.setOnClickListener(privacyClickListener);
            lytTerms.setOnClickListener(termsClickListener);
            ViewDataBinding.setBindingInverseListener(lytUseHQStream, useHQInverseListener, useHQChangeListener);
            lytUseHQStream.setOnCheckedChangedListener(useHQCheckedListener);
            lytUseHQStream.setSwitchThumbColor(thumbColor);
            lytUserProfile.setOnClickListener(userProfileClickListener);
        }
        if ((dirtyFlags & 0x300002000L) != 0L) {
            lytAreas.setTitle(areasTitle);
        }
        if ((dirtyFlags & 0x300001000L) != 0L) {
            // The checked state and the track colour are set together so the colour matches the
            // new state.
            lytAutoPlay.setChecked(autoPlayEnabled);
            lytAutoPlay.setSwitchTrackColor(autoPlayTrackColor);
        }
        if ((dirtyFlags & 0x300000001L) != 0L) {
            lytCMPPreferences.getRoot().setVisibility(cmpPreferencesVisibility);
        }
        if ((dirtyFlags & 0x300000040L) != 0L) {
            lytCategories.getRoot().setVisibility(categoriesVisibility);
        }
        if ((dirtyFlags & 0x300000080L) != 0L) {
            lytCategories.setTitle(categoriesTitle);
        }
        if ((dirtyFlags & 0x300100000L) != 0L) {
            lytDefaultStation.getRoot().setVisibility(defaultStationVisibility);
        }
        if ((dirtyFlags & 0x301000000L) != 0L) {
            lytDefaultStation.setTitle(defaultStationTitle);
        }
        // The visibility computed from the flag and the login state is applied whenever either bit
        // 3 or bit 8 changed.
        if ((dirtyFlags & 0x300000108L) != 0L) {
            lytDeleteAccount.getRoot().setVisibility(deleteAccountVisibility);
        }
        if ((dirtyFlags & 0x300000800L) != 0L) {
            lytLoginLogout.getRoot().setVisibility(loginLogoutVisibility);
        }
        // Written whenever the login state was read in this pass, even if the resulting title is
        // null.
        if (loggedInFlags != 0L) {
            lytLoginLogout.setTitle(loginLogoutTitle);
        }
        if ((dirtyFlags & 0x300000020L) != 0L) {
            lytLogoutAimRadio.getRoot().setVisibility(logoutAimRadioVisibility);
        }
        if ((dirtyFlags & 0x300008000L) != 0L) {
            lytNotifications.getRoot().setVisibility(notificationsVisibility);
        }
        if (notifEnabledFlags != 0L) {
            lytNotifications.setChecked(notificationsEnabled);
            lytNotifications.setSwitchTrackColor(notificationsTrackColor);
        }
        if ((dirtyFlags & 0x300000002L) != 0L) {
            lytPrivacy.getRoot().setVisibility(privacyVisibility);
        }
        if ((dirtyFlags & 0x300800000L) != 0L) {
            lytTerms.getRoot().setVisibility(termsVisibility);
        }
        if ((dirtyFlags & 0x300080000L) != 0L) {
            lytUseHQStream.setChecked(useHQEnabled);
            lytUseHQStream.setSwitchTrackColor(useHQTrackColor);
        }
        if ((dirtyFlags & 0x302000000L) != 0L) {
            lytUseHQStream.getRoot().setVisibility(hqStreamVisibility);
        }
        if ((dirtyFlags & 0x300020100L) != 0L) {
            lytUserProfile.getRoot().setVisibility(userProfileVisibility);
        }
        // Stored after the setBindingInverseListener calls above, so the next full pass passes
        // these as the previous listeners.
        if (initialBindFlags != 0L) {
            this.autoPlayInverseListener = autoPlayChangeListener;
            notificationsInverseListener = notificationsChangeListener;
            useHQInverseListener = useHQChangeListener;
        }
        // Runs the rows' own pending bindings now, so values set on them above reach their views
        // in this same pass.
        ViewDataBinding.executeBindingsOn(lytAutoPlay);
        ViewDataBinding.executeBindingsOn(lytUseHQStream);
        ViewDataBinding.executeBindingsOn(lytNotifications);
        ViewDataBinding.executeBindingsOn(lytAreas);
        ViewDataBinding.executeBindingsOn(lytCategories);
        ViewDataBinding.executeBindingsOn(lytDefaultStation);
        ViewDataBinding.executeBindingsOn(lytCMPPreferences);
        ViewDataBinding.executeBindingsOn(lytPrivacy);
        ViewDataBinding.executeBindingsOn(lytTerms);
        ViewDataBinding.executeBindingsOn(lytUserProfile);
        ViewDataBinding.executeBindingsOn(lytLoginLogout);
        ViewDataBinding.executeBindingsOn(lytDeleteAccount);
        ViewDataBinding.executeBindingsOn(lytLogoutAimRadio);
    }

    /**
     * Marks this binding fully dirty, marks every row dirty, and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 33 is needed, because every section mask and the listener setup test
                // it. dirtyFlags2 is cleared because its bits are only branch results.
                dirtyFlags = 0x200000000L;
                dirtyFlags2 = 0L;
        }
        this.lytAutoPlay.invalidateAll();
        this.lytUseHQStream.invalidateAll();
        this.lytNotifications.invalidateAll();
        this.lytAreas.invalidateAll();
        this.lytCategories.invalidateAll();
        this.lytDefaultStation.invalidateAll();
        this.lytCMPPreferences.invalidateAll();
        this.lytPrivacy.invalidateAll();
        this.lytTerms.invalidateAll();
        this.lytUserProfile.invalidateAll();
        this.lytLoginLogout.invalidateAll();
        this.lytDeleteAccount.invalidateAll();
        this.lytLogoutAimRadio.invalidateAll();
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            if (dirtyFlags2 != 0) {
                return true;
            }
        }
        if (lytAutoPlay.hasPendingBindings()) {
            return true;
        }
        if (lytUseHQStream.hasPendingBindings()) {
            return true;
        }
        if (lytNotifications.hasPendingBindings()) {
            return true;
        }
        if (lytAreas.hasPendingBindings()) {
            return true;
        }
        if (lytCategories.hasPendingBindings()) {
            return true;
        }
        if (lytDefaultStation.hasPendingBindings()) {
            return true;
        }
        if (lytCMPPreferences.hasPendingBindings()) {
            return true;
        }
        if (lytPrivacy.hasPendingBindings()) {
            return true;
        }
        if (lytTerms.hasPendingBindings()) {
            return true;
        }
        if (lytUserProfile.hasPendingBindings()) {
            return true;
        }
        if (lytLoginLogout.hasPendingBindings()) {
            return true;
        }
        if (lytDeleteAccount.hasPendingBindings()) {
            return true;
        }
        if (lytLogoutAimRadio.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lytAutoPlay.setLifecycleOwner(lifecycleOwner);
        lytUseHQStream.setLifecycleOwner(lifecycleOwner);
        lytNotifications.setLifecycleOwner(lifecycleOwner);
        lytAreas.setLifecycleOwner(lifecycleOwner);
        lytCategories.setLifecycleOwner(lifecycleOwner);
        lytDefaultStation.setLifecycleOwner(lifecycleOwner);
        lytCMPPreferences.setLifecycleOwner(lifecycleOwner);
        lytPrivacy.setLifecycleOwner(lifecycleOwner);
        lytTerms.setLifecycleOwner(lifecycleOwner);
        lytUserProfile.setLifecycleOwner(lifecycleOwner);
        lytLoginLogout.setLifecycleOwner(lifecycleOwner);
        lytDeleteAccount.setLifecycleOwner(lifecycleOwner);
        lytLogoutAimRadio.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingsViewModel viewModel) {
        // The field is written before the lock, and executeBindings reads it once per pass at 645.
        this.viewModel = viewModel;
        synchronized (this) {
            // Sets bit 32, which is in every section mask, so the next pass re-reads every
            // LiveData and registers the new model's instances.
            dirtyFlags |= 0x100000000L;
        }
        // Notifies observers of this binding that the viewModel property changed, then schedules a
        // rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCmpPreferencesVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onPrivacyVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onPrimaryColorChanged((SettingLinkRowBinding2) object, fieldId);
            case 3:
                return onDeleteAccountVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onAutoPlayStyleChanged((SettingLinkRowBinding2) object, fieldId);
            case 5:
                return onLogoutAimRadioVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onCategoriesVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 7:
                return onCategoriesTitleChanged((MutableLiveData<String>) object, fieldId);
            case 8:
                return onLoggedInChanged((MutableLiveData<Boolean>) object, fieldId);
            case 9:
                return onStringsChanged((SettingLinkRowBinding2) object, fieldId);
            case 10:
                return onNotificationsStyleChanged((SettingLinkRowBinding2) object, fieldId);
            case 11:
                return onLoginLogoutVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 12:
                return onAutoPlayStateChanged((MutableLiveData<Boolean>) object, fieldId);
            case 13:
                return onAreasTitleChanged((MutableLiveData<String>) object, fieldId);
            case 14:
                return onAreasStyleChanged((SettingLinkRowBinding2) object, fieldId);
            case 15:
                return onNotificationsVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 16:
                return onNotifEnabledStateChanged((MutableLiveData<Boolean>) object, fieldId);
            case 17:
                return onUserProfileVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 18:
                return onTermsStyleChanged((SettingLinkRowBinding2) object, fieldId);
            case 19:
                return onUseHQStateChanged((MutableLiveData<Boolean>) object, fieldId);
            case 20:
                return onDefaultStationVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 21:
                return onUserProfileStyleChanged((AlarmToggleRow) object, fieldId);
            case 22:
                return onDeleteAccountStyleChanged((SettingLinkRowBinding2) object, fieldId);
            case 23:
                return onTermsVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 24:
                return onDefaultStationTitleChanged((MutableLiveData<String>) object, fieldId);
            case 25:
                return onHqStreamSettingsVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 26:
                return onCategoriesStyleChanged((AlarmToggleRow) object, fieldId);
            case 27:
                return onDefaultStationStyleChanged((SettingLinkRowBinding2) object, fieldId);
            case 28:
                return onLoginLogoutStyleChanged((AlarmToggleRow) object, fieldId);
            case 29:
                return onAreasVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 30:
                return onSettingsStateChanged((SettingLinkRowBinding2) object, fieldId);
            case 31:
                return onLogoutAimRadioStyleChanged((SettingLinkRowBinding2) object, fieldId);
            default:
                return false;
        }
    }

}
