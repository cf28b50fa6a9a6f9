/*
 * Binds a settings link row, with its background, click wrapper, title text and next-indicator
 * icon, to four variables: style, title, click listener and primary color. Each setter stores its
 * value, sets its own dirty bit and requests a rebind. executeBindings snapshots and clears the
 * bits and reapplies only the views whose variables changed. No LiveData is observed, so new
 * values reach the views only through the setters or invalidateAll.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.BR;

public class SettingLinkRowBinding extends SettingLinkRowBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings fills just the four bound
        // views at indexes 0 to 3.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x10. Bit
     * meanings are in the flag mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;

    public SettingLinkRowBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingLinkRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
                , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[1]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
        );
        this.imgVwNextIndicator.setTag(null);
        this.lytBackground.setTag(null);
        this.lytSettingLinkWrapper.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings (0x11, 0x18, 0x14, 0x12), so this
                // single bit reapplies all views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so every field change is ignored and returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter called during this pass
        // marks the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String styleHighlightedPanelColor = null;
        com.renvolia.templateapp.core.styles.Styles.Style style = mStyle;
        java.lang.String styleSettingsTextColor = null;
        java.lang.String styleListSeparatorColor = null;
        java.lang.Float styleSettingsFontSizeGetStyleSettingsFontSize = null;
        java.lang.String styleSettingsTableBackgroundColor = null;
        java.lang.Float styleHighlightedPanelOpacityGetStyleHighlightedPanelOpacity = null;
        java.lang.String title = mTitle;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String primaryColor = mPrimaryColor;

        // Style values are read only when style changed or everything was invalidated. A null
        // style leaves all six values null, and those nulls are handed to the adapters. Example:
        // setStyle sets 0x1, so this block and the 0x11 apply block run while the 0x18, 0x14 and
        // 0x12 blocks are skipped.
        if ((dirtyFlags & 0x11L) != 0) {



                if (style != null) {
                    // read style.highlightedPanelColor
                    styleHighlightedPanelColor = style.getHighlightedPanelColor();
                    // read style.settingsTextColor
                    styleSettingsTextColor = style.getSettingsTextColor();
                    // read style.listSeparatorColor
                    styleListSeparatorColor = style.getListSeparatorColor();
                    // read style.settingsFontSize
                    styleSettingsFontSizeGetStyleSettingsFontSize = style.getSettingsFontSize();
                    // read style.settingsTableBackgroundColor
                    styleSettingsTableBackgroundColor = style.getSettingsTableBackgroundColor();
                    // read style.highlightedPanelOpacity
                    styleHighlightedPanelOpacityGetStyleHighlightedPanelOpacity = style.getHighlightedPanelOpacity();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // 0x18 reapplies the icon color when primaryColor changed or on invalidate-all.
            app.binding.adapters.IconBindingAdapter.setImageIconColor(this.imgVwNextIndicator, primaryColor);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The wrapper gets two adapter calls from the same settingsTableBackgroundColor, the
            // second adding the highlighted panel color and opacity.
            app.binding.BindingAdapters.setBackgroundColor(this.lytBackground, styleListSeparatorColor);
            app.binding.BindingAdapters.setBackgroundColor(this.lytSettingLinkWrapper, styleSettingsTableBackgroundColor);
            app.binding.BindingAdapters.setBackgroundRippleDrawableColor(this.lytSettingLinkWrapper, styleSettingsTableBackgroundColor, styleHighlightedPanelColor, styleHighlightedPanelOpacityGetStyleHighlightedPanelOpacity);
            app.binding.BindingAdapters.setTextColor(this.txtVwTitle, styleSettingsTextColor);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwTitle, styleSettingsFontSizeGetStyleSettingsFontSize);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // 0x14 re-sets the wrapper's click listener. A null value is passed straight to
            // setOnClickListener.
            this.lytSettingLinkWrapper.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // 0x12 re-sets the title text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts the four variable ids above. Any other id returns false without changing state.
        boolean variableSet = true;
        if (BR.style == variableId) {
            setStyle((com.renvolia.templateapp.core.styles.Styles.Style) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.primaryColor == variableId) {
            setPrimaryColor((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStyle(@Nullable com.renvolia.templateapp.core.styles.Styles.Style style) {
        // Each setter follows the same order: store the value, set its bit under the lock,
        // announce the property, then request a rebind.
        this.mStyle = style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setPrimaryColor(@Nullable String primaryColor) {
        this.mPrimaryColor = primaryColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.primaryColor);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): title
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): primaryColor
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
