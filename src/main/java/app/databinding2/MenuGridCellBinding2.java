/*
 * Binds a MenuItemViewModel to a menu grid cell: icon image, title text, wrapper background tint,
 * and a click handler on the wrapper. Changes to the view model, to menuItem.showSecondary (local
 * id 0) and to selected (local id 1) set bits in a shared dirty-flag word. executeBindings turns
 * those bits into view updates. While binding it adds derived bits that record which branch of
 * each conditional applies, so only the getters whose results will be used are called. A click on
 * the wrapper reaches _internalCallbackOnClick through a ClickListener created with source id 1,
 * and that method calls menuItemSelected on the current view model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.styles.Styles;

import app.binding.BindingAdapters;
import app.ui.listeners.ClickListener;
import app.BR;
import app.binding.images.ImageBindings;
import menu.MenuItemViewModel;
import home.feature.MenuItemData;
import app.binding.adapters.TextViewBindings;

public class MenuGridCellBinding2 extends MenuGridCellBinding  implements ClickListener.ClickCallback {

    /**
     * Null because the cell has no included layouts and no views bound only by id.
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
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public MenuGridCellBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: the root at index 0, the wrapper at 1, the icon at 2 and the
        // title at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MenuGridCellBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed LiveData fields, ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (AIMImageView) bindings[2]
            , (FrameLayout) bindings[1]
            , (AimTextView) bindings[3]
            );
        // Tags set for view lookup are cleared once each view has been captured.
        this.imgVwIcon.setTag(null);
        this.lytWrapper.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Called after mCallback1 is created, because the first pass attaches that listener to the
        // wrapper.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is contained in masks 0xf, 0xd, 0xc and 0xe and is the only bit that
                // attaches the click listener, so this one bit drives a complete first bind.
                mDirtyFlags = 0x8L;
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
        // Any id other than viewModel is rejected with false and leaves the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((MenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MenuItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in masks 0xd, 0xc and 0xe, so a new view model refreshes icon, title,
            // style and tint, but the click listener is not reattached.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the indices passed to updateLiveDataRegistration: 0 for showSecondary and 1
        // for selected.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMenuItem((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSelected((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMenuItem(MutableLiveData<Boolean> ViewModelMenuItem, int fieldId) {
        // Only BR._all, which a LiveData value change reports, marks the icon inputs dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelected(MutableLiveData<Boolean> ViewModelSelected, int fieldId) {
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
            // The flags are taken and cleared atomically so updates made during this pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MenuItemViewModel viewModel = this.mViewModel;
        boolean viewModelIsSelectedGetValue = false;
        MenuItemData menuItem = null;
        boolean viewModelGetMaskMenuItem = false;
        boolean menuItemShowSecondaryGetValue = false;
        Styles.Style viewModelStyle = null;
        String menuItemGetTitle = null;
        String viewModelStyleGetMenuGridTextColor = null;
        Float viewModelStyleGetMenuGridFontSize = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers showSecondary, viewModel and the constant bit, which are all the
            // inputs the icon image depends on.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.menuItem
                        menuItem = viewModel.getMenuItem();
                        // read viewModel.getMaskMenuItem()
                        viewModelGetMaskMenuItem = viewModel.getMaskMenuItem();
                    }
                // These bits decide whether menuIconColor is read later; only the masked case
                // (0x800) needs it.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelGetMaskMenuItem) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // Mask 0xc is a subset of 0xd, so whenever the opacity choice is needed this
                // enclosing block has already run and menuItem and the mask flag are loaded.
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelGetMaskMenuItem) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    LiveData<Boolean> menuItemShowSecondary = null;
                    if (menuItem != null) {
                        // read viewModel.menuItem.showSecondary
                        menuItemShowSecondary = menuItem.getShowSecondary();
                    }
                    // Observing through the current menuItem means that replacing the item, or the
                    // view model, moves the observer to the new LiveData.
                    updateLiveDataRegistration(0, menuItemShowSecondary);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.menuItem.showSecondary.getValue())
                    menuItemShowSecondaryGetValue = ViewDataBinding.safeUnbox(menuItemShowSecondary != null ? menuItemShowSecondary.getValue() : null);
                // Two bits are set together because showSecondary chooses both the resource id and
                // the URL.
                if((dirtyFlags & 0xdL) != 0) {
                    if(menuItemShowSecondaryGetValue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                // The title is re-read only when the view model or the full pass changes, not when
                // showSecondary alone flips (0x1).
                if (((dirtyFlags & 0xcL) != 0) && (menuItem != null)) {
                        // read viewModel.menuItem.title
                        menuItemGetTitle = menuItem.getTitle();
                }
            }
            // Style colour and font size are read once per view-model change; the style object
            // itself is not observed.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.style
                        viewModelStyle = viewModel.getStyle();
                    }
                    if (viewModelStyle != null) {
                        // read viewModel.style.menuGridTextColor
                        viewModelStyleGetMenuGridTextColor = viewModelStyle.getMenuGridTextColor();
                        // read viewModel.style.menuGridFontSize
                        viewModelStyleGetMenuGridFontSize = viewModelStyle.getMenuGridFontSize();
                    }
            }
            // Mask 0xe reacts to the selected LiveData, to a new view model and to a full pass.
            if ((dirtyFlags & 0xeL) != 0) {

                    LiveData<Boolean> viewModelIsSelected = null;
                    if (viewModel != null) {
                        // read viewModel.selected
                        viewModelIsSelected = viewModel.isSelected();
                    }
                    // Re-registered each pass so a new view model's selected LiveData replaces the
                    // old subscription.
                    updateLiveDataRegistration(1, viewModelIsSelected);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selected.getValue())
                    viewModelIsSelectedGetValue = ViewDataBinding.safeUnbox(viewModelIsSelected != null ? viewModelIsSelected.getValue() : null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsSelectedGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
        }

        String menuItemGetSecondaryIconUrl = null;
        Float viewModelStyleGetMenuIconOpacity = null;
        Integer viewModelGetSelectedColorSolid = null;
        Integer viewModelGetUnselectedColor = null;
        Integer menuItemGetSecondaryIconResId = null;
        String menuItemGetIconUrl = null;
        Integer menuItemGetIconResId = null;
        Integer viewModelGetMenuIconColor = null;
        // Each read below runs only when its derived bit was set above and its source object is
        // non-null, so unused alternatives are never fetched.
        if (((dirtyFlags & 0x200L) != 0) && (menuItem != null)) {
            menuItemGetSecondaryIconUrl = menuItem.getSecondaryIconUrl();
        }
        if (((dirtyFlags & 0x2000L) != 0) && (viewModelStyle != null)) {
            viewModelStyleGetMenuIconOpacity = viewModelStyle.getMenuIconOpacity();
        }
        if (((dirtyFlags & 0x10L) != 0) && (viewModel != null)) {
            viewModelGetSelectedColorSolid = viewModel.getSelectedColorSolid();
        }
        if (((dirtyFlags & 0x20L) != 0) && (viewModel != null)) {
            viewModelGetUnselectedColor = viewModel.getUnselectedColor();
        }
        if (((dirtyFlags & 0x80L) != 0) && (menuItem != null)) {
            menuItemGetSecondaryIconResId = menuItem.getSecondaryIconResId();
        }
        if (((dirtyFlags & 0x100L) != 0) && (menuItem != null)) {
            menuItemGetIconUrl = menuItem.getIconUrl();
        }
        if (((dirtyFlags & 0x40L) != 0) && (menuItem != null)) {
            menuItemGetIconResId = menuItem.getIconResId();
        }
        if (((dirtyFlags & 0x800L) != 0) && (viewModel != null)) {
            // read viewModel.menuIconColor
            viewModelGetMenuIconColor = viewModel.getMenuIconColor();
        }

        Integer lytWrapperBackgroundTint = null;
        if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.selected.getValue() ? viewModel.unselectedColor : viewModel.selectedColorSolid
                lytWrapperBackgroundTint = ((viewModelIsSelectedGetValue) ? (viewModelGetUnselectedColor) : (viewModelGetSelectedColorSolid));
        }
        Integer imgVwIconTint = null;
        Integer imgVwIconResId = null;
        String imgVwIconUrl = null;
        if ((dirtyFlags & 0xdL) != 0) {
                // An unmasked item gets a null tint; a masked one uses menuIconColor.
                imgVwIconTint = ((viewModelGetMaskMenuItem) ? (viewModelGetMenuIconColor) : (null));
                // read viewModel.menuItem.showSecondary.getValue() ? viewModel.menuItem.secondaryIconResId : viewModel.menuItem.iconResId
                imgVwIconResId = ((menuItemShowSecondaryGetValue) ? (menuItemGetSecondaryIconResId) : (menuItemGetIconResId));
                // read viewModel.menuItem.showSecondary.getValue() ? viewModel.menuItem.secondaryIconUrl : viewModel.menuItem.iconUrl
                imgVwIconUrl = ((menuItemShowSecondaryGetValue) ? (menuItemGetSecondaryIconUrl) : (menuItemGetIconUrl));
        }
        float imgVwIconAlpha = 0.0F;
        // For example, an unmasked item gets alpha 1.0. A masked item with a null menuIconOpacity,
        // or with no style at all, unboxes to 0.0 and is drawn fully transparent.
        if ((dirtyFlags & 0xcL) != 0) {
                // read viewModel.getMaskMenuItem() ? viewModel.style.menuIconOpacity : 1f
                imgVwIconAlpha = ViewDataBinding.safeUnbox((viewModelGetMaskMenuItem) ? (viewModelStyleGetMenuIconOpacity) : (1.0F));
        }

        if ((dirtyFlags & 0xcL) != 0) {

            // Each setter is guarded by the platform level at which it first appeared: alpha at 11
            // and content description at 4.
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                this.imgVwIcon.setAlpha(imgVwIconAlpha);
            }
            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                // The title doubles as the root's content description, so the cell is announced by
                // its label.
                this.mboundView0.setContentDescription(menuItemGetTitle);
            }
            TextViewBindingAdapter.setText(this.navTextView, menuItemGetTitle);
            BindingAdapters.setTextColor(this.navTextView, viewModelStyleGetMenuGridTextColor);
            TextViewBindings.setTextSizeSP(this.navTextView, viewModelStyleGetMenuGridFontSize);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The chosen URL, resource id and tint go to the image adapter in one call; every
            // other argument is left null.
            ImageBindings.setImageUrl(this.imgVwIcon, imgVwIconUrl, null, imgVwIconResId, null, null, null, imgVwIconTint, null, null, null);
        }
        // Attached only on a full pass. Because the callback reads mViewModel at click time, a
        // later view model swap needs no new listener.
        if ((dirtyFlags & 0x8L) != 0) {

            this.lytWrapper.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdapters.setBackgroundDrawableTint(this.lytWrapper, lytWrapperBackgroundTint);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        MenuItemViewModel viewModel = this.mViewModel;

        // A click that arrives while no view model is set does nothing.
        if (viewModel != null) {
            // viewModel.menuItemSelected()
            viewModel.menuItemSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.menuItem.showSecondary
        flag 1 (0x2L): viewModel.selected
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.selected is false, uses viewModel.selectedColorSolid
        flag 5 (0x20L): viewModel.selected is true, uses viewModel.unselectedColor
        flag 6 (0x40L): viewModel.menuItem.showSecondary is false, uses viewModel.menuItem.iconResId
        flag 7 (0x80L): viewModel.menuItem.showSecondary is true, uses viewModel.menuItem.secondaryIconResId
        flag 8 (0x100L): viewModel.menuItem.showSecondary is false, uses viewModel.menuItem.iconUrl
        flag 9 (0x200L): viewModel.menuItem.showSecondary is true, uses viewModel.menuItem.secondaryIconUrl
        flag 10 (0x400L): viewModel.getMaskMenuItem() is false
        flag 11 (0x800L): viewModel.getMaskMenuItem() is true, uses viewModel.menuIconColor
        flag 12 (0x1000L): viewModel.getMaskMenuItem() is false, uses 1f
        flag 13 (0x2000L): viewModel.getMaskMenuItem() is true, uses viewModel.style.menuIconOpacity
    flag mapping end*/
}
