/*
 * Binds a schedule-episode view model to an item layout that has an image, two text views and a
 * clickable rounded frame inside a root frame. setViewModel sets dirty bit 0x1 and requests a
 * rebind. executeBindings then walks the view model's style and episode view model null-safely and
 * pushes text, colour, text size and image values to the views. The click listener is created once
 * in the constructor with this binding as its callback, and a click calls onItemSelected on
 * whichever view model is current. The listener and rounded corners are applied only on a full
 * invalidation, because they do not depend on the view model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.core.schedule.Episode;
import com.renvolia.templateapp.core.styles.Styles;

public class HomeContentBeltScheduleItemViewThemeOneBinding2 extends HomeContentBeltScheduleItemViewThemeOneBinding implements callback.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.FrameLayout container;
    @NonNull
    private final android.widget.FrameLayout clickableContainer;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    /**
     * Bit 0x1 marks a changed view model and bit 0x2 a full rebind. The initial -1 is replaced by
     * 0x2 in invalidateAll during construction.
     */
    private long dirtyFlags = -1L;
    public HomeContentBeltScheduleItemViewThemeOneBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five views are collected. Indexes 0 and 1 are the frame layouts kept here, and indexes 2
        // to 4 are passed to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeContentBeltScheduleItemViewThemeOneBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
        );

        // The image and text view fields are assigned by the superclass constructor, so their tags
        // can only be cleared after the super call.
        this.imgVwArt.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.clickableContainer = (android.widget.FrameLayout) bindings[1];
        this.clickableContainer.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);

        setRootTag(root);
        // listeners
        this.clickListener = new callback.ItemClickListener(this, 1);

        invalidateAll();
    }
    /**
     * Reads mViewModel at click time, so a click acts on the latest bound view model. A click
     * while no view model is bound does nothing, and viewId is not consulted.
     */
    @Override
    public final void _internalCallbackOnClick(int viewId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        final com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.schedule.ContentBeltScheduleEpisodeVM viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onItemSelected();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR. Bit 0x1 needs no preserving, since the value-binding
                // block tests 0x3.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        // Returns false for any id other than viewModel, telling the caller this layout has no
        // such variable.
        boolean variableSet = true;
        if (app.resources4.AttrIds.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.schedule.ContentBeltScheduleEpisodeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.schedule.ContentBeltScheduleEpisodeVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // OR keeps a pending 0x2, so the click listener still gets attached if setViewModel
            // runs before the first pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources4.AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. Bits set during this pass trigger another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        final com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.schedule.ContentBeltScheduleEpisodeVM viewModel = this.mViewModel;
        // viewModel.getStyle().getComingUpTitleTextColor()
        String viewModelStyleComingUpTitleTextColor = null;
        // viewModel.getStyle().getComingUpTimeFontSize()
        Float viewModelStyleComingUpTimeFontSize = null;
        // viewModel.getStyle().getComingUpTimeTextColor()
        String viewModelStyleComingUpTimeTextColor = null;
        // viewModel.getStyle().getComingUpTitleFontSize()
        Float viewModelStyleComingUpTitleFontSize = null;
        // viewModel.getEpisodeVM().getScheduleErrorArtImageUrl()
        String viewModelEpisodeVMGetScheduleErrorArtImageUrl = null;
        // viewModel.getEpisodeVM().getScheduleErrorArtImageRes()
        java.lang.Integer viewModelEpisodeVMGetScheduleErrorArtImageRes = null;
        // viewModel.getEpisodeVM().getTime()
        String viewModelEpisodeVMGetTime = null;
        // viewModel.getEpisodeVM().getEpisode().getWidescreenImage()
        String viewModelEpisodeVMGetEpisodeGetWidescreenImage = null;
        // viewModel.getEpisodeVM().getEpisode().getEpisodeTitle()
        String viewModelEpisodeVMGetEpisodeGetEpisodeTitle = null;

        // Either bit recomputes every value. Each missing link (view model, style, episode view
        // model or episode) leaves its dependent values null.
        if ((dirtyFlags & 0x3L) != 0) {
            // viewModel.getStyle()
            Styles.Style viewModelGetStyle = null;
            // viewModel.getEpisodeVM()
            com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM viewModelGetEpisodeVM = null;
            // viewModel.getEpisodeVM().getEpisode()
            Episode viewModelEpisodeVMGetEpisode = null;
            // viewModel.getStyle() != null
            boolean viewModelStyleJavaLangObjectNull = false;
            // viewModel.getEpisodeVM().getEpisode() != null
            boolean hasEpisodeItem = false;

            if (viewModel != null) {
                viewModelGetStyle = viewModel.getStyle();
                viewModelGetEpisodeVM = viewModel.getEpisodeVM();
            }

            // With a null style, both colours and both font sizes stay null and are passed on as
            // null.
            viewModelStyleJavaLangObjectNull = (viewModelGetStyle) != (null);


            if (viewModelStyleJavaLangObjectNull) {


                viewModelStyleComingUpTitleTextColor = viewModelGetStyle.getComingUpTitleTextColor();
                viewModelStyleComingUpTimeFontSize = viewModelGetStyle.getComingUpTimeFontSize();
                viewModelStyleComingUpTimeTextColor = viewModelGetStyle.getComingUpTimeTextColor();
                viewModelStyleComingUpTitleFontSize = viewModelGetStyle.getComingUpTitleFontSize();
            }

            if (viewModelGetEpisodeVM != null) {
                viewModelEpisodeVMGetScheduleErrorArtImageUrl = viewModelGetEpisodeVM.getScheduleErrorArtImageUrl();
                viewModelEpisodeVMGetScheduleErrorArtImageRes = viewModelGetEpisodeVM.getScheduleErrorArtImageRes();
                viewModelEpisodeVMGetEpisode = viewModelGetEpisodeVM.getEpisode();
                viewModelEpisodeVMGetTime = viewModelGetEpisodeVM.getTime();
            }

            // The episode can be null even when the episode view model exists. Title and image URL
            // then stay null while the time and error art are still read.
            hasEpisodeItem = (viewModelEpisodeVMGetEpisode) != (null);
            if (hasEpisodeItem) {


                viewModelEpisodeVMGetEpisodeGetEpisodeTitle = viewModelEpisodeVMGetEpisode.getEpisodeTitle();
                viewModelEpisodeVMGetEpisodeGetWidescreenImage = viewModelEpisodeVMGetEpisode.getWidescreenImage();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // The episode's widescreen image is the URL, and the schedule error art URL and
                // resource are the fallbacks. The remaining seven parameters are always null.
                app.binding.images.ImageBindings.setImageUrl(this.imgVwArt, viewModelEpisodeVMGetEpisodeGetWidescreenImage, viewModelEpisodeVMGetScheduleErrorArtImageUrl, viewModelEpisodeVMGetScheduleErrorArtImageRes, null, null, null, null, null, null, null);

            // The subtitle view shows the episode view model's time, styled with the coming-up
            // time colour and size.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelEpisodeVMGetTime);
            app.binding.BindingAdapters.setTextColor(this.txtVwSubTitle, viewModelStyleComingUpTimeTextColor);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwSubTitle, viewModelStyleComingUpTimeFontSize);

            // The title view shows the episode title, styled with the coming-up title colour and
            // size.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, viewModelEpisodeVMGetEpisodeGetEpisodeTitle);
            app.binding.BindingAdapters.setTextColor(this.txtVwTitle, viewModelStyleComingUpTitleTextColor);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwTitle, viewModelStyleComingUpTitleFontSize);
        }
        // Only bit 0x2 applies here. After construction the flags are 0x2, so this block runs. A
        // later setViewModel alone gives 0x1 & 0x2 = 0 and skips it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.clickableContainer.setOnClickListener(this.clickListener);
            // Rounded corners are switched on with Boolean.TRUE, and the other three arguments are
            // null.
            app.view3.RoundedCornersBindingAdapter.setRoundedCorners(this.clickableContainer, Boolean.TRUE, null, null, null);
        }
    }
}
