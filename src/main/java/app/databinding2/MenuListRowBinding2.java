/*
 * Binds one menu row's views to a MenuItemViewModel. It sets the title text, colour and size from
 * the view model's style, and picks an icon from either the primary or the secondary image source.
 * It also sets the icon's visibility, tint and alpha, the background colour for the selected
 * state, and a click that calls menuItemSelected. Setting the view model, a change in either
 * observed LiveData (the item's showSecondary and the view model's selected), or invalidateAll
 * each OR a bit into mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the lock, and re-reads and re-applies only the values whose masks overlap them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.TextViewBindings;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.styles.Styles;
import app.binding.images.ImageBindings;
import callback.ItemClickListener;
import home.feature.MenuItemData;
import app.resources4.ViewIds;
import app.resources4.AttrIds;
import app.binding.BindingAdapters;
import menu.MenuItemViewModel;

public class MenuListRowBinding2 extends MenuListRowBinding implements ItemClickListener.ItemClickCallback {

    /**
     * The row layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression are found by id and put at fixed slots
        // of the bindings array; the constructor casts slot 4 to FrameLayout and slot 5 to View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.lytImageFrame, 4);

        sViewsWithIds.put(ViewIds.viewRowDivider, 5);
    }

    /**
     * Outer FrameLayout from slot 0; its background shows the selected colour.
     */
    @NonNull
    private final FrameLayout rootLayout;
    // bit flags of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;


    public MenuListRowBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Six slots: 0 root, 1 wrapper, 2 icon, 3 text, 4 image frame, 5 divider; mapBindings
        // fills them from the inflated root before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MenuListRowBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 2 is the number of LiveData observer slots this binding uses, matching ids 0 and 1
        // handled in onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (AimTextView) bindings[3]
            , (View) bindings[5]
        );
        // Clears the tags that mapBindings used to locate the bound views.
        this.imgVwIcon.setTag(null);
        this.lytWrapper.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navTextView.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback = new ItemClickListener(this, 1);
        // Overwrites the initial -1 with 0x8 and schedules the first pass. Because 0x8 falls
        // inside every mask (0xf, 0xc, 0xd, 0xe), that pass evaluates every expression and also
        // attaches the click listener, the one step gated on 0x8 alone.
        invalidateAll();
    }

    /**
     * Stored bits are 0x1 for showSecondary, 0x2 for selected, 0x4 for a new view model and 0x8
     * for invalidateAll. Only the _all field id counts; returning true asks the base class to
     * schedule a rebind, and false ignores the event.
     */
    private boolean onChangeViewModelSelected(final MutableLiveData<Boolean> ViewModelSelected, final int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMenuItemShowSecondary(final MutableLiveData<Boolean> MenuItemShowSecondary, final int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    @Nullable
    private final View.OnClickListener mCallback;

    // callback impls
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg) {
        // localize variables for thread safety
        // viewModel
        final MenuItemViewModel viewModel = this.mViewModel;

        // With no view model the click is dropped.
        if (viewModel != null) {
            viewModel.menuItemSelected();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step; a change that arrives while this
        // pass runs sets a fresh bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MenuItemViewModel viewModel = this.mViewModel;
        Styles.Style viewModelStyle;
        int iconVisibility;
        MenuItemData menuItem;
        boolean maskMenuItem;
        boolean showSecondary;
        boolean selected;
        String menuItemTitle;
        Float menuFontSize;
        String menuTextColor;

        // Sub-blocks: 0xc (new view model or invalidate) reads style, icon visibility and title;
        // 0xd adds showSecondary changes; 0xe adds selected changes. Example: if only
        // showSecondary changed (0x1), the 0xd block runs but 0xc and 0xe do not, so text, alpha
        // and background are left untouched.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                boolean displayRowIcon;
                if (viewModel != null) {
                    // read viewModel.displayRowIcon
                    displayRowIcon = viewModel.getDisplayRowIcon();
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                } else {
                    displayRowIcon = false;
                    viewModelStyle = null;
                }


                // Bits from 0x10 up live only in this local copy and record which branch a value
                // took, so the reads further down fetch only what that branch uses;
                // hasPendingBindings never sees them.
                if ((dirtyFlags & 0xcL) != 0) {
                    if (displayRowIcon) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }


                // read viewModel.displayRowIcon ? View.VISIBLE : View.GONE
                iconVisibility = displayRowIcon ? View.VISIBLE : View.GONE;

                // A null style leaves font size and text colour null, and those nulls are passed
                // straight to the text adapters.
                if (viewModelStyle != null) {
                    // read viewModel.style.menuFontSize
                    menuFontSize = viewModelStyle.getMenuFontSize();
                    // read viewModel.style.menuTextColor
                    menuTextColor = viewModelStyle.getMenuTextColor();
                } else {
                    menuFontSize = null;
                    menuTextColor = null;
                }
            } else {
                // Placeholders only; these values are applied solely under 0xc, which is false
                // here.
                iconVisibility = 0;
                menuFontSize = null;
                viewModelStyle = null;
                menuTextColor = null;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.menuItem
                    menuItem = viewModel.getMenuItem();
                    // read viewModel.maskMenuItem
                    maskMenuItem = viewModel.getMaskMenuItem();
                } else {
                    maskMenuItem = false;
                    menuItem = null;
                }


                if ((dirtyFlags & 0xdL) != 0) {
                    // 0x200 marks the icon as tinted, which later permits reading menuIconColor.
                    if (maskMenuItem) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    // 0x2000 lets the alpha path read menuIconOpacity; 0x1000 leaves the alpha at
                    // 1.0f.
                    if (maskMenuItem) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }


                LiveData<Boolean> menuItemShowSecondary;
                if (menuItem != null) {
                    // read viewModel.menuItem.showSecondary
                    menuItemShowSecondary = menuItem.getShowSecondary();
                } else {
                    menuItemShowSecondary = null;
                }
                // Slot 0 observes the current item's showSecondary; passing another LiveData or
                // null moves or drops the observer, so a replaced menu item stops driving this
                // row.
                updateLiveDataRegistration(0, menuItemShowSecondary);


                // read viewModel.menuItem.showSecondary.getValue()
                showSecondary = ViewDataBinding.safeUnbox(menuItemShowSecondary != null ? menuItemShowSecondary.getValue() : null);
                // 0x880 enables the secondary url and resource reads, 0x440 the primary ones, so
                // only one pair is fetched.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (showSecondary) {
                        dirtyFlags |= 0x880L;
                    } else {
                        dirtyFlags |= 0x440L;
                    }
                }
                // The title is refreshed only for a new view model or invalidateAll, not when
                // showSecondary alone changes.
                if ((dirtyFlags & 0xcL) != 0 && menuItem != null) {
                    // read viewModel.menuItem.title
                    menuItemTitle = menuItem.getTitle();
                } else {
                    menuItemTitle = null;
                }
            } else {
                showSecondary = false;
                maskMenuItem = false;
                menuItem = null;
                menuItemTitle = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Boolean> viewModelSelected;
                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.isSelected();
                } else {
                    viewModelSelected = null;
                }
                // Slot 1 observes selected; a change there sets bit 0x2 through
                // onChangeViewModelSelected.
                updateLiveDataRegistration(1, viewModelSelected);


                // read viewModel.selected.getValue()
                selected = ViewDataBinding.safeUnbox(viewModelSelected != null ? viewModelSelected.getValue() : null);


                if ((dirtyFlags & 0xeL) != 0) {
                    if (selected) {
                        // 0x20 permits reading getUnselectedColor, which only the selected branch
                        // uses.
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
            } else {
                selected = false;
            }
        } else {
            selected = false;
            showSecondary = false;
            iconVisibility = 0;
            menuFontSize = null;
            menuTextColor = null;
            menuItemTitle = null;
            viewModelStyle = null;
            menuItem = null;
            maskMenuItem = false;
        }

        // read viewModel.style.menuIconOpacity
        Float menuIconOpacity = (dirtyFlags & 0x2000L) != 0 && viewModelStyle != null ? viewModelStyle.getMenuIconOpacity() : null;
        // read viewModel.menuItem.secondaryIconUrl
        String secondaryIconUrl = (dirtyFlags & 0x800L) != 0 && menuItem != null ? menuItem.getSecondaryIconUrl() : null;
        // read viewModel.unselectedColor
        Integer unselected = (dirtyFlags & 0x20L) != 0 && viewModel != null ? viewModel.getUnselectedColor() : null;
        // read viewModel.menuItem.secondaryIconResId
        Integer secondaryIconResId = (dirtyFlags & 0x80L) != 0 && menuItem != null ? menuItem.getSecondaryIconResId() : null;
        // read viewModel.menuItem.iconUrl
        String iconUrl = (dirtyFlags & 0x400L) != 0 && menuItem != null ? menuItem.getIconUrl() : null;
        // read viewModel.menuItem.iconResId
        Integer iconResId = (dirtyFlags & 0x40L) != 0 && menuItem != null ? menuItem.getIconResId() : null;
        // read viewModel.menuIconColor
        Integer menuIconColor = (dirtyFlags & 0x200L) != 0 && viewModel != null ? viewModel.getMenuIconColor() : null;

        // Example: selected true with getUnselectedColor returning C gives C; selected false gives
        // 0; a null colour also unboxes to 0.
        int backgroundColorForJavaLangBooleanSelectedGetValueUnselected = (dirtyFlags & 0xeL) != 0
                ? ViewDataBinding.safeUnbox(selected ? unselected : Integer.valueOf(0)) : 0;

        Integer iconColor;
        String imageUrl;
        Integer imageResId;
        if ((dirtyFlags & 0xdL) != 0) {
            // Tint is passed only for masked items, otherwise null. The image source follows
            // showSecondary: with it true and a null secondary url, the url passed is null
            // alongside the secondary resource id.
            iconColor = maskMenuItem ? menuIconColor : null;
            imageUrl = showSecondary ? secondaryIconUrl : iconUrl;
            imageResId = showSecondary ? secondaryIconResId : iconResId;
        } else {
            imageUrl = null;
            imageResId = null;
            iconColor = null;
        }

        // Masked items use the style's opacity, and a null opacity unboxes to 0.0f; unmasked items
        // stay at 1.0f.
        float iconAlpha = (dirtyFlags & 0xcL) != 0
                ? ViewDataBinding.safeUnbox(maskMenuItem ? menuIconOpacity : Float.valueOf(1.0f)) : 0.0f;

        if ((dirtyFlags & 0xcL) != 0) {
            // View.setAlpha exists only from API 11, hence the version check.
            if (getBuildSdkInt() >= 11) {

                this.imgVwIcon.setAlpha(iconAlpha);
            }
            this.imgVwIcon.setVisibility(iconVisibility);
            TextViewBindingAdapter.setText(this.navTextView, menuItemTitle);
            BindingAdapters.setTextColor(this.navTextView, menuTextColor);
            TextViewBindings.setTextSizeSP(this.navTextView, menuFontSize);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Only the url, resource id and tint are supplied; every other argument of setImageUrl
            // is null.
            ImageBindings.setImageUrl(this.imgVwIcon, imageUrl, null, imageResId, null, null, null, iconColor, null, null, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener never changes, so it is attached only on a pass started by
            // invalidateAll.
            this.lytWrapper.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.rootLayout.setBackgroundColor(backgroundColorForJavaLangBooleanSelectedGetValueUnselected);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only stored bits count here; derived bits exist only in executeBindings' local copy.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: any pending bits are replaced by 0x8, which on its own
            // already selects every binding.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Ids 0 and 1 are the slots passed to updateLiveDataRegistration for showSecondary and
        // selected.
        switch (localFieldId) {
            case 0:
                return onChangeMenuItemShowSecondary((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelSelected((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (AttrIds.viewModel == variableId) {
            setViewModel((MenuItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final MenuItemViewModel ViewModel) {
        // The field is written before the bit is set, so the rebind reads the new model; 0x4
        // re-evaluates everything tied to the view model, including both LiveData registrations.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

}
