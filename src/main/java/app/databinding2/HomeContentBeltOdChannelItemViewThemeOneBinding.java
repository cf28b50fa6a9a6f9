/*
 * Binds an on-demand channel row to a ContentBeltOdChannelItemViewModel. Titles, colours, font
 * sizes, artwork and the lock icon come from the view model's item view. Its content-locked
 * LiveData is observed as local field 0, so a change there sets bit 0x1. That bit makes
 * executeBindings update only the lock icon's visibility. A view-model change (0x2) refreshes all
 * the view-model values. A full pass (0x4) also attaches the row click listener, and a click calls
 * onSelected on the current view model.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.adapters.IconBindingAdapter;
import app.binding.adapters.TextViewBindings;
import callback.ItemClickListener;
import app.color.PrimaryColor;
import gartetro.ContentBeltOdChannelItemViewModel;
import app.binding.images.ImageBindings;
import stylecolor.ColoredStringsView;
import app.resources4.ViewIds;
import app.resources4.AttrIds;
import app.view3.RoundedCornersBindingAdapter;
import app.binding.BindingAdapters;

import com.renvolia.templateapp.core.styles.Styles;

public class HomeContentBeltOdChannelItemViewThemeOneBinding extends OnDemandChannelItemBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * This table is non-null because one view, the row wrapper layout, is found by its id rather
     * than a tag.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    // views
    @NonNull
    private final android.widget.FrameLayout artworkWrapper;
    @NonNull
    private final android.widget.FrameLayout rowWrapper;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // variables
    private long dirtyFlags = -1L;

    static {
        // The row wrapper id maps to slot 7, which the constructor passes to the base class
        // without clearing a tag, since it was not found by one.
        viewsWithIds.put(ViewIds.lytOnDemandRowWrapper, 7);
    }

    public HomeContentBeltOdChannelItemViewThemeOneBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are filled: six tagged views, the two wrappers kept here and the id-mapped
        // row wrapper at slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private HomeContentBeltOdChannelItemViewThemeOneBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable local field used for the content-locked LiveData.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[7]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
        );
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytChannelInfoWrapper.setTag(null);
        // views
        this.artworkWrapper = (android.widget.FrameLayout) bindings[0];
        this.artworkWrapper.setTag(null);
        this.rowWrapper = (android.widget.FrameLayout) bindings[1];
        this.rowWrapper.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // callbacks
        this.clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 falls inside the 0x7, 0x6 and 0x4 masks, so a full pass runs every block,
            // including the click-listener setup.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (AttrIds.viewModel == variableId) {
            setViewModel((ContentBeltOdChannelItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContentBeltOdChannelItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 hits the 0x7 and 0x6 masks but not 0x4, so the listener and rounded corners
            // are not reapplied.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0, the content-locked LiveData, is observed; other ids return false.
                return onChangeContentLocked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentLocked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ContentLocked, int fieldId) {
        // Only the catch-all field id marks bit 0x1; returning true tells the base class to
        // schedule a rebind.
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock so that bits set during this pass
        // survive for the next.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // dirty flags: 0x1 content locked, 0x2 view model, 0x4 everything
        final ContentBeltOdChannelItemViewModel viewModel = this.viewModel;
        int imgVwLockIconVisibility = 0;
        int txtVwSubTitleVisibility = 0;
        String backgroundColor = null;
        String itemViewVMTitle = null;
        String itemViewVMPrimaryColorColor = null;
        String trackArtistTextColor = null;
        Float listTitleFontSize = null;
        String itemViewVMSubTitle = null;
        String trackTitleTextColor = null;
        Float listDescriptionFontSize = null;
        Integer itemViewVMDefaultImageRes = null;
        String itemViewVMImageUrl = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                // The wrapper background uses the view model's own style, not the item view's
                // style read below.
                final Styles.Style viewModelStyle = viewModel != null ? viewModel.getStyle() : null;
                backgroundColor = viewModelStyle != null ? viewModelStyle.getSecondaryBackgroundColor() : null;
            }
            // The item view is read for any dirty bit, because the content-locked LiveData must be
            // re-registered even when only bit 0x1 is set.
            final ColoredStringsView itemViewVM = viewModel != null ? viewModel.getItemViewVM() : null;
            if ((dirtyFlags & 0x6L) != 0) {
                PrimaryColor itemViewVMPrimaryColor = null;
                Styles.Style itemViewVMStyle = null;
                boolean subTitleVisible = false;
                // With a null item view, texts, colours and sizes stay null, and the subtitle is
                // treated as hidden.
                if (itemViewVM != null) {
                    itemViewVMDefaultImageRes = itemViewVM.getDefaultImageRes();
                    itemViewVMPrimaryColor = itemViewVM.getPrimaryColor();
                    itemViewVMStyle = itemViewVM.getStyle();
                    itemViewVMTitle = itemViewVM.getTitle();
                    itemViewVMImageUrl = itemViewVM.getImageUrl();
                    subTitleVisible = itemViewVM.getSubTitleVisible();
                    itemViewVMSubTitle = itemViewVM.getSubTitle();
                }
                if (subTitleVisible) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
                itemViewVMPrimaryColorColor = itemViewVMPrimaryColor != null ? itemViewVMPrimaryColor.getColor() : null;
                if (itemViewVMStyle != null) {
                    trackArtistTextColor = itemViewVMStyle.getTrackArtistTextColor();
                    trackTitleTextColor = itemViewVMStyle.getTrackTitleTextColor();
                    listDescriptionFontSize = itemViewVMStyle.getListDescriptionFontSize();
                    listTitleFontSize = itemViewVMStyle.getListTitleFontSize();
                }
                // Example: getSubTitleVisible() false makes the subtitle View.GONE, and true makes
                // it View.VISIBLE.
                txtVwSubTitleVisibility = subTitleVisible ? View.VISIBLE : View.GONE;
            }
            final LiveData<Boolean> contentLocked = itemViewVM != null ? itemViewVM.getContentLocked() : null;
            // Re-registering moves the observer to the current item view's LiveData; null removes
            // the registration for slot 0.
            updateLiveDataRegistration(0, contentLocked);
            // safeUnbox maps a missing LiveData or a null value to false, which hides the lock
            // icon.
            final boolean contentLockedGetValue = ViewDataBinding.safeUnbox(contentLocked != null ? contentLocked.getValue() : null);
            if (contentLockedGetValue) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
                // When locked, the visibility stays 0, which is View.VISIBLE.
                imgVwLockIconVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only the image URL and the default image resource are supplied; every other option
            // of setImageUrl is passed as null.
            ImageBindings.setImageUrl(this.imgVwArt, itemViewVMImageUrl, null, itemViewVMDefaultImageRes, null, null, null, null, null, null, null);
            IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, itemViewVMPrimaryColorColor);
            BindingAdapters.setBackgroundColor(this.lytChannelInfoWrapper, backgroundColor);
            TextViewBindingAdapter.setText(this.txtVwSubTitle, itemViewVMSubTitle);
            BindingAdapters.setTextColor(this.txtVwSubTitle, trackTitleTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwSubTitle, listDescriptionFontSize);
            this.txtVwSubTitle.setVisibility(txtVwSubTitleVisibility);
            TextViewBindingAdapter.setText(this.txtVwTitle, itemViewVMTitle);
            BindingAdapters.setTextColor(this.txtVwTitle, trackArtistTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwTitle, listTitleFontSize);
        }
        // This block runs for a content-locked change alone (0x1), so the lock icon updates
        // without touching the texts or image.
        if ((dirtyFlags & 0x7L) != 0) {
            this.imgVwLockIcon.setVisibility(imgVwLockIconVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The click listener and the rounded corners do not depend on the view model, so they
            // are applied only on a full pass.
            this.rowWrapper.setOnClickListener(this.clickListener);
            RoundedCornersBindingAdapter.setRoundedCorners(this.rowWrapper, Boolean.TRUE, null, null, null);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The current view model is read at click time; if none is set, the click is ignored.
        final ContentBeltOdChannelItemViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onSelected();
        }
    }
}
