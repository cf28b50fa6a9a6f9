/*
 * Fills a schedule item tile from a ContentBeltScheduleEpisodeVM and its episodeVM and style: art,
 * time, episode title, text sizes and colors, and the background of the title strip. Only two
 * dirty bits exist, 0x1 for setViewModel and 0x2 for invalidateAll, and both refresh the same
 * views, while 0x2 alone also attaches the click listener and rounded corners. executeBindings
 * adds two more bits for one pass, to pick which background color to read from the style's type.
 * The single click source routes to onItemSelected on the current view model.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a schedule item view to a ContentBeltScheduleEpisodeVM. Nothing is observed, so values are read
 * only on setViewModel or invalidateAll.
 */
public class HomeContentBeltScheduleItemViewThemeThreeBinding extends ScheduleItemViewBinding implements callback.ItemClickListener.ItemClickCallback {
    
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout lytClickTarget;
    @Nullable
    private final android.view.View.OnClickListener itemClickListener;
    @NonNull
    private final android.widget.FrameLayout lytRoot;
    
    /**
     * The all-ones start value is replaced with 0x2 by the constructor's invalidateAll before any
     * bind runs.
     */
    private long mDirtyFlags = -1L;
    
    
    public HomeContentBeltScheduleItemViewThemeThreeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings collects 6 views, and the private constructor uses indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
    }
    private HomeContentBeltScheduleItemViewThemeThreeBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The 0 means no observed slots, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
            );
        this.imgVwArt.setTag(null);
        this.lytTitleWrapper.setTag(null);
        this.lytRoot = (android.widget.FrameLayout) bindings[0];
        this.lytRoot.setTag(null);
        this.lytClickTarget = (android.widget.FrameLayout) bindings[1];
        this.lytClickTarget.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        this.itemClickListener = new callback.ItemClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning 0x2 replaces any pending 0x1, and 0x2 alone already passes the 0x3
                // mask, so everything is rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while either bit is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and leaves the binding unchanged.
        if (app.BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.schedule.ContentBeltScheduleEpisodeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.schedule.ContentBeltScheduleEpisodeVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 refreshes the art, texts and background but does not reattach the listener
            // or corners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can ever trigger a rebind here.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
                // viewModel
                com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.schedule.ContentBeltScheduleEpisodeVM viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model set is ignored.
        if (viewModelJavaLangObjectNull) {




            viewModel.onItemSelected();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setViewModel that arrives during binding
            // schedule a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStylePrimaryBackgroundColor = null;
        java.lang.Float viewModelStyleComingUpTitleFontSize = null;
        java.lang.Float viewModelStyleComingUpTimeFontSize = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        com.renvolia.templateapp.core.styles.Styles.StyleType viewModelStyleType = null;
        java.lang.String viewModelStyleSecondaryBackgroundColor = null;
        boolean viewModelStyleTypeStyleTypeDARK = false;
        java.lang.String viewModelStyleComingUpTitleTextColorInverse = null;
        java.lang.String viewModelStyleComingUpTimeTextColorInverse = null;
        java.lang.String viewModelTime = null;
        java.lang.Integer viewModelEpisodeVMScheduleErrorArtImageRes = null;
        com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM viewModelEpisodeVM = null;
        java.lang.String viewModelEpisodeVMScheduleErrorArtImageUrl = null;
        com.renvolia.templateapp.core.schedule.Episode viewModelEpisodeVMEpisode = null;
        java.lang.String viewModelEpisodeVMEpisodeEpisodeTitle = null;
        java.lang.String viewModelEpisodeVMEpisodeWidescreenImage = null;
        com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.schedule.ContentBeltScheduleEpisodeVM viewModel = this.mViewModel;

        // 0x3 is true for either bit, so both paths read the same values.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.episodeVM
                    viewModelEpisodeVM = viewModel.getEpisodeVM();
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                }


                if (viewModelEpisodeVM != null) {
                    // read viewModel.episodeVM.scheduleErrorArtImageUrl
                    viewModelEpisodeVMScheduleErrorArtImageUrl = viewModelEpisodeVM.getScheduleErrorArtImageUrl();
                    // read viewModel.episodeVM.scheduleErrorArtImageRes
                    viewModelEpisodeVMScheduleErrorArtImageRes = viewModelEpisodeVM.getScheduleErrorArtImageRes();
                    // read viewModel.episodeVM.episode
                    viewModelEpisodeVMEpisode = viewModelEpisodeVM.getEpisode();
                    // read viewModel.episodeVM.time
                    viewModelTime = viewModelEpisodeVM.getTime();
                }

                if (viewModelStyle != null) {
                    // read viewModel.style.type
                    viewModelStyleType = viewModelStyle.getType();
                    // read viewModel.style.comingUpTimeFontSize
                    viewModelStyleComingUpTimeFontSize = viewModelStyle.getComingUpTimeFontSize();
                    // read viewModel.style.comingUpTitleFontSize
                    viewModelStyleComingUpTitleFontSize = viewModelStyle.getComingUpTitleFontSize();
                    // read viewModel.style.comingUpTimeTextColorInverse
                    viewModelStyleComingUpTimeTextColorInverse = viewModelStyle.getComingUpTimeTextColorInverse();
                    // read viewModel.style.comingUpTitleTextColorInverse
                    viewModelStyleComingUpTitleTextColorInverse = viewModelStyle.getComingUpTitleTextColorInverse();
                }


                // With no episode, title and image stay null and the title text is cleared.
                if (viewModelEpisodeVMEpisode != null) {
                    // read viewModel.episodeVM.episode.episodeTitle
                    viewModelEpisodeVMEpisodeEpisodeTitle = viewModelEpisodeVMEpisode.getEpisodeTitle();
                    // read viewModel.episodeVM.episode.widescreenImage
                    viewModelEpisodeVMEpisodeWidescreenImage = viewModelEpisodeVMEpisode.getWidescreenImage();
                }


                // read viewModel.style.type == Styles.StyleType.DARK
                viewModelStyleTypeStyleTypeDARK = (viewModelStyleType) == (com.renvolia.templateapp.core.styles.Styles.StyleType.DARK);
                // 0x8 (dark) and 0x4 (other) exist only in this local copy and choose which
                // background getter runs. For example, a DARK style sets 0x8 and reads
                // secondaryBackgroundColor, while LIGHT, or a null style whose type is null, sets
                // 0x4 and reads primaryBackgroundColor.
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelStyleTypeStyleTypeDARK) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            if (viewModelStyle != null) {
                // read viewModel.style.primaryBackgroundColor
                viewModelStylePrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {
            if (viewModelStyle != null) {
                // read viewModel.style.secondaryBackgroundColor
                viewModelStyleSecondaryBackgroundColor = viewModelStyle.getSecondaryBackgroundColor();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // For a dark style the primary variable held null from its default, so it now
                // carries the secondary color to the setter below.
                if(viewModelStyleTypeStyleTypeDARK) {
                        // the dark style uses the secondary background color
                        viewModelStylePrimaryBackgroundColor = viewModelStyleSecondaryBackgroundColor;
                }
        }
        else {
            // This branch runs only when no bit was pending, and then the setter block below is
            // skipped as well.
            viewModelStylePrimaryBackgroundColor = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                app.binding.images.ImageBindings.setImageUrl(
this.imgVwArt, viewModelEpisodeVMEpisodeWidescreenImage, viewModelEpisodeVMScheduleErrorArtImageUrl, viewModelEpisodeVMScheduleErrorArtImageRes, null, null, null, null, null, null, null);
                // Receives whichever of the two style background colors was chosen above.
                app.binding.BindingAdapters.setBackgroundColor(this.lytTitleWrapper, viewModelStylePrimaryBackgroundColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelTime);
                app.binding.BindingAdapters.setTextColor(this.txtVwSubTitle, viewModelStyleComingUpTimeTextColorInverse);
                app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwSubTitle, viewModelStyleComingUpTimeFontSize);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, viewModelEpisodeVMEpisodeEpisodeTitle);
                app.binding.BindingAdapters.setTextColor(this.txtVwTitle, viewModelStyleComingUpTitleTextColorInverse);
                app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwTitle, viewModelStyleComingUpTitleFontSize);
        }
        // The listener and corners depend on no model value, so they are set only on
        // invalidateAll, which includes the constructor.
        if ((dirtyFlags & 0x2L) != 0) {

                this.lytClickTarget.setOnClickListener(itemClickListener);
            app.view3.RoundedCornersBindingAdapter.setRoundedCorners(this.lytClickTarget, true, null, null, null);
        }
    }
}
