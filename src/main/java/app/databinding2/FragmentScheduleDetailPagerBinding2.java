/*
 * Binds a ScheduleDayViewModel to a ViewPager2 that sits inside a LinearLayout root. The public
 * constructor collects both views from the inflated root. The private constructor stores them and
 * calls invalidateAll so that a first bind is queued. Setting the model records a dirty bit and
 * requests a rebind. executeBindings later reads episodes, start index, day of year and callback
 * from the model and passes them to setScheduleDetailItems on the pager. No LiveData is observed,
 * so changes inside the model reach the pager only when the model is set again or everything is
 * invalidated.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources4.AttrIds;

public class FragmentScheduleDetailPagerBinding2 extends FragmentScheduleDetailPagerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.viewpager2.widget.ViewPager2 pager;

    public FragmentScheduleDetailPagerBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the slot array: the root layout goes in slot 0 and the pager in slot
        // 1, with no included layouts and no views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleDetailPagerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are declared, which is why onFieldChange below can always return
        // false.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, so the view's tag is free
        // again.
        this.rootLayout.setTag(null);
        this.pager = (androidx.viewpager2.widget.ViewPager2) bindings[1];
        this.pager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment, not OR: any pending bits are replaced by the full-refresh bit 0x2,
            // which the 0x3 mask in executeBindings covers.
            mDirtyFlags = 0x2L;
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
        // Any other id leaves the binding untouched and returns false, so the caller knows the
        // variable was not accepted.
        if (AttrIds.viewModel == variableId) {
            setViewModel((app.inject.fullscreen.ScheduleDayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.inject.fullscreen.ScheduleDayViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so a setViewModel that runs
            // during binding sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvolia.templateapp.view.view.ScheduleDetailCallback viewModelCallback = null;
        app.inject.fullscreen.ScheduleDayViewModel viewModel = this.viewModel;
        java.util.List<com.renvolia.templateapp.core.schedule.Episode> viewModelEpisodes = null;
        java.lang.Integer viewModelDayOfTheYear = null;
        java.lang.Integer viewModelStartIdx = null;

        // Mask 0x3 covers the model bit and the full-refresh bit. With a null model all four
        // locals stay null and the adapter receives nulls.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.callback
                    viewModelCallback = viewModel.getCallback();
                    // read viewModel.episodes
                    viewModelEpisodes = viewModel.getEpisodes();
                    // read viewModel.dayOfTheYear
                    viewModelDayOfTheYear = viewModel.getDayOfTheYear();
                    // read viewModel.startIdx
                    viewModelStartIdx = viewModel.getStartIdx();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.renvolia.templateapp.view.view.ScheduleDetailBindings.setScheduleDetailItems(this.pager, viewModelEpisodes, viewModelStartIdx, viewModelDayOfTheYear, viewModelCallback);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
