/*
 * Keeps a station tile in step with a ContentBeltStationItemVM through a three-bit mDirtyFlags
 * mask. The setter and the observed contentLocked LiveData only mark bits and request a rebind.
 * executeBindings takes and clears the bits, then rewrites only the views whose mask is hit. The
 * logo URL comes from the model's own station, while the name, the image resource, the colours and
 * the lock state come from stationItemVM and its nested objects.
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

import app.binding.adapters.IconBindingAdapter;
import app.resources4.AttrIds;
import callback.ItemClickListener;
import app.color.PrimaryColor;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import app.binding.images.ImageBindings;
import app.view3.RoundedCornersBindingAdapter;
import com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM;
import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.station.ContentBeltStationItemVM;
import app.binding.BindingAdapters;

/**
 * Binds a ContentBeltStationItemVM to a station tile: logo, fallback image, background colour, station
 * name as content description and lock icon. Clicking the art wrapper calls selectStation.
 */
public class HomeContentBeltStationsItemViewThemeTwoBinding extends StationsItemBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    // 0x1: stationItemVM.contentLocked, 0x2: viewModel, 0x4: listeners
    private long mDirtyFlags = -1L;
    /**
     * This is the only listener, with source id 1, attached to the art wrapper; the id is not
     * checked on click.
     */
    @Nullable
    private final View.OnClickListener stationClickListener;

    public HomeContentBeltStationsItemViewThemeTwoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 slots: 0 the outer stations layout, 1 the art wrapper, 2 the artwork and 3
        // the lock icon, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private HomeContentBeltStationsItemViewThemeTwoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable slots; slot 0 holds stationItemVM.contentLocked.
        super(bindingComponent, root, 1
                , (AIMImageView) bindings[2]
                , (AIMImageView) bindings[3]
                , (FrameLayout) bindings[1]
                , (FrameLayout) bindings[0]
        );
        // mapBindings located these views by their tags, so the tags are cleared once the views
        // are mapped.
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytImageArtWrapper.setTag(null);
        this.stationsLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        stationClickListener = new ItemClickListener(this, 1);
        // mDirtyFlags starts at -1, with every bit set, and invalidateAll narrows it to 0x4 before
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in every mask used below (0x7, 0x6 and 0x4), so this bit alone forces a full
            // pass, including the listener and the rounded corners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any dirty bit is waiting for executeBindings, which zeroes the
            // field under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and nothing changes.
        if (AttrIds.viewModel == variableId) {
            setViewModel((ContentBeltStationItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContentBeltStationItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x2 hits masks 0x7 and 0x6, so everything except the click listener and the corner
            // setup is refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the contentLocked LiveData registered in executeBindings; any other slot
        // returns false and requests no rebind.
        switch (localFieldId) {
            case 0:
                return onContentLockedChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onContentLockedChanged(MutableLiveData<Boolean> ViewModelStationItemVMContentLocked, int fieldId) {
        // Only the catch-all field id marks bit 0x1, which feeds only the 0x7 mask that controls
        // the lock icon's visibility.
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and then cleared under the lock, so changes arriving during the
            // update start another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelStationItemVMContentLockedGetValue = null;
        int viewModelStationItemVMContentLockedGetValueViewVisibilityVisibleViewVisibilityGone = 0;
        Startup.Station viewModelStation = null;
        String viewModelStationItemVMStationItemName = null;
        LiveData<Boolean> viewModelStationItemVMContentLocked1 = null;
        Startup.Station viewModelStationItemVMStationItem = null;
        StationItemVM viewModelStationItemVM = null;
        PrimaryColor viewModelStationItemVMPrimaryColor = null;
        String viewModelStationItemVMPrimaryColorColor = null;
        Boolean viewModelStationItemVMContentLocked = null;
        Styles.Style viewModelStationItemVMStyle = null;
        Integer viewModelStationItemVMStationSwitcherImageResId = null;
        String viewModelStationSwitcherSelectedLogoUrl = null;
        String viewModelStationItemVMStyleMenuStationBackgroundColor = null;
        ContentBeltStationItemVM viewModel = this.viewModel;

        // The lock state is worked out first because it depends on any dirty bit, whereas the
        // remaining values need bit 0x2 or 0x4.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.stationItemVM
                viewModelStationItemVM = viewModel.getStationItemVM();
            }


            if (viewModelStationItemVM != null) {
                // read viewModel.stationItemVM.contentLocked
                viewModelStationItemVMContentLocked1 = viewModelStationItemVM.getContentLocked();
            }
            // Re-registers slot 0 on every pass, so a new model or stationItemVM is observed from
            // then on. When stationItemVM is null, the null passed here replaces the previous
            // registration.
            updateLiveDataRegistration(0, viewModelStationItemVMContentLocked1);


            if (viewModelStationItemVMContentLocked1 != null) {
                // read viewModel.stationItemVM.contentLocked.getValue()
                viewModelStationItemVMContentLocked = viewModelStationItemVMContentLocked1.getValue();
            }
            viewModelStationItemVMContentLockedGetValue = viewModelStationItemVMContentLocked;

            if ((dirtyFlags & 0x7L) != 0) {
                if (safeUnbox(viewModelStationItemVMContentLockedGetValue)) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read ViewModel.stationItemVM.contentLocked.getValue() ? View.VISIBLE : View.GONE
            viewModelStationItemVMContentLockedGetValueViewVisibilityVisibleViewVisibilityGone = (safeUnbox(viewModelStationItemVMContentLockedGetValue)) ? (View.VISIBLE) : (View.GONE);

            // Example: if only contentLocked changed, dirtyFlags is 0x1. Since 0x1 & 0x6 is 0, the
            // name, image resource, colours and logo are not re-read.
            if ((dirtyFlags & 0x6L) != 0) {


                if (viewModelStationItemVM != null) {
                    // read viewModel.stationItemVM.stationItem
                    viewModelStationItemVMStationItem = viewModelStationItemVM.getStationItem();
                    // read viewModel.stationItemVM.stationSwitcherImageResId
                    viewModelStationItemVMStationSwitcherImageResId = viewModelStationItemVM.getStationSwitcherImageResId();
                    // read viewModel.stationItemVM.style
                    viewModelStationItemVMStyle = viewModelStationItemVM.getStyle();
                    // read viewModel.stationItemVM.primaryColor
                    viewModelStationItemVMPrimaryColor = viewModelStationItemVM.getPrimaryColor();
                }


                // The name used as content description comes from stationItemVM.stationItem, which
                // is a different Station from viewModel.station, read below for the logo.
                if (viewModelStationItemVMStationItem != null) {
                    // read viewModel.stationItemVM.stationItem.name
                    viewModelStationItemVMStationItemName = viewModelStationItemVMStationItem.getName();
                }
                if (viewModelStationItemVMStyle != null) {
                    // read viewModel.stationItemVM.style.menuStationBackgroundColor
                    viewModelStationItemVMStyleMenuStationBackgroundColor = viewModelStationItemVMStyle.getMenuStationBackgroundColor();
                }
                if (viewModelStationItemVMPrimaryColor != null) {
                    // read viewModel.stationItemVM.primaryColor.color
                    viewModelStationItemVMPrimaryColorColor = viewModelStationItemVMPrimaryColor.getColor();
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {


                // viewModel.station supplies only the switcher-selected logo URL.
                if (viewModel != null) {
                    // read viewModel.station
                    viewModelStation = viewModel.getStation();
                }


                if (viewModelStation != null) {
                    // read viewModel.station.switcherSelectedLogoUrl
                    viewModelStationSwitcherSelectedLogoUrl = viewModelStation.getSwitcherSelectedLogoUrl();
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The logo URL is passed with stationSwitcherImageResId as the fourth argument and
            // every other image option null.
            ImageBindings.setImageUrl(this.imgVwArt, viewModelStationSwitcherSelectedLogoUrl, null, viewModelStationItemVMStationSwitcherImageResId, null, null, null, null, null, null, null);
            IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, viewModelStationItemVMPrimaryColorColor);
            // The art wrapper takes stationItemVM.style's menuStationBackgroundColor, which is
            // null when that style is null.
            BindingAdapters.setBackgroundColor(this.lytImageArtWrapper, viewModelStationItemVMStyleMenuStationBackgroundColor);
            // setContentDescription exists from platform level 4 onward, so the call is guarded by
            // the build SDK level.
            if (getBuildSdkInt() >= 4) {
                this.lytImageArtWrapper.setContentDescription(viewModelStationItemVMStationItemName);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: contentLocked true gives VISIBLE, while false, a null value or a null
            // LiveData gives GONE.
            this.imgVwLockIcon.setVisibility(viewModelStationItemVMContentLockedGetValueViewVisibilityVisibleViewVisibilityGone);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Applied only for the listeners bit that invalidateAll sets. The click handler reads
            // the model at click time, so a model swap needs no reattachment.
            this.lytImageArtWrapper.setOnClickListener(stationClickListener);
            RoundedCornersBindingAdapter.setRoundedCorners(this.lytImageArtWrapper, true, null, null, null);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // ViewModel
        ContentBeltStationItemVM viewModel = this.viewModel;

        // Does nothing while no model is set; otherwise it calls selectStation on the model that
        // is current at click time.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.selectStation();
        }
    }
}
