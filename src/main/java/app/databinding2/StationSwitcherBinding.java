/*
 * Binds a station switcher tile to a ContentBeltStationItemVM. executeBindings reads the view
 * model's nested StationItemVM, its station, style and primary color, then pushes the logo,
 * lock-icon tint, background color, content description and lock visibility onto four views. A
 * dirty-flag bitmask records what changed and is guarded by synchronizing on the binding:
 * setViewModel, the contentLocked LiveData observer and invalidateAll set bits, and
 * executeBindings clears them and updates only the views those bits cover. Clicks on the image
 * wrapper call selectStation on whichever view model is current at click time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.BindingAdapters;
import callback.ItemClickListener;
import callback.ItemClickListener.ItemClickCallback;
import app.color.PrimaryColor;
import app.binding.images.ImageBindings;
import app.BR;
import app.view3.RoundedCornersBindingAdapter;
import com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM;
import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.station.ContentBeltStationItemVM;
import app.binding.adapters.IconBindingAdapter;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;

public class StationSwitcherBinding extends StationSwitcherBindingBase implements ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Both tables are null, so this layout has no includes and no views found by id; mapBindings
     * locates all four views by their binding tags alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Nullable
    private final View.OnClickListener mCallback1;

    public StationSwitcherBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills a four-slot array that the private constructor casts by index: 2 is
        // the art image, 3 the lock icon, 1 the image wrapper and 0 the stations layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private StationSwitcherBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single contentLocked LiveData
        // registered under id 0 in executeBindings.
        super(bindingComponent, root, 1
              , (AIMImageView) bindings[2]
              , (AIMImageView) bindings[3]
              , (FrameLayout) bindings[1]
              , (FrameLayout) bindings[0]
        );
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytImageArtWrapper.setTag(null);
        this.stationsLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        // The first binding pass is requested with only the full-rebind bit set, and that bit
        // falls inside every mask tested in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, because 0x4 already selects the
                // 0x7, 0x6 and 0x4 blocks, so the other bits add nothing.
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
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so the caller knows the
        // variable is not part of this layout, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ContentBeltStationItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final ContentBeltStationItemVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 selects the 0x7 and 0x6 blocks in executeBindings but not the 0x4 block, so the
            // click listener and rounded corners from the first pass are left untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Id 0 is the only registered local field, the contentLocked LiveData; any other id
        // reports no change.
        switch (localFieldId) {
        case 0 :
            return onContentLockedChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onContentLockedChanged(MutableLiveData<Boolean> LiveDataContentLocked, int fieldId) {
        switch (fieldId) {
            // Only the whole-object change id marks bit 0x1 and schedules a rebind; any other
            // field id returns false.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        final ContentBeltStationItemVM viewModel = this.mViewModel;

        // With a null view model a click does nothing; sourceId is not inspected because this
        // layout has a single click callback.
        if (viewModel != null) {
            viewModel.selectStation();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive while the views are
            // being updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final ContentBeltStationItemVM viewModel = this.mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxContentLockedViewModelGetValueBooleanViewVISIBLEViewGONE = 0;
        // field viewModel.station.switcherSelectedLogoUrl
        String viewModelStationSwitcherSelectedLogoUrl = null;
        // field stationItemVM.stationSwitcherImageResId
        Integer stationItemVMViewModelStationSwitcherImageResId = null;
        // field stationItemVM.stationItem.name
        String viewModelStationItemName = null;
        // field stationItemVM.style.menuStationBackgroundColor
        String viewModelStyleMenuStationBackgroundColor = null;
        // field stationItemVM.primaryColor.color
        String viewModelPrimaryColorColor = null;

        // Any dirty bit reaches this block, so the lock state is re-read even when only the
        // LiveData fired (0x1).
        if ((dirtyFlags & 0x7L) != 0) {
            // field viewModel.stationItemVM
            final StationItemVM stationItemVMViewModel = (viewModel != null ? viewModel.getStationItemVM() : null);
            // field stationItemVM.contentLocked
            final LiveData<Boolean> contentLocked = (stationItemVMViewModel != null ? stationItemVMViewModel.getContentLocked() : null);

            // Registering the current LiveData on every pass under id 0 moves observation to the
            // new view model's LiveData after setViewModel.
            updateLiveDataRegistration(0, contentLocked);

            // safeUnbox turns a missing LiveData or a null value into false, so the icon stays
            // GONE until a true value arrives.
            boolean androidDatabindingComAndroidxDatabindingViewDataBindingSafeUnboxContentLockedViewModelGetValueBoolean = safeUnbox(contentLocked != null ? contentLocked.getValue() : null);
            if(androidDatabindingComAndroidxDatabindingViewDataBindingSafeUnboxContentLockedViewModelGetValueBoolean) {
                    dirtyFlags |= 0x10L;
            } else {
                    dirtyFlags |= 0x8L;
            }
            // the lock icon is only shown while the content is locked
            androidxDatabindingViewDataBindingSafeUnboxContentLockedViewModelGetValueBooleanViewVISIBLEViewGONE = androidDatabindingComAndroidxDatabindingViewDataBindingSafeUnboxContentLockedViewModelGetValueBoolean ? View.VISIBLE : View.GONE;

            // Example: a LiveData-only change leaves dirtyFlags at 0x1, and 0x1 & 0x6 is 0, so
            // these reads and the image, color and description setters below are skipped and only
            // visibility changes.
            if ((dirtyFlags & 0x6L) != 0) {
                Startup.Station stationItemVMViewModelStationItem = null;
                Styles.Style stationItemVMViewModelStyle = null;
                PrimaryColor stationItemVMViewModelPrimaryColor = null;

                if (stationItemVMViewModel != null) {
                    // read stationItemVM.stationItem
                    stationItemVMViewModelStationItem = stationItemVMViewModel.getStationItem();
                    // read stationItemVM.stationSwitcherImageResId
                    stationItemVMViewModelStationSwitcherImageResId = stationItemVMViewModel.getStationSwitcherImageResId();
                    // read stationItemVM.style
                    stationItemVMViewModelStyle = stationItemVMViewModel.getStyle();
                    // read stationItemVM.primaryColor
                    stationItemVMViewModelPrimaryColor = stationItemVMViewModel.getPrimaryColor();
                }

                if (stationItemVMViewModelStationItem != null) {
                    // read stationItemVM.stationItem.name
                    viewModelStationItemName = stationItemVMViewModelStationItem.getName();
                }
                if (stationItemVMViewModelStyle != null) {
                    // read stationItemVM.style.menuStationBackgroundColor
                    viewModelStyleMenuStationBackgroundColor = stationItemVMViewModelStyle.getMenuStationBackgroundColor();
                }
                if (stationItemVMViewModelPrimaryColor != null) {
                    // read stationItemVM.primaryColor.color
                    viewModelPrimaryColorColor = stationItemVMViewModelPrimaryColor.getColor();
                }

                // read viewModel.station
                Startup.Station viewModelStation = (viewModel != null) ? viewModel.getStation() : null;
                // read viewModel.station.switcherSelectedLogoUrl
                viewModelStationSwitcherSelectedLogoUrl = (viewModelStation != null) ? viewModelStation.getSwitcherSelectedLogoUrl() : null;
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The logo URL comes from viewModel.station while the resource id comes from the
            // nested StationItemVM; either may be null when its source object is missing.
            ImageBindings.setImageUrl(this.imgVwArt, viewModelStationSwitcherSelectedLogoUrl, null, stationItemVMViewModelStationSwitcherImageResId, null, null, null, null, null, null, null);
            IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, viewModelPrimaryColorColor);
            BindingAdapters.setBackgroundColor(this.lytImageArtWrapper, viewModelStyleMenuStationBackgroundColor);
            // The content description is applied only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.lytImageArtWrapper.setContentDescription(viewModelStationItemName);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.imgVwLockIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxContentLockedViewModelGetValueBooleanViewVISIBLEViewGONE);
        }
        // Only invalidateAll sets 0x4, so the listener and rounded corners are applied in the
        // first pass and again only after another full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.lytImageArtWrapper.setOnClickListener(mCallback1);
            RoundedCornersBindingAdapter.setRoundedCorners(this.lytImageArtWrapper, true, null, null, null);
        }
    }
    // dirty flags: 0x1 contentLocked, 0x2 viewModel, 0x4 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
