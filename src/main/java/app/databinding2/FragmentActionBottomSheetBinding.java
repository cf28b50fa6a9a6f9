/*
 * Binds an action bottom sheet layout to an ActionSheetViewModel and a LifecycleOwner. The
 * constructor finds seven views, hands four of them to the superclass and keeps three layouts,
 * then schedules a first bind. Each setter stores its variable, sets a bit in mDirtyFlags (0x1 for
 * the owner, 0x2 for the view model) and requests a rebind. invalidateAll sets 0x4.
 * executeBindings then takes a snapshot of those bits, reads values from the view model, its
 * metadata and its style, and pushes them into the views, running each step only when its bits are
 * set. The bit mask is shared between these methods and is read and written only inside
 * synchronized(this).
 */
package app.databinding2;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.actionsheet.BannerAction;
import app.actionsheet.BannerContent;
import app.binding.images.ImageBindings;
import com.renvolia.templateapp.view.view.ActionBottomSheetBindings;
import com.renvolia.templateapp.view.view.ActionBottomSheetRecyclerView;
import app.resources4.AttrIds;
import ui.actionsheet.ActionSheetViewModel;

public class FragmentActionBottomSheetBinding extends ActionBottomSheetFragmentBinding {

    /**
     * With no included layouts and no id map, mapBindings locates all seven views through their
     * binding tags alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Root layout of the sheet. After construction it is only untagged and is never bound again.
     */
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    /**
     * Shown or hidden as a whole from the view model's meta-info flag.
     */
    @NonNull
    private final android.widget.LinearLayout metaInfoLayout;
    /**
     * Holds the artwork image. It receives the visibility flag and the rounded corners.
     */
    @NonNull
    private final android.widget.FrameLayout imageLayout;

    public FragmentActionBottomSheetBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the bindings array, with indices 0 to 6. The array order fixes which
        // cast each index gets in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentActionBottomSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange never reacting.
        // Indices 3 to 6 are the image, the action list, the subtitle and the title. They become
        // the superclass's imgVwArt, recVwActions, txtVwSubTitle and txtVwTitle.
        super(bindingComponent, root, 0
                , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[3]
                , (ActionBottomSheetRecyclerView) bindings[6]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
        );
        // Each view's binding tag is cleared once the view has been mapped, so the tags are not
        // read again.
        this.imgVwArt.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.metaInfoLayout = (android.widget.LinearLayout) bindings[1];
        this.metaInfoLayout.setTag(null);
        this.imageLayout = (android.widget.FrameLayout) bindings[2];
        this.imageLayout.setTag(null);
        this.recVwActions.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x4 alone is enough, because the masks 0x6 and 0x7 in
            // executeBindings both include it, so every block runs.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts as all ones, so a fresh binding reports pending work until its
            // first executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false and stores nothing, which tells the caller the variable
        // belongs to no binding here.
        if (AttrIds.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
            return true;
        }
        if (AttrIds.viewModel == variableId) {
            setViewModel((ActionSheetViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ActionSheetViewModel ViewModel) {
        // The field is written before the bit is set, so the bind that the bit triggers reads the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLso(@Nullable androidx.lifecycle.LifecycleOwner Lso) {
        this.mLso = Lso;
        synchronized (this) {
            // Bit 0x1 only reaches the 0x7 checks. A new owner rebinds the action list and leaves
            // text, image and visibility alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AttrIds.lso);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setters and invalidateAll can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock. A setter call that arrives during the bind
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float componentViewModelStyleActionSheetSubTitleFontSize = null;
        int viewModelGetMetaInfoVisibleViewVisible = 0;
        java.lang.String componentViewModelMetadataTitle = null;
        androidx.lifecycle.LifecycleOwner lso = mLso;
        java.lang.String componentViewModelStyleActionSheetSubTitleFontColor = null;
        java.lang.String componentViewModelMetadataErrorImageUrl = null;
        BannerContent componentViewModelMetadata = null;
        int viewModelGetImageVisibleViewVisible = 0;
        java.lang.String componentViewModelStyleActionSheetTitleFontColor = null;
        java.lang.Float componentViewModelStyleActionSheetTitleFontSize = null;
        java.lang.String componentViewModelMetadataSubTitle = null;
        ActionSheetViewModel viewModel = mViewModel;
        java.lang.Integer componentViewModelMetadataErrorImageRes = null;
        java.util.List<BannerAction> componentViewModelActions = null;
        java.lang.String componentViewModelMetadataImageUrl = null;
        boolean viewModelGetImageVisible = false;
        boolean stringUtilsIsEmptyComponentViewModelMetadataSubTitle = false;
        boolean viewModelGetMetaInfoVisible = false;
        int stringUtilsIsEmptyComponentViewModelMetadataSubTitleViewVisible = 0;
        com.renvolia.templateapp.core.styles.Styles.Style componentViewModelStyle = null;
        int stringUtilsIsEmptyComponentViewModelMetadataTitleViewVisible = 0;
        boolean stringUtilsIsEmptyComponentViewModelMetadataTitle = false;

        // Skipped entirely when no bit is set. All locals then keep their defaults, but the later
        // guarded blocks also skip.
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for a view-model change or a full invalidation. With a null view model both
            // visibility booleans stay false and the metadata stays null, so the image layout, the
            // meta-info layout, the title and the subtitle all end up GONE.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getImageVisible()
                    viewModelGetImageVisible = viewModel.getImageVisible();
                    // read viewModel.getMetadata()
                    componentViewModelMetadata = viewModel.getMetadata();
                    // read viewModel.getStyle()
                    componentViewModelStyle = viewModel.getStyle();
                    // read viewModel.getMetaInfoVisible()
                    viewModelGetMetaInfoVisible = viewModel.getMetaInfoVisible();
                }
                // These branch bits are written only into the local copy. The shared mDirtyFlags
                // is untouched.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModelGetImageVisible) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModelGetMetaInfoVisible) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // read viewModel.getImageVisible() ? View.VISIBLE : View.GONE
                viewModelGetImageVisibleViewVisible = viewModelGetImageVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModel.getMetaInfoVisible() ? View.VISIBLE : View.GONE
                viewModelGetMetaInfoVisibleViewVisible = viewModelGetMetaInfoVisible ? android.view.View.VISIBLE : android.view.View.GONE;

                // Null metadata leaves the title, subtitle, image URL, error URL and error
                // resource all null. TextUtils.isEmpty(null) is true, so both text views are then
                // hidden.
                if (componentViewModelMetadata != null) {
                    // read viewModel.getMetadata().getSubTitle()
                    componentViewModelMetadataSubTitle = componentViewModelMetadata.getSubTitle();
                    // read viewModel.getMetadata().getImageUrl()
                    componentViewModelMetadataImageUrl = componentViewModelMetadata.getImageUrl();
                    // read viewModel.getMetadata().getTitle()
                    componentViewModelMetadataTitle = componentViewModelMetadata.getTitle();
                    // read viewModel.getMetadata().getErrorImageUrl()
                    componentViewModelMetadataErrorImageUrl = componentViewModelMetadata.getErrorImageUrl();
                    // read viewModel.getMetadata().getErrorImageRes()
                    componentViewModelMetadataErrorImageRes = componentViewModelMetadata.getErrorImageRes();
                }

                // read TextUtils.isEmpty(viewModel.getMetadata().getSubTitle())
                stringUtilsIsEmptyComponentViewModelMetadataSubTitle = TextUtils.isEmpty(componentViewModelMetadataSubTitle);
                // read TextUtils.isEmpty(viewModel.getMetadata().getTitle())
                stringUtilsIsEmptyComponentViewModelMetadataTitle = TextUtils.isEmpty(componentViewModelMetadataTitle);
                // Example: a subtitle of "" gives isEmpty true, so the subtitle view is GONE. A
                // title of "Play" gives false, so the title view is VISIBLE.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (stringUtilsIsEmptyComponentViewModelMetadataSubTitle) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (stringUtilsIsEmptyComponentViewModelMetadataTitle) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // read TextUtils.isEmpty(viewModel.getMetadata().getSubTitle()) ? View.GONE : View.VISIBLE
                stringUtilsIsEmptyComponentViewModelMetadataSubTitleViewVisible = stringUtilsIsEmptyComponentViewModelMetadataSubTitle ? android.view.View.GONE : android.view.View.VISIBLE;
                // read TextUtils.isEmpty(viewModel.getMetadata().getTitle()) ? View.GONE : View.VISIBLE
                stringUtilsIsEmptyComponentViewModelMetadataTitleViewVisible = stringUtilsIsEmptyComponentViewModelMetadataTitle ? android.view.View.GONE : android.view.View.VISIBLE;
            }


            // A null style leaves both colors and both sizes null, and those nulls are passed
            // straight to the text adapters below.
            if ((dirtyFlags & 0x6L) != 0) {
                if (componentViewModelStyle != null) {
                    // read style.getActionSheetSubTitleFontSize()
                    componentViewModelStyleActionSheetSubTitleFontSize = componentViewModelStyle.getActionSheetSubTitleFontSize();
                    // read style.getActionSheetTitleFontColor()
                    componentViewModelStyleActionSheetTitleFontColor = componentViewModelStyle.getActionSheetTitleFontColor();
                    // read style.getActionSheetTitleFontSize()
                    componentViewModelStyleActionSheetTitleFontSize = componentViewModelStyle.getActionSheetTitleFontSize();
                    // read style.getActionSheetSubTitleFontColor()
                    componentViewModelStyleActionSheetSubTitleFontColor = componentViewModelStyle.getActionSheetSubTitleFontColor();
                }
            }

            // Runs under any dirty bit, including an owner-only change, so the action list always
            // gets the current view model's actions.
            if (viewModel != null) {
                // read viewModel.getActions()
                componentViewModelActions = viewModel.getActions();
            }

        }

        if ((dirtyFlags & 0x6L) != 0) {

            // Sends the image URL, the error URL and the error resource. The remaining seven
            // adapter arguments are left null.
            ImageBindings.setImageUrl(this.imgVwArt, componentViewModelMetadataImageUrl, componentViewModelMetadataErrorImageUrl, componentViewModelMetadataErrorImageRes, null, null, null, null, null, null, null);
            this.metaInfoLayout.setVisibility(viewModelGetMetaInfoVisibleViewVisible);
            this.imageLayout.setVisibility(viewModelGetImageVisibleViewVisible);
            this.txtVwSubTitle.setVisibility(stringUtilsIsEmptyComponentViewModelMetadataSubTitleViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSubTitle, componentViewModelMetadataSubTitle);
            app.binding.BindingAdapters.setTextColor(this.txtVwSubTitle, componentViewModelStyleActionSheetSubTitleFontColor);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwSubTitle, componentViewModelStyleActionSheetSubTitleFontSize);
            this.txtVwTitle.setVisibility(stringUtilsIsEmptyComponentViewModelMetadataTitleViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, componentViewModelMetadataTitle);
            app.binding.BindingAdapters.setTextColor(this.txtVwTitle, componentViewModelStyleActionSheetTitleFontColor);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwTitle, componentViewModelStyleActionSheetTitleFontSize);
        }
        // Only a full invalidation sets 0x4, so the corners are applied once per invalidateAll and
        // not on each setter call. Dividing the pixel dimension by the density turns it back into
        // dp; for example, 30px at density 3.0 passes 10. The platform darker_gray color is passed
        // as another argument.
        if ((dirtyFlags & 0x4L) != 0) {

            app.view3.RoundedCornersBindingAdapter.setRoundedCorners(this.imageLayout, null, this.imageLayout.getResources().getDimension(app.resources4.DimenIds.small_corner_radius) / this.imageLayout.getResources().getDisplayMetrics().density, null, getRoot().getContext().getResources().getColor(android.R.color.darker_gray));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Gets both the owner and the view model, so either setter alone reaches this call
            // through the 0x7 mask.
            ActionBottomSheetBindings.setActions(this.recVwActions, componentViewModelActions, lso, viewModel);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
