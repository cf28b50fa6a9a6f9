/*
 * Binds one feed list row to its item view model: the title text and its style, the art image, the
 * lock icon's tint and visibility, and a click handler that calls the view model's onItemSelected.
 * Setting the view model, invalidating everything, or a change in the observed content-locked
 * LiveData each set a bit in dirtyFlags; executeBindings later snapshots and clears those bits and
 * writes to the views only what they require. The content-locked LiveData is the single observed
 * field, registered at local slot 0 and reported back through onFieldChange. The click listener,
 * rounded corners and aspect ratio are applied only on a full invalidation, because they never
 * depend on the view model.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.color.PrimaryColor;
import app.resources4.ViewIds;
import app.resources4.AttrIds;
import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeListItemVM;
import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeItemVM;
import com.renvolia.templateapp.core.styles.Styles;

public class YtItemThemeThreeBinding extends RssRowItemBinding implements callback.ItemClickListener.ItemClickCallback {
    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The row wrapper is found by its id rather than by a binding tag and lands in slot 7 of
        // the bindings array.
        sViewsWithIds.put(ViewIds.lytRssRowWrapper, 7);
    }

    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.FrameLayout clickableFrameLayout;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout aspectRatioLayout;
    @Nullable
    private final android.view.View.OnClickListener itemClickListener;
    /**
     * Bits: 0x1 content-locked LiveData changed, 0x2 view model set, 0x4 full invalidation; 0x8 to
     * 0x100 are only set on the local copy inside executeBindings to record branches. Starts at -1
     * so the row reads as pending until the constructor's invalidateAll resets it to 4.
     */
    private long dirtyFlags = -1;

    public YtItemThemeThreeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Walks the root once for 8 views and hands the filled array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private YtItemThemeThreeBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, used for the content-locked LiveData;
        // slots 3 to 7 go to views the superclass declares.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[5]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
        );
        // Clearing the tags drops the markers the layout used so mapBindings could find these
        // views.
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytTitleWrapper.setTag(null);
        // Slots 0 to 2 are views only this class uses, so it keeps them itself.
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.clickableFrameLayout = (android.widget.FrameLayout) bindings[1];
        this.clickableFrameLayout.setTag(null);
        this.aspectRatioLayout = (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[2];
        this.aspectRatioLayout.setTag(null);
        this.txtVwTitle.setTag(null);
        // Marks the root so the library can later return this binding for it.
        setRootTag(root);
        // listeners
        itemClickListener = new callback.ItemClickListener(this, 1);
        // Must follow the listener assignment, because the first pass installs itemClickListener
        // on the clickable frame.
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
            // Assigns rather than ORs: 0x4 passes every mask in executeBindings, so earlier bits
            // add nothing.
            dirtyFlags = 4;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other id reports no change, so no rebind is scheduled.
        switch (localFieldId) {
            case 0:
                return onContentLockedChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id so the caller knows the variable doesn't belong to this
        // layout; an object of the wrong type fails the cast with ClassCastException.
        if (AttrIds.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeListItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onContentLockedChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelContentLocked, int fieldId) {
        // Only the whole-object notification, the form LiveData changes arrive in, marks the row
        // dirty; returning true lets the base class schedule a rebind.
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeListItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 forces the style, item, color and feed to be re-read and every dependent
            // view updated.
            dirtyFlags |= 0x2L;
        }
        // Observers of this binding's own viewModel property hear of the change before the rebind
        // is scheduled.
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    /**
     * Receives clicks from itemClickListener; sourceId is not read since the row has only one
     * clickable view.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        YouTubeListItemVM viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The check and the call use the same local copy of mViewModel; with no view model the
        // click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemSelected();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock; bits another thread sets during this pass stay
            // for the next one.
            this.dirtyFlags = 0;
        }
        // viewModel.contentLocked
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelContentLocked = null;
        // viewModel
        YouTubeListItemVM viewModel = this.mViewModel;
        // viewModel.contentLocked value, unboxed
        boolean contentLocked = false;
        // lock icon is visible only while the content is locked
        int viewModelContentLockedViewVISIBLEViewGONE = 0;
        // viewModel.yt.primaryColor.color
        String viewModelYtPrimaryColorColor = null;
        // viewModel.yt.item.imageUrl
        String viewModelYtItemImageUrl = null;
        // viewModel.yt.style.rssTitleTextColor
        String viewModelYtStyleRssTitleTextColor = null;
        // viewModel.yt.primaryColor
        PrimaryColor viewModelYtPrimaryColor = null;
        // viewModel.yt
        YouTubeItemVM viewModelYt = null;
        // viewModel.yt.style.secondaryBackgroundColor
        String viewModelYtStyleSecondaryBackgroundColor = null;
        // viewModel.yt.feed
        com.renvolia.templateapp.core.startup.Startup.Station.Feed viewModelYtFeed = null;
        // viewModel.yt.item
        app.youtube2.YouTubeItem2 viewModelYtItem1 = null;
        // viewModel.yt.item.thumbnailUrl == null
        boolean viewModelYtItemThumbnailUrlJavaLangObjectNull = false;
        // colorType == StyleType.DARK
        boolean colorTypeStyleTypeDARK = false;
        // viewModel.yt.style
        Styles.Style viewModelYtStyle = null;
        // viewModel.yt.item.thumbnailUrl
        String viewModelYtItemThumbnailUrl = null;
        // viewModel.yt.feed.thumbnailImageUrl
        String viewModelYtFeedThumbnailImageUrl = null;
        // viewModel.yt.style.rssTitleFontSize
        java.lang.Float viewModelYtStyleRssTitleFontSize1 = null;
        // viewModel.yt.item.title
        String viewModelYtItemTitle = null;
        // colorType == StyleType.DARK ? viewModel.yt.style.secondaryBackgroundColor : viewModel.yt.style.secondaryBackgroundColor
        String viewModelYtStyleColorTypeStyleTypeDARKViewYtStyleSecondaryBackgroundColorViewYtStyleSecondaryBackgroundColor = null;
        // viewModel.yt.style.type
        com.renvolia.templateapp.core.styles.Styles.StyleType viewModelYtStyleType = null;
        // thumbnail url, or the item's image url when there is no thumbnail
        String artImageUrl = null;

        // 0x7 covers the three trigger bits, so any of them starts the reads.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.yt
                    viewModelYt = viewModel.getYouTubeItemVM();
                }

                // Style, item, color and feed are read only when the view model was set or
                // everything was invalidated; a lone content-locked change (0x1) skips them and
                // the views they feed.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModelYt != null) {
                            // read viewModel.yt.style
                            viewModelYtStyle = viewModelYt.getStyle();
                            // read viewModel.yt.item
                            viewModelYtItem1 = viewModelYt.getItem();
                            // read viewModel.yt.primaryColor
                            viewModelYtPrimaryColor = viewModelYt.getPrimaryColor();
                            // read viewModel.yt.feed
                            viewModelYtFeed = viewModelYt.getFeed();
                        }

                        if (viewModelYtStyle != null) {
                            // read viewModel.yt.style.rssTitleFontSize
                            viewModelYtStyleRssTitleFontSize1 = viewModelYtStyle.getRssTitleFontSize();
                            // read viewModel.yt.style.type
                            viewModelYtStyleType = viewModelYtStyle.getType();
                            // read viewModel.yt.style.rssTitleTextColor
                            viewModelYtStyleRssTitleTextColor = viewModelYtStyle.getRssTitleTextColor();
                        }
                        if (viewModelYtItem1 != null) {
                            // read viewModel.yt.item.title
                            viewModelYtItemTitle = viewModelYtItem1.getTitle();
                            // read viewModel.yt.item.thumbnailUrl
                            viewModelYtItemThumbnailUrl = viewModelYtItem1.getThumbnailUrl();
                        }
                        if (viewModelYtPrimaryColor != null) {
                            // read viewModel.yt.primaryColor.color
                            viewModelYtPrimaryColorColor = viewModelYtPrimaryColor.getColor();
                        }
                        if (viewModelYtFeed != null) {
                            // read viewModel.yt.feed.thumbnailImageUrl
                            viewModelYtFeedThumbnailImageUrl = viewModelYtFeed.getThumbnailImageUrl();
                        }

                        // read colorType == StyleType.DARK
                        colorTypeStyleTypeDARK = (viewModelYtStyleType) == (com.renvolia.templateapp.core.styles.Styles.StyleType.DARK);
                        // read viewModel.yt.item.thumbnailUrl == null
                        viewModelYtItemThumbnailUrlJavaLangObjectNull = (viewModelYtItemThumbnailUrl) == (null);

                    // Records which side of the dark-style test was taken; either side leads to
                    // reading the secondary background color below.
                    if((dirtyFlags & 0x6L) != 0) {
                        if(colorTypeStyleTypeDARK) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        // 0x100 means no thumbnail, so the item's image URL must be read as the
                        // fallback; 0x80 skips that read.
                        if(viewModelYtItemThumbnailUrlJavaLangObjectNull) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                }

                // Read on every trigger, since the lock icon's visibility depends on it.
                if (viewModelYt != null) {
                    // read viewModel.contentLocked
                    viewModelContentLocked = viewModelYt.getContentLocked();
                }
                // Moves the slot 0 observer to the current LiveData, or drops it when null, so
                // later value changes reach onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelContentLocked);

                // read viewModel.contentLocked != null ? viewModel.contentLocked.getValue() : null
                contentLocked = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentLocked != null ? viewModelContentLocked.getValue() : null);

                // safeUnbox turns a missing view model or null value into false, leaving the icon
                // GONE. Example: dirty 0x1 with value true sets 0x40 and makes the icon VISIBLE
                // while title and image stay untouched.
                if((dirtyFlags & 0x7L) != 0) {
                    if(contentLocked) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read contentLocked ? View.VISIBLE : View.GONE
                viewModelContentLockedViewVISIBLEViewGONE = ((contentLocked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                if ((dirtyFlags & 0x100L) != 0) {

                        if(viewModelYtItem1 != null) {
                            // read viewModel.yt.item.imageUrl
                            viewModelYtItemImageUrl = viewModelYtItem1.getImageUrl();
                        }
                    }
                // 0x18 matches either side of the dark-style test, so the color is read whenever
                // 0x6 was set.
                if ((dirtyFlags & 0x18L) != 0) {

                        if(viewModelYtStyle != null) {
                            // read viewModel.yt.style.secondaryBackgroundColor
                            viewModelYtStyleSecondaryBackgroundColor = viewModelYtStyle.getSecondaryBackgroundColor();
                        }
                }
                if ((dirtyFlags & 0x6L) != 0) {

                        // read colorType == StyleType.DARK ? viewModel.yt.style.secondaryBackgroundColor : viewModel.yt.style.secondaryBackgroundColor
                        viewModelYtStyleColorTypeStyleTypeDARKViewYtStyleSecondaryBackgroundColorViewYtStyleSecondaryBackgroundColor = ((colorTypeStyleTypeDARK) ? (viewModelYtStyleSecondaryBackgroundColor) : (viewModelYtStyleSecondaryBackgroundColor));
                        // Example: thumbnail null and image URL a.jpg gives a.jpg; thumbnail t.jpg
                        // gives t.jpg and the image URL is never read.
                        artImageUrl = viewModelYtItemThumbnailUrlJavaLangObjectNull ? viewModelYtItemImageUrl : viewModelYtItemThumbnailUrl;
                }
        }
        // These views depend only on the view model's data, not on the lock state.
        if ((dirtyFlags & 0x6L) != 0) {
            // The chosen art URL goes in with the feed's thumbnail URL; the trailing nulls leave
            // the adapter's other parameters unset.
            app.binding.images.ImageBindings.setImageUrl(this.imgVwArt, artImageUrl, viewModelYtFeedThumbnailImageUrl, null, null, null, null, null, null, null, null);
            app.binding.adapters.IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, viewModelYtPrimaryColorColor);
            app.binding.BindingAdapters.setBackgroundColor(this.lytTitleWrapper, viewModelYtStyleColorTypeStyleTypeDARKViewYtStyleSecondaryBackgroundColorViewYtStyleSecondaryBackgroundColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, viewModelYtItemTitle);
            app.binding.BindingAdapters.setTextColor(this.txtVwTitle, viewModelYtStyleRssTitleTextColor);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwTitle, viewModelYtStyleRssTitleFontSize1);
        }
        // Refreshed on any trigger, including a lone content-locked change.
        if ((dirtyFlags & 0x7L) != 0) {
            this.imgVwLockIcon.setVisibility(viewModelContentLockedViewVISIBLEViewGONE);
        }
        // Only a full invalidation (0x4) installs these, as none depends on the view model.
        if ((dirtyFlags & 0x4L) != 0) {
            this.clickableFrameLayout.setOnClickListener(itemClickListener);
            app.view3.RoundedCornersBindingAdapter.setRoundedCorners(this.clickableFrameLayout, (java.lang.Boolean) java.lang.Boolean.TRUE, null, null, null);
            // Fixed 1.6 ratio for the image frame, set once per full rebind.
            this.aspectRatioLayout.setAspectRatio(1.6F);
        }
    }
}
