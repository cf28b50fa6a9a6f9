/*
 * Drives a search section's header and result list from a SearchVM and a lifecycle owner, together
 * with two LiveData visibility flags that the view model exposes. Setters and LiveData callbacks
 * record each change as a bit in mDirtyFlags under the object lock and then request a rebind.
 * executeBindings later takes and clears those bits, reads the view model along null-checked paths
 * and writes only the view groups whose mask overlaps them. The two LiveData flags are registered
 * as local fields 0 and 1, so their changes return through onFieldChange. A tap on the see-more
 * button goes through the ItemClickListener callback into the view model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.adapters.TextViewBindings;
import app.binding.BindingAdapters;
import callback.ItemClickListener;
import app.color.PrimaryColor;
import app.BR;
import app.search.SearchBindingAdaptersKt;
import com.renvolia.templateapp.viewmodel.adapter.search.SearchVM;
import app.view3.RoundedCornersBindingAdapter;

import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.model.search.SearchRepo;
import com.renvolia.templateapp.view.adapter.search.SearchItemRecyclerView;

/**
 * Binds a search section's header (title, see-more button) and result list from a SearchVM
 * and a lifecycle owner. Each input has its own dirty bit, so a change rewrites only the views
 * that read it.
 */
public class SearchThemeThreeBinding extends SearchSectionBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final View.OnClickListener mCallback;

    public SearchThemeThreeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds five views at indices 0 to 4; both static tables are null, so there
        // are no included layouts and no views located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchThemeThreeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, matching the two LiveData slots used by
        // updateLiveDataRegistration and onFieldChange; the indices route each mapped view to its
        // superclass field.
        super(bindingComponent, root, 2
            , (AIMImageButton) bindings[3]
            , (LinearLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (SearchItemRecyclerView) bindings[4]
            , (AimTextView) bindings[2]
            );
        this.imgBtSeeMore.setTag(null);
        this.lytHeader.setTag(null);
        this.lytSectionHeader.setTag(null);
        this.recyclerView.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ItemClickListener(this, 1);
        // Runs after mCallback exists, so the first pass, a full rebind, can attach the listener
        // to the see-more button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, and 0x10 alone is enough: every mask
                // tested in executeBindings (0x1f, 0x18, 0x19, 0x1a, 0x1c, 0x10) contains it, so
                // one pass rewrites every view.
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
        if (BR.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SearchVM) variable);
        }
        else {
            // An unknown variable id changes nothing and returns false, telling the caller that
            // this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLso(@Nullable androidx.lifecycle.LifecycleOwner Lso) {
        // Bit 0x4 falls only in masks 0x1f and 0x1c, so a new owner rebinds just the recycler
        // view.
        this.lso = Lso;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SearchVM ViewModel) {
        // Bit 0x8 falls in every input mask, so a new view model re-reads strings, style, colour,
        // both LiveData flags, the theme and the feature.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the registration slots: 0 is seeMoreVisible and 1 is headerVisible; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSeeMoreVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeHeaderVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeeMoreVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveDataSeeMoreVisible, int fieldId) {
        // Only the whole-object notice BR._all sets the bit; returning true lets the base class
        // schedule a rebind, while other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveDataHeaderVisible, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed in one locked step, so a setter running during
            // binding leaves its bit for the next pass and it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwner lso = this.lso;
        SearchVM viewModel = this.viewModel;
        java.lang.String stringsAccessHomeSeeAll = null;
        java.lang.Float styleSectionHeaderFontSize = null;
        java.lang.String styleSectionHeaderTextColor = null;
        java.lang.String primaryColorColor = null;
        int viewModelSeeMoreVisibleViewVISIBLEViewINVISIBLE = 0;
        int viewModelHeaderVisibleViewVISIBLEViewGONE = 0;
        Startup.LayoutType viewModelTheme = null;
        SearchRepo.SearchFeature viewModelFeature = null;
        java.lang.String viewModelFeatureTitle = null;
        PrimaryColor viewModelPrimaryColor = null;
        Languages.Language.Strings viewModelStrings = null;
        Styles.Style viewModelStyle = null;
        LiveData<java.lang.Boolean> viewModelHeaderVisible = null;
        LiveData<java.lang.Boolean> viewModelSeeMoreVisible = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Strings, style and primary colour are re-read only for a new view model or a full
            // rebind, not for a LiveData or owner change; any null link leaves its value null.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.strings
                    viewModelStrings = viewModel.getStrings();
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                    // read viewModel.primaryColor
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                }

                if (viewModelStrings != null) {
                    // read viewModel.strings.access_home_see_all
                    stringsAccessHomeSeeAll = viewModelStrings.getAccess_home_see_all();
                }
                if (viewModelStyle != null) {
                    // read viewModel.style.sectionHeaderTextColor
                    styleSectionHeaderTextColor = viewModelStyle.getSectionHeaderTextColor();
                    // read viewModel.style.sectionHeaderFontSize
                    styleSectionHeaderFontSize = viewModelStyle.getSectionHeaderFontSize();
                }
                if (viewModelPrimaryColor != null) {
                    // read viewModel.primaryColor.color
                    primaryColorColor = viewModelPrimaryColor.getColor();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.seeMoreVisible
                    viewModelSeeMoreVisible = viewModel.getSeeMoreVisible();
                }
                // Registering on each pass points slot 0 at the LiveData of the current view
                // model, so after a swap the new model's flag is observed.
                updateLiveDataRegistration(0, viewModelSeeMoreVisible);
                // A missing LiveData or a null value unboxes to false, giving INVISIBLE; the
                // button keeps its space, e.g. value null gives false and then View.INVISIBLE.
                boolean seeMoreVisible = safeUnbox(viewModelSeeMoreVisible != null ? viewModelSeeMoreVisible.getValue() : null);
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= seeMoreVisible ? 0x40L : 0x20L;
                }
                viewModelSeeMoreVisibleViewVISIBLEViewINVISIBLE = seeMoreVisible ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.theme
                    viewModelTheme = viewModel.getTheme();
                    // read viewModel.feature
                    viewModelFeature = viewModel.getFeature();
                }
                // An owner change alone (0x4) re-reads the theme and feature for the recycler but
                // skips the title, which needs 0x8 or 0x10.
                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModelFeature != null) {
                        // read viewModel.feature.title
                        viewModelFeatureTitle = viewModelFeature.getTitle();
                    }
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.headerVisible
                    viewModelHeaderVisible = viewModel.getHeaderVisible();
                }
                updateLiveDataRegistration(1, viewModelHeaderVisible);
                // Unlike see-more, a false or missing header flag maps to GONE, so the header
                // takes no space.
                boolean headerVisible = safeUnbox(viewModelHeaderVisible != null ? viewModelHeaderVisible.getValue() : null);
                if ((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= headerVisible ? 0x100L : 0x80L;
                }
                viewModelHeaderVisibleViewVISIBLEViewGONE = headerVisible ? View.VISIBLE : View.GONE;
            }
        }

        // The listener and the rounded corners depend on no input, so they are set only on a full
        // rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.imgBtSeeMore.setOnClickListener(mCallback);
            RoundedCornersBindingAdapter.setRoundedCorners(this.imgBtSeeMore, true, null, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Everything in this group comes from the view model, so it shares mask 0x18; the
            // content description is set only when the build SDK check passes.
            if (getBuildSdkInt() >= 4) {
                this.imgBtSeeMore.setContentDescription(stringsAccessHomeSeeAll);
            }
            BindingAdapters.setBackgroundColor(this.imgBtSeeMore, primaryColorColor);
            TextViewBindingAdapter.setText(this.txtVwTitle, viewModelFeatureTitle);
            BindingAdapters.setTextColor(this.txtVwTitle, styleSectionHeaderTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwTitle, styleSectionHeaderFontSize);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.imgBtSeeMore.setVisibility(viewModelSeeMoreVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.lytHeader.setVisibility(viewModelHeaderVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The recycler gets the feature, theme, owner and view model together, so any of bits
            // 0x4, 0x8 or 0x10 rebinds it with the current set.
            SearchBindingAdaptersKt.setSearchFeature(this.recyclerView, viewModelFeature, viewModelTheme, lso, viewModel);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // The view model is read at click time, so a later setViewModel takes effect without
        // resetting the listener; with no view model set, the click does nothing.
        SearchVM viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.seeMore();
        }
    }
    // dirty flag: 0x1 seeMoreVisible, 0x2 headerVisible, 0x4 lso, 0x8 viewModel, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
