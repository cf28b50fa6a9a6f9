/*
 * Binds one station switcher cell to a StationListItemVM. It fills the logo, lock icon, content
 * description, tag and background colour, and routes clicks on the cell to selectStation.
 * dirtyFlags records pending work: bit 1 means the content-locked LiveData changed, bit 2 a new
 * view model and bit 4 a full rebind. setViewModel, onFieldChange and invalidateAll set these
 * bits, and executeBindings reads and clears them and then updates only the views those bits
 * affect. The content-locked LiveData is registered as observed field 0 on each pass, so changes
 * to its value mark bit 1.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.BindingAdapters;
import app.binding.adapters.IconBindingAdapter;
import app.view3.RoundedCornersBindingAdapter;
import app.binding.images.ImageBindings;
import app.color.PrimaryColor;
import com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM;
import com.renvolia.templateapp.viewmodel.adapter.stations.StationListItemVM;
import app.resources4.AttrIds;
import callback.ItemClickListener;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;

public class StationSwitcherItemBinding2 extends StationGridCellBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;


    /**
     * Starts at -1 so every bit is set before the constructor's invalidateAll narrows it to 4.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final AIMAspectRatioFrameLayout aspectRatioLayout;
    @Nullable
    private final View.OnClickListener mCallback;


    /**
     * mapBindings scans root for the 4 bound views and returns them in an array indexed 0 to 3,
     * which the private constructor unpacks.
     */
    public StationSwitcherItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
        );
    }

    private StationSwitcherItemBinding2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Indices 1 to 3 go to the parent constructor, and index 0, the root aspect-ratio layout,
        // is kept here; the 1 is the count of observed fields, matching LiveData slot 0.
        super(bindingComponent, root, 1, (AIMImageView) bindings[3], (ImageView) bindings[2], (FrameLayout) bindings[1]);

        this.imgVwLockIcon.setTag(null);
        this.imgVwStationLogo.setTag(null);
        this.lytCellBackground.setTag(null);
        this.aspectRatioLayout = (AIMAspectRatioFrameLayout) bindings[0];
        this.aspectRatioLayout.setTag(null);
        this.setRootTag(root);
        this.mCallback = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 instead of OR-ing it drops bits 1 and 2, which costs nothing because the
            // 7 and 6 masks checked in executeBindings both include bit 4.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the content-locked LiveData registered in
        // executeBindings; other slots report no change.
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModelContentLocked((MutableLiveData) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModelContentLocked(MutableLiveData<Boolean> modelContentLocked, int fieldId) {
        // Only a whole-value change marks bit 1; returning true tells the base class a rebind is
        // needed, and other field ids are ignored.
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                this.dirtyFlags = dirtyFlags | 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setViewModel(@Nullable StationListItemVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Marks bit 2 so the next pass reruns the view-model-dependent blocks; it does not
            // redo the one-time settings under bit 4.
            this.dirtyFlags = dirtyFlags | 2L;
        }

        this.notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (AttrIds.viewModel == variableId) {
            this.setViewModel((StationListItemVM) value);
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Styles.Style style;
        PrimaryColor primaryColor;
        Integer stationSwitcherImageResId;
        LiveData<Boolean> contentLockedLd;
        Startup.Station stationItem;
        String stationName;
        String stationId;
        String logoUrl;

        synchronized (this) {
            // Copying and clearing under the lock means changes made while binding set fresh bits
            // for a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        StationListItemVM _vm = this.viewModel;

        boolean lockVisibility = false;

        StationItemVM vm = null;
        // Example: after setViewModel alone the flags are 2, so this block and the mask-6 block
        // run but the mask-4 block does not; after a LiveData change alone the flags are 1, and
        // only the lock visibility is refreshed.
        if ((dirtyFlags & 7L) != 0L) {
            if (_vm != null) {
                vm = _vm.getStationItemVM();
            }

            if (vm != null) {
                contentLockedLd = vm.getContentLocked();
            } else {
                contentLockedLd = null;
            }
            // Re-registering on every pass moves the observer to the current view model's
            // LiveData, or drops it when there is none.
            this.updateLiveDataRegistration(0, contentLockedLd);


            Boolean contentLocked = contentLockedLd != null ? contentLockedLd.getValue() : null;
            // safeUnbox turns a null Boolean into false, so a missing view model, LiveData or
            // value hides the lock icon.
            boolean contentLockedVisible = ViewDataBinding.safeUnbox(contentLocked);
            if ((dirtyFlags & 7L) != 0L) {
                if (contentLockedVisible) {
                    dirtyFlags = dirtyFlags | 16L;
                } else {
                    dirtyFlags = dirtyFlags | 8L;
                }
            }

            lockVisibility = contentLockedVisible;
        }

        String background = null;
        String iconColor = null;

        if ((dirtyFlags & 6L) != 0L) {
            if (vm != null) {
                stationItem = vm.getStationItem();
                stationSwitcherImageResId = vm.getStationSwitcherImageResId();
                style = vm.getStyle();
                primaryColor = vm.getPrimaryColor();
            } else {
                stationSwitcherImageResId = null;
                style = null;
                primaryColor = null;
                stationItem = null;
            }

            if (stationItem != null) {
                logoUrl = stationItem.getSwitcherSelectedLogoUrl();
                stationName = stationItem.getName();
                stationId = stationItem.getStationId();
            } else {
                logoUrl = null;
                stationName = null;
                stationId = null;
            }

            background = style != null ? style.getPrimaryBackgroundColor() : null;


            if (primaryColor != null) {
                iconColor = primaryColor.getColor();
            }
        } else {
            logoUrl = null;
            stationName = null;
            stationId = null;
            stationSwitcherImageResId = null;
        }

        if ((7L & dirtyFlags) != 0L) {
            this.imgVwLockIcon.setVisibility(lockVisibility
                    ? View.VISIBLE
                    : View.GONE);
        }

        if ((dirtyFlags & 6L) != 0L) {
            IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, iconColor);
            ImageBindings.setImageUrl(
                    this.imgVwStationLogo,
                    logoUrl,
                    null,
                    stationSwitcherImageResId,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
            );
            BindingAdapters.setAIMTag(this.lytCellBackground, stationId);
            BindingAdapters.setBackgroundColor(this.aspectRatioLayout, background);

            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.lytCellBackground.setContentDescription(stationName);
            }
        }

        // Runs only on a full rebind: rounded corners, the click listener and the 1.0 aspect ratio
        // do not depend on the view model.
        if ((dirtyFlags & 4L) != 0L) {
            RoundedCornersBindingAdapter.setRoundedCorners(this.imgVwStationLogo, true, null, null, null);
            this.lytCellBackground.setOnClickListener(this.mCallback);
            this.aspectRatioLayout.setAspectRatio((float) 1.0);
        }

    }


    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The view model is read at click time, so the one set most recently receives the call,
        // and a click with none set does nothing; sourceId is not consulted.
        StationListItemVM _vm = this.viewModel;
        if (_vm != null) {
            _vm.selectStation();
        }
    }
}
