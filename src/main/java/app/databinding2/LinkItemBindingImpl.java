/*
 * Binds a web link item's view model to a six-view layout: an art image, a title, an info wrapper
 * and a lock icon, held inside two frames. Pending work is kept as bits in mDirtyFlags: 0x1 when
 * the content-locked LiveData changes, 0x2 when setViewModel runs, and 0x4 on invalidateAll. Each
 * of these sets its bit and requests a rebind. executeBindings later takes and clears the bits
 * under the object's lock and writes only the views those bits cover. A click on the inner frame
 * goes through an ItemClickListener to _internalCallbackOnClick, which passes it to the view
 * model.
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

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;

import callback.ItemClickListener;
import app.resources4.AttrIds;
import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.web.WebItemVM;
import app.color.PrimaryColor;
import app.binding.images.ImageBindings;
import app.binding.adapters.IconBindingAdapter;
import app.binding.adapters.TextViewBindings;
import app.binding.BindingAdapters;
import app.view3.RoundedCornersBindingAdapter;

public class LinkItemBindingImpl extends WebItemViewBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Both are null, so mapBindings locates the six views only through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    @NonNull
    private final FrameLayout clickFrame;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * The constructor writes -1 here before invalidateAll replaces it; after that the field is
     * read and written only while holding this object's monitor.
     */
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout topFrame;

    public LinkItemBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings returns six views, in the order the private constructor casts them: 0 outer
        // frame, 1 click frame, 2 info wrapper, 3 art image, 4 title, 5 lock icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, LinkItemBindingImpl.includedLayouts, LinkItemBindingImpl.viewIdMap));
    }

    private LinkItemBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 1 reserves one observable slot, slot 0, which executeBindings fills with the
        // content-locked LiveData.
        super(dataBindingComponent, view, 1, (ImageView) array[3], (AIMImageView) array[5], (RelativeLayout) array[2], (AimTextView) array[4]);
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the binding tags that were used to find each view; setRootTag
        // then links the root view back to this binding.
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytWebInfoWrapper.setTag(null);
        (this.topFrame = (FrameLayout) array[0]).setTag(null);
        (this.clickFrame = (FrameLayout) array[1]).setTag(null);
        this.txtVwTitle.setTag(null);
        this.setRootTag(view);
        // The callback id is 1. _internalCallbackOnClick ignores the id because this layout has a
        // single click source.
        this.clickListener = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Reached through onFieldChange for slot 0. Only a whole-value change (AttrIds._all) marks bit
     * 0x1 and returns true to request a rebind; any other id is ignored.
     */
    private boolean onContentLockedChanged(final MutableLiveData<Boolean> mutableLiveData, final int n) {
        if (n == AttrIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        // The model is read at click time, so a click after the model is cleared does nothing.
        final WebItemVM viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onItemSelected();
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // The flags are copied and reset under the lock, so bits set by another thread during the
        // view updates stay pending for the next pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final WebItemVM viewModel = this.mViewModel;
        // Any of the three bits causes the lock state to be reread and the LiveData registration
        // refreshed, because a new model can expose a different LiveData.
        final long n = mDirtyFlags & 0x7L;
        String color = null;
        String title = null;
        String thumbnailImageUrl = null;
        Float trackArtistFontSize = null;
        String trackArtistTextColor = null;
        String secondaryBackgroundColor = null;
        int n2 = 0;
        Boolean b = null;
        if (n != 0L) {
            final LiveData<Boolean> contentLocked = (viewModel != null) ? viewModel.getContentLocked() : null;
            // Points slot 0 at the current LiveData, or drops the observer when there is no model.
            this.updateLiveDataRegistration(0, contentLocked);
            if (contentLocked != null) {
                b = (Boolean) contentLocked.getValue();
            }
            // A null model or a null LiveData value unboxes to false, so the item counts as
            // unlocked.
            final boolean safeUnbox = ViewDataBinding.safeUnbox(b);
            if (n != 0L) {
                if (safeUnbox) {
                    mDirtyFlags |= 16L;
                }
                else {
                    mDirtyFlags |= 8L;
                }
            }
            // 8 is View.GONE: the lock icon is hidden unless the content is locked, in which case
            // it stays 0 (VISIBLE).
            if (!safeUnbox) {
                n2 = 8;
            }
            // A lock-only change skips reading the style, link and color. Example: with flags 0x1,
            // 0x6 & 0x1 = 0, so these values stay null and only the icon visibility below is
            // updated.
            if ((0x6L & mDirtyFlags) != 0x0L) {
                Styles.Style style5;
                Startup.Station.Link link4;
                PrimaryColor primaryColor;
                if (viewModel != null) {
                    style5 = viewModel.getStyle();
                }
                else {
                    style5 = null;
                }
                if (viewModel != null) {
                    link4 = viewModel.getLink();
                }
                else {
                    link4 = null;
                }
                if (viewModel != null) {
                    primaryColor = viewModel.getPrimaryColor();
                }
                else {
                    primaryColor = null;
                }
                if (style5 != null) {
                    trackArtistTextColor = style5.getTrackArtistTextColor();
                    secondaryBackgroundColor = style5.getSecondaryBackgroundColor();
                    trackArtistFontSize = style5.getTrackArtistFontSize();
                }
                if (link4 != null) {
                    thumbnailImageUrl = link4.getThumbnailImageUrl();
                    title = link4.getTitle();
                }
                if (primaryColor != null) {
                    color = primaryColor.getColor();
                }
            }
        }
        // This uses the same mask as the reads above, so the views are written only with freshly
        // read values; a getter that returned null passes null to its adapter.
        if ((0x6L & mDirtyFlags) != 0x0L) {
            ImageBindings.setImageUrl(this.imgVwArt, thumbnailImageUrl, null, null, null, null, null, null, null, null, null);
            IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, color);
            BindingAdapters.setBackgroundColor(this.lytWebInfoWrapper, secondaryBackgroundColor);
            TextViewBindingAdapter.setText(this.txtVwTitle, title);
            BindingAdapters.setTextColor(this.txtVwTitle, trackArtistTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwTitle, trackArtistFontSize);
        }
        // This runs on every pass that has work, because n2 is computed for all three bits.
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            this.imgVwLockIcon.setVisibility(n2);
        }
        // Bit 0x4 comes only from invalidateAll, so the click listener and rounded corners, which
        // do not depend on the model, are applied only on full invalidations.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.clickFrame.setOnClickListener(this.clickListener);
            RoundedCornersBindingAdapter.setRoundedCorners(this.clickFrame, Boolean.TRUE, null, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed. 0x4 alone passes every mask in
            // executeBindings, so earlier 0x1 or 0x2 bits lose nothing.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only slot 0, the content-locked LiveData, is observed.
        if (n != 0) {
            return false;
        }
        return this.onContentLockedChanged((MutableLiveData<Boolean>) o, n2);
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Any other variable id returns false, telling the caller this layout does not declare it.
        if (AttrIds.viewModel == n) {
            this.setViewModel((WebItemVM) o);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable final WebItemVM viewModel) {
        // The model is stored before the bit is set, so the pass this call requests reads the new
        // model.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }
}
