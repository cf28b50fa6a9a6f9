/*
 * Binds a news item to a six-view layout: an art image, a title, an info wrapper and a lock icon,
 * held inside two frames. The bound NewsItemViewModel is only a holder: every value comes from the
 * NewsItemVM it returns, including the content-locked LiveData observed in slot 0. mDirtyFlags
 * uses 0x1 for a lock change, 0x2 for a new view model and 0x4 for invalidateAll. Setters set a
 * bit and request a rebind, and executeBindings takes and clears the bits under the lock and
 * updates only the views they cover. The art image uses the item's thumbnail URL when present and
 * otherwise the item's image URL.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import app.featureflags.NewsItemViewModel;
import com.renvolia.templateapp.viewmodel.adapter.news.NewsItemVM;
import app.feed2.RssItem;
import app.color.PrimaryColor;
import app.binding.images.ImageBindings;
import app.binding.adapters.IconBindingAdapter;
import app.binding.adapters.TextViewBindings;
import app.binding.BindingAdapters;
import app.view3.RoundedCornersBindingAdapter;

public class NewsItemBindingImpl2 extends HomeContentBeltNewsItemViewThemeOneBinding implements ItemClickListener.ItemClickCallback {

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
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout topFrame;

    public NewsItemBindingImpl2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, NewsItemBindingImpl2.includedLayouts, NewsItemBindingImpl2.viewIdMap));
    }

    private NewsItemBindingImpl2(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The array order differs from the link layout: index 2 is the art image and index 3 is
        // the info wrapper. The 1 reserves observable slot 0 for the content-locked LiveData.
        super(dataBindingComponent, view, 1, (ImageView) array[2], (AIMImageView) array[5], (LinearLayout) array[3], (AimTextView) array[4]);
        this.mDirtyFlags = -1L;
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytRSSInfoWrapper.setTag(null);
        (this.topFrame = (FrameLayout) array[0]).setTag(null);
        (this.clickFrame = (FrameLayout) array[1]).setTag(null);
        this.txtVwTitle.setTag(null);
        this.setRootTag(view);
        // The callback id is 1, and _internalCallbackOnClick ignores it because there is only one
        // click source.
        this.clickListener = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Only a whole-value change (AttrIds._all) marks bit 0x1 and asks for a rebind; other ids
     * return false.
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
        // The wrapper is read at click time, so a click after it is cleared does nothing.
        final NewsItemViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onItemSelected();
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // The flags are copied and reset under the lock, so changes that arrive during the view
        // updates are kept for the next pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final NewsItemViewModel viewModel = this.viewModel;
        // Any of bits 0x1, 0x2 or 0x4 causes the lock state to be reread and the LiveData
        // registration refreshed.
        final long n = mDirtyFlags & 0x7L;
        // set when the item has no thumbnail, so its full image is shown instead
        boolean b = false;
        int n2 = 0;
        RssItem item = null;
        String color = null;
        String secondaryBackgroundColor = null;
        Float rssTitleFontSize = null;
        String rssTitleTextColor = null;
        String feedThumbnailUrl = null;
        String title = null;
        String thumbnailUrl = null;
        Integer defaultImageRes = null;
        if (n != 0L) {
            // A null wrapper, or one without a NewsItemVM, leaves every value below null and the
            // lock icon hidden.
            final NewsItemVM newsItemVM = (viewModel != null) ? viewModel.getNewsItemVM() : null;
            LiveData<Boolean> liveData;
            if (newsItemVM != null) {
                liveData = newsItemVM.getContentLocked();
            } else {
                liveData = null;
            }
            // Points slot 0 at the current LiveData, or drops the observer when there is none, for
            // example after a new wrapper with a different NewsItemVM is set.
            this.updateLiveDataRegistration(0, liveData);
            Boolean b4 = null;
            if (liveData != null) {
                b4 = (Boolean) liveData.getValue();
            }
            // A missing LiveData or a null value unboxes to false, which counts as unlocked.
            final boolean safeUnbox = ViewDataBinding.safeUnbox(b4);
            if (n != 0L) {
                if (safeUnbox) {
                    mDirtyFlags |= 64L;
                }
                else {
                    mDirtyFlags |= 32L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so the lock icon shows only for locked
            // content.
            if (safeUnbox) {
                n2 = 0;
            }
            else {
                n2 = 8;
            }
            // A lock-only change (0x1) gives n3 = 0, so none of the model values are read and they
            // all stay null.
            final long n3 = mDirtyFlags & 0x6L;
            if (n3 != 0L) {
                PrimaryColor primaryColor2;
                Styles.Style style;
                Startup.Station.Feed feed;
                if (newsItemVM != null) {
                    primaryColor2 = newsItemVM.getPrimaryColor();
                }
                else {
                    primaryColor2 = null;
                }
                if (newsItemVM != null) {
                    style = newsItemVM.getStyle();
                }
                else {
                    style = null;
                }
                if (newsItemVM != null) {
                    feed = newsItemVM.getFeed();
                }
                else {
                    feed = null;
                }
                if (newsItemVM != null) {
                    defaultImageRes = newsItemVM.getDefaultImageRes();
                }
                else {
                    defaultImageRes = null;
                }
                if (newsItemVM != null) {
                    item = newsItemVM.getItem();
                }
                else {
                    item = null;
                }
                if (primaryColor2 != null) {
                    color = primaryColor2.getColor();
                }
                if (style != null) {
                    secondaryBackgroundColor = style.getSecondaryBackgroundColor();
                    rssTitleFontSize = style.getRssTitleFontSize();
                    rssTitleTextColor = style.getRssTitleTextColor();
                }
                if (feed != null) {
                    feedThumbnailUrl = feed.getThumbnailImageUrl();
                }
                if (item != null) {
                    title = item.getTitle();
                    thumbnailUrl = item.getThumbnailUrl();
                }
                // The choice is recorded as bit 0x10 (no thumbnail) or 0x8 (has a thumbnail) in
                // the local flags, so the full image URL below is fetched only when it is used.
                if (thumbnailUrl == null) {
                    b = true;
                }
                if (n3 != 0L) {
                    if (b) {
                        mDirtyFlags |= 16L;
                    }
                    else {
                        mDirtyFlags |= 8L;
                    }
                }
            }
        }
        String s;
        // Bit 0x10 is set only in the branch above, so a pass where a thumbnail exists, or a
        // lock-only pass, leaves s null without calling getImageUrl.
        if (((0x10L & mDirtyFlags) != 0x0L)) {
            if (item != null) {
                s = item.getImageUrl();
            }
            else {
                s = null;
            }
        }
        else {
            s = null;
        }
        String image;
        // Here n & 0x6 equals mDirtyFlags & 0x6. Example: a null thumbnailUrl with getImageUrl()
        // returning a URL gives b true, bit 0x10, and image set to that URL; a non-null
        // thumbnailUrl is used as it is. A null item makes both values null, so image is null.
        if ((n & 0x6L) != 0x0L) {
            if (b) {
                image = s;
            }
            else {
                image = thumbnailUrl;
            }
        }
        else {
            image = null;
        }
        if ((n & 0x6L) != 0x0L) {
            // The feed's thumbnail URL and the default image resource are passed alongside the
            // chosen image; both are null when there is no NewsItemVM.
            ImageBindings.setImageUrl(this.imgVwArt, image, feedThumbnailUrl, defaultImageRes, null, null, null, null, null, null, null);
            IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, color);
            BindingAdapters.setBackgroundColor(this.lytRSSInfoWrapper, secondaryBackgroundColor);
            TextViewBindingAdapter.setText(this.txtVwTitle, title);
            BindingAdapters.setTextColor(this.txtVwTitle, rssTitleTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwTitle, rssTitleFontSize);
        }
        // This runs on every pass that has work, because n2 is always computed when any of the
        // three bits is set.
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            this.imgVwLockIcon.setVisibility(n2);
        }
        // Bit 0x4 comes only from invalidateAll, so the model-independent click listener and
        // rounded corners are applied only on full invalidations.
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
            // The flags are assigned rather than ORed; 0x4 alone passes every mask in
            // executeBindings, so nothing is skipped.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Slot 0, the content-locked LiveData, is the only observed field.
        if (n != 0) {
            return false;
        }
        return this.onContentLockedChanged((MutableLiveData<Boolean>) o, n2);
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Any other variable id returns false, signalling that this layout does not declare it.
        if (AttrIds.viewModel == n) {
            this.setViewModel((NewsItemViewModel) o);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable final NewsItemViewModel viewModel) {
        // The wrapper is stored before bit 0x2 is set, so the requested pass reads it and
        // re-registers the LiveData of its NewsItemVM.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }
}
