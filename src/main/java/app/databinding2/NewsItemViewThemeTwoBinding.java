/*
 * Binds a news list tile to a NewsListItemVM. It observes only the content-locked LiveData, which
 * controls the lock icon. Artwork, title styling and colour come from plain getters on the nested
 * NewsItemVM, and are re-read only when the view model is set or everything is invalidated. Bits
 * in dirtyFlags are 0x1 contentLocked, 0x2 viewModel and 0x4 full refresh. executeBindings also
 * sets 0x8 or 0x10 during the pass to choose between the thumbnail and the full image. A single
 * click listener on the root frame forwards taps to the view model.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;

public class NewsItemViewThemeTwoBinding extends NewsItemThemeTwoBinding implements callback.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * There is no id-based lookup, so every view comes from the five positions that mapBindings
     * fills.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    // views
    @NonNull
    private final AIMAspectRatioFrameLayout aspectLayout;
    @NonNull
    private final FrameLayout frameRoot;

    @Nullable
    private final View.OnClickListener itemClickListener;
    // bits of the bindings that still have to be evaluated
    private long dirtyFlags = -1L;

    public NewsItemViewThemeTwoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private NewsItemViewThemeTwoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, for the contentLocked LiveData.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (AIMImageView) bindings[4]
                , (AimTextView) bindings[3]
        );
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.aspectLayout = (AIMAspectRatioFrameLayout) bindings[0];
        this.aspectLayout.setTag(null);
        this.frameRoot = (FrameLayout) bindings[1];
        this.frameRoot.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        itemClickListener = new callback.ItemClickListener(this, 1);
        // Sets the full-refresh bit 0x4, which lies inside every mask in executeBindings, so the
        // first pass applies everything.
        invalidateAll();
    }

    private boolean onContentLockedChanged(MutableLiveData<Boolean> newsItemVMContentLocked, int fieldId) {
        // Only a whole-value change marks bit 0x1, and the base class then schedules a rebind.
        if (fieldId == app.resources4.AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        final com.renvolia.templateapp.viewmodel.adapter.news.NewsListItemVM viewModel = this.mViewModel;
        // A tap made while no view model is set is ignored.
        final boolean viewModelOnItemSelected = viewModel != null;
        if (viewModelOnItemSelected) {
            viewModel.onItemSelected();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onContentLockedChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.news.NewsListItemVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 falls in both the 0x7 and 0x6 masks, so a new view model refreshes the lock
            // state and all of the item's content.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources4.AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock, so changes made during the pass are kept for
        // the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean thumbnailUrlMissing = false;
        int imgVwLockIconVisibility = 0;
        app.feed2.RssItem item = null;
        String thumbnailUrl = null;
        String primaryColor = null;
        String title = null;
        Integer defaultImageRes = null;
        String rssTitleTextColorInverse = null;
        Float rssTitleFontSize = null;
        String feedThumbnailImageUrl = null;
        com.renvolia.templateapp.viewmodel.adapter.news.NewsListItemVM viewModel = this.mViewModel;
        // This group runs on any of the three bits, because the contentLocked LiveData hangs off
        // the nested NewsItemVM and must be re-registered whenever the view model changes.
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.newsItemVM
            com.renvolia.templateapp.viewmodel.adapter.news.NewsItemVM newsItemVM = (viewModel != null) ? viewModel.getNewsItemVM() : null;
            // read viewModel.newsItemVM.contentLocked
            LiveData<Boolean> contentLocked = (newsItemVM != null) ? newsItemVM.getContentLocked() : null;
            updateLiveDataRegistration(0, contentLocked);
            // A missing view model, item VM or value unboxes to false, which hides the lock icon.
            boolean contentLockedValue = safeUnbox((contentLocked != null) ? contentLocked.getValue() : null);
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= contentLockedValue ? 0x40L : 0x20L;
            }
            imgVwLockIconVisibility = contentLockedValue ? View.VISIBLE : View.GONE;
            // If only contentLocked changed (0x1), this block is skipped and the image, colours
            // and title stay as they are.
            if ((dirtyFlags & 0x6L) != 0) {
                app.color.PrimaryColor newsItemPrimaryColor;
                Styles.Style style;
                Startup.Station.Feed feed;
                // When newsItemVM is null, defaultImageRes and item keep their initial null
                // values.
                if (newsItemVM != null) {
                    newsItemPrimaryColor = newsItemVM.getPrimaryColor();
                    style = newsItemVM.getStyle();
                    feed = newsItemVM.getFeed();
                    defaultImageRes = newsItemVM.getDefaultImageRes();
                    item = newsItemVM.getItem();
                } else {
                    newsItemPrimaryColor = null;
                    style = null;
                    feed = null;
                }
                primaryColor = (newsItemPrimaryColor != null) ? newsItemPrimaryColor.getColor() : null;
                if (style != null) {
                    rssTitleFontSize = style.getRssTitleFontSize();
                    rssTitleTextColorInverse = style.getRssTitleTextColorInverse();
                }
                feedThumbnailImageUrl = (feed != null) ? feed.getThumbnailImageUrl() : null;
                if (item != null) {
                    title = item.getTitle();
                    thumbnailUrl = item.getThumbnailUrl();
                }
                // The thumbnail counts as missing when the item is null as well, since
                // thumbnailUrl then stays null.
                thumbnailUrlMissing = thumbnailUrl == null;
                // Marks 0x10 for a missing thumbnail or 0x8 for a present one, in the local copy
                // only; the next line reads it to decide whether to fetch the full image.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (thumbnailUrlMissing) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
            }
        }
        // without a thumbnail the item's full image is shown
        String imageUrl = ((dirtyFlags & 0x10L) != 0 && item != null) ? item.getImageUrl() : null;
        // Example: if thumbnailUrl is null and the item has a full image URL, 0x10 is set and
        // artImageUrl takes the full image URL; otherwise it is the thumbnail. Outside a 0x6 pass
        // it stays null and is unused.
        String artImageUrl = ((dirtyFlags & 0x6L) != 0) ? (thumbnailUrlMissing ? imageUrl : thumbnailUrl) : null;
        if ((dirtyFlags & 0x6L) != 0) {
            // The feed's thumbnail URL is passed as the fallback, and defaultImageRes is also
            // passed for when neither URL gives an image.
            app.binding.images.ImageBindings.setImageUrl(this.imgVwArt, artImageUrl, feedThumbnailImageUrl, defaultImageRes
                    , null, null, null, null, null, null, null);
            app.binding.adapters.IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, primaryColor);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwTitle, rssTitleFontSize);
            app.binding.BindingAdapters.setTextColor(this.txtVwTitle, rssTitleTextColorInverse);
            TextViewBindingAdapter.setText(this.txtVwTitle, title);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Applied on every pass, because a lock change alone (0x1) still falls inside 0x7.
            this.imgVwLockIcon.setVisibility(imgVwLockIconVisibility);
        }
        // Setup that depends on no input runs only on a full refresh: the 1.6 aspect ratio, the
        // click listener and the rounded corners on the root frame.
        if ((dirtyFlags & 0x4L) != 0) {
            this.aspectLayout.setAspectRatio(1.6f);
            this.frameRoot.setOnClickListener(itemClickListener);
            app.view3.RoundedCornersBindingAdapter.setRoundedCorners(this.frameRoot, true, null, null, null);
        }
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
            // Assigns rather than ORs, because 0x4 alone already triggers every block.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (app.resources4.AttrIds.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.news.NewsListItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
