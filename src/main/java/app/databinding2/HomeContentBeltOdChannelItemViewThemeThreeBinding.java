/*
 * Binds a ContentBeltOdChannelItemViewModel to an on-demand channel tile: artwork with a default
 * image resource, title and subtitle text with style colours and font sizes, a background colour,
 * and a lock icon. The icon is tinted with the primary colour and shown only while
 * itemViewVM.contentLocked holds true. The model setter and the single observed LiveData each set
 * a dirty bit and request a rebind. executeBindings takes and clears the bits and updates only the
 * views whose mask is hit. One ItemClickListener on the channel wrapper routes clicks to the
 * model's onSelected.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.IconBindingAdapter;
import app.binding.adapters.TextViewBindings;
import app.resources4.ViewIds;
import app.resources4.AttrIds;
import callback.ItemClickListener;
import app.color.PrimaryColor;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.styles.Styles;
import app.binding.images.ImageBindings;
import stylecolor.ColoredStringsView;
import gartetro.ContentBeltOdChannelItemViewModel;
import app.view3.RoundedCornersBindingAdapter;
import app.binding.BindingAdapters;

/**
 * Implements ItemClickCallback so itemClickListener can call back into _internalCallbackOnClick.
 */
public class HomeContentBeltOdChannelItemViewThemeThreeBinding extends OdChannelItemBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // lytOnDemandRowWrapper is located by its id and stored at slot 7 of the bindings array.
        // It is passed to the base class, but this binding neither clears its tag nor updates it.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.lytOnDemandRowWrapper, 7);
    }

    // 0x1: itemViewVM.contentLocked, 0x2: viewModel, 0x4: listeners
    private long mDirtyFlags = -1L;
    /**
     * These wrappers are kept here rather than in the base class: slot 0 is the outermost wrapper
     * and slot 1 the clickable, rounded channel wrapper.
     */
    @NonNull
    private final FrameLayout lytOnDemandWrapper;
    @NonNull
    private final FrameLayout lytChannelWrapper;
    /**
     * This is the only listener, with source id 1, so _internalCallbackOnClick does not check the
     * id.
     */
    @Nullable
    private final View.OnClickListener itemClickListener;

    public HomeContentBeltOdChannelItemViewThemeThreeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 8 slots: the six views handed to the base class plus the two wrappers kept
        // here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    private HomeContentBeltOdChannelItemViewThemeThreeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable slots; slot 0 holds itemViewVM.contentLocked.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (AIMImageView) bindings[6]
                , (LinearLayout) bindings[3]
                , (RelativeLayout) bindings[7]
                , (AimTextView) bindings[5]
                , (AimTextView) bindings[4]
        );
        // mapBindings located these views by their tags, so the tags are cleared once the views
        // are mapped.
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.lytChannelInfoWrapper.setTag(null);
        this.lytOnDemandWrapper = (FrameLayout) bindings[0];
        this.lytOnDemandWrapper.setTag(null);
        this.lytChannelWrapper = (FrameLayout) bindings[1];
        this.lytChannelWrapper.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        itemClickListener = new ItemClickListener(this, 1);
        // mDirtyFlags starts at -1, with every bit set, and invalidateAll narrows it to 0x4 before
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 belongs to every mask in executeBindings (0x7, 0x6 and 0x4), so this bit alone
            // redoes all views, including the click listener and the rounded corners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any dirty bit is waiting for executeBindings, which zeroes the
            // field under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and nothing changes.
        if (AttrIds.viewModel == variableId) {
            setViewModel((ContentBeltOdChannelItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContentBeltOdChannelItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x2 is in masks 0x7 and 0x6, so a new model refreshes the texts, images, colours and
            // lock icon, but does not reattach the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the contentLocked LiveData registered in executeBindings; any other slot is
        // ignored and requests no rebind.
        switch (localFieldId) {
            case 0:
                return onContentLockedChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onContentLockedChanged(MutableLiveData<Boolean> ViewModelItemViewVMContentLocked, int fieldId) {
        // Only the catch-all field id marks bit 0x1. Only mask 0x7 covers that bit, so a lock
        // change updates just the lock icon's visibility.
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and then cleared under the lock, so a change that arrives
            // during the update sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelItemViewVMContentLockedGetValueViewVisibilityVisibleViewVisibilityGone = 0;
        Integer viewModelItemViewVMDefaultImageRes = null;
        String viewModelStyleTrackArtistTextColor = null;
        String viewModelItemViewVMTitle = null;
        int viewModelItemViewVMSubTitleVisibleViewVisibilityGone = 0;
        Float viewModelStyleListTitleFontSize = null;
        Styles.Style viewModelStyle = null;
        Boolean viewModelItemViewVMContentLockedGetValue = null;
        PrimaryColor viewModelItemViewVMPrimaryColor = null;
        String viewModelItemViewVMPrimaryColorColor = null;
        Float viewModelStyleListDescriptionFontSize = null;
        String viewModelItemViewVMImageUrl = null;
        String viewModelItemViewVMSubTitle = null;
        Styles.Style viewModelItemViewVMStyle1 = null;
        String viewModelStyleSecondaryBackgroundColor = null;
        String viewModelStyleTrackTitleTextColor = null;
        ColoredStringsView viewModelItemViewVM = null;
        boolean viewModelItemViewVMSubTitleVisible = false;
        Boolean viewModelItemViewVMContentLocked = null;
        LiveData<Boolean> viewModelItemViewVMContentLocked1 = null;
        ContentBeltOdChannelItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // The background colour comes from viewModel.style. The text colours and sizes below
            // come from itemViewVM.style, which is a separate object.
            if ((dirtyFlags & 0x6L) != 0) {


                if (viewModel != null) {
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                }


                if (viewModelStyle != null) {
                    // read viewModel.style.secondaryBackgroundColor
                    viewModelStyleSecondaryBackgroundColor = viewModelStyle.getSecondaryBackgroundColor();
                }
            }
            // itemViewVM is read for any dirty bit because the contentLocked registration further
            // down runs in the outer 0x7 block, even when only the lock value changed.
            if (viewModel != null) {
                // read viewModel.itemViewVM
                viewModelItemViewVM = viewModel.getItemViewVM();
            }


            // Example: a contentLocked change alone gives dirtyFlags 0x1. Since 0x1 & 0x6 is 0,
            // the text, images and colours keep their previous values.
            if ((dirtyFlags & 0x6L) != 0) {


                // With a null itemViewVM none of these are read, so subTitleVisible stays false
                // and the subtitle becomes GONE.
                if (viewModelItemViewVM != null) {
                    // read viewModel.itemViewVM.defaultImageRes
                    viewModelItemViewVMDefaultImageRes = viewModelItemViewVM.getDefaultImageRes();
                    // read viewModel.itemViewVM.primaryColor
                    viewModelItemViewVMPrimaryColor = viewModelItemViewVM.getPrimaryColor();
                    // read viewModel.itemViewVM.style
                    viewModelItemViewVMStyle1 = viewModelItemViewVM.getStyle();
                    // read viewModel.itemViewVM.title
                    viewModelItemViewVMTitle = viewModelItemViewVM.getTitle();
                    // read viewModel.itemViewVM.imageUrl
                    viewModelItemViewVMImageUrl = viewModelItemViewVM.getImageUrl();
                    // read viewModel.itemViewVM.subTitleVisible
                    viewModelItemViewVMSubTitleVisible = viewModelItemViewVM.getSubTitleVisible();
                    // read viewModel.itemViewVM.subTitle
                    viewModelItemViewVMSubTitle = viewModelItemViewVM.getSubTitle();
                }


                // read ViewModel.itemViewVM.subTitleVisible ? View.VISIBLE : View.GONE
                viewModelItemViewVMSubTitleVisibleViewVisibilityGone = (viewModelItemViewVMSubTitleVisible) ? (View.VISIBLE) : (View.GONE);

                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModelItemViewVMSubTitleVisible) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                // A null primaryColor or style leaves the tint, text colours and font sizes null
                // when they are passed to the adapters below.
                if (viewModelItemViewVMPrimaryColor != null) {
                    // read viewModel.itemViewVM.primaryColor.color
                    viewModelItemViewVMPrimaryColorColor = viewModelItemViewVMPrimaryColor.getColor();
                }
                if (viewModelItemViewVMStyle1 != null) {
                    // read viewModel.itemViewVM.style.trackArtistTextColor
                    viewModelStyleTrackArtistTextColor = viewModelItemViewVMStyle1.getTrackArtistTextColor();
                    // read viewModel.itemViewVM.style.trackTitleTextColor
                    viewModelStyleTrackTitleTextColor = viewModelItemViewVMStyle1.getTrackTitleTextColor();
                    // read viewModel.itemViewVM.style.listDescriptionFontSize
                    viewModelStyleListDescriptionFontSize = viewModelItemViewVMStyle1.getListDescriptionFontSize();
                    // read viewModel.itemViewVM.style.listTitleFontSize
                    viewModelStyleListTitleFontSize = viewModelItemViewVMStyle1.getListTitleFontSize();
                }
            }
            if (viewModelItemViewVM != null) {
                // read viewModel.itemViewVM.contentLocked
                viewModelItemViewVMContentLocked1 = viewModelItemViewVM.getContentLocked();
            }
            // Slot 0 is re-registered on every pass, so swapping the model or itemViewVM moves
            // observation to the new LiveData. When itemViewVM is null, the null passed here
            // replaces the previous registration.
            updateLiveDataRegistration(0, viewModelItemViewVMContentLocked1);


            if (viewModelItemViewVMContentLocked1 != null) {
                // read viewModel.itemViewVM.contentLocked.getValue()
                viewModelItemViewVMContentLocked = viewModelItemViewVMContentLocked1.getValue();
            }
            viewModelItemViewVMContentLockedGetValue = viewModelItemViewVMContentLocked;

            if ((dirtyFlags & 0x7L) != 0) {
                if (safeUnbox(viewModelItemViewVMContentLockedGetValue)) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read ViewModel.itemViewVM.contentLocked.getValue() ? View.VISIBLE : View.GONE
            viewModelItemViewVMContentLockedGetValueViewVisibilityVisibleViewVisibilityGone = (safeUnbox(viewModelItemViewVMContentLockedGetValue)) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The artwork loads from imageUrl, with itemViewVM.defaultImageRes as the fourth
            // argument and every other image option null.
            ImageBindings.setImageUrl(this.imgVwArt, viewModelItemViewVMImageUrl, null, viewModelItemViewVMDefaultImageRes, null, null, null, null, null, null, null);
            IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, viewModelItemViewVMPrimaryColorColor);
            BindingAdapters.setBackgroundColor(this.lytChannelInfoWrapper, viewModelStyleSecondaryBackgroundColor);
            // The subtitle's text, colour, SP size and visibility are rewritten together in the
            // same 0x6 pass, so a null itemViewVM clears them and hides the subtitle.
            TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelItemViewVMSubTitle);
            BindingAdapters.setTextColor(this.txtVwSubTitle, viewModelStyleTrackTitleTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwSubTitle, viewModelStyleListDescriptionFontSize);
            this.txtVwSubTitle.setVisibility(viewModelItemViewVMSubTitleVisibleViewVisibilityGone);
            TextViewBindingAdapter.setText(this.txtVwTitle, viewModelItemViewVMTitle);
            BindingAdapters.setTextColor(this.txtVwTitle, viewModelStyleTrackArtistTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwTitle, viewModelStyleListTitleFontSize);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: contentLocked true gives VISIBLE, while false, a null value or a null
            // LiveData gives GONE.
            this.imgVwLockIcon.setVisibility(viewModelItemViewVMContentLockedGetValueViewVisibilityVisibleViewVisibilityGone);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener and the rounded corners are applied only for the listeners bit, which
            // invalidateAll sets. The click handler reads the model at click time.
            this.lytChannelWrapper.setOnClickListener(itemClickListener);
            RoundedCornersBindingAdapter.setRoundedCorners(this.lytChannelWrapper, true, null, null, null);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // ViewModel
        ContentBeltOdChannelItemViewModel viewModel = this.viewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Clicks do nothing until a model is set; after that they call onSelected on whichever
        // model is current.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onSelected();
        }
    }
}
