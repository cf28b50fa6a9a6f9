package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.BR;
import app.binding.BindingAdapters;
import app.binding.adapters.ImageButtonBindings;
import app.binding.images.ImageBindings;
import app.color.HeroIconColor;
import app.color.PrimaryColor;
import callback.ItemClickListener;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.home2nowplaying.HomeTwoNowPlayingVM;

/**
 * Binds the home two now-playing hero to a HomeTwoNowPlayingVM. Bits 0x1 to 0x80 are the eight
 * observed LiveData fields (bit = 1 << local field id), 0x100 is the view model and 0x200 a full
 * invalidation.
 */
public class HomeTwoHeroNowPlayingBinding2 extends HomeTwoHeroNowPlayingBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.resources4.ViewIds.lytArea, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    private long mDirtyFlags = -1L;

    public HomeTwoHeroNowPlayingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: 0 is the root, 1 to 7 are the tagged views and 8 is lytArea, found by its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HomeTwoHeroNowPlayingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed LiveData fields, local ids 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8
                , (com.renvolia.framework.mvvvm.view.AIMCheckBox) bindings[3]
                , (com.renvolia.framework.mvvvm.view.AIMImageButton) bindings[4]
                , (android.widget.ImageButton) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[6]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[7]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
        );
        this.ckBoxLike.setTag(null);
        this.imgBtOptions.setTag(null);
        this.imgBtnMoreInfo.setTag(null);
        this.imgVwArt.setTag(null);
        this.lytAreaDot.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtVwAreaName.setTag(null);
        this.txtVwNowPlaying.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        mCallback2 = new ItemClickListener(this, 2);
        mCallback3 = new ItemClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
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
        if (BR.viewModel == variableId) {
            setViewModel((HomeTwoNowPlayingVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeTwoNowPlayingVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every observed field is a LiveData; a change to slot n sets bit 1 << n.
        switch (localFieldId) {
            case 0 :
            case 1 :
            case 2 :
            case 3 :
            case 4 :
            case 5 :
            case 6 :
            case 7 :
                return onChangeViewModelField(localFieldId, (MutableLiveData<?>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelField(int localFieldId, MutableLiveData<?> ViewModelField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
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
        HomeTwoNowPlayingVM viewModel = this.viewModel;
        int nowPlayingTxtVisibility = 0;
        int imgButtonMoreInfoVisibility = 0;
        java.lang.String nowPlayingTitle = null;
        java.lang.String heroArtUrl = null;
        java.lang.String heroArtErrorUrl = null;
        java.lang.Integer heroArtErrorRes = null;
        boolean favourite = false;
        int trackFavouriteVisibility = 0;
        java.lang.String primaryColorColor = null;
        int heroIconColorColor = 0;
        java.lang.String areaName = null;

        if ((dirtyFlags & 0x3ffL) != 0) {

                if ((dirtyFlags & 0x300L) != 0) {
                        PrimaryColor viewModelPrimaryColor = null;
                        HeroIconColor viewModelHeroIconColor = null;
                        if (viewModel != null) {
                            viewModelPrimaryColor = viewModel.getPrimaryColor();
                            viewModelHeroIconColor = viewModel.getHeroIconColor();
                            areaName = viewModel.getAreaName();
                        }
                        if (viewModelPrimaryColor != null) {
                            primaryColorColor = viewModelPrimaryColor.getColor();
                        }
                        if (viewModelHeroIconColor != null) {
                            heroIconColorColor = viewModelHeroIconColor.getColor();
                        }
                }
                if ((dirtyFlags & 0x301L) != 0) {
                        LiveData<java.lang.Boolean> viewModelNowPlayingTxtVisible = null;
                        if (viewModel != null) {
                            viewModelNowPlayingTxtVisible = viewModel.getNowPlayingTxtVisible();
                        }
                        updateLiveDataRegistration(0, viewModelNowPlayingTxtVisible);
                        java.lang.Boolean value = viewModelNowPlayingTxtVisible != null ? viewModelNowPlayingTxtVisible.getValue() : null;
                        nowPlayingTxtVisibility = ViewDataBinding.safeUnbox(value) ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x302L) != 0) {
                        LiveData<java.lang.Boolean> viewModelImgButtonMoreInfoVisible = null;
                        if (viewModel != null) {
                            viewModelImgButtonMoreInfoVisible = viewModel.getImgButtonMoreInfoVisible();
                        }
                        updateLiveDataRegistration(1, viewModelImgButtonMoreInfoVisible);
                        java.lang.Boolean value = viewModelImgButtonMoreInfoVisible != null ? viewModelImgButtonMoreInfoVisible.getValue() : null;
                        imgButtonMoreInfoVisibility = ViewDataBinding.safeUnbox(value) ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x304L) != 0) {
                        LiveData<java.lang.String> viewModelNowPlayingTitle = null;
                        if (viewModel != null) {
                            viewModelNowPlayingTitle = viewModel.getNowPlayingTitle();
                        }
                        updateLiveDataRegistration(2, viewModelNowPlayingTitle);
                        if (viewModelNowPlayingTitle != null) {
                            nowPlayingTitle = viewModelNowPlayingTitle.getValue();
                        }
                }
                // The art URL, error URL and error resource feed one adapter call, so a change to
                // any of them rereads all three.
                if ((dirtyFlags & 0x338L) != 0) {
                        LiveData<java.lang.String> viewModelHeroArtUrl = null;
                        LiveData<java.lang.String> viewModelHeroArtErrorUrl = null;
                        LiveData<java.lang.Integer> viewModelHeroArtErrorRes = null;
                        if (viewModel != null) {
                            viewModelHeroArtUrl = viewModel.getHeroArtUrl();
                            viewModelHeroArtErrorUrl = viewModel.getHeroArtErrorUrl();
                            viewModelHeroArtErrorRes = viewModel.getHeroArtErrorRes();
                        }
                        updateLiveDataRegistration(3, viewModelHeroArtUrl);
                        updateLiveDataRegistration(4, viewModelHeroArtErrorUrl);
                        updateLiveDataRegistration(5, viewModelHeroArtErrorRes);
                        if (viewModelHeroArtUrl != null) {
                            heroArtUrl = viewModelHeroArtUrl.getValue();
                        }
                        if (viewModelHeroArtErrorUrl != null) {
                            heroArtErrorUrl = viewModelHeroArtErrorUrl.getValue();
                        }
                        if (viewModelHeroArtErrorRes != null) {
                            heroArtErrorRes = viewModelHeroArtErrorRes.getValue();
                        }
                }
                if ((dirtyFlags & 0x340L) != 0) {
                        LiveData<java.lang.Boolean> viewModelIsFavourite = null;
                        if (viewModel != null) {
                            viewModelIsFavourite = viewModel.isFavourite();
                        }
                        updateLiveDataRegistration(6, viewModelIsFavourite);
                        java.lang.Boolean value = viewModelIsFavourite != null ? viewModelIsFavourite.getValue() : null;
                        favourite = ViewDataBinding.safeUnbox(value);
                }
                if ((dirtyFlags & 0x380L) != 0) {
                        LiveData<java.lang.Boolean> viewModelTrackFavouriteVisible = null;
                        if (viewModel != null) {
                            viewModelTrackFavouriteVisible = viewModel.getTrackFavouriteVisible();
                        }
                        updateLiveDataRegistration(7, viewModelTrackFavouriteVisible);
                        java.lang.Boolean value = viewModelTrackFavouriteVisible != null ? viewModelTrackFavouriteVisible.getValue() : null;
                        trackFavouriteVisibility = ViewDataBinding.safeUnbox(value) ? View.VISIBLE : View.GONE;
                }
        }
        // Listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x200L) != 0) {

            this.ckBoxLike.setOnClickListener(mCallback1);
            this.imgBtOptions.setOnClickListener(mCallback2);
            this.imgBtnMoreInfo.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            ImageButtonBindings.setImageIconColor(this.imgBtOptions, heroIconColorColor);
            BindingAdapters.setBackgroundColor(this.lytAreaDot, primaryColorColor);
            TextViewBindingAdapter.setText(this.txtVwAreaName, areaName);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.txtVwNowPlaying.setVisibility(nowPlayingTxtVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.imgBtnMoreInfo.setVisibility(imgButtonMoreInfoVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.txtVwNowPlaying, nowPlayingTitle);
        }
        if ((dirtyFlags & 0x338L) != 0) {

            ImageBindings.setImageUrl(this.imgVwArt, heroArtUrl, heroArtErrorUrl, heroArtErrorRes, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.ckBoxLike, favourite);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.ckBoxLike.setVisibility(trackFavouriteVisibility);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read once at click time; a null view model makes the click do nothing.
        HomeTwoNowPlayingVM viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                viewModel.onTrackFavouriteToggle();
                break;
            }
            case 2: {
                viewModel.onMoreOptionSelected();
                break;
            }
            case 3: {
                viewModel.onMoreInfoSelected();
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.nowPlayingTxtVisible
        flag 1 (0x2L): viewModel.imgButtonMoreInfoVisible
        flag 2 (0x4L): viewModel.nowPlayingTitle
        flag 3 (0x8L): viewModel.heroArtUrl
        flag 4 (0x10L): viewModel.heroArtErrorUrl
        flag 5 (0x20L): viewModel.heroArtErrorRes
        flag 6 (0x40L): viewModel.isFavourite
        flag 7 (0x80L): viewModel.trackFavouriteVisible
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
