/*
 * Binds one schedule item row to a ContentBeltScheduleEpisodeVM, setting the artwork, title and
 * time text with the style's colours and font sizes. All data comes from plain getters, so nothing
 * is observed and onFieldChange always returns false. mDirtyFlags has two bits: 0x1 from
 * setViewModel and 0x2 from invalidateAll. executeBindings clears the mask under the lock and
 * re-applies the data on either bit, but attaches the click listener and rounded corners only on
 * 0x2. A click on the artwork wrapper calls onItemSelected on the current view model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements ClickCallback for the single item listener; the callback does not look at the source
 * id.
 */
public class HomeContentBeltScheduleItemViewThemeTwoBinding extends ScheduleItemViewThemeTwoBinding implements app.ui.listeners.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no id-only views, so every bound view is found through
        // its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout rootFrame;
    /**
     * Holds slot 1 of the bindings array, which receives the click listener and the rounded
     * corners.
     */
    @NonNull
    private final FrameLayout artWrapper;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener itemClickListener;
    // runtime
    private long mDirtyFlags = -1L;

    public HomeContentBeltScheduleItemViewThemeTwoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 5-slot array: 0 root frame, 1 art wrapper, 2 image, 3 subtitle, 4
        // title. The 0 passed to the base means there are no observed local fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeContentBeltScheduleItemViewThemeTwoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
            );
        this.imgVwArt.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.artWrapper = (android.widget.FrameLayout) bindings[1];
        this.artWrapper.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        this.itemClickListener = new app.ui.listeners.ClickListener(this, 1);
        // Sets bit 0x2 so the first pass applies the data, the click listener and the rounded
        // corners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel id is accepted; any other id returns false, and a value of the wrong
        // type throws from the cast.
        boolean variableSet = true;
        if (app.resources4.AppR.AttrIds.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.schedule.ContentBeltScheduleEpisodeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.schedule.ContentBeltScheduleEpisodeVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 refreshes the data only; the click listener attached on the first pass stays
            // in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources4.AppR.AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so only setViewModel and invalidateAll can
        // request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared together, so a setViewModel arriving mid-pass sets a new
        // bit and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String episodeWidescreenImage = null;
        com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.schedule.ContentBeltScheduleEpisodeVM viewModel = this.viewModel;
        java.lang.String scheduleErrorArtImageUrl = null;
        com.renvolia.templateapp.core.schedule.Episode episode = null;
        com.renvolia.templateapp.core.styles.Styles.Style style = null;
        java.lang.Integer scheduleErrorArtImageRes = null;
        java.lang.String episodeEpisodeTitle = null;
        java.lang.String comingUpTimeTextColor = null;
        java.lang.String comingUpTitleTextColor = null;
        java.lang.String time = null;
        java.lang.Float comingUpTimeFontSize = null;
        com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM episodeVM = null;
        java.lang.Float comingUpTitleFontSize = null;

        // Either bit re-reads the style and episodeVM. A null view model leaves every value null,
        // and the adapters then receive nulls. The nested 0x3 test repeats this one, so it always
        // passes.
        if (((dirtyFlags & 0x3L) != 0)) {



                if (viewModel != null) {
                    // read viewModel.style
                    style = viewModel.getStyle();
                    // read viewModel.episodeVM
                    episodeVM = viewModel.getEpisodeVM();
                }


                if (style != null) {
                    // read viewModel.style.comingUpTitleTextColor
                    comingUpTitleTextColor = style.getComingUpTitleTextColor();
                    // read viewModel.style.comingUpTimeFontSize
                    comingUpTimeFontSize = style.getComingUpTimeFontSize();
                    // read viewModel.style.comingUpTimeTextColor
                    comingUpTimeTextColor = style.getComingUpTimeTextColor();
                    // read viewModel.style.comingUpTitleFontSize
                    comingUpTitleFontSize = style.getComingUpTitleFontSize();
                }

            if ((dirtyFlags & 0x3L) != 0) {

                    if (episodeVM != null) {
                        // read viewModel.episodeVM.scheduleErrorArtImageUrl
                        scheduleErrorArtImageUrl = episodeVM.getScheduleErrorArtImageUrl();
                        // read viewModel.episodeVM.scheduleErrorArtImageRes
                        scheduleErrorArtImageRes = episodeVM.getScheduleErrorArtImageRes();
                        // read viewModel.episodeVM.episode
                        episode = episodeVM.getEpisode();
                        // read viewModel.episodeVM.time
                        time = episodeVM.getTime();
                    }
                if (episode != null) {
                    // read viewModel.episodeVM.episode.episodeTitle
                    episodeEpisodeTitle = episode.getEpisodeTitle();
                    // read viewModel.episodeVM.episode.widescreenImage
                    episodeWidescreenImage = episode.getWidescreenImage();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The title comes from episode.episodeTitle and the subtitle from episodeVM.time. Both
            // use the style's comingUp colours and sizes, which stay null when the style is
            // missing.
            app.binding.images.ImageBindings.setImageUrl(this.imgVwArt, episodeWidescreenImage, scheduleErrorArtImageUrl, scheduleErrorArtImageRes, null, null, null, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSubTitle, time);
            app.binding.BindingAdapters.setTextColor(this.txtVwSubTitle, comingUpTimeTextColor);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwSubTitle, comingUpTimeFontSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, episodeEpisodeTitle);
            app.binding.BindingAdapters.setTextColor(this.txtVwTitle, comingUpTitleTextColor);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwTitle, comingUpTitleFontSize);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Applied only on a full rebind. The listener reads this.viewModel at click time, so
            // it follows a model set later.
            this.artWrapper.setOnClickListener(itemClickListener);
            app.view3.RoundedCornersBindingAdapter.setRoundedCorners(this.artWrapper, java.lang.Boolean.TRUE, null, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.schedule.ContentBeltScheduleEpisodeVM viewModel = this.viewModel;

        // Only one listener exists, so sourceId is not checked. A null view model ignores the
        // click.
        if (viewModel != null) {

            viewModel.onItemSelected();
        }
    }
}
