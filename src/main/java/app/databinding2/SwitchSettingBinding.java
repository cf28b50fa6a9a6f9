package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources4.AttrIds;
import app.binding.adapters.SwitchBindings;
import app.binding.adapters.TextViewBindings;
import com.renvolia.framework.mvvvm.view.AIMSwitch;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.styles.Styles;
import app.binding.BindingAdapters;

/**
 * Binds one settings row with a title and a switch, applying colours and text size from a Style
 * and keeping the checked state two-way.
 */
public class SwitchSettingBinding extends AlarmToggleRow {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewIdToIndex;

	static {
		// No included layouts and no id-only views; all four views are found by tag.
		includedLayouts = null;
		viewIdToIndex = null;
	}

	/**
	 * Two-way half of the checked binding: a toggle by the user writes the switch state back
	 * through setChecked, which schedules a rebind.
	 */
	private InverseBindingListener checkedChangeListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of checked
			boolean checkedChecked = switchSetting.isChecked();
			// checked = _
			SwitchSettingBinding binding = SwitchSettingBinding.this;
			boolean previousChecked = binding.mChecked;
			if (binding != null) {
				binding.setChecked(checkedChecked);
			}
		}
	};
	private long dirtyFlags = -1;

	public SwitchSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex));
	}

	private SwitchSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 0 means this binding observes no fields, so onFieldChange always returns false.
		super(bindingComponent, root, 0
				, (LinearLayout) bindings[0]
				, (LinearLayout) bindings[1]
				, (AIMSwitch) bindings[3]
				, (AimTextView) bindings[2]
		);
		this.lytBackground.setTag(null);
		this.lytSettingWrapper.setTag(null);
		this.switchSetting.setTag(null);
		this.txtVwTitle.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x80 is part of every mask in executeBindings, so a full rebind applies every value.
			dirtyFlags = 0x80L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (AttrIds.onCheckedChangedListener == variableId) {
			setOnCheckedChangedListener((android.widget.CompoundButton.OnCheckedChangeListener) variable);
		} else if (AttrIds.onLongClickListener == variableId) {
			setOnLongClickListener((android.view.View.OnLongClickListener) variable);
		} else if (AttrIds.checked == variableId) {
			setChecked((java.lang.Boolean) variable);
		} else if (AttrIds.style == variableId) {
			setStyle((com.renvolia.templateapp.core.styles.Styles.Style) variable);
		} else if (AttrIds.title == variableId) {
			setTitle((java.lang.String) variable);
		} else if (AttrIds.switchThumbColor == variableId) {
			setSwitchThumbColor((java.lang.Integer) variable);
		} else if (AttrIds.switchTrackColor == variableId) {
			setSwitchTrackColor((java.lang.Integer) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Each setter sets its own bit, 0x1 to 0x40 in declaration order, and requests a rebind.
	 */
	@Override
	public void setOnCheckedChangedListener(@Nullable android.widget.CompoundButton.OnCheckedChangeListener OnCheckedChangedListener) {
		this.mOnCheckedChangedListener = OnCheckedChangedListener;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(AttrIds.onCheckedChangedListener);
		super.requestRebind();
	}

	@Override
	public void setOnLongClickListener(@Nullable android.view.View.OnLongClickListener OnLongClickListener) {
		this.mOnLongClickListener = OnLongClickListener;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(AttrIds.onLongClickListener);
		super.requestRebind();
	}

	@Override
	public void setChecked(boolean Checked) {
		// the settings screen binds checked both ways: re-setting the same value would notify it again, without end
		if (this.mChecked == Checked) return;
		this.mChecked = Checked;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(AttrIds.checked);
		super.requestRebind();
	}

	@Override
	public void setStyle(@Nullable com.renvolia.templateapp.core.styles.Styles.Style Style) {
		this.mStyle = Style;
		synchronized (this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(AttrIds.style);
		super.requestRebind();
	}

	@Override
	public void setTitle(@Nullable java.lang.String Title) {
		this.mTitle = Title;
		synchronized (this) {
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(AttrIds.title);
		super.requestRebind();
	}

	@Override
	public void setSwitchThumbColor(@Nullable java.lang.Integer SwitchThumbColor) {
		this.mSwitchThumbColor = SwitchThumbColor;
		synchronized (this) {
			dirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(AttrIds.switchThumbColor);
		super.requestRebind();
	}

	@Override
	public void setSwitchTrackColor(@Nullable java.lang.Integer SwitchTrackColor) {
		this.mSwitchTrackColor = SwitchTrackColor;
		synchronized (this) {
			dirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(AttrIds.switchTrackColor);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		CompoundButton.OnCheckedChangeListener checkedChangedListenerVar = this.mOnCheckedChangedListener;
		View.OnLongClickListener longClickListenerVar = this.mOnLongClickListener;
		boolean checkedVar = this.mChecked;
		Styles.Style styleVar = this.mStyle;
		String titleVar = this.mTitle;
		Integer switchThumbColorVar = this.mSwitchThumbColor;
		Integer switchTrackColorVar = this.mSwitchTrackColor;
		// Each mask is one variable's bit plus 0x80, so a value is applied when it changes or on a
		// full rebind.
		long listenersDirty = 0x81L & dirtyFlags;
		long longClickDirty = 0x82L & dirtyFlags;
		long checkedDirty = 0x84L & dirtyFlags;
		long styleDirty = 0x88L & dirtyFlags;
		String settingsTableBackgroundColor;
		Float settingsFontSize;
		String settingsTextColor;
		String listSeparatorColor;
		// A null style, or a pass where style did not change, leaves all four values null; they
		// are only applied when styleDirty is set.
		if (styleDirty != 0 && styleVar != null) {
			settingsTextColor = styleVar.getSettingsTextColor();
			listSeparatorColor = styleVar.getListSeparatorColor();
			settingsFontSize = styleVar.getSettingsFontSize();
			settingsTableBackgroundColor = styleVar.getSettingsTableBackgroundColor();
		} else {
			settingsFontSize = null;
			settingsTableBackgroundColor = null;
			settingsTextColor = null;
			listSeparatorColor = null;
		}
		long titleDirty = dirtyFlags & 0x90L;
		long thumbColorDirty = dirtyFlags & 0xa0L;
		long trackColorDirty = dirtyFlags & 0xc0L;
		if (styleDirty != 0) {
			BindingAdapters.setBackgroundColor(this.lytBackground, listSeparatorColor);
			BindingAdapters.setBackgroundColor(this.lytSettingWrapper, settingsTableBackgroundColor);
			BindingAdapters.setTextColor(this.txtVwTitle, settingsTextColor);
			TextViewBindings.setTextSizeSP(this.txtVwTitle, settingsFontSize);
		}
		if (longClickDirty != 0) {
			this.lytSettingWrapper.setOnLongClickListener(longClickListenerVar);
		}
		if (checkedDirty != 0) {
			CompoundButtonBindingAdapter.setChecked(this.switchSetting, checkedVar);
		}
		if (thumbColorDirty != 0) {
			SwitchBindings.setThumbColor(this.switchSetting, switchThumbColorVar);
		}
		if (trackColorDirty != 0) {
			SwitchBindings.setTrackColor(this.switchSetting, switchTrackColorVar);
		}
		if (listenersDirty != 0) {
			// Installs the caller's listener together with the inverse listener so both the caller
			// and the checked field see user toggles.
			CompoundButtonBindingAdapter.setListeners(this.switchSetting, checkedChangedListenerVar, checkedChangeListener);
		}
		if (titleDirty != 0) {
			TextViewBindingAdapter.setText(this.txtVwTitle, titleVar);
		}
	}
}
