/*
 * Binds a HomeHeroVM and a LifecycleOwner to the hero layout: a slide pager, a description text
 * and the wrapper around that text. Setters and LiveData change callbacks record what changed as
 * bits in one shared dirty-flag word, guarded by the object lock, and then request a rebind.
 * executeBindings takes and clears those bits and updates only the views whose inputs changed. The
 * description-available and description LiveData are observed under local field ids 0 and 1, so
 * their changes come back through onFieldChange. The constructor maps the views and then calls
 * invalidateAll, so the first pass applies every binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.utils.view.RoundedCornerType;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.HomeHeroViewPagerKt;

import app.binding.BindingAdapters;
import app.view3.RoundedCornersBindingAdapter;
import app.BR;
import com.renvolia.templateapp.viewmodel.view.HomeHeroVM;
import app.mvvm.LiveDataHolder;
import app.binding.adapters.TextViewBindings;

import java.util.List;

public class HomeHeroLayoutBinding2 extends HomeHeroLayoutBinding  {

    /**
     * Both tables are null because this layout has no included layouts and no views reached only
     * by id; mapBindings still takes them as parameters.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final AIMAspectRatioFrameLayout mboundView1;

    public HomeHeroLayoutBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root for 5 tagged views and returns them in an array whose indices
        // 0 to 4 the private constructor casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeHeroLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, matching the ids 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[3]
            , (LinearLayout) bindings[0]
            , (ViewPager2) bindings[2]
            , (AimTextView) bindings[4]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view, leaving the
        // tag free for other use.
        this.lytDescriptionWrapper.setTag(null);
        this.lytHero.setTag(null);
        this.mboundView1 = (AIMAspectRatioFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.pgrHero.setTag(null);
        this.txtVwDescription.setTag(null);
        setRootTag(root);
        // Must run after every view field is assigned, because executeBindings touches all of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough for a full pass: 0x10 is part of every mask tested in
                // executeBindings (0x19, 0x18, 0x1c, 0x1a), and it is the only bit that triggers
                // the constant aspect ratio.
                mDirtyFlags = 0x10L;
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
        // Unknown ids leave the binding untouched and return false, so the caller can tell the
        // variable does not belong to this layout.
        if (BR.lso == variableId) {
            setLso((LifecycleOwner) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((HomeHeroVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLso(@Nullable LifecycleOwner Lso) {
        this.mLso = Lso;
        synchronized(this) {
            // Bit 0x4 appears only in mask 0x1c, so a new lifecycle owner rebinds just the hero
            // pager and leaves the description views alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable HomeHeroVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19, 0x18, 0x1c and 0x1a, so swapping the view model refreshes
            // every dynamic view; only the constant aspect ratio waits for invalidateAll.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the index given to updateLiveDataRegistration. Returning true tells
        // the caller that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDescriptionAvailable((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDescription((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionAvailable(MutableLiveData<Boolean> ViewModelDescriptionAvailable, int fieldId) {
        // Only a whole-object notification (BR._all) marks the field dirty, and that is how an
        // observed LiveData reports a new value.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(MutableLiveData<String> ViewModelDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwner lso = this.mLso;
        HomeHeroVM viewModel = this.mViewModel;
        int viewModelDescriptionAvailableVisibility = 0;
        Boolean viewModelDescriptionAvailableGetValue = null;
        Styles.Style viewModelStyle = null;
        String viewModelStyleGetShowDescriptionTextColor = null;
        Float viewModelStyleGetShowDescriptionFontSize = null;
        boolean viewModelStyleTypeDARK = false;
        LiveDataHolder<List<Startup.Station.Feature.HeroSlide>> viewModelHeroSlides = null;
        HomeHeroVM.HeroCallbacks viewModelHeroCallbacks = null;
        String viewModelDescriptionGetValue = null;

        // 0x1f covers the five input bits. Bits 0x20 to 0x100 are derived inside this method from
        // the values read below.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    LiveData<Boolean> viewModelDescriptionAvailable = null;
                    if (viewModel != null) {
                        // read viewModel.descriptionAvailable
                        viewModelDescriptionAvailable = viewModel.getDescriptionAvailable();
                    }
                    // Registering on every pass moves the observer to whatever LiveData the
                    // current view model returns, or drops it when the result is null.
                    updateLiveDataRegistration(0, viewModelDescriptionAvailable);


                    if (viewModelDescriptionAvailable != null) {
                        // read viewModel.descriptionAvailable.getValue()
                        viewModelDescriptionAvailableGetValue = viewModelDescriptionAvailable.getValue();
                    }

                    // safeUnbox maps a null value to false, so a missing or unset LiveData hides
                    // the description wrapper.
                    boolean viewModelDescriptionAvailableSafeUnbox = ViewDataBinding.safeUnbox(viewModelDescriptionAvailableGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelDescriptionAvailableSafeUnbox) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // For example, a value of true gives VISIBLE, and false or null gives GONE,
                    // which also removes the wrapper's space from layout.
                    viewModelDescriptionAvailableVisibility = ((viewModelDescriptionAvailableSafeUnbox) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.style
                        viewModelStyle = viewModel.getStyle();
                    }
                    // With no style the type stays null, the DARK comparison is false, and the
                    // primary background branch is chosen.
                    Styles.StyleType viewModelStyleType = null;
                    if (viewModelStyle != null) {
                        viewModelStyleType = viewModelStyle.getType();
                        // read viewModel.style.showDescriptionTextColor
                        viewModelStyleGetShowDescriptionTextColor = viewModelStyle.getShowDescriptionTextColor();
                        // read viewModel.style.showDescriptionFontSize
                        viewModelStyleGetShowDescriptionFontSize = viewModelStyle.getShowDescriptionFontSize();
                    }

                    // read viewModel.style.type==StyleType.DARK
                    viewModelStyleTypeDARK = (viewModelStyleType) == (Styles.StyleType.DARK);
            // The derived bit decides which of the two background getters runs further down, so
            // only the colour that will be used is read.
            if((dirtyFlags & 0x18L) != 0) {
                if(viewModelStyleTypeDARK) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            }
            // A lifecycle owner change alone (0x4) re-reads slides and callbacks so the pager can
            // be rebound with the new owner. A null view model leaves both null.
            if (((dirtyFlags & 0x1cL) != 0) && (viewModel != null)) {

                    // read viewModel.heroSlides
                    viewModelHeroSlides = viewModel.getHeroSlides();
                    // read viewModel.heroCallbacks
                    viewModelHeroCallbacks = viewModel.getHeroCallbacks();
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    LiveData<String> viewModelDescription = null;
                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    // Id 1 must match the case in onFieldChange that casts to
                    // MutableLiveData<String>.
                    updateLiveDataRegistration(1, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.getValue()
                        viewModelDescriptionGetValue = viewModelDescription.getValue();
                    }
            }
        }

        String viewModelStyleGetPrimaryBackgroundColor = null;
        String viewModelStyleGetSecondaryBackgroundColor = null;
        String viewModelStyleBackgroundColor = null;
        // At most one of these two reads happens per pass, since the style branch above sets
        // either 0x80 or 0x100.
        if (((dirtyFlags & 0x80L) != 0) && (viewModelStyle != null)) {
            // read viewModel.style.primaryBackgroundColor
            viewModelStyleGetPrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
        }
        if (((dirtyFlags & 0x100L) != 0) && (viewModelStyle != null)) {
            // read viewModel.style.secondaryBackgroundColor
            viewModelStyleGetSecondaryBackgroundColor = viewModelStyle.getSecondaryBackgroundColor();
        }
        // For example, a DARK style takes the secondary colour; any other type, or a null style,
        // takes the primary colour, which is null when the style is null.
        if ((dirtyFlags & 0x18L) != 0) {

                // read viewModel.style.type==StyleType.DARK ? viewModel.style.secondaryBackgroundColor : viewModel.style.primaryBackgroundColor
                viewModelStyleBackgroundColor = ((viewModelStyleTypeDARK) ? (viewModelStyleGetSecondaryBackgroundColor) : (viewModelStyleGetPrimaryBackgroundColor));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.lytDescriptionWrapper.setVisibility(viewModelDescriptionAvailableVisibility);
            // The raw Boolean, which can be null, is passed through to the rounded-corner adapter
            // along with the bottom-corner setting.
            RoundedCornersBindingAdapter.setRoundedCorners(this.lytDescriptionWrapper, viewModelDescriptionAvailableGetValue, null, RoundedCornerType.BOTTOM_CORNERS, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            BindingAdapters.setBackgroundColor(this.lytDescriptionWrapper, viewModelStyleBackgroundColor);
            BindingAdapters.setTextColor(this.txtVwDescription, viewModelStyleGetShowDescriptionTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwDescription, viewModelStyleGetShowDescriptionFontSize);
        }
        // Nothing but invalidateAll sets 0x10, so the constant 1.6f is applied on the first pass
        // and on explicit full invalidations only.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setAspectRatio(1.6f);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                // The pager receives the slide holder, the callbacks and the lifecycle owner
                // together, so any of the three changing rebinds it.
                HomeHeroViewPagerKt.setHeroSlides(this.pgrHero, viewModelHeroSlides, viewModelHeroCallbacks, lso);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.txtVwDescription, viewModelDescriptionGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.descriptionAvailable
        flag 1 (0x2L): viewModel.description
        flag 2 (0x4L): lso
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.descriptionAvailable.getValue() is false
        flag 6 (0x40L): viewModel.descriptionAvailable.getValue() is true
        flag 7 (0x80L): viewModel.style.type != StyleType.DARK, uses viewModel.style.primaryBackgroundColor
        flag 8 (0x100L): viewModel.style.type == StyleType.DARK, uses viewModel.style.secondaryBackgroundColor
    flag mapping end*/
}
