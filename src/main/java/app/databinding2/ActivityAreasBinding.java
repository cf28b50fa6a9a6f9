/*
 * Drives the areas screen toolbar from an AreasActivityVM, using a bitmask of dirty flags to
 * decide when to refresh it. setViewModel and invalidateAll set bits under the object's lock and
 * request a rebind. executeBindings later takes a snapshot of the bits, clears them, reads
 * strings, style, area config, onboarding state and navigation listener from the view model, and
 * pushes them onto the toolbar. Bit 1 marks a new view model and bit 2 a full refresh; either one
 * rebinds every toolbar property, while bits 4 and 8 are set only inside a pass to choose the
 * title margin.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;

import app.binding.adapters.NavigationClickListener;
import app.binding.adapters.ToolbarBindings;
import app.BR;
import app.R;
import app.binding.BindingAdapters;
import com.renvolia.templateapp.viewmodel.activity.areas.AreasActivityVM;

/**
 * Binds the areas screen toolbar to a AreasActivityVM: title, colours, back-button description
 * and navigation. Navigation is switched off while onboarding.
 */
public class ActivityAreasBinding extends ActivityAreasBinding2 {
    /**
     * There are no included layouts; both static fields are passed to mapBindings by the public
     * constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout containerLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 2 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps views that have ids but no binding tags to slots: slot 2 is the app bar and slot 3
        // the frame container. Slots 0 and 1 are the tagged root and toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.frameContainer, 3);
    }

    public ActivityAreasBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots, filled from the root through its tags and the id map above, then
        // unpacked by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityAreasBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (FrameLayout) bindings[3], (AIMToolbar) bindings[1]);
        this.containerLayout = (LinearLayout) bindings[0];
        // The binding tags are not needed once the array is built, so they are cleared.
        this.containerLayout.setTag(null);
        this.toolbar.setTag(null);
        this.setRootTag(root);
        // Schedules the first pass so the toolbar is filled even if no view model is ever set.
        // With a null model the toolbar gets a null title and null colours, and navigation stays
        // enabled.
        this.invalidateAll();
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id. A value of another type fails
     * the cast with a ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((AreasActivityVM)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable AreasActivityVM viewModel) {
        this.viewModel = viewModel;
        // Flag updates are synchronized because executeBindings reads and clears the same field
        // under this lock.
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags= 0L;
        }

        AreasActivityVM vm = this.viewModel;
        String mToolbarTitle = null;
        boolean safeUnboxOnboarding = false;
        String mPrimaryBackgroundColor = null;
        boolean mToolbarNavigationEnabled = false;
        NavigationClickListener mOnNavigationClickListener = null;
        String mTextColor = null;
        String backButton = null;
        // Mask 3 covers bit 1 from setViewModel and bit 2 from invalidateAll, so a new model and a
        // full refresh take the same path.
        if((dirtyFlags & 3L) != 0L) {
            Startup.AreaConfig mAreaConfig = null;
            Languages.Language.Strings mStrings = null;
            Styles.Style mStyle = null;
            // With a null view model every value keeps its default: null texts and colours, no
            // listener, and onboarding false.
            if(vm != null) {
                mStrings = vm.getStrings();
                mStyle = vm.getStyle();
                mOnNavigationClickListener = vm.getNavigationClickListener();
                safeUnboxOnboarding = vm.getOnBoarding();
                mAreaConfig = vm.getAreaConfig();
            }

            // Bit 8 marks onboarding, bit 4 its absence; they pick the title margin below
            if((dirtyFlags & 3L) != 0L) {
                if(safeUnboxOnboarding) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            if (mStrings != null)
                backButton = mStrings.getAccess_back_button();

            if(mStyle != null) {
                mPrimaryBackgroundColor = mStyle.getPrimaryBackgroundColor();
                mTextColor = mStyle.getMenuTextColor();
            }

            // Navigation is enabled exactly when the screen is not onboarding.
            mToolbarNavigationEnabled = safeUnboxOnboarding == false;
            if(mAreaConfig != null) {
                mToolbarTitle = mAreaConfig.getTitle();
            }
        }

        float largeSpacing = 0.0F;
        float zeroSpacing = 0.0F;
        // Only the dimension that will be used is loaded: onboarding true sets bit 8 and loads
        // large_spacing, and false sets bit 4 and loads zero_dp.
        if((dirtyFlags & 8L) != 0L) {
            largeSpacing = this.getRoot().getContext().getResources().getDimension(R.dimen.large_spacing);
        }

        if((dirtyFlags & 4L) != 0L) {
            zeroSpacing = this.getRoot().getContext().getResources().getDimension(R.dimen.zero_dp);
        }

        long viewModelFlags = dirtyFlags & 3L;
        float titleMarginStart = 0.0F;
        if(viewModelFlags != 0L) {
            // Example: getOnBoarding() true gives a title margin of large_spacing with navigation
            // disabled; false gives zero_dp with navigation enabled.
            if(safeUnboxOnboarding) {
                titleMarginStart = largeSpacing;
            } else {
                titleMarginStart = zeroSpacing;
            }
        }

        if(viewModelFlags != 0L) {
            ToolbarBindings.setAIMToolbarTitleMarginStart(this.toolbar, titleMarginStart);
            BindingAdapters.setBackgroundColor(this.toolbar, mPrimaryBackgroundColor);
            this.toolbar.setNavigationContentDescription(backButton);
            this.toolbar.setTitle(mToolbarTitle);
            ToolbarBindings.setAIMToolbarTitleTextColor(this.toolbar, mTextColor);
            // No custom icon or icon tint is passed, only the enabled state and the view model's
            // listener.
            ToolbarBindings.setToolbarNavigation(this.toolbar, (Drawable)null, (Integer) null, Boolean.valueOf(mToolbarNavigationEnabled), mOnNavigationClickListener);
        }

    }

    /**
     * Returns true from construction, or after any setter, until executeBindings clears the flags.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 2 alone falls inside mask 3 and rebinds
            // everything.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    /**
     * No observable fields are registered, since the local field count passed to the superclass is
     * 0, so there is never a field change to handle.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
