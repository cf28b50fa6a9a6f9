/*
 * Binds an AreaRowVM to a list row made of a background, a title, a check icon and a divider. The
 * binding keeps one LiveData observation for the selected state. When that LiveData changes,
 * onFieldChange sets bit 0x1. A new view model sets 0x2, and invalidateAll sets the full-refresh
 * bit 0x4. executeBindings reads those bits to decide how much to recompute. A row tap calls
 * selectArea through _internalCallbackOnClick.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;

import app.binding.adapters.IconBindingAdapter;
import app.binding.adapters.TextViewBindings;
import com.renvolia.templateapp.viewmodel.adapter.area.AreaRowVM;
import app.binding.BindingAdapters;
import callback.ItemClickListener;
import app.color.PrimaryColor;
import app.BR;

public class AreaRowBinding2 extends AreaRowBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id entry, so mapBindings locates all five views without this table.
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final View.OnClickListener clickListener;

    public AreaRowBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slots read back by the private constructor are: 0 the background layout, 1 the row
        // wrapper, 2 the title, 3 the check icon and 4 the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AreaRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the selected LiveData, which executeBindings
        // registers under id 0.
        super(bindingComponent, root, 1
            , (AIMImageView) bindings[3]
            , (View) bindings[4]
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[0]
            , (AimTextView) bindings[2]
            );
        this.imgVwCheck.setTag(null);
        this.listDivider.setTag(null);
        this.lytAreaRowWrapper.setTag(null);
        this.lytBackground.setTag(null);
        this.txtVwSplitTitle.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 discards the narrower bits, since a full refresh already covers them.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AreaRowVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AreaRowVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings re-read the style, colour and area name as well as the
            // selection.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelected((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(MutableLiveData<Boolean> ViewModelSelected, int fieldId) {
        // Only a whole-value change of the LiveData sets bit 0x1; other field ids return false and
        // schedule nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock lets changes made during this pass start a
        // later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AreaRowVM viewModel = this.mViewModel;
        int checkVisibility = 0;
        String viewModelPrimaryColorColor = null;
        String stylesListSeparatorColor;
        String viewModelAreaName;
        Float stylesListTitleFontSize;
        String stylesAreasTableBackgroundColor;
        String stylesListTitleTextColor;

        if ((dirtyFlags & 0x7L) != 0) {
            // A selection change alone, with flags equal to 0x1, skips this block, so the colours,
            // font size and name stay as they are and only the check icon's visibility is
            // recomputed.
            if ((dirtyFlags & 0x6L) != 0) {
                Styles.Style viewModelStyle;
                PrimaryColor viewModelPrimaryColor;
                Startup.Area viewModelArea;
                if (viewModel != null) {
                    viewModelStyle = viewModel.getStyle();
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                    viewModelArea = viewModel.getArea();
                } else {
                    viewModelStyle = null;
                    viewModelPrimaryColor = null;
                    viewModelArea = null;
                }
                if (viewModelStyle != null) {
                    stylesListTitleFontSize = viewModelStyle.getListTitleFontSize();
                    stylesAreasTableBackgroundColor = viewModelStyle.getAreasTableBackgroundColor();
                    stylesListTitleTextColor = viewModelStyle.getListTitleTextColor();
                    stylesListSeparatorColor = viewModelStyle.getListSeparatorColor();
                } else {
                    stylesListSeparatorColor = null;
                    stylesListTitleFontSize = null;
                    stylesAreasTableBackgroundColor = null;
                    stylesListTitleTextColor = null;
                }
                viewModelPrimaryColorColor = viewModelPrimaryColor != null ? viewModelPrimaryColor.getColor() : null;
                viewModelAreaName = viewModelArea != null ? viewModelArea.getName() : null;
            } else {
                stylesListSeparatorColor = null;
                viewModelPrimaryColorColor = null;
                viewModelAreaName = null;
                stylesListTitleFontSize = null;
                stylesAreasTableBackgroundColor = null;
                stylesListTitleTextColor = null;
            }
            LiveData<Boolean> viewModelSelected;
            if (viewModel != null) {
                viewModelSelected = viewModel.isSelected();
            } else {
                viewModelSelected = null;
            }
            // Registering on every pass moves the observer to the current view model's LiveData;
            // passing null drops the previous registration.
            updateLiveDataRegistration(0, viewModelSelected);
            // safeUnbox turns a missing view model or an unset value into false, so the row then
            // counts as unselected.
            boolean viewModelSelectedGetValueUnboxed = ViewDataBinding.safeUnbox(viewModelSelected != null ? viewModelSelected.getValue() : null);
            dirtyFlags |= viewModelSelectedGetValueUnboxed ? 0x10L : 0x8L;
            // checkVisibility starts at 0, which is View.VISIBLE; for an unselected row, INVISIBLE
            // hides the icon but keeps its space.
            if (!viewModelSelectedGetValueUnboxed) {
                checkVisibility = View.INVISIBLE;
            }
        } else {
            // When no bit in 0x7 is set, nothing below runs, so these nulls only satisfy definite
            // assignment.
            stylesAreasTableBackgroundColor = null;
            stylesListTitleTextColor = null;
            stylesListSeparatorColor = null;
            stylesListTitleFontSize = null;
            viewModelAreaName = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.imgVwCheck.setVisibility(checkVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            IconBindingAdapter.setImageIconColor(this.imgVwCheck, viewModelPrimaryColorColor);
            BindingAdapters.setBackgroundColor(this.listDivider, stylesListSeparatorColor);
            BindingAdapters.setBackgroundColor(this.lytBackground, stylesAreasTableBackgroundColor);
            TextViewBindingAdapter.setText(this.txtVwSplitTitle, viewModelAreaName);
            BindingAdapters.setTextColor(this.txtVwSplitTitle, stylesListTitleTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwSplitTitle, stylesListTitleFontSize);
        }
        // The listener is attached only on a full refresh, because the same listener object serves
        // every view model.
        if ((dirtyFlags & 0x4L) != 0) {
            this.lytAreaRowWrapper.setOnClickListener(clickListener);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // The view model is read at tap time; with none set, a tap does nothing.
        AreaRowVM viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.selectArea();
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
