package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.BR;
import app.binding.BindingAdapters;
import app.binding.adapters.HorizontalProgressBindings;
import app.binding.images.ImageBindings;
import app.color.PrimaryColor;
import app.inject.fullscreen.EpisodeViewModel;
import app.inject.styledholders.SchedulePlayerViewModel;
import app.playback.viewmodel.PlayerViewModel;
import callback.ItemClickListener;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.schedule.Episode;

/**
 * Binds the schedule detail page to an EpisodeViewModel. Bit 0x1 is the observed progress
 * LiveData, 0x2 the view model and 0x4 a full invalidation. lso is held for the fragment but no
 * expression reads it.
 */
public class FragmentScheduleDetailBinding2 extends FragmentScheduleDetailBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.resources4.ViewIds.lytBackground, 8);
        sViewsWithIds.put(app.resources4.ViewIds.lytAppBar, 9);
        sViewsWithIds.put(app.resources4.ViewIds.lytHeader, 10);
        sViewsWithIds.put(app.resources4.ViewIds.lytDescriptionWrapper, 11);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public FragmentScheduleDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: 0 is the root, 1 to 7 are the tagged views and 8 to 11 are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentScheduleDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed LiveData field: the playable item's progress, local id 0.
        super(bindingComponent, root, 1
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (com.google.android.material.appbar.AppBarLayout) bindings[9]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[10]
                , (com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel) bindings[2]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
        );
        this.fabPlayPause.setTag(null);
        this.imgVwSchedule.setTag(null);
        this.lytFragBackground.setTag(null);
        this.progPanelHero.setTag(null);
        this.txtVwDate.setTag(null);
        this.txtVwDescription.setTag(null);
        this.txtVwLatestEpisodes.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (BR.lso == variableId) {
            setLso((LifecycleOwner) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((EpisodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLso(@Nullable LifecycleOwner Lso) {
        this.lso = Lso;
    }

    @Override
    public void setViewModel(@Nullable EpisodeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlayableItemVMProgress((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPlayableItemVMProgress(MutableLiveData<java.lang.Integer> ViewModelPlayableItemVMProgress, int fieldId) {
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EpisodeViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelDateTime = null;
        java.lang.String episodeDescription = null;
        java.lang.String episodeWidescreenImage = null;
        java.lang.String errorArtImageUrl = null;
        java.lang.Integer errorArtImageRes = null;
        java.lang.String stringsCatchupLatestEpisodes = null;
        java.lang.String primaryColorColor = null;
        int progress = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                // Plain getters: they are reread only when the view model is replaced or on a
                // full rebind.
                if ((dirtyFlags & 0x6L) != 0) {
                        SchedulePlayerViewModel viewModelEpisodeVM = null;
                        Languages.Language.Strings viewModelStrings = null;
                        PrimaryColor viewModelPrimaryColor = null;
                        Episode viewModelEpisodeVMEpisode = null;
                        if (viewModel != null) {
                            viewModelTitle = viewModel.getTitle();
                            viewModelDateTime = viewModel.getDateTime();
                            viewModelEpisodeVM = viewModel.getEpisodeVM();
                            viewModelStrings = viewModel.getStrings();
                            viewModelPrimaryColor = viewModel.getPrimaryColor();
                        }
                        if (viewModelEpisodeVM != null) {
                            viewModelEpisodeVMEpisode = viewModelEpisodeVM.getEpisode();
                            errorArtImageUrl = viewModelEpisodeVM.getScheduleErrorArtImageUrl();
                            errorArtImageRes = viewModelEpisodeVM.getScheduleErrorArtImageRes();
                        }
                        if (viewModelEpisodeVMEpisode != null) {
                            episodeDescription = viewModelEpisodeVMEpisode.getEpisodeDescription();
                            episodeWidescreenImage = viewModelEpisodeVMEpisode.getWidescreenImage();
                        }
                        if (viewModelStrings != null) {
                            stringsCatchupLatestEpisodes = viewModelStrings.getCatchup_latest_episodes();
                        }
                        if (viewModelPrimaryColor != null) {
                            primaryColorColor = viewModelPrimaryColor.getColor();
                        }
                }
                if ((dirtyFlags & 0x7L) != 0) {
                        PlayerViewModel viewModelPlayableItemVM = null;
                        LiveData<java.lang.Integer> viewModelPlayableItemVMProgress = null;
                        java.lang.Integer viewModelPlayableItemVMProgressGetValue = null;
                        if (viewModel != null) {
                            viewModelPlayableItemVM = viewModel.getPlayableItemVM();
                        }
                        if (viewModelPlayableItemVM != null) {
                            viewModelPlayableItemVMProgress = viewModelPlayableItemVM.getProgress();
                        }
                        updateLiveDataRegistration(0, viewModelPlayableItemVMProgress);
                        if (viewModelPlayableItemVMProgress != null) {
                            viewModelPlayableItemVMProgressGetValue = viewModelPlayableItemVMProgress.getValue();
                        }
                        progress = ViewDataBinding.safeUnbox(viewModelPlayableItemVMProgressGetValue);
                }
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.fabPlayPause.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ImageBindings.setImageUrl(this.imgVwSchedule, episodeWidescreenImage, errorArtImageUrl, errorArtImageRes, null, null, null, null, null, null, null);
            BindingAdapters.setBackgroundColor(this.progPanelHero, primaryColorColor);
            TextViewBindingAdapter.setText(this.txtVwDate, viewModelDateTime);
            TextViewBindingAdapter.setText(this.txtVwDescription, episodeDescription);
            TextViewBindingAdapter.setText(this.txtVwLatestEpisodes, stringsCatchupLatestEpisodes);
            TextViewBindingAdapter.setText(this.txtVwTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            HorizontalProgressBindings.setProgress(this.progPanelHero, progress);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The play toggle goes through the episode view model, which starts login instead when
        // the content is locked.
        EpisodeViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            SchedulePlayerViewModel viewModelEpisodeVM = viewModel.getEpisodeVM();
            if (viewModelEpisodeVM != null) {
                viewModelEpisodeVM.onPlaybackToggle();
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.playableItemVM.progress
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
