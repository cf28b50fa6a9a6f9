/*
 * Drives the hero video card: an artwork image with a fallback URL, corner rounding that depends
 * on whether a description is available, a now-playing title whose text and visibility come from
 * LiveData, and a play button that starts playback through the view model. Five LiveData fields
 * are observed as local ids 0 to 4, and onFieldChange maps each one to its own dirty bit;
 * setViewModel sets bit 0x20 and invalidateAll sets bit 0x40. executeBindings takes the bits and
 * recomputes only the groups whose masks overlap them, then applies those groups to the views.
 * Style and strings are read directly rather than observed, so they refresh only when a view model
 * is set or on invalidation.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.templateapp.viewmodel.adapter.home.hero.home2Video.HomeTwoVideoVM;
import app.BR;

/**
 * Binds the hero video layout to a HomeTwoVideoVM view model. It also acts as the click
 * callback for the video button. Pending work is tracked as bits in mDirtyFlags, listed in the
 * flag mapping at the end of the class.
 */
public class HomeTwoHeroVideoBinding2 extends HomeTwoHeroVideoBinding implements callback.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sparseIntArray;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x40 before the
     * first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout artFrame;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout aspectRatioFrame;
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    static {
        includedLayouts = null;
        sparseIntArray = null;
    }

    public HomeTwoHeroVideoBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, all for tagged views; the null sparseIntArray adds no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sparseIntArray));
    }

    private HomeTwoHeroVideoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields: the LiveData ids 0 to 4 registered in
        // executeBindings.
        super(bindingComponent, root, 5
                , (android.widget.ImageButton) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
        );
        this.btnVideoLink.setTag(null);
        this.imgVwArt.setTag(null);
        this.artFrame = (android.widget.FrameLayout) bindings[0];
        this.artFrame.setTag(null);
        this.aspectRatioFrame = (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[1];
        this.aspectRatioFrame.setTag(null);
        this.txtVwNowPlaying.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new callback.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 alone drives the one-time setup block (click listener, image corners,
                // aspect ratio) and is also part of every value mask, so a full invalidation
                // recomputes everything.
                mDirtyFlags = 0x40L;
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
            setViewModel((HomeTwoVideoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeTwoVideoVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 belongs to every value mask (0x61, 0x62, 0x74, 0x60, 0x68) but not to the
            // setup check on 0x40, so a new view model refreshes values without reattaching the
            // listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId matches the first argument given to updateLiveDataRegistration, so for
        // example case 2 is heroArtUrl and case 4 is heroArtErrorUrl; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDescriptionAvailable((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeNowPlayingTxtVisible((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeHeroArtUrl((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeNowPlayingTitle((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeHeroArtErrorUrl((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDescriptionAvailable(MutableLiveData<Boolean> ViewModelDescriptionAvailable, int fieldId) {
        // Here and in each handler below, only a BR._all notification sets the field's bit and
        // returns true to ask for a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNowPlayingTxtVisible(MutableLiveData<Boolean> ViewModelNowPlayingTxtVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeroArtUrl(MutableLiveData<String> ViewModelHeroArtUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNowPlayingTitle(MutableLiveData<String> ViewModelNowPlayingTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeroArtErrorUrl(MutableLiveData<String> ViewModelHeroArtErrorUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        HomeTwoVideoVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // The view model is read at click time, so a later setViewModel is honoured and a click
        // with no view model does nothing; sourceId is not checked because this binding creates
        // only one callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.startVideoPlayback();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so changes that arrive mid-pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String viewModelHeroArtErrorUrlGetValue = null;
        HomeTwoVideoVM viewModel = mViewModel;
        java.lang.String viewModelNowPlayingTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNowPlayingTxtVisible = null;
        java.lang.String viewModelStringsAccessHomePlayButton = null;
        java.lang.String viewModelHeroArtUrlGetValue = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        boolean viewModelNowPlayingTxtVisibleGetValue = false;
        // viewModelNowPlayingTxtVisibleGetValue ? View.VISIBLE : View.GONE
        int viewModelNowPlayingTxtVisibleJavaLangObjectNullViewVISIBLEViewVISIBLEViewGONE = 0;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings viewModelStrings = null;
        java.lang.String viewModelStyleSectionHeaderTextColor = null;
        java.lang.Float viewModelStyleSectionHeaderFontSize = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetNowPlayingTitle = null;
        java.lang.Boolean viewModelDescriptionAvailableGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGetDescriptionAvailable = null;
        // safeUnbox(viewModelDescriptionAvailableGetValue)
        boolean viewModelDescriptionAvailableSafeUnbox = false;
        java.lang.Boolean viewModelNowPlayingTxtVisibleGetValue1 = null;
        java.lang.String viewModelHeroArtErrorUrlGetValue1 = null;
        // (viewModelDescriptionAvailableSafeUnbox) ? (TOP_CORNERS) : (ALL_CORNERS)
        com.renvolia.framework.utils.view.RoundedCornerType viewModelDescriptionAvailableGetValueRoundedTopCornersRoundedAllCorners = null;
        java.lang.String viewModelHeroArtUrlGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetHeroArtUrl = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetHeroArtErrorUrl = null;

        // 0x7f is the union of the seven tracked bits from flag 0 to flag 6.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x61 combines invalidation 0x40, view model 0x20 and descriptionAvailable 0x01.
                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getDescriptionAvailable()
                            viewModelGetDescriptionAvailable = viewModel.getDescriptionAvailable();
                        }


                        // Registering a null LiveData drops any earlier observer on id 0, so a
                        // removed view model stops feeding this binding.
                        updateLiveDataRegistration(0, viewModelGetDescriptionAvailable);


                        // A missing LiveData or a null value unboxes to false below, so the frame
                        // falls back to ALL_CORNERS.
                        if (viewModelGetDescriptionAvailable != null) {
                            // read viewModel.getDescriptionAvailable().getValue()
                            viewModelDescriptionAvailableGetValue = viewModelGetDescriptionAvailable.getValue();
                        }


                        // read safeUnbox(viewModel.getDescriptionAvailable().getValue())
                        viewModelDescriptionAvailableSafeUnbox = ViewDataBinding.safeUnbox(viewModelDescriptionAvailableGetValue);
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelDescriptionAvailableSafeUnbox) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                        // read (safeUnbox(viewModel.getDescriptionAvailable().getValue())) ? (TOP_CORNERS) : (ALL_CORNERS)
                        viewModelDescriptionAvailableGetValueRoundedTopCornersRoundedAllCorners = ((viewModelDescriptionAvailableSafeUnbox)) ? (com.renvolia.framework.utils.view.RoundedCornerType.TOP_CORNERS) : (com.renvolia.framework.utils.view.RoundedCornerType.ALL_CORNERS);
                }
                // 0x62 adds the nowPlayingTxtVisible bit 0x02. A null value unboxes to false, and
                // the title is then hidden with GONE rather than INVISIBLE.
                if ((dirtyFlags & 0x62L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getNowPlayingTxtVisible()
                            viewModelNowPlayingTxtVisible = viewModel.getNowPlayingTxtVisible();
                        }


                        updateLiveDataRegistration(1, viewModelNowPlayingTxtVisible);


                        if (viewModelNowPlayingTxtVisible != null) {
                            // read viewModel.getNowPlayingTxtVisible().getValue()
                            viewModelNowPlayingTxtVisibleGetValue1 = viewModelNowPlayingTxtVisible.getValue();
                        }


                            // read safeUnbox(viewModel.getNowPlayingTxtVisible().getValue())
                            viewModelNowPlayingTxtVisibleGetValue = ViewDataBinding.safeUnbox(viewModelNowPlayingTxtVisibleGetValue1);
                    if((dirtyFlags & 0x62L) != 0) {
                        if(viewModelNowPlayingTxtVisibleGetValue) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                        // read safeUnbox(viewModel.getNowPlayingTxtVisible().getValue()) ? View.VISIBLE : View.GONE
                        viewModelNowPlayingTxtVisibleJavaLangObjectNullViewVISIBLEViewVISIBLEViewGONE = ((viewModelNowPlayingTxtVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x74 joins heroArtUrl 0x04 and heroArtErrorUrl 0x10 because both feed one
                // setImageUrl call, so a change to either reloads the image with both current
                // values.
                if ((dirtyFlags & 0x74L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getHeroArtUrl()
                            viewModelGetHeroArtUrl = viewModel.getHeroArtUrl();
                            // read viewModel.getHeroArtErrorUrl()
                            viewModelGetHeroArtErrorUrl = viewModel.getHeroArtErrorUrl();
                        }


                        // Ids 2 and 4 are registered together within this one group; with no view
                        // model, both are registered as null.
                        updateLiveDataRegistration(2, viewModelGetHeroArtUrl);
                        updateLiveDataRegistration(4, viewModelGetHeroArtErrorUrl);


                        if (viewModelGetHeroArtUrl != null) {
                            // read viewModel.getHeroArtUrl().getValue()
                            viewModelHeroArtUrlGetValue1 = viewModelGetHeroArtUrl.getValue();
                        }


                        // read ViewModel.getHeroArtUrl().getValue()
                        viewModelHeroArtUrlGetValue = viewModelHeroArtUrlGetValue1;

                        if (viewModelGetHeroArtErrorUrl != null) {
                            // read viewModel.getHeroArtErrorUrl().getValue()
                            viewModelHeroArtErrorUrlGetValue1 = viewModelGetHeroArtErrorUrl.getValue();
                        }


                        // read ViewModel.getHeroArtErrorUrl().getValue()
                        viewModelHeroArtErrorUrlGetValue = viewModelHeroArtErrorUrlGetValue1;
                }
                // Strings and style are not LiveData, so mask 0x60 covers only a new view model or
                // an invalidation; a change made inside the style object is not seen until
                // setViewModel runs again.
                if ((dirtyFlags & 0x60L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getStrings()
                            viewModelStrings = viewModel.getStrings();
                            // read viewModel.getStyle()
                            viewModelStyle = viewModel.getStyle();
                        }


                        if (viewModelStrings != null) {


                                // read viewModelStrings.getAccess_home_play_button()
                                viewModelStringsAccessHomePlayButton = viewModelStrings.getAccess_home_play_button();
                        }
                        if (viewModelStyle != null) {


                                // read viewModelStyle.getSectionHeaderTextColor()
                                viewModelStyleSectionHeaderTextColor = viewModelStyle.getSectionHeaderTextColor();


                                // read viewModelStyle.getSectionHeaderFontSize()
                                viewModelStyleSectionHeaderFontSize = viewModelStyle.getSectionHeaderFontSize();
                        }
                }
                // 0x68 adds the nowPlayingTitle bit 0x08, and id 3 is registered here.
                if ((dirtyFlags & 0x68L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getNowPlayingTitle()
                            viewModelGetNowPlayingTitle = viewModel.getNowPlayingTitle();
                        }


                        updateLiveDataRegistration(3, viewModelGetNowPlayingTitle);


                        if (viewModelGetNowPlayingTitle != null) {
                            // read viewModel.getNowPlayingTitle().getValue()
                            viewModelNowPlayingTitleGetValue = viewModelGetNowPlayingTitle.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The content description is set only when the SDK level of the running build is at
            // least 4.
            if (getBuildSdkInt() >= 4) {
                this.btnVideoLink.setContentDescription(viewModelStringsAccessHomePlayButton);
            }
            // The header colour and font size come from the view model's style and are reapplied
            // in the same pass as the play button's description.
            app.binding.BindingAdapters.setTextColor(this.txtVwNowPlaying, viewModelStyleSectionHeaderTextColor);
            app.binding.adapters.TextViewBindings.setTextSizeSP(this.txtVwNowPlaying, viewModelStyleSectionHeaderFontSize);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only when 0x40 is set, that is after invalidateAll. The listener, the image
            // corners and the aspect ratio do not depend on the view model.
            this.btnVideoLink.setOnClickListener(clickCallback);
            // The image gets rounded corners with the platform darker_gray colour as its last
            // argument; the remaining style arguments are null.
            app.view3.RoundedCornersBindingAdapter.setRoundedCorners(this.imgVwArt, true, null, null, getRoot().getContext().getResources().getColor(android.R.color.darker_gray));
            this.aspectRatioFrame.setAspectRatio(1.0f);
        }
        if ((dirtyFlags & 0x74L) != 0) {

            // Only the art URL and the error URL are supplied; the other eight arguments are null.
            app.binding.images.ImageBindings.setImageUrl(this.imgVwArt, viewModelHeroArtUrlGetValue, viewModelHeroArtErrorUrlGetValue, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Example: descriptionAvailable true yields TOP_CORNERS, while false or null yields
            // ALL_CORNERS.
            app.view3.RoundedCornersBindingAdapter.setRoundedCorners(this.artFrame, null, null, viewModelDescriptionAvailableGetValueRoundedTopCornersRoundedAllCorners, null);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwNowPlaying, viewModelNowPlayingTitleGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Example: nowPlayingTxtVisible true gives View.VISIBLE, while false or null gives
            // View.GONE.
            this.txtVwNowPlaying.setVisibility(viewModelNowPlayingTxtVisibleJavaLangObjectNullViewVISIBLEViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.descriptionAvailable
        flag 1 (0x2L): viewModel.nowPlayingTxtVisible
        flag 2 (0x4L): viewModel.heroArtUrl
        flag 3 (0x8L): viewModel.nowPlayingTitle
        flag 4 (0x10L): viewModel.heroArtErrorUrl
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): descriptionAvailable false ? TOP_CORNERS : ALL_CORNERS
        flag 8 (0x100L): descriptionAvailable true ? TOP_CORNERS : ALL_CORNERS
        flag 9 (0x200L): nowPlayingTxtVisible false ? View.VISIBLE : View.GONE
        flag 10 (0x400L): nowPlayingTxtVisible true ? View.VISIBLE : View.GONE
    flag mapping end*/
}
