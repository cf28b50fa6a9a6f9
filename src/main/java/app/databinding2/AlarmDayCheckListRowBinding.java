/*
 * Binds one day row of an alarm repeat list: a title, a styled row, and a checkbox whose changes
 * are passed back to an AlarmViewModel together with the row's day. Six setters each store a
 * value, set their own dirty bit under the object's lock and request a rebind. executeBindings
 * takes a snapshot of the bits, clears them, and updates only the views that depend on the dirty
 * bits. Bit 64 from invalidateAll refreshes everything and attaches the checkbox listener. The
 * view model and the day are bound to no view; they are read only when the checkbox changes, so
 * setting them affects only later clicks.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvolia.framework.mvvvm.view.AIMCheckBox;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.utils.extensions.StringExtensionsKt;
import com.renvolia.templateapp.core.styles.Styles;

import app.binding.adapters.CheckBoxBindings;
import app.binding.adapters.TextViewBindings;
import app.alarm3.AlarmViewModel;
import app.BR;
import app.R;
import app.ui.listeners.CheckedChangeListener;
import app.binding.BindingAdapters;

public class AlarmDayCheckListRowBinding extends AlarmDayCheckListRowBinding2 implements CheckedChangeListener.CheckedChangeCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Built in the constructor with this binding as its callback and source id 1, then attached to
     * the checkbox on the first full pass.
     */
    private final CompoundButton.OnCheckedChangeListener checkedListener;
    @NonNull
    private final LinearLayout rowLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 64.
     */
    private long mDirtyFlags = -1L;

    public AlarmDayCheckListRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses four slots: 0 the root, 1 the row wrapper, 2 the title and 3 the checkbox. No id
        // map is needed because all four views carry binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AlarmDayCheckListRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AIMCheckBox) bindings[3], (LinearLayout) bindings[1], (AimTextView) bindings[2]);
        this.chexBx.setTag(null);
        this.lytRepeatRowWrapper.setTag(null);
        this.rowLayout = (LinearLayout) bindings[0];
        this.rowLayout.setTag(null);
        this.txtVwTitle.setTag(null);
        this.setRootTag(root);
        // The listener must exist before invalidateAll, because the pass it schedules attaches the
        // listener.
        this.checkedListener = new CheckedChangeListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Dispatches by BR id to the six setters and returns false for any other id. A value of the
     * wrong type fails its cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.checkOnColor == variableId) {
            this.setCheckOnColor((String) variable);
        } else if (BR.alarmVM == variableId) {
            this.setAlarmVM((AlarmViewModel) variable);
        } else if (BR.checked == variableId) {
            this.setChecked((Boolean) variable);
        } else if (BR.day == variableId) {
            this.setDay((Integer) variable);
        } else if (BR.style == variableId) {
            this.setStyle((Styles.Style) variable);
        } else if (BR.title == variableId) {
            this.setTitle((String) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Each setter owns one bit: 1 checkOnColor, 2 alarmVM, 4 checked, 8 day, 16 style and 32
     * title. No mask in executeBindings includes 2 or 8.
     */
    public void setCheckOnColor(@Nullable String checkOnColor) {
        this.mCheckOnColor = checkOnColor;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.checkOnColor);
        super.requestRebind();
    }

    public void setAlarmVM(@Nullable AlarmViewModel alarmVM) {
        this.mAlarmVM = alarmVM;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.alarmVM);
        super.requestRebind();
    }

    public void setChecked(@Nullable Boolean checked) {
        this.mChecked = checked;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    public void setDay(@Nullable Integer day) {
        this.mDay = day;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.day);
        super.requestRebind();
    }

    public void setStyle(@Nullable Styles.Style style) {
        this.mStyle = style;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(BR.style);
        super.requestRebind();
    }

    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    /**
     * Reads the view model and the day as they are when the change happens. Example: day 3 and a
     * box that becomes checked call onAlarmDayChanged(3, true). With no view model the change is
     * ignored, and an unset day is passed as null.
     */
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        AlarmViewModel alarmVM = this.mAlarmVM;
        if(alarmVM != null) {
            final Integer finalDay = this.mDay;
            alarmVM.onAlarmDayChanged(finalDay, callbackArg_1);
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String mCheckOnColor = this.mCheckOnColor;
        Boolean mChecked = this.mChecked;
        Styles.Style mStyle = this.mStyle;
        String mTitle = this.mTitle;

        // Bit 64 is set by invalidateAll() and forces every binding to run
        long checkOnColorFlags = dirtyFlags & 65L;
        Drawable notOnDrawable = null;
        Drawable onDrawable = null;
        int mCheckOnColorToColor = 0;
        // Mask 65 is the colour bit or a full refresh. Both drawables are loaded and the colour
        // string is converted only in that case.
        if(checkOnColorFlags != 0L) {
            int offResId = R.drawable.aim_btn_check_off;
            int onResId = R.drawable.aim_btn_check_on;

            notOnDrawable = ContextCompat.getDrawable(this.getRoot().getContext(), offResId);
            mCheckOnColorToColor = StringExtensionsKt.toColor(mCheckOnColor);
            onDrawable = ContextCompat.getDrawable(this.getRoot().getContext(), onResId);
        }

        boolean canSetCheck = false;
        boolean mCheckedSafeUnboxChecked = false;
        // Mask 68 is the checked bit or a full refresh. safeUnbox turns a null Boolean into false,
        // so an unset value shows as unchecked.
        long checkedFlags = dirtyFlags & 68L;
        if(checkedFlags != 0L) {
            mCheckedSafeUnboxChecked = ViewDataBinding.safeUnbox(mChecked);
            canSetCheck = true;
        }

        String mStyleSecondaryBackgroundColor = null;
        String mStyleListSeparatorColor = null;
        Float mStyleSettingsFontSize = null;
        String mStyleSettingsTextColor = null;

        // Mask 80 is the style bit or a full refresh. A null style leaves all four values null,
        // and they are still applied below.
        if((dirtyFlags & 80L) != 0L && mStyle != null) {
            mStyleSecondaryBackgroundColor = mStyle.getSecondaryBackgroundColor();
            mStyleListSeparatorColor = mStyle.getListSeparatorColor();
            mStyleSettingsFontSize = mStyle.getSettingsFontSize();
            mStyleSettingsTextColor = mStyle.getSettingsTextColor();
        }

        // On the first full pass the checked state is applied before the listener is attached, so
        // the initial value is not reported to the view model. Later passes find the listener
        // already attached.
        if(canSetCheck) {
            CompoundButtonBindingAdapter.setChecked(this.chexBx, mCheckedSafeUnboxChecked);
        }

        if(checkOnColorFlags != 0L) {
            CheckBoxBindings.setCheckBoxStateListDrawable(this.chexBx, onDrawable, notOnDrawable, mCheckOnColorToColor, -7829368);
        }

        // Only a full refresh attaches the listener, so it is set once for each invalidateAll
        // rather than on every pass.
        if((dirtyFlags & 64L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.chexBx, this.checkedListener, null);
        }

        if((dirtyFlags & 80L) != 0L) {
            BindingAdapters.setBackgroundColor(this.lytRepeatRowWrapper, mStyleSecondaryBackgroundColor);
            // The outer row takes the list separator colour, while the inner wrapper takes the
            // secondary background colour.
            BindingAdapters.setBackgroundColor(this.rowLayout, mStyleListSeparatorColor);
            BindingAdapters.setTextColor(this.txtVwTitle, mStyleSettingsTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwTitle, mStyleSettingsFontSize);
        }

        // Mask 96 is the title bit or a full refresh.
        if((dirtyFlags & 96L) != 0L) {
            TextViewBindingAdapter.setText(this.txtVwTitle, mTitle);
        }

    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Assigns 64 rather than ORing it, because that bit alone falls inside every mask in
     * executeBindings.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    /**
     * No observable fields are registered, since the local field count is 0, so there is no field
     * change to handle.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // There are no included layouts and no untagged views with ids to map.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
