/*
 * Binds one feed row to a FeedItemViewModel. The art image, lock icon, title text and title
 * background are redrawn from the view model's nested YouTubeItemViewModel, and a click on the row
 * wrapper calls onItemSelected. Changes are kept in the bit mask dirtyFlags: 0x1 marks a change of
 * the observed contentLocked LiveData, 0x2 a new view model, and 0x4 a full invalidation.
 * setViewModel, onFieldChange and invalidateAll only set bits and request a rebind.
 * executeBindings later takes and clears the mask and updates only the views whose bits are set.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.ClickListener;
import app.BR;

/**
 * Implements ClickListener.ClickCallback so that the listener built in the constructor sends row
 * clicks back into _internalCallbackOnClick.
 */
public class FeedItemBinding extends YtItemViewThemeThreeBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds;

    static {
        includedLayouts = null;
        // Puts the two views that have no binding expressions in slots 6 and 7 of the array that
        // mapBindings fills, after the six bound views in slots 0 to 5.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(app.resources4.ViewIds.lytRssRowWrapper, 6);
        viewIds.put(app.resources4.ViewIds.lytArtWrapper, 7);
    }

    @Nullable
    private final android.view.View.OnClickListener onClickListener;
    /**
     * Pending-change mask, read and written only inside synchronized (this); executeBindings
     * decides from its bits which views to update.
     */
    private long dirtyFlags;
    @NonNull
    private final android.widget.FrameLayout leftWrapper;
    @NonNull
    private final android.widget.FrameLayout rowWrapper;

    public FeedItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the root's hierarchy and returns 8 views, and the private constructor
        // casts each one by its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }

    private FeedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the contentLocked LiveData that
        // executeBindings registers.
        super(bindingComponent, root, 1, (android.widget.ImageView) bindings[2],
                (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[3],
                (android.widget.FrameLayout) bindings[7], (android.widget.RelativeLayout) bindings[6],
                (android.widget.LinearLayout) bindings[4], (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]);
        this.dirtyFlags = -1L;
        // Clears the layout tags used to find the bound views, now that mapBindings has found
        // them.
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytTitleWrapper.setTag(null);
        this.leftWrapper = (android.widget.FrameLayout) bindings[0];
        this.leftWrapper.setTag(null);
        this.rowWrapper = (android.widget.FrameLayout) bindings[1];
        this.rowWrapper.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // Source id 1 comes back in _internalCallbackOnClick, which ignores it because this row
        // has one click source.
        this.onClickListener = new app.ui.listeners.ClickListener(this, 1);
        // Replaces the -1 above with 0x4. Since 0x4 lies inside both masks 0x6 and 0x7, the first
        // executeBindings runs every block, including the one-time listener and corner setup.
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
            // A variable of any other type fails this cast with a ClassCastException.
            setViewModel((app.inject.feature.FeedItemViewModel) variable);
        } else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.inject.feature.FeedItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 makes the next pass re-read every derived value and re-register the LiveData.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is whatever LiveData executeBindings last passed to
                // updateLiveDataRegistration(0, ...).
                return onContentLockedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onContentLockedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ContentLocked, int fieldId) {
        // Only a whole-object change marks the row dirty, and returning true lets the base class
        // request a rebind; for any other id it returns false and nothing is scheduled.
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
        // Takes and clears the mask under the lock, so a change that arrives while views are being
        // updated sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.inject.feature.FeedItemViewModel viewModel = this.viewModel;
        java.lang.String rssTitleTextColor = null;
        com.renvolia.templateapp.core.styles.Styles.Style vmStyle = null;
        java.lang.String titleBackgroundColor = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> streamingContentLockedFlag = null;
        java.lang.String iconColor = null;
        java.lang.String vmItemThumbnailUrl = null;
        app.youtube2.YouTubeItem2 vmItem = null;
        java.lang.Float rssTitleFontSize = null;
        java.lang.String vmFeedThumbnailUrl = null;
        java.lang.String vmItemTitle = null;
        app.youtube3.YouTubeItemViewModel vmYouTubeItemVM = null;
        app.color.PrimaryColor vmPrimaryColor = null;
        boolean darkStyle = false;
        com.renvolia.templateapp.core.styles.Styles.StyleType vmStyleType = null;
        java.lang.Boolean contentLockedFlag = false;
        int ContentLocked2ViewGONE = 0;
        com.renvolia.templateapp.core.startup.Startup.Station.Feed vmFeed = null;

        // Example: a LiveData-only change leaves the mask at 0x1, so this block and the visibility
        // update run, while the 0x6 blocks that re-read style, text and images are skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                vmYouTubeItemVM = viewModel.getYouTubeItemVM();
            }
        }
        // Every bit of 0x6 also lies in 0x7, so vmYouTubeItemVM has already been fetched whenever
        // this block runs. Each getter is null-guarded, so a missing link leaves the values below
        // null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (vmYouTubeItemVM != null) {
                    vmStyle = vmYouTubeItemVM.getStyle();
                }

                if (vmYouTubeItemVM != null) {
                    vmItem = vmYouTubeItemVM.getItem();
                }

                if (vmYouTubeItemVM != null) {
                    vmPrimaryColor = vmYouTubeItemVM.getPrimaryColor();
                }

                if (vmYouTubeItemVM != null) {
                    vmFeed = vmYouTubeItemVM.getFeed();
                }

                if (vmStyle != null) {
                    rssTitleFontSize = vmStyle.getRssTitleFontSize();
                }

                if (vmStyle != null) {
                    vmStyleType = vmStyle.getType();
                }

                if (vmStyle != null) {
                    rssTitleTextColor = vmStyle.getRssTitleTextColor();
                }

                if (vmItem != null) {
                    vmItemTitle = vmItem.getTitle();
                }

                if (vmItem != null) {
                    vmItemThumbnailUrl = vmItem.getThumbnailUrl();
                }

                if (vmPrimaryColor != null) {
                    iconColor = vmPrimaryColor.getColor();
                }

                if (vmFeed != null) {
                    vmFeedThumbnailUrl = vmFeed.getThumbnailImageUrl();
                }

                // Compares enum identity, so a null style or type gives false and sets 0x8.
                // Exactly one of 0x10 and 0x8 is set, so the 0x18 test below holds whenever this
                // block ran.
                darkStyle = (vmStyleType) == (com.renvolia.templateapp.core.styles.Styles.StyleType.DARK);
                if ((dirtyFlags & 0x6L) != 0) {
                    if (darkStyle) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
            }
        if ((dirtyFlags & 0x7L) != 0) {
                if (vmYouTubeItemVM != null) {
                streamingContentLockedFlag = vmYouTubeItemVM.getContentLocked();
            }
            // Replaces any earlier registration for field 0; with no item view model it passes
            // null and stops observing the old LiveData.
            updateLiveDataRegistration(0, streamingContentLockedFlag);

            if (streamingContentLockedFlag != null) {
                contentLockedFlag = streamingContentLockedFlag.getValue();
            }
            // A null LiveData or a null value unboxes to false, so an unknown lock state hides the
            // icon.
            contentLockedFlag = androidx.databinding.ViewDataBinding.safeUnbox(contentLockedFlag);
            if ((dirtyFlags & 0x7L) != 0) {
                if (contentLockedFlag) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // The lock icon is only shown while the content is locked
            ContentLocked2ViewGONE = (contentLockedFlag) ? View.VISIBLE : View.GONE;
        }
        // Both style branches use the secondary background color for the title
        if ((dirtyFlags & 0x18L) != 0) {
            if (vmStyle != null) {
                titleBackgroundColor = vmStyle.getSecondaryBackgroundColor();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes the item thumbnail URL and the feed thumbnail URL, with every other image
            // option left null.
            app.binding.images.ImageBindings.setImageUrl(this.imgVwArt, vmItemThumbnailUrl, vmFeedThumbnailUrl, null, null, null, null, null, null, null, null);
            app.binding.adapters.IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, iconColor);
            app.binding.BindingAdapters.setBackgroundColor(this.lytTitleWrapper, titleBackgroundColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, vmItemTitle);
            app.binding.BindingAdapters.setTextColor(this.txtVwTitle, rssTitleTextColor);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwTitle, rssTitleFontSize);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.imgVwLockIcon.setVisibility(ContentLocked2ViewGONE);
        }
        // Only invalidateAll sets 0x4, so the click listener and rounded corners are applied at
        // setup and on a full invalidation, not on each view model change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rowWrapper.setOnClickListener(onClickListener);
            app.view3.RoundedCornersBindingAdapter.setRoundedCorners(this.rowWrapper, true, null, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // Reads the field once so that the null check and the call use the same reference; with no
        // view model the click does nothing.
        app.inject.feature.FeedItemViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onItemSelected();
        }
    }
}
