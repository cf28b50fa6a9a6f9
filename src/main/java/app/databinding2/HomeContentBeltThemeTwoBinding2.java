/*
 * Binds a content belt section to a ContentBeltVM and a LifecycleOwner: a header title with its
 * style, a see-more button and an item list. Two LiveData values from the view model, see-more
 * visible and header visible, are observed, and each one toggles the visibility of one view.
 * Setters and observers OR bits into mDirtyFlags, and executeBindings takes and clears them, then
 * updates only the views whose masks match. The list receives the feature, theme, owner and view
 * model together whenever the owner or the view model changes, and see-more clicks go to the view
 * model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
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
import app.BR;
import callback.ItemClickListener;
import app.color.PrimaryColor;
import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.ContentBeltVM;
import app.view3.RoundedCornersBindingAdapter;
import app.binding.BindingAdapters;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.ContentBeltItemBindings;
import com.renvolia.templateapp.view.view.ContentBeltItemRecyclerView;

/**
 * Binding for a content belt view with a section header.
 */
public class HomeContentBeltThemeTwoBinding2 extends HomeContentBeltThemeTwoBinding implements ItemClickListener.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final View.OnClickListener mClickListener;
    private long mDirtyFlags = -1L;

    public HomeContentBeltThemeTwoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 5 tagged views of the layout; no view is found by id alone, so
        // sViewsWithIds is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HomeContentBeltThemeTwoBinding2(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, the ids 0 and 1 registered in
        // executeBindings.
        super(bindingComponent, root, 2,
                // imgBtSeeMore 3
                (ImageButton) bindings[3],
                // lytHeader 1
                (LinearLayout) bindings[1],
                // lytSectionHeader 0
                (ConstraintLayout) bindings[0],
                // recyclerView 4
                (ContentBeltItemRecyclerView) bindings[4],
                // txtVwTitle 2
                (AimTextView) bindings[2]
        );
        this.imgBtSeeMore.setTag(null);
        this.lytHeader.setTag(null);
        this.lytSectionHeader.setTag(null);
        this.recyclerView.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // Single listener with source id 1; _internalCallbackOnClick ignores the id because this
        // is the only click source.
        this.mClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is part of every mask tested in executeBindings, so one full pass rebinds
            // all views and sets the click listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts the lifecycle owner and the view model; any other id returns false.
        if (BR.lso == variableId) {
            setLso((LifecycleOwner) variable);
            return true;
        } else if (BR.viewModel == variableId) {
            setViewModel((ContentBeltVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ContentBeltVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLso(@Nullable LifecycleOwner lso) {
        this.lso = lso;
        synchronized (this) {
            // Bit 0x4 only affects the list setup, because 0x1c is the only view-update mask that
            // contains it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.lso);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is see-more visible (bit 0x1) and id 1 is header visible (bit 0x2); only
        // whole-value changes (BR._all) set a bit.
        switch (localFieldId) {
            case 0:
                return onChangeSeeMoreVisible((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeHeaderVisible((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSeeMoreVisible(MutableLiveData<Boolean> seeMoreVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderVisible(MutableLiveData<Boolean> headerVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and clearing them under the lock keeps a change made during this pass
        // pending for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwner lso = this.lso;
        ContentBeltVM viewModel = this.viewModel;
        int seeMoreVisibility = 0;
        int headerVisibility = 0;
        String sectionHeaderTextColor = null;
        String accessHomeSeeAll = null;
        Float sectionHeaderFontSize = null;
        Startup.LayoutType theme = null;
        String title = null;
        String color = null;
        Startup.Station.Feature feature = null;

        // Bits: 0x1 see-more visible, 0x2 header visible, 0x4 lifecycle owner, 0x8 view model,
        // 0x10 full rebind.
        if ((dirtyFlags & 0x1fL) != 0) {
            LiveData<Boolean> seeMoreVisible = null;
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    theme = viewModel.getTheme();
                    feature = viewModel.getFeature();
                }
                // The title is read only on a view model change or a full rebind; when only the
                // owner changed, feature is still fetched for the list but the title stays null,
                // and the text block that would use it is skipped.
                if ((dirtyFlags & 0x18L) != 0 && feature != null) {
                    title = feature.getTitle();
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                Languages.Language.Strings theme_strings = null;
                Styles.Style theme_style = null;
                PrimaryColor theme_primaryColor = null;
                if (viewModel != null) {
                    theme_strings = viewModel.getStrings();
                    theme_style = viewModel.getStyle();
                    theme_primaryColor = viewModel.getPrimaryColor();
                }
                if (theme_strings != null) {
                    accessHomeSeeAll = theme_strings.getAccess_home_see_all();
                }
                if (theme_style != null) {
                    sectionHeaderTextColor = theme_style.getSectionHeaderTextColor();
                    sectionHeaderFontSize = theme_style.getSectionHeaderFontSize();
                }
                if (theme_primaryColor != null) {
                    color = theme_primaryColor.getColor();
                }
            }
            // Example: the see-more LiveData turning true gives 0x1, so this block reads true and
            // picks VISIBLE, and of the view updates below only the see-more visibility runs.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    seeMoreVisible = viewModel.getSeeMoreVisible();
                }
                // Re-registering ties id 0 to the current view model's LiveData; with no view
                // model the observation is dropped.
                updateLiveDataRegistration(0, seeMoreVisible);
                boolean seeMoreVisibleBoolean = ViewDataBinding.safeUnbox((seeMoreVisible != null ? seeMoreVisible.getValue() : null));
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= seeMoreVisibleBoolean ? 0x40L : 0x20L;
                }
                // A hidden see-more button is INVISIBLE and keeps its space, unlike the header
                // below, which becomes GONE; a null value counts as hidden.
                seeMoreVisibility = seeMoreVisibleBoolean ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<Boolean> headerVisible = null;

                if (viewModel != null) {
                    headerVisible = viewModel.getHeaderVisible();
                }
                updateLiveDataRegistration(1, headerVisible);

                boolean headerVisibleBoolean = ViewDataBinding.safeUnbox((headerVisible != null ? headerVisible.getValue() : null));
                if ((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= headerVisibleBoolean ? 0x100L : 0x80L;
                }
                headerVisibility = headerVisibleBoolean ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.imgBtSeeMore.setOnClickListener(this.mClickListener);

            // Set rounded corners
            RoundedCornersBindingAdapter.setRoundedCorners(imgBtSeeMore, true, null, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The content description is guarded by build SDK 4, the level at which
            // View.setContentDescription exists.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.imgBtSeeMore.setContentDescription(accessHomeSeeAll);
            }
            // Set see more button colour
            BindingAdapters.setBackgroundColor(this.imgBtSeeMore, color);
            // Set title
            TextViewBindingAdapter.setText(this.txtVwTitle, title);
            BindingAdapters.setTextColor(this.txtVwTitle, sectionHeaderTextColor);
            // Set title text size
            TextViewBindings.setTextSizeSP(this.txtVwTitle, sectionHeaderFontSize);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Set seeMore Visibility
            this.imgBtSeeMore.setVisibility(seeMoreVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Set header Visibility
            this.lytHeader.setVisibility(headerVisibility);
        }
        // A change of owner or view model, or a full rebind, hands the list the feature, theme,
        // owner and view model together.
        if ((dirtyFlags & 0x1cL) != 0) {
            ContentBeltItemBindings.setContentFeature(this.recyclerView, feature, theme, lso, viewModel);

        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // see more on click listener
        ContentBeltVM viewModel = this.viewModel;
        // With no view model the click does nothing.
        if (viewModel != null) {
            viewModel.seeMore();
        }
    }
}
