/*
 * Keeps a weblink hero's button, background image and aspect-ratio frame in step with a
 * WebLink1VM. setViewModel and the descriptionAvailable LiveData callback OR bits into mDirtyFlags
 * and request a rebind. executeBindings then takes and clears the bits under the lock and updates
 * only the affected views. The background uses the model slide's URL together with the model's
 * default image resource. A button click is passed to the current model's openWebLink.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.view3.RoundedCornersBindingAdapter;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.weblink1.WebLink1VM;
import app.binding.images.ImageBindings;
import callback.ItemClickListener;
import app.resources4.AttrIds;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.utils.view.RoundedCornerType;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.startup.Startup;

/**
 * Binds the weblink hero from a WebLink1VM. It uses the same bits as the default hero:
 * 0x1 is descriptionAvailable, 0x2 is viewModel and 0x4 is the full invalidate.
 */
public class HeroWeblinkBindingImpl extends HomeHeroWeblinkBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Both tables are null, so mapBindings only fills the three bound view slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // pending rebind bits; all set until the first binding pass
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener mCallback2;

    public HeroWeblinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3-slot array is read by index: 0 is the header frame, 1 the background image and 2
        // the weblink button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HeroWeblinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, which holds descriptionAvailable.
        super(bindingComponent, root, 1
                , (ImageButton) bindings[2], (AIMImageView) bindings[1], (AIMAspectRatioFrameLayout) bindings[0]
        );
        this.btnWeblink.setTag(null);
        this.imgVwHeroBackground.setTag(null);
        this.lytHeader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ItemClickListener(this, 1);
        // Runs once the views and the listener are ready, turning the initial -1 into 0x4 so the
        // first pass sets everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x4 is inside every mask that executeBindings
                // tests.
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
        // Only the viewModel id is handled. Other ids return false without side effects.
        if (AttrIds.viewModel == variableId) {
            setViewModel((WebLink1VM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WebLink1VM ViewModel) {
        // Setting 0x2 makes the next pass re-read the slide URL, the strings and the placeholder,
        // and re-register descriptionAvailable.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only LiveData this binding observes. Any other slot id is ignored
                // and returns false.
                return onChangeViewModelDescriptionAvailable((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDescriptionAvailable(MutableLiveData<Boolean> ViewModelDescriptionAvailable, int fieldId) {
        // Whole-object changes alone mark 0x1. Returning true lets the base class schedule a
        // rebind.
        if (fieldId != AttrIds._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock keeps a change that arrives
            // mid-pass for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WebLink1VM ViewModel = this.viewModel;
        // The order differs from the default hero: the corner type is worked out first, and the
        // model-dependent values are read inside this same block.
        long dirtyFlagsAndramViewModelDescriptionAvailable1 = dirtyFlags & 0x7L;
        RoundedCornerType ViewModelDescriptionAvailableRoundedCornerTypeTOP_CORNERSRoundedCornerTypeALL_CORNERS;
        String ViewModelStringsAccessibilityMoreInfo;
        String ViewModelSlideUrl;
        Integer ViewModelDefaultHeroImageRes;

        if (dirtyFlagsAndramViewModelDescriptionAvailable1 != 0) {
            LiveData<Boolean> ViewModelDescriptionAvailable;
            if (ViewModel != null) {
                ViewModelDescriptionAvailable = ViewModel.getDescriptionAvailable();
            } else {
                ViewModelDescriptionAvailable = null;
            }
            // Keeps slot 0 observing the current model's LiveData. With no model, null is
            // registered.
            updateLiveDataRegistration(0, ViewModelDescriptionAvailable);
            // A missing LiveData or a null value unboxes to false, which gives ALL_CORNERS.
            boolean ViewModelDescriptionAvailableSafeUnbox = ViewDataBinding.safeUnbox(ViewModelDescriptionAvailable != null
                    ? ViewModelDescriptionAvailable.getValue() : null);
            if (dirtyFlagsAndramViewModelDescriptionAvailable1 != 0) {
                dirtyFlags |= ViewModelDescriptionAvailableSafeUnbox ? 0x10L : 0x8L;
            }
            ViewModelDescriptionAvailableRoundedCornerTypeTOP_CORNERSRoundedCornerTypeALL_CORNERS = ((ViewModelDescriptionAvailableSafeUnbox) ? (RoundedCornerType.TOP_CORNERS) : (RoundedCornerType.ALL_CORNERS));
            // Nested inside the 0x7 block but taken only on 0x2 or 0x4. After a 0x1-only change
            // these values stay null and are never applied, because the 0x6 test below also fails.
            if ((dirtyFlags & 0x6L) != 0) {
                Languages.Language.Strings ViewModelStrings;
                Startup.Station.Feature.HeroSlide ViewModelSlide;
                if (ViewModel != null) {
                    ViewModelDefaultHeroImageRes = ViewModel.getDefaultHeroImageRes();
                    ViewModelStrings = ViewModel.getStrings();
                    ViewModelSlide = ViewModel.getSlide();
                } else {
                    ViewModelSlide = null;
                    ViewModelDefaultHeroImageRes = null;
                    ViewModelStrings = null;
                }
                ViewModelStringsAccessibilityMoreInfo = ViewModelStrings != null ? ViewModelStrings.getAccessibility_more_info() : null;
                // A model without a slide yields a null URL, which is passed to ImageBindings
                // together with the default image resource.
                ViewModelSlideUrl = ViewModelSlide != null ? ViewModelSlide.getUrl() : null;
            } else {
                ViewModelStringsAccessibilityMoreInfo = null;
                ViewModelSlideUrl = null;
                ViewModelDefaultHeroImageRes = null;
            }
        } else {
            ViewModelDescriptionAvailableRoundedCornerTypeTOP_CORNERSRoundedCornerTypeALL_CORNERS = null;
            ViewModelStringsAccessibilityMoreInfo = null;
            ViewModelSlideUrl = null;
            ViewModelDefaultHeroImageRes = null;
        }

        // The click listener and the 1.6 aspect ratio do not depend on the model, so they are set
        // only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
                this.btnWeblink.setOnClickListener(mCallback2);
                this.lytHeader.setAspectRatio(1.6f);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The content description is set only when the build SDK int is at least 4.
            if (getBuildSdkInt() >= 4) {
                btnWeblink.setContentDescription(ViewModelStringsAccessibilityMoreInfo);
            }
            ImageBindings.setImageUrl(this.imgVwHeroBackground, ViewModelSlideUrl, null, ViewModelDefaultHeroImageRes, null, null, null, null, null, null, null);
        }
        // Only the header frame gets rounded corners here. Unlike HeroHeaderBindingImpl, the
        // background image gets no corner binding.
        if ((dirtyFlags & 0x7L) != 0) {
            RoundedCornersBindingAdapter.setRoundedCorners(lytHeader, null, null, ViewModelDescriptionAvailableRoundedCornerTypeTOP_CORNERSRoundedCornerTypeALL_CORNERS, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The model is read at click time, so a later setViewModel changes the click target. With
        // a null model the click is dropped.
        WebLink1VM localOnClickListenerCallbackArg0OpenPrivateWeblinkOnClickListener = viewModel;
        if (localOnClickListenerCallbackArg0OpenPrivateWeblinkOnClickListener != null) {
            localOnClickListenerCallbackArg0OpenPrivateWeblinkOnClickListener.openWebLink();
		}
    }
}
