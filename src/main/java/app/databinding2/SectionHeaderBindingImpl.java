/*
 * Binds a content belt section: a header row with a title and a "see all" text, and an item
 * RecyclerView, fed from a ContentBeltVM and a LifecycleOwner. setLso, setViewModel and the
 * seeMoreVisible and headerVisible LiveData callbacks each OR their own bit into mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits, then works out each value only when
 * a bit it depends on is set. It applies each view update under the same mask. Clicks on the
 * see-more text are passed to the current model's seeMore.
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
import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.TextViewBindings;
import app.binding.BindingAdapters;
import app.color.PrimaryColor;
import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.ContentBeltVM;
import callback.ItemClickListener;
import app.resources4.AttrIds;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.ContentBeltItemBindings;
import com.renvolia.templateapp.view.view.ContentBeltItemRecyclerView;

/**
 * Binds the section header layout: the title, the "see all" label and the item list, all taken
 * from a ContentBeltVM. Dirty bits: 0x1 is seeMoreVisible, 0x2 is headerVisible, 0x4 is
 * lso, 0x8 is viewModel and 0x10 is the full invalidate.
 */
public class SectionHeaderBindingImpl extends ContentBeltThemeOneBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Both tables are null, so mapBindings places only the five bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // pending rebind bits; all set until the first binding pass
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener mCallback1;

    public SectionHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots. The private constructor casts them by index into a
        // ConstraintLayout, a LinearLayout, the item RecyclerView and two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 means two observable local fields: slot 0 for seeMoreVisible and slot 1 for
        // headerVisible.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[1], (ConstraintLayout) bindings[0], (ContentBeltItemRecyclerView) bindings[4]
                , (AimTextView) bindings[3], (AimTextView) bindings[2]);
        // Clears the mapping tags on all five views, then records this binding on root.
        this.lytHeader.setTag(null);
        this.lytSectionHeader.setTag(null);
        this.recyclerView.setTag(null);
        this.txtVwSeeMore.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        // The last step, so the first pass can use every view. The initial -1 becomes 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is safe here because every mask tested in executeBindings (0x1f,
                // 0x18, 0x19, 0x1c, 0x1a, 0x10) contains 0x10, so a full pass runs every branch.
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
        // Two ids are recognised, lso and viewModel. Any other id returns false, and a non-null
        // value of the wrong type fails its cast.
        if (AttrIds.lso == variableId) {
            setLso((LifecycleOwner) variable);
        }
        else if (AttrIds.viewModel == variableId) {
            setViewModel((ContentBeltVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLso(@Nullable LifecycleOwner Lso) {
        // Bit 0x4 only affects the 0x1c group. The next pass re-reads theme and feature and calls
        // setContentFeature with this owner; texts and visibility are left alone.
        this.lso = Lso;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(AttrIds.lso);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ContentBeltVM ViewModel) {
        // Bit 0x8 falls in every value mask except 0x10. A new model therefore refreshes strings,
        // style, colour, title, the list and both LiveData registrations.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to seeMoreVisible and slot 1 to headerVisible, matching the
        // updateLiveDataRegistration indexes used in executeBindings. Other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSeeMoreVisible((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHeaderVisible((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSeeMoreVisible(MutableLiveData<Boolean> ViewModelSeeMoreVisible, int fieldId) {
        // Only whole-object changes set 0x1. Any other field id is ignored and returns false.
        if (fieldId != AttrIds._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelHeaderVisible(MutableLiveData<Boolean> ViewModelHeaderVisible, int fieldId) {
        // Same rule for headerVisible, which sets 0x2.
        if (fieldId != AttrIds._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that bits set during the pass survive for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwner Lso = this.lso;
        ContentBeltVM ViewModel = this.viewModel;
        int ViewModelSeeMoreVisibleViewVISIBLEViewINVISIBLE;
        int ViewModelHeaderVisibleViewVISIBLEViewGONE;
        String ViewModelStrings1AccessHomeSeeAll;
        String ViewModelStyleSectionHeaderTextColor;
        Startup.LayoutType privateTheme;
        Float ViewModelStyleHomeSeeAllFontSize;
        String safeUnboxToStringViewModelPrimaryColorUDColor;
        String privateTitle;
        String ViewModelStrings1HomeNavigationButtonSeeAll;
        Float ViewModelStyleSectionHeaderFontSize;
        Startup.Station.Feature privateFeature;

        // 0x1f is the union of all five input bits. When none is set, every value falls to the
        // defaults in the else branch and no view is touched, since every apply step below is
        // tested against a subset of these bits.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Strings, style and primary colour come from the model only, so they are re-read on
            // 0x8 or 0x10. A null model or null parts leave each value null.
            if ((dirtyFlags & 0x18L) != 0) {
                Languages.Language.Strings ViewModelStrings1;
                Styles.Style ViewModelStyle;
                PrimaryColor ViewModelPrimaryColor;
                if (ViewModel != null) {
                    ViewModelStrings1 = ViewModel.getStrings();
                    ViewModelStyle = ViewModel.getStyle();
                    ViewModelPrimaryColor = ViewModel.getPrimaryColor();
                } else {
                    ViewModelStrings1 = null;
                    ViewModelStyle = null;
                    ViewModelPrimaryColor = null;
                }
                if (ViewModelStrings1 != null) {
                    ViewModelStrings1AccessHomeSeeAll = ViewModelStrings1.getAccess_home_see_all();
                    ViewModelStrings1HomeNavigationButtonSeeAll = ViewModelStrings1.getHome_navigation_button_see_all();
                } else {
                    ViewModelStrings1HomeNavigationButtonSeeAll = null;
                    ViewModelStrings1AccessHomeSeeAll = null;
                }
                if (ViewModelStyle != null) {
                    ViewModelStyleHomeSeeAllFontSize = ViewModelStyle.getHomeSeeAllFontSize();
                    ViewModelStyleSectionHeaderTextColor = ViewModelStyle.getSectionHeaderTextColor();
                    ViewModelStyleSectionHeaderFontSize = ViewModelStyle.getSectionHeaderFontSize();
                } else {
                    ViewModelStyleSectionHeaderFontSize = null;
                    ViewModelStyleHomeSeeAllFontSize = null;
                    ViewModelStyleSectionHeaderTextColor = null;
                }
                safeUnboxToStringViewModelPrimaryColorUDColor = ViewModelPrimaryColor != null ? ViewModelPrimaryColor.getColor() : null;
            } else {
                ViewModelStrings1HomeNavigationButtonSeeAll = null;
                ViewModelStyleSectionHeaderFontSize = null;
                safeUnboxToStringViewModelPrimaryColorUDColor = null;
                ViewModelStrings1AccessHomeSeeAll = null;
                ViewModelStyleHomeSeeAllFontSize = null;
                ViewModelStyleSectionHeaderTextColor = null;
            }

            // 0x19 means seeMoreVisible, viewModel or full invalidate.
            long dirtyFlagsAndramViewModelSeeMoreVisible131073 = dirtyFlags & 0x19L;
            if (dirtyFlagsAndramViewModelSeeMoreVisible131073 != 0) {
                LiveData<Boolean> ViewModelSeeMoreVisible;
                if (ViewModel != null) {
                    ViewModelSeeMoreVisible = ViewModel.getSeeMoreVisible();
                } else {
                    ViewModelSeeMoreVisible = null;
                }
                // Re-registers slot 0 on the current model's LiveData. With no model, null is
                // passed.
                updateLiveDataRegistration(0, ViewModelSeeMoreVisible);
                boolean ViewModelSeeMoreVisibleSafeUnbox = ViewDataBinding.safeUnbox(ViewModelSeeMoreVisible != null
                        ? ViewModelSeeMoreVisible.getValue() : null);
                if (dirtyFlagsAndramViewModelSeeMoreVisible131073 != 0) {
                    dirtyFlags |= ViewModelSeeMoreVisibleSafeUnbox ? 0x40L : 0x20L;
                }
                // A missing or null value unboxes to false, which gives INVISIBLE. The see-more
                // text keeps its space, unlike the header below, which uses GONE.
                ViewModelSeeMoreVisibleViewVISIBLEViewINVISIBLE = ((ViewModelSeeMoreVisibleSafeUnbox) ? (View.VISIBLE) : (View.INVISIBLE));
            } else {
                ViewModelSeeMoreVisibleViewVISIBLEViewINVISIBLE = 0;
            }

            // Theme and feature are passed to the list, so they are refreshed on lso (0x4) as well
            // as on model and full changes.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (ViewModel != null) {
                    privateTheme = ViewModel.getTheme();
                    privateFeature = ViewModel.getFeature();
                } else {
                    privateTheme = null;
                    privateFeature = null;
                }
                // The title is read only on 0x8 or 0x10. On an lso-only pass it stays null, but it
                // is also not applied, because the 0x18 apply step is skipped.
                if ((dirtyFlags & 0x18L) != 0 && privateFeature != null) {
                    privateTitle = privateFeature.getTitle();
                } else {
                    privateTitle = null;
                }
            } else {
                privateTheme = null;
                privateFeature = null;
                privateTitle = null;
            }

            // 0x1a means headerVisible, viewModel or full invalidate.
            long dirtyFlagsAndramViewModelHeaderVisible131074 = dirtyFlags & 0x1aL;
            if (dirtyFlagsAndramViewModelHeaderVisible131074 != 0) {
                LiveData<Boolean> ViewModelHeaderVisible;
                if (ViewModel != null) {
                    ViewModelHeaderVisible = ViewModel.getHeaderVisible();
                } else {
                    ViewModelHeaderVisible = null;
                }
                // Slot 1 follows the current model's headerVisible LiveData, or null when there is
                // no model.
                updateLiveDataRegistration(1, ViewModelHeaderVisible);
                boolean safeUnboxToRemoteBool = ViewDataBinding.safeUnbox(ViewModelHeaderVisible != null
                        ? ViewModelHeaderVisible.getValue() : null);
                if (dirtyFlagsAndramViewModelHeaderVisible131074 != 0) {
                    dirtyFlags |= safeUnboxToRemoteBool ? 0x100L : 0x80L;
                }
                // False or a missing value gives GONE, so the whole header row takes no space. For
                // example, null unboxes to false and the row collapses.
                ViewModelHeaderVisibleViewVISIBLEViewGONE = ((safeUnboxToRemoteBool) ? (View.VISIBLE) : (View.GONE));
            } else {
                ViewModelHeaderVisibleViewVISIBLEViewGONE = 0;
            }
        } else {
            // Reached only when no bit is set. Nothing below is applied in that case, so these
            // defaults are never pushed to a view.
            ViewModelHeaderVisibleViewVISIBLEViewGONE = 0;
            ViewModelSeeMoreVisibleViewVISIBLEViewINVISIBLE = 0;
            privateFeature = null;
            privateTheme = null;
            ViewModelStrings1AccessHomeSeeAll = null;
            ViewModelStyleSectionHeaderFontSize = null;
            ViewModelStrings1HomeNavigationButtonSeeAll = null;
            privateTitle = null;
            safeUnboxToStringViewModelPrimaryColorUDColor = null;
            ViewModelStyleHomeSeeAllFontSize = null;
            ViewModelStyleSectionHeaderTextColor = null;
        }
        // Header visibility is set on headerVisible, model or full changes, the same mask that
        // worked out its value.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.lytHeader.setVisibility(ViewModelHeaderVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The list gets the feature, the theme, the current LifecycleOwner and the model
            // together whenever any of lso, model or full invalidate changed.
            ContentBeltItemBindings.setContentFeature(this.recyclerView, privateFeature, privateTheme, Lso, ViewModel);
        }
        // The click listener does not depend on any input, so it is attached only on a full
        // invalidate.
        if ((dirtyFlags & 0x10L) != 0) {
            txtVwSeeMore.setOnClickListener(mCallback1);
        }
        // Text, colour and size for both text views depend only on the model. For example, a
        // seeMoreVisible-only change (0x1) skips this block.
        if ((dirtyFlags & 0x18L) != 0) {
            // The content description is applied only when the build SDK int is at least 4.
            if (getBuildSdkInt() >= 4) {
                txtVwSeeMore.setContentDescription(ViewModelStrings1AccessHomeSeeAll);
            }
            TextViewBindingAdapter.setText(this.txtVwSeeMore, ViewModelStrings1HomeNavigationButtonSeeAll);
            BindingAdapters.setTextColor(this.txtVwSeeMore, safeUnboxToStringViewModelPrimaryColorUDColor);
            TextViewBindings.setTextSizeSP(this.txtVwSeeMore, ViewModelStyleHomeSeeAllFontSize);
            TextViewBindingAdapter.setText(this.txtVwTitle, privateTitle);
            BindingAdapters.setTextColor(this.txtVwTitle, ViewModelStyleSectionHeaderTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwTitle, ViewModelStyleSectionHeaderFontSize);
        }
        // See-more visibility uses the same 0x19 mask that decided whether its value was worked
        // out.
        if ((dirtyFlags & 0x19L) != 0) {
            this.txtVwSeeMore.setVisibility(ViewModelSeeMoreVisibleViewVISIBLEViewINVISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Uses the model set at click time, and does nothing when there is none. sourceId is not
        // checked, because mCallback1 is the only listener in this class that calls back here.
        ContentBeltVM localLabelSeeMoreOnClickCallbackArg0OpenPrivateSeeMoreOnClickCallback = viewModel;
        if (localLabelSeeMoreOnClickCallbackArg0OpenPrivateSeeMoreOnClickCallback != null) {
            localLabelSeeMoreOnClickCallbackArg0OpenPrivateSeeMoreOnClickCallback.seeMore();
        }
    }
}
