/*
 * Builds and refreshes a station-switcher row from a ContentBeltStationItemVM, drawing most values
 * from its nested StationItemVM and the logo URL from its own Station. Bits in dirtyFlags record
 * what changed: 0x1 the contentLocked LiveData, 0x2 a new view model, and 0x4 a full invalidation.
 * The setters only set bits and request a rebind, and executeBindings consumes the bits. A click
 * on the art wrapper calls selectStation on the current view model.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.ClickListener;
import app.BR;

/**
 * Binds one station-switcher row: art image, lock icon and a clickable wrapper, redrawn from a
 * ContentBeltStationItemVM whose contentLocked LiveData is observed as local field 0.
 */
public class StationSwitcherItemBinding extends StationsItemViewThemeOneBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds;

    static {
        includedLayouts = null;
        // No view is looked up by id alone, so every slot that mapBindings fills comes from a
        // tagged view.
        viewIds = null;
    }

    @Nullable
    private final android.view.View.OnClickListener onClickListener;
    private long dirtyFlags;

    public StationSwitcherItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 4 is the number of view slots that mapBindings returns for this layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    private StationSwitcherItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Casts each slot to the view type the base constructor expects; the 1 is the count of
        // observed local fields.
        super(bindingComponent, root, 1, (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[2],
                (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[3],
                (android.widget.FrameLayout) bindings[1], (android.widget.FrameLayout) bindings[0]);
        this.dirtyFlags = -1L;
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytImageArtWrapper.setTag(null);
        this.stationsLayout.setTag(null);
        setRootTag(root);
        this.onClickListener = new app.ui.listeners.ClickListener(this, 1);
        // Replaces the -1 with 0x4, which lies inside masks 0x6 and 0x7 as well, so the first pass
        // draws everything and attaches the click listener.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A variable of another type fails this cast with a ClassCastException; any other id
            // returns false.
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.station.ContentBeltStationItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.station.ContentBeltStationItemVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 forces the next pass to re-read all derived values and re-register the LiveData.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onContentLockedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onContentLockedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ContentLocked, int fieldId) {
        // Only whole-object notifications set 0x1; the true result lets the base class schedule
        // executeBindings.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so changes made during the update set new bits
        // for a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.station.ContentBeltStationItemVM viewModel = this.viewModel;
        int lockIconVisibility = 0;
        String stationSwitcherSelectedLogoUrl = null;
        java.lang.String iconColor = null;
        java.lang.String stationsItemBackgroundColor = null;
        java.lang.Integer stationSwitcherImageResId = null;
        java.lang.String viewModelStationItemName = null;
        com.renvolia.templateapp.core.startup.Startup.Station vmStation = null;
        com.renvolia.templateapp.core.styles.Styles.Style vmStyle = null;
        com.renvolia.templateapp.core.startup.Startup.Station vmStationItem = null;
        app.color.PrimaryColor vmPrimaryColor = null;
        com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM vmStationItemVM = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> streamingContentLockedFlag = null;
        java.lang.Boolean contentLockedFlag = false;

        // The nested item view model is fetched only here, which is enough for the 0x6 block below
        // because every bit of 0x6 also matches 0x7.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                vmStationItemVM = viewModel.getStationItemVM();
            }
            if (vmStationItemVM != null) {
                streamingContentLockedFlag = vmStationItemVM.getContentLocked();
            }
            // Registers the current LiveData as field 0, dropping any earlier one, or stops
            // observing it when null is passed.
            updateLiveDataRegistration(0, streamingContentLockedFlag);

            if (streamingContentLockedFlag != null) {
                contentLockedFlag = streamingContentLockedFlag.getValue();
            }
            // A null LiveData or a null value becomes false, which gives GONE below.
            contentLockedFlag = androidx.databinding.ViewDataBinding.safeUnbox(contentLockedFlag);
            if ((dirtyFlags & 0x7L) != 0) {
                if (contentLockedFlag) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // The lock icon is only shown while the content is locked
            lockIconVisibility = (contentLockedFlag) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            if (vmStationItemVM != null) {
                vmStationItem = vmStationItemVM.getStationItem();
            }

            if (vmStationItemVM != null) {
                stationSwitcherImageResId = vmStationItemVM.getStationSwitcherImageResId();
            }

            if (vmStationItemVM != null) {
                vmStyle = vmStationItemVM.getStyle();
            }

            if (vmStationItemVM != null) {
                vmPrimaryColor = vmStationItemVM.getPrimaryColor();
            }

            // The station is read from the outer view model, not the nested one, so it is still
            // found when getStationItemVM returned null.
            if (viewModel != null) {
                vmStation = viewModel.getStation();
            }

            if (vmStationItem != null) {
                viewModelStationItemName = vmStationItem.getName();
            }

            if (vmStyle != null) {
                stationsItemBackgroundColor = vmStyle.getMenuStationBackgroundColor();
            }

            if (vmPrimaryColor != null) {
                iconColor = vmPrimaryColor.getColor();
            }

            if (vmStation != null) {
                stationSwitcherSelectedLogoUrl = vmStation.getSwitcherSelectedLogoUrl();
            }

        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes the selected-logo URL together with the switcher image resource id, with the
            // other options null.
            app.binding.images.ImageBindings.setImageUrl(this.imgVwArt, stationSwitcherSelectedLogoUrl, null, stationSwitcherImageResId, null, null, null, null, null, null, null);
            app.binding.adapters.IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, iconColor);
            app.binding.BindingAdapters.setBackgroundColor(this.lytImageArtWrapper, stationsItemBackgroundColor);
            // setContentDescription exists from API level 4, so the station name is applied only
            // when the reported SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                lytImageArtWrapper.setContentDescription(viewModelStationItemName);
            }
        }
        // Only invalidateAll sets 0x4, so the rounded corners and click listener are set once per
        // invalidation, not on each view model change.
        if ((dirtyFlags & 0x4L) != 0) {

            app.view3.RoundedCornersBindingAdapter.setRoundedCorners(this.imgVwArt, true, null, null, null);
            this.lytImageArtWrapper.setOnClickListener(onClickListener);
            app.view3.RoundedCornersBindingAdapter.setRoundedCorners(this.lytImageArtWrapper, true, null, null, null);
        }
        // Applies the lock visibility on every pass that sees a LiveData, view model or full
        // change.
        if ((dirtyFlags & 0x7L) != 0) {

            this.imgVwLockIcon.setVisibility(lockIconVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // Reads the field once so that the null check and the call use the same reference; with no
        // view model the click does nothing.
        com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.station.ContentBeltStationItemVM viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.selectStation();
        }
    }
}
