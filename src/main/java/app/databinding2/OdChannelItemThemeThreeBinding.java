/*
 * Binds an OdChannelViewModel to a square channel tile made of artwork, a title, an optional
 * subtitle, a lock icon and a track-info strip coloured by the style. setViewModel, invalidateAll
 * and changes from the item's contentLocked LiveData each OR a bit into dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, then updates only the views whose
 * inputs the bits cover. Clicks on the wrapper go through a ClickListener back into
 * _internalCallbackOnClick, which calls the view model's onSelected.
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

import app.binding.BindingAdapters;
import app.binding.adapters.IconBindingAdapter;
import app.binding.adapters.TextViewBindings;
import app.binding.images.ImageBindings;
import app.color.PrimaryColor;
import app.resources4.ViewIds;
import app.resources4.AttrIds;
import app.ui.listeners.ClickListener;
import app.view3.RoundedCornersBindingAdapter;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.styles.Styles;
import stylecolor.ColoredStringsView;
import stylecolor.OdChannelViewModel;

/**
 * Dirty bits are 0x1 when contentLocked changed (local field 0), 0x2 when the view model was
 * replaced and 0x4 on a full invalidate. Bits 0x8 to 0x100 are set only on the local copy inside
 * executeBindings, to record which branch of a condition was taken.
 */
public class OdChannelItemThemeThreeBinding extends OnDemandChannelItemThreeBinding implements ClickListener.ClickCallback {

    /**
     * Built once in the constructor with source id 1 and attached to wrapper in executeBindings.
     * It calls back into _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener clickListener;

    // Included Layouts

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Tells mapBindings which views to find by resource id and at which index of the views array
     * to store each one.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // lytOnDemandRowWrapper goes into slot 8 of the nine-element array, which the private
        // constructor passes to the superclass as a LinearLayout.
        viewsWithIds.put(ViewIds.lytOnDemandRowWrapper, 8);
    }

    // Has Views

    @NonNull
    private final FrameLayout frameRoot;
    @NonNull
    private final FrameLayout wrapper;
    @NonNull
    private final AIMAspectRatioFrameLayout aspectRatioFrame;

    // End Has Views

    private long dirtyFlags = -1;

    public OdChannelItemThemeThreeBinding(@Nullable final DataBindingComponent bindingComponent,
                                          @NonNull final View root) {
        // mapBindings walks the inflated tree and returns an array of nine views indexed by their
        // binding slot.
        this(bindingComponent,
                root,
                mapBindings(bindingComponent,
                        // Root View
                        root,
                        // Number of Views
                        9,
                        // Included Views
                        OdChannelItemThemeThreeBinding.includedLayouts,
                        // Views With Ids
                        OdChannelItemThemeThreeBinding.viewsWithIds
                )
        );
    }

    private OdChannelItemThemeThreeBinding(final DataBindingComponent bindingComponent,
                                           final View root,
                                           final Object[] views) {
        // The casts index into the mapBindings array and must follow the parameter order of the
        // superclass constructor. One local field is declared, for the contentLocked LiveData.
        super(bindingComponent,
                root,
                // Number of Local Fields
                1,
                // Views
                (ImageView) views[3],
                (AIMImageView) views[4],
                (LinearLayout) views[8],
                (LinearLayout) views[5],
                (AimTextView) views[7],
                (AimTextView) views[6]
        );

        // Clears the tags that mapBindings read to locate these views.
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytTrackInfoWrapper.setTag(null);
        this.frameRoot = (FrameLayout) views[0];
        this.frameRoot.setTag(null);
        this.wrapper = (FrameLayout) views[1];
        this.wrapper.setTag(null);
        this.aspectRatioFrame = (AIMAspectRatioFrameLayout) views[2];
        this.aspectRatioFrame.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);

        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);

        // The listener must exist before this first rebind, because the 0x4 pass in
        // executeBindings attaches it to wrapper.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: any pending bits, including the field's initial
            // -1, are replaced by 0x4. Every mask in executeBindings includes 0x4, so the next
            // pass rebinds every view.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false, and a value of
        // another type makes the cast throw.
        if (AttrIds.viewModel == variableId) {
            setViewModel((OdChannelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final OdChannelViewModel viewModel) {
        // mViewModel is inherited from the superclass. The 0x2 bit makes the next pass reread
        // every value taken from the view model.
        this.mViewModel = viewModel;

        // notify change
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg) {
        // Reads the field once into a local so the null check and the call see the same object.
        // With no view model the click is ignored, and sourceId is not examined since this binding
        // has one listener.
        final OdChannelViewModel viewModel = this.mViewModel;

        if (viewModel != null) {
            viewModel.onSelected();
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the contentLocked LiveData registered in executeBindings. A true result
        // tells ViewDataBinding to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onAllChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onAllChanged(final MutableLiveData<Boolean> liveData, final int fieldId) {
        // Only a notification carrying AttrIds._all sets bit 0x1; any other field id is ignored
        // and returns false.
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Dirty Flags
        long dirtyFlags;
        // synchronized
        synchronized (this) {
            // Copies and clears the pending bits under the lock. A change that arrives while views
            // are being updated then sets fresh bits and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // From View Model

        @Nullable
        final OdChannelViewModel viewModel = this.mViewModel;

        // Variables

        Integer defaultImageRes = null;
        int viewModelContentLockedViewVISIBLEViewGONE = 0;
        boolean notDarkStyle = false;
        PrimaryColor viewModelPrimaryColor = null;
        String viewModelPrimaryColorColor = null;
        String styleContentRowSubTitleTextColor = null;
        String viewModelItemViewVMSubTitle = null;
        boolean viewModelItemViewVMSubTitleVisible = false;
        String styleContentRowDescriptionTextColor = null;
        int viewModelItemViewVMSubTitleVisibleViewVISIBLEViewGONE = 0;
        String viewModelItemViewVMImageUrl = null;
        String viewModelItemViewVMTitle = null;
        Styles.Style viewModelStyle = null;
        ColoredStringsView viewModelItemViewVM = null;
        Float styleContentRowDescriptionFontSize = null;
        Float styleContentRowTitleFontSize = null;
        Boolean viewModelContentLockedGetValue = null;
        Styles.StyleType viewModelStyleType = null;
        LiveData<Boolean> viewModelContentLocked = null;

        // Mask 7 is 0x1 | 0x2 | 0x4. For example, if only contentLocked posts a value, dirtyFlags
        // is 0x1: this block runs, the mask-6 block inside is skipped, and only the lock icon's
        // visibility is reapplied.
        if ((dirtyFlags & ((long) 7)) != 0) {
            // View Model Is Valid
            if (viewModel != null) {
                // The item view model is read for any dirty bit because the contentLocked lookup
                // further down needs it too.
                viewModelItemViewVM = viewModel.getItemViewVM();
            }

            // Mask 6 (0x2 | 0x4) covers values that change only when the view model is replaced or
            // everything is invalidated.
            if ((dirtyFlags & ((long) 6)) != 0) {
                // Item View VM Is Valid
                if (viewModelItemViewVM != null) {
                    defaultImageRes = viewModelItemViewVM.getDefaultImageRes();
                    viewModelPrimaryColor = viewModelItemViewVM.getPrimaryColor();
                    viewModelStyle = viewModelItemViewVM.getStyle();
                    viewModelItemViewVMTitle = viewModelItemViewVM.getTitle();
                    viewModelItemViewVMImageUrl = viewModelItemViewVM.getImageUrl();
                    viewModelItemViewVMSubTitleVisible = viewModelItemViewVM.getSubTitleVisible();
                    viewModelItemViewVMSubTitle = viewModelItemViewVM.getSubTitle();
                }

                // Bits 0x10 (subtitle shown) and 0x8 (hidden) go only into the local copy of the
                // flags.
                if ((dirtyFlags & ((long) 6)) != 0) {
                    if (viewModelItemViewVMSubTitleVisible) {
                        dirtyFlags |= 0x10;
                    } else {
                        dirtyFlags |= 0x8;
                    }
                }

                // Primary Color Is Valid
                if (viewModelPrimaryColor != null) {
                    viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                }

                // Style Is Valid
                if (viewModelStyle != null) {
                    styleContentRowSubTitleTextColor = viewModelStyle.getTrackArtistTextColor();
                    styleContentRowDescriptionFontSize = viewModelStyle.getListDescriptionFontSize();
                    viewModelStyleType = viewModelStyle.getType();
                    styleContentRowTitleFontSize = viewModelStyle.getListTitleFontSize();
                    styleContentRowDescriptionTextColor = viewModelStyle.getTrackTitleTextColorInverse();
                }

                // A null item view model leaves subTitleVisible false, so the subtitle is GONE.
                viewModelItemViewVMSubTitleVisibleViewVISIBLEViewGONE = viewModelItemViewVMSubTitleVisible ? View.VISIBLE : View.GONE;

                // Style Type Is Valid
                if (viewModelStyleType == Styles.StyleType.DARK) {
                    notDarkStyle = true;
                }

                // Bit 0x100 or 0x80 decides which single background getter runs below. For
                // example, a DARK style sets 0x100, so only getSecondaryBackgroundColor is read.
                if ((dirtyFlags & ((long) 6)) != 0) {
                    if (notDarkStyle) {
                        dirtyFlags |= 0x100;
                    } else {
                        dirtyFlags |= 0x80;
                    }
                }
            }

            // Item View VM Is Valid
            if (viewModelItemViewVM != null) {
                // The LiveData is looked up on every pass, so a replaced item view model moves
                // local field 0 onto its own LiveData. A null LiveData leaves field 0 unobserved.
                viewModelContentLocked = viewModelItemViewVM.getContentLocked();
            }

            // Content Locked is Valid
            if (viewModelContentLocked != null) {
                // getValue is null until the LiveData holds a value, and safeUnbox then turns null
                // into false.
                viewModelContentLockedGetValue = viewModelContentLocked.getValue();
            }

            // Update LiveData registration for "contentLocked"
            updateLiveDataRegistration(0, viewModelContentLocked);

            // Safely Unbox "contentLocked"
            final boolean contentLocked = ViewDataBinding.safeUnbox(viewModelContentLockedGetValue);

            if ((dirtyFlags & ((long) 7)) != 0) {
                dirtyFlags |= contentLocked ? 0x40 : 0x20;
            }

            // Locked content shows the lock icon; unlocked or unknown content hides it with GONE.
            viewModelContentLockedViewVISIBLEViewGONE = contentLocked ? View.VISIBLE : View.GONE;
        }

        String styleContentRowSubTitleBackgroundColor2 = null;

        // Runs only when the DARK branch chose 0x100. Without a style, the colour stays null and
        // null is passed to the adapter.
        if ((dirtyFlags & ((long) 0x100)) != 0) {
            if (viewModelStyle != null) {
                styleContentRowSubTitleBackgroundColor2 = viewModelStyle.getSecondaryBackgroundColor();
            }
        }

        String styleContentRowSubTitleBackgroundColor3 = null;

        // Runs only for the non-DARK branch (0x80).
        if ((dirtyFlags & ((long) 0x80)) != 0) {
            if (viewModelStyle != null) {
                styleContentRowSubTitleBackgroundColor3 = viewModelStyle.getPrimaryBackgroundColor();
            }
        }

        // Dark styles use the secondary background, others the primary one
        String trackInfoBackgroundColor = null;

        // On a pass with only 0x1 set, neither branch bit exists and this block is skipped, so the
        // strip keeps its previous background.
        if ((dirtyFlags & ((long) 6)) != 0) {
            if (notDarkStyle) {
                trackInfoBackgroundColor = styleContentRowSubTitleBackgroundColor2;
            } else {
                trackInfoBackgroundColor = styleContentRowSubTitleBackgroundColor3;
            }
        }

        // Data Binding
        if ((dirtyFlags & ((long) 6)) != 0) {
            // Image Url
            ImageBindings.setImageUrl(this.imgVwArt,
                    viewModelItemViewVMImageUrl,
                    null,
                    defaultImageRes,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
            );
            // Icon Color
            IconBindingAdapter.setImageIconColor(this.imgVwLockIcon,
                    viewModelPrimaryColorColor
            );
            // Background Color
            BindingAdapters.setBackgroundColor(this.lytTrackInfoWrapper,
                    trackInfoBackgroundColor
            );
            // Text
            TextViewBindingAdapter.setText(this.txtVwSubTitle,
                    viewModelItemViewVMSubTitle
            );
            // text color
            BindingAdapters.setTextColor(this.txtVwSubTitle,
                    styleContentRowDescriptionTextColor
            );
            // font size
            TextViewBindings.setTextSizeSP(this.txtVwSubTitle,
                    styleContentRowDescriptionFontSize
            );
            // Visibility
            this.txtVwSubTitle.setVisibility(viewModelItemViewVMSubTitleVisibleViewVISIBLEViewGONE);
            // Text
            TextViewBindingAdapter.setText(this.txtVwTitle,
                    viewModelItemViewVMTitle
            );
            // text color
            BindingAdapters.setTextColor(this.txtVwTitle,
                    styleContentRowSubTitleTextColor
            );
            // font size
            TextViewBindings.setTextSizeSP(this.txtVwTitle,
                    styleContentRowTitleFontSize
            );
        }

        // Uses mask 7 because contentLocked can change on its own (0x1) as well as with a new view
        // model.
        if ((dirtyFlags & ((long) 7)) != 0) {
            // Visibility
            this.imgVwLockIcon.setVisibility(viewModelContentLockedViewVISIBLEViewGONE);
        }

        // Mask 4 is met only after invalidateAll, as during construction. The listener, rounded
        // corners and 1.0 aspect ratio do not depend on the view model, so later passes leave them
        // alone.
        if ((dirtyFlags & ((long) 4)) != 0) {
            // Click Listener
            this.wrapper.setOnClickListener(clickListener);
            RoundedCornersBindingAdapter.setRoundedCorners(this.wrapper,
                    true,
                    null,
                    null,
                    null);
            // Aspect Ratio
            this.aspectRatioFrame.setAspectRatio(1.0f);
        }
    }
}
