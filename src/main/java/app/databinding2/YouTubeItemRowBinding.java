/*
 * Binds one YouTube list row to a YouTubeListItemVM: the item title, the view model's date,
 * styling from the item's Style, tint from its PrimaryColor, artwork, and a lock icon whose
 * visibility follows the contentLocked LiveData. Each changed input is recorded as a bit in
 * dirtyFlags under the object's monitor. requestRebind later runs executeBindings, which takes and
 * clears the bits and reapplies only the views those bits cover. The views are found once by
 * mapBindings in the public constructor and handed to ItemBindingBase. Clicks on the row wrapper
 * go through an ItemClickListener into _internalCallbackOnClick, which forwards them to the view
 * model's onItemSelected.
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

import app.binding.adapters.IconBindingAdapter;
import app.binding.adapters.TextViewBindings;
import callback.ItemClickListener;
import app.color.PrimaryColor;
import app.binding.images.ImageBindings;
import app.youtube2.YouTubeItem2;
import app.BR;
import app.view3.RoundedCornersBindingAdapter;
import app.binding.BindingAdapters;
import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeListItemVM;
import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeItemVM;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;

public class YouTubeItemRowBinding extends ItemBindingBase implements ItemClickListener.ItemClickCallback {
    
    /**
     * Both are null because the row has no included layouts and no views that mapBindings must
     * find by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    
    private static final SparseIntArray viewsWithIds = null;
    
    private final LinearLayout rootLayout;
    
    /**
     * A single listener with source id 1; it is created in the constructor but attached to
     * lytRssRowWrapper only when a full-refresh pass (bit 0x4) runs.
     */
    private final android.view.View.OnClickListener callback;
    
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4. Bits
     * as used: 0x1 contentLocked changed, 0x2 view model replaced, 0x4 full refresh, and within
     * one pass 0x40 or 0x20 for a missing or present thumbnail.
     */
    private long dirtyFlags = -1L;
    
    public YouTubeItemRowBinding(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // mapBindings fills 9 slots from the view tree: index 0 is the root LinearLayout, and 1 to
        // 8 are the child views passed on to the base constructor.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }
    
    private YouTubeItemRowBinding(final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // The 1 is the number of observed fields, local field 0 being the contentLocked LiveData
        // registered in executeBindings; the array indices must follow the order in which
        // ItemBindingBase's constructor takes its views.
        super(bindingComponent, root, 1, (ImageView) bindings[3], (AIMImageView) bindings[4],
                (AIMImageView) bindings[7], (FrameLayout) bindings[8], (FrameLayout) bindings[2],
                (LinearLayout) bindings[1], (AimTextView) bindings[6], (AimTextView) bindings[5]);
        // Clears the tags mapBindings used to locate each view, and setRootTag then marks the root
        // so this binding can be found from it.
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.imgVwNextIndicator.setTag(null);
        this.listDivider.setTag(null);
        this.lytArt.setTag(null);
        this.lytRssRowWrapper.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ItemClickListener(this, 1);
        // Runs last so that the first rebind finds every view and the click listener already in
        // place.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x4 alone passes every mask executeBindings tests
            // (0x7, 0x6 and 0x4), so earlier bits would add nothing.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The row has no included bindings to check, so pending work is only whatever the
            // local flags show.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and returning false for other ids tells the caller the
        // variable does not belong to this layout; a non-null value of another type throws
        // ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((YouTubeListItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setViewModel(@Nullable final YouTubeListItemVM ViewModel) {
        // Stored before requestRebind so that the scheduled executeBindings reads the new view
        // model through this.mViewModel.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Observers of this binding hear that viewModel changed, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the only observed field, the contentLocked LiveData; any other id
        // returns false, and no rebind follows.
        switch (localFieldId) {
            case 0:
                return onContentLockedChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    
    private boolean onContentLockedChanged(final MutableLiveData<Boolean> contentLocked, final int fieldId) {
        // LiveData changes arrive with BR._all. Setting 0x1 and returning true lets the base
        // schedule a rebind that touches only the lock icon's visibility, because 0x1 lies outside
        // the 0x6 and 0x4 masks.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * sourceId and view are not used because only one listener exists; if no view model is set,
     * the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final android.view.View view) {
        // localize variables for thread safety
        final YouTubeListItemVM viewModel = this.mViewModel;
        // fire the list item selected event
        if (viewModel != null) {
            viewModel.onItemSelected();
        }
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock, so changes made while this pass runs set
            // fresh bits and trigger another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        YouTubeItemVM youTubeItemVM = null;
        boolean contentLockedGetValue = false;
        java.lang.String stylelistSeparatorColor = null;
        Styles.Style style = null;
        java.lang.String listDateViewModelDate = null;
        java.lang.String styleListDetailTextColor = null;
        java.lang.Float styleListTitleFontSize = null;
        YouTubeItem2 itemViewModelItem = null;
        java.lang.Float styleListDetailFontSize = null;
        java.lang.String styleListTitleTextColor = null;
        boolean itemThumbnailUrlIsNull = false;
        java.lang.String imageUrlToUse = null;
        java.lang.String feedThumbnailImageUrl = null;
        java.lang.String primaryColorColor = null;
        java.lang.String imageUrl = null;
        java.lang.String itemTitle = null;
        YouTubeListItemVM viewModel = this.mViewModel;
        int contentLockedVisibilityViewGone = 0;
        PrimaryColor primaryColor = null;
        java.lang.Boolean viewModelContentLockedGetValue = null;
        java.lang.String itemThumbnailUrl = null;
        Startup.Station.Feed feed = null;
        LiveData<java.lang.Boolean> viewModelContentLocked = null;
        
        // Runs for any change (0x7), because the lock state depends on the LiveData itself as well
        // as on the view model chain that leads to it.
        if ((dirtyFlags & 0x7L) != 0) {
            
            if (viewModel != null) {
                // read viewModel.youTubeItemVM
                youTubeItemVM = viewModel.getYouTubeItemVM();
            }
            
            if (youTubeItemVM != null) {
                // read viewModel.youTubeItemVM.contentLocked
                viewModelContentLocked = youTubeItemVM.getContentLocked();
            }
            
            // Registers local field 0 again on every pass: a different LiveData replaces the old
            // observer, and null removes it when the view model or item is absent.
            updateLiveDataRegistration(0, viewModelContentLocked);
            
            
            if (viewModelContentLocked != null) {
                // read viewModel.youTubeItemVM.contentLocked.getValue()
                viewModelContentLockedGetValue = viewModelContentLocked.getValue();
            }
            
            // safeUnbox turns a null value into false, so an unset or missing LiveData hides the
            // lock icon.
            contentLockedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentLockedGetValue);
            if ((dirtyFlags & 0x7L) != 0) {
                if (contentLockedGetValue) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            
            // read (ContentLockedGetValue)? VISIBLE:GONE
            contentLockedVisibilityViewGone = (contentLockedGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Runs only when the view model was replaced or a full refresh was requested (0x6); a
        // contentLocked change alone (0x1) skips every text, style and image read.
        if (((dirtyFlags & 0x6L) != 0)) {
            if (viewModel != null) {
                // read viewModel.date
                listDateViewModelDate = viewModel.getDate();
            }
            
            // youTubeItemVM was already read in the 0x7 block, which always runs when any 0x6 bit
            // is set.
            if (youTubeItemVM != null) {
                // read viewModel.youTubeItemVM.style
                style = youTubeItemVM.getStyle();
                // read viewModel.youTubeItemVM.item
                itemViewModelItem = youTubeItemVM.getItem();
                // read viewModel.youTubeItemVM.primaryColor
                primaryColor = youTubeItemVM.getPrimaryColor();
                // read viewModel.youTubeItemVM.feed
                feed = youTubeItemVM.getFeed();
            }
            
            if (style != null) {
                // read viewModel.youTubeItemVM.style.listSeparatorColor
                stylelistSeparatorColor = style.getListSeparatorColor();
                // read viewModel.youTubeItemVM.style.listDetailTextColor
                styleListDetailTextColor = style.getListDetailTextColor();
                // read viewModel.youTubeItemVM.style.listTitleFontSize
                styleListTitleFontSize = style.getListTitleFontSize();
                // read viewModel.youTubeItemVM.style.listDetailFontSize
                styleListDetailFontSize = style.getListDetailFontSize();
                // read viewModel.youTubeItemVM.style.listTitleTextColor
                styleListTitleTextColor = style.getListTitleTextColor();
            }
            
            if (itemViewModelItem != null) {
                // read viewModel.youTubeItemVM.item.title
                itemTitle = itemViewModelItem.getTitle();
                // read viewModel.youTubeItemVM.item.thumbnailUrl
                itemThumbnailUrl = itemViewModelItem.getThumbnailUrl();
            }
            
            if (primaryColor != null) {
                // read viewModel.youTubeItemVM.primaryColor.color
                primaryColorColor = primaryColor.getColor();
            }
            
            if (feed != null) {
                // read viewModel.youTubeItemVM.feed.thumbnailImageUrl
                feedThumbnailImageUrl = feed.getThumbnailImageUrl();
            }
            
            // Records whether a thumbnail exists as bit 0x40 (missing) or 0x20 (present), so the
            // next block calls getImageUrl only when the thumbnail is missing.
            if (itemThumbnailUrl == null) {
                itemThumbnailUrlIsNull = true;
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= 0x40L;
                }
            } else {
                itemThumbnailUrlIsNull = false;
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            
            if (itemViewModelItem != null) {
                // read viewModel.youTubeItemVM.item.imageUrl
                imageUrl = itemViewModelItem.getImageUrl();
            }
        }
        // Example: with thumbnailUrl null and imageUrl "a" the result is "a"; with thumbnailUrl
        // "t" the result is "t" and getImageUrl is never called.
        if ((dirtyFlags & 0x6L) != 0) {
            // fall back to the item's image when it has no thumbnail
            imageUrlToUse = (itemThumbnailUrlIsNull) ? imageUrl : itemThumbnailUrl;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The chosen URL and the feed's thumbnail URL both go to ImageBindings, and every
            // other optional argument is passed as null.
            ImageBindings.setImageUrl(this.imgVwArt, imageUrlToUse, feedThumbnailImageUrl, null, null, null, null, null, null, null, null);
            IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, primaryColorColor);
            IconBindingAdapter.setImageIconColor(this.imgVwNextIndicator, primaryColorColor);
            BindingAdapters.setBackgroundColor(this.listDivider, stylelistSeparatorColor);
            TextViewBindings.setTextSizeSP(this.txtVwSubTitle, styleListDetailFontSize);
            BindingAdapters.setTextColor(this.txtVwSubTitle, styleListDetailTextColor);
            TextViewBindingAdapter.setText(this.txtVwSubTitle, listDateViewModelDate);
            TextViewBindings.setTextSizeSP(this.txtVwTitle, styleListTitleFontSize);
            BindingAdapters.setTextColor(this.txtVwTitle, styleListTitleTextColor);
            TextViewBindingAdapter.setText(this.txtVwTitle, itemTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Guarded by 0x7 so that a LiveData-only change still updates the icon: true shows it,
            // and false or null hides it with GONE.
            this.imgVwLockIcon.setVisibility(contentLockedVisibilityViewGone);
        }
        // Runs only on a full refresh (construction or invalidateAll). setViewModel alone does not
        // reapply the rounded corners or the click listener, since neither depends on the view
        // model.
        if ((dirtyFlags & 0x4L) != 0) {
            RoundedCornersBindingAdapter.setRoundedCorners(this.lytArt, true, null, null, null);
            this.lytRssRowWrapper.setOnClickListener(callback);
        }
    }
}
