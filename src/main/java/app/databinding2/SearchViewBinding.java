/*
 * Applies three plain variables (font, accent and iconifiedByDefault) to a single search view.
 * Each setter stores its value, sets its own dirty bit (0x1, 0x2 or 0x4) and requests a rebind,
 * while invalidateAll sets 0x8. executeBindings unboxes the boxed values, mapping null to 0 or
 * false, and updates the view only for the groups whose bits are set. Nothing is observed, so
 * onFieldChange always returns false.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.BR;

public class SearchViewBinding extends SearchViewBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sparseIntArray;
    private long mDirtyFlags = -1L;

    static {
        includedLayouts = null;
        sparseIntArray = null;
    }

    public SearchViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the search view is the root, at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, sparseIntArray));
    }

    private SearchViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.renvolia.framework.mvvvm.view.AIMSearchView) bindings[0]
        );
        this.searchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings (0xa, 0xc and 0x9), so one
                // invalidation reapplies all three values.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the three handled here, so callers learn that this
        // layout has no such variable.
        boolean variableSet = true;
        if (BR.font == variableId) {
            setFont((String) variable);
        }
        else if (BR.accent == variableId) {
            // The casts assume the value has the declared type; a value of any other type throws
            // ClassCastException.
            setAccent((Integer) variable);
        }
        else if (BR.iconifiedByDefault == variableId) {
            setIconifiedByDefault((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFont(@Nullable String Font) {
        this.mFont = Font;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.font);
        super.requestRebind();
    }
    @Override
    public void setAccent(@Nullable Integer Accent) {
        this.mAccent = Accent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.accent);
        super.requestRebind();
    }
    @Override
    public void setIconifiedByDefault(@Nullable Boolean IconifiedByDefault) {
        this.mIconifiedByDefault = IconifiedByDefault;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.iconifiedByDefault);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // font
        java.lang.String font = mFont;
        // accent
        java.lang.Integer accent = mAccent;
        // iconifiedByDefault
        java.lang.Boolean iconifiedByDefault = mIconifiedByDefault;
        // safeUnbox(accent)
        int accentSafeUnbox = 0;
        // safeUnbox(iconifiedByDefault)
        boolean iconifiedByDefaultSafeUnbox = false;

        // 0xa combines accent 0x2 with invalidation 0x8; a null accent becomes 0.
        if ((dirtyFlags & 0xaL) != 0) {
                // read safeUnbox(accent)
                accentSafeUnbox = ViewDataBinding.safeUnbox(accent);
        }
        // 0xc combines iconifiedByDefault 0x4 with invalidation; a null value becomes false.
        if ((dirtyFlags & 0xcL) != 0) {
                // read safeUnbox(iconifiedByDefault)
                iconifiedByDefaultSafeUnbox = ViewDataBinding.safeUnbox(iconifiedByDefault);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.searchView.setIconifiedByDefault(iconifiedByDefaultSafeUnbox);
        }
        // 0x9 combines font 0x1 with invalidation; the string is passed as it is, null included.
        if ((dirtyFlags & 0x9L) != 0) {

            app.binding.adapters.SearchViewBindingAdapter.setText(this.searchView, font);
        }
        if ((dirtyFlags & 0xal) != 0) {

            app.binding.adapters.SearchViewBindingAdapter.setText(this.searchView, java.lang.Integer.valueOf(accentSafeUnbox));
        }
    }
    /* flag mapping
        flag 0 (0x1L): font
        flag 1 (0x2L): accent
        flag 2 (0x4L): iconifiedByDefault
        flag 3 (0x8L): null
    flag mapping end*/
}
