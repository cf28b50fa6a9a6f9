/*
 * Binds a ContentBeltOdChannelItemViewModel to one on-demand channel tile: artwork, title,
 * subtitle, a lock icon and a clickable container with rounded corners. The variable setter marks
 * bit 1. The item's contentLocked LiveData is registered as observed field 0, and its changes
 * reach onContentLockedChanged through onFieldChange and mark bit 0. executeBindings reads the
 * item view model, re-registers that LiveData on each pass and updates only the views tied to the
 * changed bits.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import gartetro.ContentBeltOdChannelItemViewModel;
import stylecolor.ColoredStringsView;
import app.resources4.ViewIds;
import app.resources4.AttrIds;

public class HomeContentBeltOdChannelItemViewThemeTwoBinding extends ContentBeltOdChannelItemThemeTwoBinding implements callback.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the row wrapper's view id to slot 6 so mapBindings finds that view by id; slots 0 to 5
     * come from binding tags, which is why only those views have their tags cleared below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.lytOnDemandRowWrapper, 6);
    }
    
    // bit 0: viewModel.itemViewVM.contentLocked, bit 1: viewModel, bit 2: full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final FrameLayout clickContainer;
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public HomeContentBeltOdChannelItemViewThemeTwoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 5 for the tagged views and 6 for the id-mapped row wrapper.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeContentBeltOdChannelItemViewThemeTwoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the contentLocked LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (AIMImageView) bindings[5]
            , (RelativeLayout) bindings[6]
            , (AimTextView) bindings[4]
            , (AimTextView) bindings[3]
            );
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 is the inner container that receives the click listener and the rounded corners,
        // not the root.
        this.clickContainer = (FrameLayout) bindings[1];
        this.clickContainer.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new callback.ItemClickListener(this, 1);
        // mCallback is built before this call, so the first pass, which runs with bit 2 set,
        // attaches a non-null listener; the listener is given this binding and the id 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 2 passes every mask, and it is the only bit the 0x4
                // check below accepts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at -1, so bindings count as pending before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel id is accepted; any other id returns false, and a value of the wrong
        // type fails at the cast.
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
            // Bit 1 passes 0x6 and 0x7 but not the 0x4 check, so a new view model doesn't reattach
            // the listener; the click handler reads the field at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the contentLocked LiveData, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onContentLockedChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }



    private boolean onContentLockedChanged(MutableLiveData<java.lang.Boolean> contentLocked, int fieldId) {
                // Only the whole-value notification marks bit 0; returning true makes the base
                // class schedule a rebind.
                if (fieldId == AttrIds._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter or LiveData change during this
            // pass sets bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvolia.templateapp.core.styles.Styles.Style viewModelItemStyle = null;
        java.lang.String viewModelItemTitle = null;
        java.lang.String viewModelItemImageUrl = null;
        ContentBeltOdChannelItemViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelContentLocked = null;
        java.lang.Float viewModelItemStyleListDescriptionFontSize = null;
        ColoredStringsView viewModelItem = null;
        int viewModelContentLockedVisibleGone = 0;
        int viewModelItemSubTitleVisibleVisibleGone = 0;
        java.lang.String viewModelPrimaryColorColor = null;
        java.lang.Float viewModelItemStyleListTitleFontSize = null;
        LiveData<java.lang.Boolean> viewModelContentLocked1 = null;
        app.color.PrimaryColor viewModelPrimaryColor = null;
        java.lang.Integer viewModelItemDefaultImageRes = null;
        java.lang.String viewModelItemSubTitle = null;
        boolean viewModelItemSubTitleVisible = false;
        java.lang.String viewModelItemStyleTrackTitleTextColorInverse = null;
        java.lang.String viewModelItemStyleTrackArtistTextColorInverse = null;
        boolean viewModelContentLockedBoolean = false;

        // Example: a contentLocked update gives dirtyFlags 0x1, so this block runs but the 0x6
        // block is skipped, and only the lock icon visibility is recomputed and set.
        if ((dirtyFlags & 0x7L) != 0) {




                // A null view model leaves the item null, so every later read is skipped and the
                // views get null or default values.
                if (viewModel != null) {
                    // read viewModel.itemViewVM
                    viewModelItem = viewModel.getItemViewVM();
                }


                // Text, image, color and style values change only with the view model, so they are
                // read only under 0x6.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModelItem != null) {
                            // read viewModel.itemViewVM.defaultImageRes
                            viewModelItemDefaultImageRes = viewModelItem.getDefaultImageRes();
                            // read viewModel.itemViewVM.primaryColor
                            viewModelPrimaryColor = viewModelItem.getPrimaryColor();
                            // read viewModel.itemViewVM.style
                            viewModelItemStyle = viewModelItem.getStyle();
                            // read viewModel.itemViewVM.title
                            viewModelItemTitle = viewModelItem.getTitle();
                            // read viewModel.itemViewVM.imageUrl
                            viewModelItemImageUrl = viewModelItem.getImageUrl();
                            // read viewModel.itemViewVM.subTitleVisible
                            viewModelItemSubTitleVisible = viewModelItem.getSubTitleVisible();
                            // read viewModel.itemViewVM.subTitle
                            viewModelItemSubTitle = viewModelItem.getSubTitle();
                        }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(viewModelItemSubTitleVisible) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }


                        // read viewModel.itemViewVM.subTitleVisible ? View.VISIBLE : View.GONE
                        viewModelItemSubTitleVisibleVisibleGone = ((viewModelItemSubTitleVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                        // A null primary color leaves the icon color null, and that null is still
                        // passed to the icon adapter.
                        if (viewModelPrimaryColor != null) {
                            // read viewModel.itemViewVM.primaryColor.color
                            viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                        }

                        // A null style leaves font sizes and text colors null; those nulls still
                        // reach the text adapters below.
                        if (viewModelItemStyle != null) {
                            // read viewModel.itemViewVM.style.listDescriptionFontSize
                            viewModelItemStyleListDescriptionFontSize = viewModelItemStyle.getListDescriptionFontSize();
                            // read viewModel.itemViewVM.style.listTitleFontSize
                            viewModelItemStyleListTitleFontSize = viewModelItemStyle.getListTitleFontSize();
                            // read viewModel.itemViewVM.style.trackTitleTextColorInverse
                            viewModelItemStyleTrackTitleTextColorInverse = viewModelItemStyle.getTrackTitleTextColorInverse();
                            // read viewModel.itemViewVM.style.trackArtistTextColorInverse
                            viewModelItemStyleTrackArtistTextColorInverse = viewModelItemStyle.getTrackArtistTextColorInverse();
                        }
                }


                // Read outside the 0x6 block because a lock change (bit 0) must reach it too.
                if (viewModelItem != null) {
                    // read viewModel.itemViewVM.contentLocked
                    viewModelContentLocked1 = viewModelItem.getContentLocked();
                }
                // Runs on every pass so that observed field 0 follows the current item's LiveData;
                // passing null drops any earlier registration, so an old item no longer triggers
                // rebinds.
                updateLiveDataRegistration(0, viewModelContentLocked1);


                // A null LiveData or unset value leaves this Boolean null, and safeUnbox turns
                // null into false, so the lock icon is GONE.
                if (viewModelContentLocked1 != null) {
                    // read viewModel.itemViewVM.contentLocked.value
                    viewModelContentLocked = viewModelContentLocked1.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.itemViewVM.contentLocked.value)
                viewModelContentLockedBoolean = ViewDataBinding.safeUnbox(viewModelContentLocked);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelContentLockedBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read ViewDataBinding.safeUnbox(viewModel.itemViewVM.contentLocked.value) ? View.VISIBLE : View.GONE
                viewModelContentLockedVisibleGone = ((viewModelContentLockedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Lock visibility is set on any change, because it depends on both the view model (bit 1)
        // and the LiveData value (bit 0).
        if ((dirtyFlags & 0x7L) != 0) {

            this.imgVwLockIcon.setVisibility(viewModelContentLockedVisibleGone);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only the URL and the default image resource are given; the remaining image options
            // are passed as null.
            app.binding.images.ImageBindings.setImageUrl(this.imgVwArt, viewModelItemImageUrl, null, viewModelItemDefaultImageRes, null, null, null, null, null, null, null);
            app.binding.adapters.IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, viewModelPrimaryColorColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelItemSubTitle);
            app.binding.BindingAdapters.setTextColor(this.txtVwSubTitle, viewModelItemStyleTrackArtistTextColorInverse);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwSubTitle, viewModelItemStyleListDescriptionFontSize);
            this.txtVwSubTitle.setVisibility(viewModelItemSubTitleVisibleVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, viewModelItemTitle);
            app.binding.BindingAdapters.setTextColor(this.txtVwTitle, viewModelItemStyleTrackTitleTextColorInverse);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwTitle, viewModelItemStyleListTitleFontSize);
        }
        // Bit 2 is set only by invalidateAll, so the listener and rounded corners are applied on
        // the first pass and after later full rebinds, not on view model or lock changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.clickContainer.setOnClickListener(mCallback);
            app.view3.RoundedCornersBindingAdapter.setRoundedCorners(this.clickContainer, true, null, null, null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field at click time, so a view model set after the listener was attached is
        // still used; sourceId and the clicked view are not used.
        ContentBeltOdChannelItemViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before any view model is set does nothing.
        if (viewModelJavaLangObjectNull) {



            viewModel.onSelected();
        }
    }
}
