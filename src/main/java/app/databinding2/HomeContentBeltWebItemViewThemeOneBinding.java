/*
 * Binds one web item row to a WebItemVM and turns clicks on the clickable layout into
 * onItemSelected calls on that view model. setViewModel, invalidateAll and a change in the
 * observed contentLocked LiveData each OR a bit into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and reapplies only the views
 * tied to them. contentLocked is the single observed field, registered in slot 0, so its changes
 * reach onFieldChange and refresh just the lock icon's visibility. Style, link and primary colour
 * are read only when the view model is replaced or everything is invalidated.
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

import callback.ItemClickListener;
import app.binding.BindingAdapters;
import app.color.PrimaryColor;
import app.view3.RoundedCornersBindingAdapter;
import app.binding.images.ImageBindings;
import app.resources4.AttrIds;
import app.binding.adapters.IconBindingAdapter;
import app.binding.adapters.TextViewBindings;
import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.web.WebItemVM;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;

/**
 * Binds a web item row from a WebItemVM: artwork, lock icon, title, colours and background,
 * and forwards clicks on the clickable layout to the view model. Bits in dirtyFlags: 0x1 means
 * contentLocked changed, 0x2 means the view model was replaced, 0x4 means a full rebind. 0x8/0x10
 * and 0x20/0x40 are set only inside executeBindings, to record which branch of a conditional was
 * taken.
 */
public class HomeContentBeltWebItemViewThemeOneBinding extends WebItemViewThemeOneBinding implements ItemClickListener.ItemClickCallback {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No views are looked up by id alone, so every bound view comes from the tags mapBindings
     * reads.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    // views
    @NonNull
    private final FrameLayout frameWrapper;
    /**
     * Clickable area; it gets the item click listener and rounded corners once, on a full rebind.
     */
    @NonNull
    private final FrameLayout clickableLayout;
    // listeners
    @Nullable
    private final View.OnClickListener itemClickListener;
    // dirty flag
    private long dirtyFlags = -1L;

    /**
     * Only the viewModel variable is accepted; any other id returns false so the caller knows this
     * layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (AttrIds.viewModel == variableId) {
            setViewModel((WebItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WebItemVM viewModel) {
        // The field is set before the flag so the pass requested below reads the new view model;
        // bit 0x2 makes that pass reread style, link, colour and contentLocked.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: every check in executeBindings that does not test a
            // branch bit includes 0x4, so 0x4 alone already reaches all of them.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same monitor that setViewModel, invalidateAll and onContentLockedChanged
        // use when writing dirtyFlags.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public HomeContentBeltWebItemViewThemeOneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the six tagged views of the layout into an array indexed by binding
        // tag, which the private constructor then casts and hands out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private HomeContentBeltWebItemViewThemeOneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observer slot used for contentLocked; indices 3,
        // 5, 2 and 4 go to the parent class, while 0 and 1 are kept here.
        super(bindingComponent, root, 1, (ImageView) bindings[3], (AIMImageView) bindings[5],
                (RelativeLayout) bindings[2], (AimTextView) bindings[4]);
        // Clearing the tags that mapBindings relied on leaves the views untagged once bound.
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytWebInfoWrapper.setTag(null);
        this.frameWrapper = (FrameLayout) bindings[0];
        this.frameWrapper.setTag(null);
        this.clickableLayout = (FrameLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.txtVwTitle.setTag(null);
        // Ties the root view to this binding so later lookups from the view find it.
        setRootTag(root);
        // Source id 1 marks this listener; _internalCallbackOnClick does not check the id because
        // this is the only listener the class creates.
        itemClickListener = new ItemClickListener(this, 1);
        // Requests the first full bind.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onContentLockedChanged((MutableLiveData<java.lang.Boolean>)object, fieldId);
        }
        return false;
    }

    private boolean onContentLockedChanged(MutableLiveData<Boolean> viewModelContentLocked, int fieldId) {
        switch (fieldId) {
            // LiveData changes arrive with the _all id, so only that id sets bit 0x1 and returns
            // true to request a rebind; any other id is ignored.
            case AttrIds._all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        WebItemVM viewModel = this.viewModel;

        // The view model is read once into a local so the null check and the call use the same
        // object; a click with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onItemSelected();
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock so a change arriving during the pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.contentLocked.getValue()
        java.lang.Boolean viewModelContentLockedGetValue = null;
        // viewModel.link.title
        java.lang.String viewModelLinkTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelContentLockedGetValue = false;
        LiveData<java.lang.Boolean> viewModelContentLocked = null;
        WebItemVM viewModel = this.viewModel;
        // viewModel.link.thumbnailImageUrl
        java.lang.String viewModelLinkThumbnailImageUrl = null;
        // viewModel.style.type
        Styles.StyleType viewModelStyleType = null;
        // viewModel.style.trackArtistTextColor
        java.lang.String viewModelStyleTrackArtistTextColor = null;
        // viewModel.style
        Styles.Style viewModelStyle = null;
        // viewModel.link
        Startup.Station.Link viewModelLink = null;
        // viewModel.style.trackArtistFontSize
        java.lang.Float viewModelStyleTrackArtistFontSize = null;
        // viewModel.primaryColor.color
        java.lang.String viewModelLoginIconColor = null;
        int viewModelContentLockedVISIBLEINVISIBLE = 0;
        PrimaryColor viewModelPrimaryColor = null;
        java.lang.String viewModelStylePrimaryBackgroundColor = null;
        // viewModel.style.secondaryBackgroundColor
        java.lang.String viewModelStyleSecondaryBackgroundColor = null;
        java.lang.String viewModelStyleSecondaryBackgroundColorViewModelStylePrimaryBackgroundColor = null;
        // viewModel.style.type == Styles.StyleType.DARK
        boolean viewModelStyleTypeComRenvoliaTemplateappCoreStylesStylesStyleTypeDARK = false;

        // Bits 0x1, 0x2 and 0x4 all need the contentLocked value; for a LiveData change alone
        // (0x1) the 0x6 block below is skipped and only the lock icon's visibility is reapplied.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.contentLocked
                    viewModelContentLocked = viewModel.getContentLocked();
                }
            // Registering on every pass moves the observer to the current view model's LiveData,
            // or drops it when there is none, so a replaced view model's LiveData stops driving
            // rebinds.
            updateLiveDataRegistration(0, viewModelContentLocked);

            if (viewModelContentLocked != null) {
                // read viewModel.contentLocked.getValue()
                viewModelContentLockedGetValue = viewModelContentLocked.getValue();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.contentLocked.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelContentLockedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentLockedGetValue);
            // safeUnbox turns a null value into false, so a missing view model or an unset
            // LiveData leaves the icon GONE; 0x10 records true and 0x8 false, only in the local
            // copy.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelContentLockedGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.contentLocked.getValue()) ? View.VISIBLE : View.GONE
            viewModelContentLockedVISIBLEINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelContentLockedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // Style, link and colour are reread only when the view model changed or everything is
            // invalid, since contentLocked is the only value watched for changes.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.style
                        viewModelStyle = viewModel.getStyle();
                        // read viewModel.link
                        viewModelLink = viewModel.getLink();
                        // read viewModel.primaryColor
                        viewModelPrimaryColor = viewModel.getPrimaryColor();
                    }

                    // Each nested read is null-guarded; a null style leaves type, text colour and
                    // font size null, and the adapters below receive those nulls.
                    if (viewModelStyle != null) {
                        // read viewModel.style.type
                        viewModelStyleType = viewModelStyle.getType();
                        // read viewModel.style.trackArtistTextColor
                        viewModelStyleTrackArtistTextColor = viewModelStyle.getTrackArtistTextColor();
                        // read viewModel.style.trackArtistFontSize
                        viewModelStyleTrackArtistFontSize = viewModelStyle.getTrackArtistFontSize();
                    }

                    if (viewModelLink != null) {
                        // read viewModel.link.thumbnailImageUrl
                        viewModelLinkThumbnailImageUrl = viewModelLink.getThumbnailImageUrl();
                        // read viewModel.link.title
                        viewModelLinkTitle = viewModelLink.getTitle();
                    }
                    if (viewModelPrimaryColor != null) {
                        // read viewModel.primaryColor.color
                        viewModelLoginIconColor = viewModelPrimaryColor.getColor();
                    }

                    // read viewModel.style.type == Styles.StyleType.DARK
                    viewModelStyleTypeComRenvoliaTemplateappCoreStylesStylesStyleTypeDARK = (viewModelStyleType) == (Styles.StyleType.DARK);

                    // A null type compares unequal to DARK and so takes the non-dark path: 0x20
                    // selects the primary background, 0x40 the secondary.
                    if((dirtyFlags & 0x6L) != 0) {
                        if(viewModelStyleTypeComRenvoliaTemplateappCoreStylesStylesStyleTypeDARK) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
            }
        }

        // Only the background colour the chosen branch needs is read. Example: a DARK style set
        // 0x40 above, so this block is skipped and only secondaryBackgroundColor is read below;
        // any other type reads primaryBackgroundColor here.
        if ((dirtyFlags & 0x20L) != 0) {

                if (viewModelStyle != null) {
                    // read viewModel.style.primaryBackgroundColor
                    viewModelStylePrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                }
        }

        if ((dirtyFlags & 0x40L) != 0) {

                if (viewModelStyle != null) {
                    // read viewModel.style.secondaryBackgroundColor
                    viewModelStyleSecondaryBackgroundColor = viewModelStyle.getSecondaryBackgroundColor();
                }
        }

        // Picks the wrapper background from whichever colour was read; the other one is still
        // null.
        if ((dirtyFlags & 0x6L) != 0) {

                // read viewModel.style.type == Styles.StyleType.DARK ? viewModel.style.secondaryBackgroundColor : viewModel.style.primaryBackgroundColor
                viewModelStyleSecondaryBackgroundColorViewModelStylePrimaryBackgroundColor = ((viewModelStyleTypeComRenvoliaTemplateappCoreStylesStylesStyleTypeDARK) ? (viewModelStyleSecondaryBackgroundColor) : (viewModelStylePrimaryBackgroundColor));
        }
        // Every view model value except the lock visibility is pushed only on view model change or
        // full rebind; the image binding gets just the thumbnail URL, with its other arguments
        // null.
        if ((dirtyFlags & 0x6L) != 0) {

                ImageBindings.setImageUrl(this.imgVwArt, viewModelLinkThumbnailImageUrl, null, null, null, null, null, null, null, null, null);
                IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, viewModelLoginIconColor);
                BindingAdapters.setBackgroundColor(this.lytWebInfoWrapper, viewModelStyleSecondaryBackgroundColorViewModelStylePrimaryBackgroundColor);
                TextViewBindingAdapter.setText(this.txtVwTitle, viewModelLinkTitle);
                BindingAdapters.setTextColor(this.txtVwTitle, viewModelStyleTrackArtistTextColor);
                TextViewBindings.setTextSizeSP(this.txtVwTitle, viewModelStyleTrackArtistFontSize);
        }
        // Runs for any of the three bits, so a contentLocked change refreshes the icon without
        // touching the other views.
        if ((dirtyFlags & 0x7L) != 0) {

            this.imgVwLockIcon.setVisibility(viewModelContentLockedVISIBLEINVISIBLE);
        }
        // The listener and the corner setup do not depend on the view model, so they run only on a
        // full rebind, which the constructor triggers once.
        if ((dirtyFlags & 0x4L) != 0) {

            this.clickableLayout.setOnClickListener(itemClickListener);
            RoundedCornersBindingAdapter.setRoundedCorners(this.clickableLayout, true, null, null, null);
        }
    }
}
