/*
 * Binds one on-demand row (art image, lock icon, title, subtitle and a click target) to an
 * OdChannelViewModel and the item view model it exposes. Setting the view model or invalidating
 * sets bits in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those
 * bits under the lock and re-applies only the view groups they select. The item's contentLocked
 * LiveData is watched as local field 0, so its changes set bit 0 and refresh just the lock icon.
 * Clicks on the inner frame go through ItemClickListener back to the view model's onSelected.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.styles.Styles;

import app.binding.BindingAdapters;
import app.binding.adapters.IconBindingAdapter;
import app.binding.adapters.TextViewBindings;
import app.view3.RoundedCornersBindingAdapter;
import app.binding.images.ImageBindings;
import app.color.PrimaryColor;
import app.BR;
import app.resources4.ViewIds;
import callback.ItemClickListener;
import stylecolor.ColoredStringsView;
import stylecolor.OdChannelViewModel;

public class OnDemandRowItemBinding extends OnDemandRowItemBindingBase implements ItemClickListener.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the wrapper layout's id to binding slot 6, the one view found by id rather than by
     * binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final AIMAspectRatioFrameLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    /**
     * Created once in the constructor and attached to mboundView1 during a full bind.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    // Bit 0: contentLocked, bit 1: viewModel, bit 2: invalidate all.
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.lytOnDemandRowWrapper, 6);
    }

    public OnDemandRowItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: indexes 0 to 5 come from the layout's binding tags, 6 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OnDemandRowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class that one observable local field is tracked, the contentLocked
        // LiveData registered in executeBindings.
        super(bindingComponent, root, 1, (ImageView) bindings[2], (AIMImageView) bindings[5], (RelativeLayout) bindings[6], (AimTextView) bindings[4], (AimTextView) bindings[3]);
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.mboundView0 = (AIMAspectRatioFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        this.mCallback1 = new ItemClickListener(this, 1);
        // Starts with the full-invalidate bit so the first executeBindings applies every view,
        // including the one-time aspect ratio and click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including the full-invalidate value 4, counts as pending work.
        boolean z = false;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 4 alone selects every group in executeBindings: 4
            // & 7, 4 & 6 and 4 & 4 are all nonzero.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the contentLocked LiveData; no other local ids are registered, so
            // anything else returns false.
            case 0:
                return onContentLockedChanged((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onContentLockedChanged(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        // Only a whole-value change counts; any other field id returns false, so no rebind is
        // requested.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Returning true makes the base class schedule a rebind, which then sees bit 0.
        return true;
    }

    @Override
    public void setViewModel(@Nullable OdChannelViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new model.
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Observers of the viewModel property are told first, then a rebind is scheduled to act on
        // bit value 2.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is rejected with false and leaves the binding unchanged.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((OdChannelViewModel) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes that arrive while bindings run set
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OdChannelViewModel viewModel = this.viewModel;
        int subTitleVisibility = 0;
        int lockIconVisibility = 0;
        String title = null;
        String subTitle = null;
        String primaryColor = null;
        Float descFontSize = null;
        Float titleFontSize = null;
        String trackTitleTextColorInverse = null;
        String trackArtistTextColorInverse = null;
        Integer defImage = null;
        String imageURL = null;
        // Mask 7 means any reason to rebind; mask 6 narrows it to a view model change or a full
        // invalidate.
        if ((dirtyFlags & 7) != 0) {
            ColoredStringsView itemViewVM;
            // A null view model leaves every value at its default: null text, colors and image,
            // subtitle gone, lock icon gone.
            if (viewModel != null) {
                itemViewVM = viewModel.getItemViewVM();
            } else {
                itemViewVM = null;
            }
            if ((dirtyFlags & 6) != 0) {
                PrimaryColor artistsColorPrimary = null;
                Styles.Style style = null;
                boolean subTitleVisible = false;
                if (itemViewVM != null) {
                    defImage = itemViewVM.getDefaultImageRes();
                    artistsColorPrimary = itemViewVM.getPrimaryColor();
                    style = itemViewVM.getStyle();
                    title = itemViewVM.getTitle();
                    imageURL = itemViewVM.getImageUrl();
                    subTitleVisible = itemViewVM.getSubTitleVisible();
                    subTitle = itemViewVM.getSubTitle();
                }
                if ((dirtyFlags & 6) != 0) {
                    if (subTitleVisible) {
                        dirtyFlags |= 16;
                    } else {
                        dirtyFlags |= 8;
                    }
                }
                // A null color or style object leaves the matching values null, and those nulls
                // are passed to the adapters as they are.
                if (artistsColorPrimary != null) {
                    primaryColor = artistsColorPrimary.getColor();
                }
                if (style != null) {
                    descFontSize = style.getListDescriptionFontSize();
                    titleFontSize = style.getListTitleFontSize();
                    trackTitleTextColorInverse = style.getTrackTitleTextColorInverse();
                    trackArtistTextColorInverse = style.getTrackArtistTextColorInverse();
                }
                if (subTitleVisible) {
                    subTitleVisibility = 0;
                } else {
                    // 8 is View.GONE and 0 is View.VISIBLE, so a hidden subtitle takes no space in
                    // the row.
                    subTitleVisibility = 8;
                }
            }
            LiveData contentLocked;
            if (itemViewVM != null) {
                contentLocked = itemViewVM.getContentLocked();
            } else {
                contentLocked = null;
            }
            // Registering on every pass ties local field 0 to the current item's LiveData, or to
            // none when there is no item.
            updateLiveDataRegistration(0, contentLocked);
            // safeUnbox turns a missing LiveData or a null value into false, so an unknown lock
            // state shows no icon.
            boolean isContentLocked = ViewDataBinding.safeUnbox(contentLocked != null ? (Boolean) contentLocked.getValue() : null);
            if ((dirtyFlags & 7) != 0) {
                if (isContentLocked) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if (isContentLocked) {
                lockIconVisibility = 0;
            } else {
                lockIconVisibility = 8;
            }
        }
        // If only contentLocked fires, the flags are 1: 1 & 7 updates the lock icon below, while 1
        // & 6 is zero, so the text and image are left as they were.
        if ((dirtyFlags & 6) != 0) {
            // The trailing nulls leave ImageBindings' optional settings unset; defImage is passed
            // as the default image resource.
            ImageBindings.setImageUrl(this.imgVwArt, imageURL, null, defImage, null, null, null, null, null, null, null);
            IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, primaryColor);
            TextViewBindingAdapter.setText(this.txtVwSubTitle, subTitle);
            BindingAdapters.setTextColor(this.txtVwSubTitle, trackArtistTextColorInverse);
            TextViewBindings.setTextSizeSP(this.txtVwSubTitle, descFontSize);
            this.txtVwSubTitle.setVisibility(subTitleVisibility);
            TextViewBindingAdapter.setText(this.txtVwTitle, title);
            BindingAdapters.setTextColor(this.txtVwTitle, trackTitleTextColorInverse);
            TextViewBindings.setTextSizeSP(this.txtVwTitle, titleFontSize);
        }
        if ((dirtyFlags & 7) != 0) {
            this.imgVwLockIcon.setVisibility(lockIconVisibility);
        }
        // Bit 4 is set only by invalidateAll, so the fixed 1:1 aspect ratio, the click listener
        // and the rounded corners are applied on a full invalidate, not on every model change.
        if ((dirtyFlags & 4) != 0) {
            this.mboundView0.setAspectRatio(1.0F);
            this.mboundView1.setOnClickListener(this.mCallback1);
            RoundedCornersBindingAdapter.setRoundedCorners(this.mboundView1, Boolean.TRUE, null, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked because the only callback has id 1; a click with no view model
        // set does nothing.
        OdChannelViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onSelected();
        }
    }
}
