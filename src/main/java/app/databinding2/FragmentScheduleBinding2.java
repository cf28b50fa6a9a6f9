/*
 * Connects a fragment and a ScheduleViewModel to the schedule screen's root layout, app bar, tab
 * layout and ViewPager2. setFragment and setViewModel store their value, set a dirty bit and
 * request a rebind. executeBindings later copies and clears those bits under the lock and pushes
 * only the affected values to the views. Background and indicator colors depend on the view model
 * alone, while the schedule-days pager setup also needs the fragment and the tab layout, so it
 * reruns when either input changes.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMTabLayout;
import app.schedule3.ScheduleViewModel;
import app.resources4.AttrIds;

public class FragmentScheduleBinding2 extends FragmentScheduleBinding  {

    /**
     * No included layouts and no id-only views, so mapBindings finds all four views by their
     * binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    
    // bit 0: fragment, bit 1: viewModel, bit 2: full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentScheduleBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four tagged views into an array: slot 0 is the root
        // LinearLayout, 1 the app bar, 2 the tab layout and 3 the pager, as the private
        // constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange below returning
        // false.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (ViewPager2) bindings[3]
            , (AIMTabLayout) bindings[2]
            );
        // The binding tags are cleared once the views are resolved, so they don't stay on the
        // views.
        this.lytAppBar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pgrSchedule.setTag(null);
        this.tabLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets bit 2, which passes both masks in executeBindings, so the first pass sets every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 2 alone already passes both the 0x6 and 0x7
                // checks, so other bits would add nothing.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it inline, so several changes in a row
        // merge into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a change hasn't been applied yet; the field starts at -1, so this is
            // true even before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id; a value of the wrong type for a known id fails at the
        // cast.
        boolean variableSet = true;
        if (AttrIds.fragment == variableId) {
            setFragment((Fragment) variable);
        }
        else if (AttrIds.viewModel == variableId) {
            setViewModel((ScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable Fragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0 reaches only the 0x7 checks, so a new fragment reruns setScheduleDays but not
            // the color adapters.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AttrIds.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ScheduleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 1 passes both masks, so a new view model updates the colors and the pager.
            mDirtyFlags |= 0x2L;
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
            // Copying and clearing under the lock means a setter running during this pass sets
            // bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Fragment fragment = this.fragment;
        java.lang.Boolean viewModelFourteenDaySchedule = null;
        java.lang.String colorColor = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
        com.renvolia.templateapp.view.view.DisposableCallback viewModelCallback = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings viewModelStrings = null;
        app.schedule3.ScheduleViewModel viewModel = this.viewModel;
        java.lang.String viewModelPrimaryBackgroundColor = null;
        app.color.PrimaryColor viewModelPrimaryColor = null;

        // Example: after setFragment alone, dirtyFlags is 0x1, so this block runs and reads style,
        // callback and strings, but the 0x6 block below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {





                // With a null view model every value stays null, and the adapters below receive
                // those nulls.
                if (viewModel != null) {
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                    // read viewModel.fourteenDaySchedule
                    viewModelFourteenDaySchedule = viewModel.isFourteenDaySchedule();
                    // read viewModel.callback
                    viewModelCallback = viewModel.getCallback();
                    // read viewModel.strings
                    viewModelStrings = viewModel.getStrings();
                }


                // Colors come only from the view model, so they are read only when it changed or
                // on a full rebind.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModelStyle != null) {
                            // read viewModel.style.primaryBackgroundColor
                            viewModelPrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                        }


                    if (viewModel != null) {
                        // read viewModel.primaryColor
                        viewModelPrimaryColor = viewModel.getPrimaryColor();
                    }


                        if (viewModelPrimaryColor != null) {
                            // read viewModel.primaryColor.color
                            colorColor = viewModelPrimaryColor.getColor();
                        }
                }
        }
        // Uses the same mask as the block that computed these colors, so the adapters never get
        // values left null because that block was skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            app.binding.BindingAdapters.setBackgroundColor(this.lytAppBar, viewModelPrimaryBackgroundColor);
            app.binding.BindingAdapters.setBackgroundColor(this.rootLayout, viewModelPrimaryBackgroundColor);
            app.binding.adapters.TabLayoutBindings.setSelectedTabIndicatorColor(this.tabLayout, colorColor);
        }
        // 0x7 covers any change, whether fragment, view model or full rebind, so the pager setup
        // always gets the current fragment and tab layout.
        if ((dirtyFlags & 0x7L) != 0) {

            com.renvolia.templateapp.view.view.ScheduleDaysBindings.setScheduleDays(this.pgrSchedule, viewModelFourteenDaySchedule, viewModelCallback, fragment, viewModelStyle, viewModelStrings, this.tabLayout);
        }
    }
}
