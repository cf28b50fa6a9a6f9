/*
 * Keeps the tile's views in step with a ContentBeltStationItemVM through dirty bits: setViewModel
 * sets 0x2, a change to the observed contentLocked LiveData sets 0x1, and invalidateAll sets 0x4,
 * and each asks for a rebind. executeBindings snapshots and clears the bits, re-reads only the
 * values those bits cover and pushes them to the views. The logo URL comes from the view model's
 * own station, while the name, fallback image resource and icon colour come from its
 * stationItemVM.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.adapters.IconBindingAdapter;
import app.ui.listeners.ClickListener;
import app.color.PrimaryColor;
import app.view3.RoundedCornersBindingAdapter;
import app.binding.images.ImageBindings;
import app.resources4.AttrIds;
import com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM;
import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.station.ContentBeltStationItemVM;

import com.renvolia.templateapp.core.startup.Startup;

/**
 * Binds one station tile: logo, lock icon, content description and tap-to-select, using
 * ContentBeltStationItemVM and its stationItemVM.
 */
public class StationItemBindingImpl extends StationItemBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is located by ID alone, so all four slots handed to mapBindings come from
        // binding tags.
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public StationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, holds the contentLocked LiveData. Slot 0 of the
        // array is the root stationsLayout, and slot 1 is lytImageArtWrapper, which takes the
        // click.
        super(bindingComponent, root, 1
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytImageArtWrapper.setTag(null);
        this.stationsLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 1);
        // The first full bind installs the click listener and rounded corners. With no view model
        // yet, the lock icon ends up GONE and every image and text value is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits, since 0x4 already covers them.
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
        // Any other variable id returns false; a value that is not a ContentBeltStationItemVM
        // fails the cast.
        if (AttrIds.viewModel == variableId) {
            setViewModel((ContentBeltStationItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContentBeltStationItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 refreshes the data-driven views but not the listener and corners, which are
            // guarded by 0x4 alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModel, int fieldId) {
        // Only whole-object changes of the contentLocked LiveData (local field 0) are acted on.
        // They set 0x1, so only the lock icon's visibility is recomputed.
        if (fieldId == AttrIds._all) {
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
            // Clearing under the lock lets changes that arrive mid-bind set new bits for a later
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrimaryColor viewModelPrimaryColor = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelContentLocked = null;
        StationItemVM stationItemVM = null;
        java.lang.String viewModelStationSwitcherSelectedLogoUrl = null;
        java.lang.String viewModelPrimaryColorColor = null;
        java.lang.String viewModelStationItemName = null;
        boolean viewModelContentLockedGetValue = false;
        java.lang.Integer viewModelStationSwitcherImageResId = null;
        Startup.Station viewModelStation = null;
        int viewModelContentLockedViewVISIBLEViewGONE = 0;
        Startup.Station viewModelStationItem = null;
        // localize variables for thread safety
        ContentBeltStationItemVM viewModel = this.mViewModel;

        // Worked case: a lock-only change gives dirtyFlags 0x1. This block re-reads stationItemVM
        // and the lock value, both 0x6 blocks are skipped, and only setVisibility runs at the end.
        if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
            // read viewModel.stationItemVM
            stationItemVM = viewModel.getStationItemVM();
        }


                if (stationItemVM != null) {
                    // read viewModel.stationItemVM.contentLocked
                    viewModelContentLocked = stationItemVM.getContentLocked();
                }

            // Moves the observer to the current contentLocked LiveData, or drops it when the chain
            // yields null.
            updateLiveDataRegistration(0, viewModelContentLocked);

                // The boolean starts false, so a null LiveData or a null value hides the icon.
                if (viewModelContentLocked != null) {
                    // read safeUnbox(viewModel.stationItemVM.contentLocked.getValue())
                    viewModelContentLockedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentLocked.getValue());
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelContentLockedGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(viewModel.stationItemVM.contentLocked.getValue()) ? View.VISIBLE : View.GONE
                viewModelContentLockedViewVISIBLEViewGONE = viewModelContentLockedGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // stationItemVM, set in the 0x7 block above, is available here because 0x6 falls within
        // 0x7.
        if ((dirtyFlags & 0x6L) != 0) {

                if (stationItemVM != null) {
                    // read viewModel.stationItemVM.stationItem
                    viewModelStationItem = stationItemVM.getStationItem();
                    // read viewModel.stationItemVM.stationSwitcherImageResId
                    viewModelStationSwitcherImageResId = stationItemVM.getStationSwitcherImageResId();
                    // read viewModel.stationItemVM.primaryColor
                    viewModelPrimaryColor = stationItemVM.getPrimaryColor();
                }


                if (viewModelStationItem != null) {
                    // read viewModel.stationItemVM.stationItem.name
                    viewModelStationItemName = viewModelStationItem.getName();
                }
                if (viewModelPrimaryColor != null) {
                    // read viewModel.stationItemVM.primaryColor.color
                    viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                }
        }
        // The logo URL is read from the view model's own station rather than from the stationItem
        // that supplies the name.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.station
                    viewModelStation = viewModel.getStation();
                }
                if (viewModelStation != null) {
                    // read viewModel.station.switcherSelectedLogoUrl
                    viewModelStationSwitcherSelectedLogoUrl = viewModelStation.getSwitcherSelectedLogoUrl();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // Passes the selected logo URL and the switcher image resource id; the second argument
            // and the remaining optional ones are null.
            ImageBindings.setImageUrl(this.imgVwArt, viewModelStationSwitcherSelectedLogoUrl, null, viewModelStationSwitcherImageResId, null, null, null, null, null, null, null);
            IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, viewModelPrimaryColorColor);
            // The content description, which carries the station name for accessibility services,
            // is set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.lytImageArtWrapper.setContentDescription(viewModelStationItemName);
            }
        }
        // Corner rounding on both the art and its wrapper, plus the click listener, don't depend
        // on data, so they run only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            RoundedCornersBindingAdapter.setRoundedCorners(this.imgVwArt, Boolean.TRUE, null, null, null);
            this.lytImageArtWrapper.setOnClickListener(mCallback3);
            RoundedCornersBindingAdapter.setRoundedCorners(this.lytImageArtWrapper, Boolean.TRUE, null, null, null);
        }

        // Runs for every change, including lock-only updates, after the other view updates.
        if ((dirtyFlags & 0x7L) != 0) {

            this.imgVwLockIcon.setVisibility(viewModelContentLockedViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ContentBeltStationItemVM viewModel = this.mViewModel;



        // Taps are ignored while no view model is set. sourceId is not checked, so any click
        // routed here selects the station.
        if (viewModel != null) {

            viewModel.selectStation();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
