/*
 * Binds the station-selection screen's app bar and toolbar to a DefaultStationSelectionActivityVM.
 * Setting the view model, a change in its loading LiveData, or invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, and updates only the views each bit affects. Toolbar colour, title, back-button
 * description, title margin and navigation are refreshed only for view-model or full
 * invalidations. App bar visibility is also recomputed when loading changes, and loading is read
 * and observed only while onboarding is true.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.activity.defaultstationselection.DefaultStationSelectionActivityVM;
import app.BR;
import app.resources4.DimenIds;
import app.resources4.ViewIds;
import app.binding.BindingAdapters;
import app.binding.adapters.ToolbarBindings;
import app.binding.adapters.NavigationClickListener;

public class ActivityDefaultStationSelectionBinding extends ActivityStationSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // frameContainer has an id but no bound expressions; mapping it to slot 3 lets the
        // constructor fetch it from the bindings array and hand it to the superclass.
        sViewsWithIds.put(ViewIds.frameContainer, 3);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll call replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityDefaultStationSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of view slots mapBindings fills: root, app bar, toolbar and frame
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDefaultStationSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields, which is only the loading LiveData at id 0.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[1]
            , (FrameLayout) bindings[3]
            , (AIMToolbar) bindings[2]
            );
        // Clears the tag the layout used to locate this view during mapping; the root gets its
        // binding tag from setRootTag instead.
        this.appBarLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone passes both the 0x7 and 0x6 masks, so
                // every view is refreshed on the next pass.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so the caller can try another
        // binding, and a value of the wrong type fails on the cast.
        if (BR.viewModel == variableId) {
            setViewModel((DefaultStationSelectionActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DefaultStationSelectionActivityVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a view-model change, which refreshes both the toolbar fields and the app
            // bar visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(MutableLiveData<Boolean> Loading, int fieldId) {
        // LiveData changes are reported with BR._all, so any other field id is ignored and
        // schedules no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change arriving during this pass
            // sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DefaultStationSelectionActivityVM viewModel = this.viewModel;
        boolean showNavigation = false;
        boolean onBoarding = false;
        String backButtonDescription = null;
        String title = null;
        String menuTextColor = null;
        NavigationClickListener navigationClickListener = null;
        String primaryBackgroundColor = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                Languages.Language.Strings strings = null;
                Startup.UserSelectDefaultStationDefinition userSelectDefaultStationDefinition = null;
                Styles.Style style = null;
                // With a null view model every toolbar value stays null or false, so the views are
                // cleared rather than left stale.
                if (viewModel != null) {
                    strings = viewModel.getStrings();
                    userSelectDefaultStationDefinition = viewModel.getUserSelectDefaultStationDefinition();
                    style = viewModel.getStyle();
                    navigationClickListener = viewModel.getNavigationClickListener();
                }
                backButtonDescription = (strings != null) ? strings.getAccess_back_button() : null;
                title = (userSelectDefaultStationDefinition != null) ? userSelectDefaultStationDefinition.getTitle() : null;
                if (style != null) {
                    primaryBackgroundColor = style.getPrimaryBackgroundColor();
                    menuTextColor = style.getMenuTextColor();
                }
            }

            if (viewModel != null) {
                // Read for every dirty bit, including a loading-only change, because both the
                // visibility and the spacing choice depend on it.
                onBoarding = viewModel.getOnBoarding();
            }
            // 0x40 (onboarding) or 0x20 (not) decides below whether the loading LiveData has to be
            // read at all.
            if((dirtyFlags & 0x7L) != 0) {
                if(onBoarding) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // 0x100 or 0x80 picks which single spacing dimension is loaded, so only one resource
            // lookup happens per pass.
            if((dirtyFlags & 0x6L) != 0) {
                if(onBoarding) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                showNavigation = !onBoarding;
            }
        }

        // loading is only read while onboarding
        boolean loadingValue = false;
        if ((dirtyFlags & 0x40L) != 0) {
            LiveData<Boolean> loading = null;
            if (viewModel != null) {
                loading = viewModel.getLoading();
            }
            updateLiveDataRegistration(0, loading);
            // safeUnbox turns a null LiveData or null value into false.
            loadingValue = ViewDataBinding.safeUnbox((loading != null) ? (loading.getValue()) : (null));
        }

        float largeSpacing = 0;
        if ((dirtyFlags & 0x100L) != 0) {
            largeSpacing = getRoot().getContext().getResources().getDimension(DimenIds.large_spacing);
        }
        float zeroSpacing = 0;
        if ((dirtyFlags & 0x80L) != 0) {
            zeroSpacing = getRoot().getContext().getResources().getDimension(DimenIds.zero_dp);
        }

        int appBarVisibility = 0;
        if ((dirtyFlags & 0x7L) != 0) {
            // Forces false when not onboarding, e.g. onBoarding false with loading true still
            // gives VISIBLE; only onBoarding true with loading true gives GONE.
            if (!onBoarding) {
                loadingValue = false;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // 0x10 and 0x8 record which loading branch was taken; nothing later in this method
                // reads them.
                dirtyFlags |= loadingValue ? 0x10L : 0x8L;
            }
            appBarVisibility = loadingValue ? View.GONE : View.VISIBLE;
        }

        float titleMarginStart = 0;
        if ((dirtyFlags & 0x6L) != 0) {
            // With onBoarding true the title is indented by large_spacing; otherwise by zero_dp.
            titleMarginStart = onBoarding ? largeSpacing : zeroSpacing;
        }

            // A loading-only change (bit 0x1) reaches only this visibility update; the toolbar
            // block below needs 0x2 or 0x4.
            if ((dirtyFlags & 0x7L) != 0) {
                    this.appBarLayout.setVisibility(appBarVisibility);
            }
            if ((dirtyFlags & 0x6L) != 0) {
                    BindingAdapters.setBackgroundColor(this.toolbar, primaryBackgroundColor);
                    this.toolbar.setNavigationContentDescription(backButtonDescription);
                    this.toolbar.setTitle(title);
                    ToolbarBindings.setAIMToolbarTitleMarginStart(this.toolbar, titleMarginStart);
                    ToolbarBindings.setAIMToolbarTitleTextColor(this.toolbar, menuTextColor);
                    // No custom icon or drawable is passed, and the navigation button is shown
                    // only when the screen is not in onboarding.
                    ToolbarBindings.setToolbarNavigation(this.toolbar, (Drawable) null, (Integer) null, Boolean.valueOf(showNavigation), navigationClickListener);
            }
    }
}
