/*
 * Fills the station switcher's wrapper and header text from a StationSwitcherVM and its Style. The
 * flow has three steps. Setting the view model or calling invalidateAll marks a bit in dirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits under the lock, reads
 * the title and three style values, and pushes them to the views. The dirty field is read and
 * written only inside synchronized blocks, so a change made during a binding pass sets fresh bits
 * and is handled on the next pass. The recycler view is only located here and is never bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters;
import app.binding.adapters.TextViewBindings;
import com.renvolia.templateapp.viewmodel.view.StationSwitcherVM;
import app.resources4.ViewIds;
import app.resources4.AttrIds;

import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.StationSwitcherRecyclerView;

/**
 * Binds the station switcher layout to a StationSwitcherVM; all four view updates run
 * together whenever either dirty bit is set.
 */
public class StationSwitcherBinding2 extends StationSwitcherBinding3  {

    /**
     * Null because the layout includes no other layouts that would need their own bindings.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Only the recycler is found by view id, and it goes into slot 2. Slots 0 and 1, the wrapper
     * and the text view, are taken from their tags, which the constructor then clears.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ViewIds.recyclerStationSwitcher, 2);
    }

    // bit 0: view model changed, bit 1: full rebind requested
    private long dirtyFlags = -1;

    public StationSwitcherBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped, matching the three casts in the private constructor. Raising the
        // count or the map index without changing those casts would put the wrong view in a field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private StationSwitcherBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked. That is also why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                    , (StationSwitcherRecyclerView) bindings[2]
                    , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1]
                );
        this.lytStationSwitcherWrapper.setTag(null);
        this.txtVwStationSwitcher.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x2 so the first pass binds every view, even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bit 0 is dropped. Nothing is lost,
                // because executeBindings tests both bits with the same mask.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked, because the layout has no child bindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Other ids return false so the caller knows the
        // variable was not applied. A value of the wrong type makes the cast throw.
        if (AttrIds.viewModel == variableId) {
            setViewModel((StationSwitcherVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StationSwitcherVM ViewModel) {
        // The field is stored before the dirty bit is set, so a pass triggered by the bit always
        // sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags into a local and resets the field to 0 under the lock. Example: after
        // setViewModel the copy is 0x1, 0x1 & 0x3 is non-zero, and the views are refreshed.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StationSwitcherVM viewModel = mViewModel;
        java.lang.Float sectionHeaderFontSizeStyle = null;
        java.lang.String menuOtherStationsBackgroundColor = null;
        java.lang.String otherStationsTitle = null;
        java.lang.String sectionHeaderTextColor = null;
        Styles.Style viewModelStyle = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null view model leaves the title and style null, and the three style values then
            // stay null too. The adapters therefore receive null.
            if (viewModel != null) {
                // read viewModel.style
                viewModelStyle = viewModel.getStyle();
                // read viewModel.otherStationsTitle
                otherStationsTitle = viewModel.getOtherStationsTitle();
            }


            if (viewModelStyle != null) {
                // read viewModel.style.getSectionHeaderFontSize()
                sectionHeaderFontSizeStyle = viewModelStyle.getSectionHeaderFontSize();
                // read viewModel.style.getMenuOtherStationsBackgroundColor()
                menuOtherStationsBackgroundColor = viewModelStyle.getMenuOtherStationsBackgroundColor();
                // read viewModel.style.getSectionHeaderTextColor()
                sectionHeaderTextColor = viewModelStyle.getSectionHeaderTextColor();
            }
        }
        // Uses the same 0x3 mask as the reads, so bit 0 or bit 1 refreshes all four properties
        // together. A copy of 0 skips the whole pass.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setBackgroundColor(this.lytStationSwitcherWrapper, menuOtherStationsBackgroundColor);
            TextViewBindingAdapter.setText(this.txtVwStationSwitcher, otherStationsTitle);
            BindingAdapters.setTextColor(this.txtVwStationSwitcher, sectionHeaderTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwStationSwitcher, sectionHeaderFontSizeStyle);
        }
    }
}
