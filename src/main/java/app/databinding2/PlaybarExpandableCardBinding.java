/*
 * Keeps the expanded play-bar card in step with a PlayBarViewModel. It shows or hides the card,
 * fills its title, subtitle and description from the model's expanded-item LiveData, labels the
 * expand button from the model's strings, and collapses the card when that button is clicked.
 * Changes arrive through setViewModel or through the observed LiveData; each one records a bit in
 * dirtyFlags and requests a rebind. executeBindings later reads and clears those bits to decide
 * which views to refresh. The constructor wires the views and click listener before calling
 * invalidateAll, so the first pass finds everything in place.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources4.AppR;
import callback.ItemClickListener;

import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.templateapp.view.view.PlayBarExpandedCard;

public class PlaybarExpandableCardBinding extends PlaybarExpandableCardBinding2 implements ItemClickListener.ItemClickCallback {


    /**
     * Both are null: there are no included layouts and no extra views located by id, so
     * mapBindings finds the five views through their tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final TextView descriptionView;
    private final TextView subTitleView;
    private final TextView titleView;

    @NonNull
    private final PlayBarExpandedCard playBarCard;
    private final View.OnClickListener onClickListener;

    /**
     * Bit 0x1 means the expanded-item LiveData changed, 0x2 means a new view model was set, and
     * 0x4 means a full refresh was requested. The field starts with all bits set, and the
     * constructor narrows it to 0x4.
     */
    private long dirtyFlags = -1;

    public PlaybarExpandableCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the five views of the layout into an array whose slots the private constructor
        // reads by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PlaybarExpandableCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because only the expanded-item LiveData is observed, in slot
        // 0.
        super(bindingComponent, root, 1,

                (AIMImageButton) bindings[4]);
        // The tags served only to locate views during mapping and are cleared here. setRootTag
        // then stores this binding on the root so that bind can find it again.
        this.imgBtExpand.setTag(null);
        this.playBarCard = (PlayBarExpandedCard) bindings[0];
        this.playBarCard.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subTitleView = (TextView) bindings[2];
        this.subTitleView.setTag(null);
        this.descriptionView = (TextView) bindings[3];
        this.descriptionView.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone passes every mask in executeBindings and
            // so refreshes everything.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (AppR.ViewModelResources.viewModel == variableId) {
            setViewModel((app.playbar.PlayBarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.playbar.PlayBarViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new model. Bit 0x2 refreshes the card text and content description but not the click
        // listener (0x2 & 0x4 is zero).
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AppR.ViewModelResources.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeExpandedItem((androidx.lifecycle.MutableLiveData<app.di.localized.ExpandableCardItem>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeExpandedItem(androidx.lifecycle.MutableLiveData<app.di.localized.ExpandableCardItem> ViewModelExpandedPlayBarItemVM, int fieldId) {
        // Only a whole-value change of the LiveData (_all) sets bit 0x1 and returns true, which
        // lets the base class schedule a rebind. Any other field id is ignored.
        if (fieldId == AppR.ViewModelResources._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot and resets under the lock. A change that arrives during this pass then
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String ExpandedItemVMDescription = null;
        app.playbar.PlayBarViewModel viewModel = this.viewModel;
        java.lang.String ViewModelStringsAccessibilityMinimize = null;
        androidx.lifecycle.LiveData<app.di.localized.ExpandableCardItem> ViewModelExpandedPlayBarItemVM = null;
        boolean ExpandedItemVMIsNotNull = false;
        java.lang.String ExpandedItemVMSubTitle = null;
        java.lang.String ExpandedItemVMTitle = null;
        app.di.localized.ExpandableCardItem ExpandedItemVM = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings ViewModelStrings = null;

        // Example: if only the LiveData changed, dirtyFlags is 0x1. Since 0x1 & 0x7 is non-zero,
        // the item text is reread; 0x1 & 0x6 and 0x1 & 0x4 are zero, so the strings and click
        // listener are left as they were.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.expandedPlayBarItemVM
                    ViewModelExpandedPlayBarItemVM = viewModel.getExpandedPlayBarItemVM();
                }
                // Registration runs even when the LiveData is null. Switching to a null model
                // therefore drops the observation of the previous model's LiveData.
                updateLiveDataRegistration(0, ViewModelExpandedPlayBarItemVM);


                if (ViewModelExpandedPlayBarItemVM != null) {
                    // read viewModel.expandedPlayBarItemVM.getValue()
                    ExpandedItemVM = ViewModelExpandedPlayBarItemVM.getValue();
                }


                if (ExpandedItemVM != null) {
                    // read viewModel.expandedPlayBarItemVM.getValue().description
                    ExpandedItemVMDescription = ExpandedItemVM.getDescription();
                    // read viewModel.expandedPlayBarItemVM.getValue().title
                    ExpandedItemVMTitle = ExpandedItemVM.getTitle();
                    // read viewModel.expandedPlayBarItemVM.getValue().subTitle
                    ExpandedItemVMSubTitle = ExpandedItemVM.getSubTitle();
                }


                // A null model, a null LiveData or a null value all give false here and leave the
                // three texts null. show then receives false, and the text views are set to null.
                ExpandedItemVMIsNotNull = (ExpandedItemVM) != (null);
            }
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.strings
                    ViewModelStrings = viewModel.getStrings();
                }


                if (ViewModelStrings != null) {
                    // read viewModel.strings.accessibility_minimize
                    ViewModelStringsAccessibilityMinimize = ViewModelStrings.getAccessibility_minimize();
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.imgBtExpand.setOnClickListener(onClickListener);
        }
        // If the model or its strings object is missing, the content description is set to null
        // rather than left unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.imgBtExpand.setContentDescription(ViewModelStringsAccessibilityMinimize);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.renvolia.templateapp.view.view.PlayBarExpandedCardBindings.show(this.playBarCard, ExpandedItemVMIsNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleView, ExpandedItemVMSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, ExpandedItemVMTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, ExpandedItemVMDescription);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int flag, android.view.View view) {

        // The model is read once into a local and the flag is not inspected. With no model bound,
        // the click does nothing.
        app.playbar.PlayBarViewModel viewModel = this.viewModel;

        if (viewModel != null) {
            viewModel.collapseExpandedCard();
        }
    }
}
