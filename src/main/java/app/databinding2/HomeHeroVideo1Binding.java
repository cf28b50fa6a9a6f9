/*
 * Binds the video hero header to a Video1VM. Setting the view model, or a change in the registered
 * heroArtUrl LiveData, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the bits under the lock, loads the art image and sets the play button's content
 * description. On a full rebind it also attaches the click listener and sets the header's aspect
 * ratio and rounded corners. A click returns through _internalCallbackOnClick and starts playback
 * on the current view model.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renvolia.templateapp.core.languages.Languages;

import app.view3.RoundedCornersBindingAdapter;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.video1.Video1VM;
import app.binding.images.ImageBindings;
import callback.ItemClickListener;
import app.BR;

/**
 * Binds the video hero header to a Video1VM. The bits of mDirtyFlags are 0x1 heroArtUrl
 * LiveData (slot 0), 0x2 viewModel and 0x4 full rebind.
 */
public class HomeHeroVideo1Binding extends HeroVideoBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starting at -1 keeps hasPendingBindings true until the constructor's invalidateAll sets it
     * to 0x4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mVideoLinkClickListener;

    public HomeHeroVideo1Binding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three views, array slots 0 to 2, are collected and cast by position in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }
    private HomeHeroVideo1Binding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData slot (0), used for heroArtUrl.
        super(bindingComponent, root, 1
                , (android.widget.ImageButton) bindings[2]
                , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[1]
                , (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[0]
        );
        this.btnVideoLink.setTag(null);
        this.imgVwArt.setTag(null);
        this.lytHeader.setTag(null);
        setRootTag(root);
// listeners
        mVideoLinkClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks in executeBindings (0x7 and 0x6), so a first pass sets
                // every property.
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
            // Any other variable id returns false.
            if (BR.viewModel == variableId) {
                setViewModel((Video1VM) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable Video1VM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 matches both masks, so a new view model reloads the image and the description.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeroArtUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeroArtUrl(androidx.lifecycle.MutableLiveData<java.lang.String> HeroArtUrl, int fieldId) {
        // Only a whole-value change marks bit 0x1; any other field id returns false.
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
        // Copying and then zeroing under the lock means a change that lands during the pass
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String heroArtUrl = null;
        Video1VM viewModel = this.viewModel;
        LiveData<java.lang.String> heroArtUrl1 = null;
        Languages.Language.Strings strings = null;
        java.lang.String stringsGetAccess_home_play_button = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.heroArtUrl
                    heroArtUrl1 = viewModel.getHeroArtUrl();
                }
                // Replaces the observed LiveData in slot 0; a null view model leaves the slot
                // unobserved.
                updateLiveDataRegistration(0, heroArtUrl1);


                if (heroArtUrl1 != null) {
                    // read viewModel.heroArtUrl.getValue()
                    heroArtUrl = heroArtUrl1.getValue();
                }

            // A heroArtUrl change alone (0x1) skips this block, so the strings are read only for a
            // new view model or a full rebind.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    strings = viewModel.getStrings();
                }
                if (strings != null) {
                    stringsGetAccess_home_play_button = strings.getAccess_home_play_button();
                }
            }
        }

        if ((dirtyFlags & 0x6L) != 0 && getBuildSdkInt() >= 4) {
                this.btnVideoLink.setContentDescription(stringsGetAccess_home_play_button);
        }

        if ((dirtyFlags & 0x4L) != 0) {
            this.btnVideoLink.setOnClickListener(mVideoLinkClickListener);
            // These values never change, so they are set once, on a full rebind.
            this.lytHeader.setAspectRatio(1.6F);
            RoundedCornersBindingAdapter.setRoundedCorners(this.lytHeader, Boolean.TRUE, null, null, null);
        }

        if ((dirtyFlags & 0x7L) != 0) {
                // A missing view model or unset LiveData passes a null URL to the image loader.
                ImageBindings.setImageUrl(this.imgVwArt, heroArtUrl, null, null, null, null, null, null, null, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because this class creates only one listener, with id 1.
        final Video1VM viewModel = this.viewModel;

        if (viewModel != null) {
            viewModel.startVideoPlayback();
        }
    }
}
