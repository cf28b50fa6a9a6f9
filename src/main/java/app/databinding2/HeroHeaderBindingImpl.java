/*
 * Keeps a hero header's three views (an options image button, a background image and an
 * aspect-ratio frame) in step with a Default1VM. setViewModel and the descriptionAvailable
 * LiveData callback only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock and pushes only the values tied to them into
 * the views. A click on the options button comes back through _internalCallbackOnClick and is
 * passed to whichever model is set at that moment.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.ImageButtonBindings;
import app.color.HeroIconColor;
import app.view3.RoundedCornersBindingAdapter;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.default1.Default1VM;
import app.binding.images.ImageBindings;
import callback.ItemClickListener;
import app.resources4.AttrIds;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.utils.view.RoundedCornerType;
import com.renvolia.templateapp.core.languages.Languages;

/**
 * Binds the hero header from a Default1VM. Dirty bits: 0x1 is descriptionAvailable, 0x2
 * is viewModel and 0x4 is the full invalidate.
 */
public class HeroHeaderBindingImpl extends HomeHeroDefaultBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra id-indexed views
     * to place in the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // pending rebind bits; all set until the first binding pass
    private long mDirtyFlags = -1L;
    /**
     * Built once in the constructor with source id 1, so each click reaches
     * _internalCallbackOnClick. It is attached to the button only when a pass runs with the
     * full-invalidate bit.
     */
    @Nullable
    private final View.OnClickListener mCallback3;

    /**
     * mapBindings returns an array of 3 views. The private constructor reads it as index 0 for the
     * header frame, 1 for the background image and 2 for the options button.
     */
    public HeroHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HeroHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields: the single slot 0 that executeBindings
        // uses for descriptionAvailable.
        super(bindingComponent, root, 1
                , (AIMImageButton) bindings[2], (AIMImageView) bindings[1], (AIMAspectRatioFrameLayout) bindings[0]
        );
        // Clears the tags used to find the views during mapping, then setRootTag records this
        // binding on the root view.
        this.imgBtOptions.setTag(null);
        this.imgVwHeroBackground.setTag(null);
        this.lytHeader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ItemClickListener(this, 1);
        // Comes last, after the views and the listener exist, so the first pass can set every
        // view. It replaces the initial -1 with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which drops any pending 0x1 or 0x2. Nothing is lost,
                // because every mask tested in executeBindings (0x7, 0x6, 0x4) contains 0x4, so
                // all branches run.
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
        // Only the viewModel id is accepted. Any other id returns false and changes nothing, and a
        // non-null value of another type fails the cast.
        if (AttrIds.viewModel == variableId) {
            setViewModel((Default1VM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable Default1VM ViewModel) {
        // The field is written before the bit is set, so the pass that requestRebind schedules
        // reads the new model. Bit 0x2 refreshes icon colour, strings, image and corner type, and
        // re-registers descriptionAvailable.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the descriptionAvailable LiveData registered in executeBindings. Other slots
        // return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDescriptionAvailable((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDescriptionAvailable(MutableLiveData<Boolean> ViewModelDescriptionAvailable, int fieldId) {
        // Only a change reported for the whole object sets 0x1. Returning true lets the base class
        // request a rebind.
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
            // Flags are copied and cleared in one locked step. A change that arrives during the
            // pass therefore sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Default1VM ViewModel = this.viewModel;
        // 0x7 covers all three input bits. For example, a descriptionAvailable-only change (0x1)
        // enters this block but skips the 0x6 branch, so only the corner type is recomputed.
        long dirtyFlagsAnyChange = dirtyFlags & 0x7L;
        int ViewModelHeroIconColor = 0;
        String safeUnboxToStringViewModelHeroBackgroundUrl;
        String ViewModelStringsAccessHomeMoreButton;
        RoundedCornerType ViewModelDescriptionAvailableRoundedCornerTypeTOP_CORNERSRoundedCornerTypeALL_CORNERS;
        Integer ViewModelDefaultHeroImageRes;

        if (dirtyFlagsAnyChange != 0) {
            // These values depend only on the model, so they are read on 0x2 or 0x4. A null model
            // or null parts give icon colour 0 and null text, URL and placeholder.
            if ((dirtyFlags & 0x6L) != 0) {
                HeroIconColor ViewModelHeroIconColor1;
                Languages.Language.Strings ViewModelStrings;
                if (ViewModel != null) {
                    ViewModelHeroIconColor1 = ViewModel.getHeroIconColor();
                    ViewModelStrings = ViewModel.getStrings();
                    ViewModelDefaultHeroImageRes = ViewModel.getDefaultHeroImageRes();
                    safeUnboxToStringViewModelHeroBackgroundUrl = ViewModel.getHeroBackgroundUrl();
                } else {
                    ViewModelHeroIconColor1 = null;
                    ViewModelStrings = null;
                    ViewModelDefaultHeroImageRes = null;
                    safeUnboxToStringViewModelHeroBackgroundUrl = null;
                }
                ViewModelHeroIconColor = ViewModelHeroIconColor1 != null ? ViewModelHeroIconColor1.getColor() : 0;
                ViewModelStringsAccessHomeMoreButton = ViewModelStrings != null ? ViewModelStrings.getAccess_home_more_button() : null;
            } else {
                ViewModelHeroIconColor = 0;
                ViewModelStringsAccessHomeMoreButton = null;
                ViewModelDefaultHeroImageRes = null;
                safeUnboxToStringViewModelHeroBackgroundUrl = null;
            }
            LiveData<Boolean> ViewModelDescriptionAvailable;
            if (ViewModel != null) {
                ViewModelDescriptionAvailable = ViewModel.getDescriptionAvailable();
            } else {
                ViewModelDescriptionAvailable = null;
            }
            // Re-registering slot 0 on each pass that gets here keeps the observer on the current
            // model's LiveData. With no model, null is passed.
            updateLiveDataRegistration(0, ViewModelDescriptionAvailable);
            // safeUnbox maps a missing LiveData or a null value to false. For example, null
            // becomes false, which gives ALL_CORNERS, while true gives TOP_CORNERS.
            boolean ViewModelDescriptionAvailableSafeUnbox = ViewDataBinding.safeUnbox(ViewModelDescriptionAvailable != null
                    ? ViewModelDescriptionAvailable.getValue() : null);
            if (dirtyFlagsAnyChange != 0) {
                dirtyFlags |= ViewModelDescriptionAvailableSafeUnbox ? 0x10L : 0x8L;
            }
            ViewModelDescriptionAvailableRoundedCornerTypeTOP_CORNERSRoundedCornerTypeALL_CORNERS = ((ViewModelDescriptionAvailableSafeUnbox) ? (RoundedCornerType.TOP_CORNERS) : (RoundedCornerType.ALL_CORNERS));
        } else {
            ViewModelDescriptionAvailableRoundedCornerTypeTOP_CORNERSRoundedCornerTypeALL_CORNERS = null;
            ViewModelStringsAccessHomeMoreButton = null;
            safeUnboxToStringViewModelHeroBackgroundUrl = null;
            ViewModelDefaultHeroImageRes = null;
        }
        // The listener and the fixed 1.6 ratio do not depend on the model, so they are set only on
        // a full invalidate. A later setViewModel (0x2) leaves them as they were.
        if ((dirtyFlags & 0x4L) != 0) {
            imgBtOptions.setOnClickListener(mCallback3);
            lytHeader.setAspectRatio(1.6f);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageButtonBindings.setImageIconColor(imgBtOptions, ViewModelHeroIconColor);
            ImageBindings.setImageUrl(imgVwHeroBackground, safeUnboxToStringViewModelHeroBackgroundUrl, null, ViewModelDefaultHeroImageRes, null, null, null, null, null, null, null);
            // The content description is applied only when the build SDK int is at least 4.
            if (getBuildSdkInt() >= 4) {
                imgBtOptions.setContentDescription(ViewModelStringsAccessHomeMoreButton);
            }
        }
        // The background image and the header frame get the same corner type, so both round only
        // their top corners when a description is available.
        if ((dirtyFlags & 0x7L) != 0) {
            RoundedCornersBindingAdapter.setRoundedCorners(imgVwHeroBackground, null, null, ViewModelDescriptionAvailableRoundedCornerTypeTOP_CORNERSRoundedCornerTypeALL_CORNERS, null);
            RoundedCornersBindingAdapter.setRoundedCorners(lytHeader, null, null, ViewModelDescriptionAvailableRoundedCornerTypeTOP_CORNERSRoundedCornerTypeALL_CORNERS, null);
        }
    }

        @Override
        public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
            // Reads the field at click time, so the model set then receives onMoreOptionSelected.
            // With no model the click does nothing. sourceId is not checked, because only
            // mCallback3 in this class calls back here.
            Default1VM HeaderMoreButtonOnClickCallbackArg0OpenPrivateMoreHeaderMoreButtonOnClickCallback = viewModel;
            if (HeaderMoreButtonOnClickCallbackArg0OpenPrivateMoreHeaderMoreButtonOnClickCallback != null) {
                HeaderMoreButtonOnClickCallbackArg0OpenPrivateMoreHeaderMoreButtonOnClickCallback.onMoreOptionSelected();
			}
        }
    }
