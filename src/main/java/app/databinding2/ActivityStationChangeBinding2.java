/*
 * Binds a StationViewModel to a station-switch screen. It shows the station's selected logo in a
 * rounded image, tints the root layout with the style's primary background color and colors the
 * progress bar with the primary color. setViewModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * pushes the values into the views. Each read is null-checked, so a missing view model, style,
 * station or color leaves that value null when it is handed to its adapter.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMProgressBar;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;

import app.binding.adapters.ProgressBarBindings;
import app.resources4.AppR;
import app.color.PrimaryColor;
import app.view3.RoundedCornersBindingAdapter;
import app.binding.images.ImageBindings;
import app.inject.player2.StationViewModel;
import app.binding.BindingAdapters;

public class ActivityStationChangeBinding2 extends ActivityStationChangeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final AIMProgressBar progressBar;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with exactly
     * 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityStationChangeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views: index 0 is the root LinearLayout, 1 the station image
        // and 2 the progress bar. No includes and no id-only views exist, so both lookup tables
        // are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityStationChangeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
                , (AIMImageView) bindings[1]
        );
        // Clears the tag that mapBindings used to locate this view, so the tag is free again.
        this.imgVwStation.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (AIMProgressBar) bindings[2];
        this.progressBar.setTag(null);
        setRootTag(root);
        // Marks the full-invalidation bit so the first pass also applies the rounded corners,
        // which only run under 0x2.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the same lock that setViewModel uses means a setter
        // racing with this pass leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 viewModel, 0x2 invalidateAll
        Styles.Style viewModelStyle = null;
        java.lang.String viewModelStationSwitcherSelectedLogoUrl = null;
        java.lang.String viewModelPrimaryColorColor = null;
        java.lang.String viewModelStylePrimaryBackgroundColor = null;
        Startup.Station viewModelStation = null;
        PrimaryColor viewModelPrimaryColor = null;
        StationViewModel viewModel = this.viewModel;

        // 0x3 covers a view-model change or a full invalidation; a fresh binding given a view
        // model holds 0x2 | 0x1 = 0x3.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.style
                viewModelStyle = viewModel.getStyle();
                // read viewModel.station
                viewModelStation = viewModel.getStation();
                // read viewModel.primaryColor
                viewModelPrimaryColor = viewModel.getPrimaryColor();
            }
            if (viewModelStyle != null) {
                // read viewModel.style.primaryBackgroundColor
                viewModelStylePrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
            }
            if (viewModelStation != null) {
                // read viewModel.station.switcherSelectedLogoUrl
                viewModelStationSwitcherSelectedLogoUrl = viewModelStation.getSwitcherSelectedLogoUrl();
            }
            if (viewModelPrimaryColor != null) {
                // read viewModel.primaryColor.color
                viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
            }
        }


        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindings.setImageUrl(this.imgVwStation, viewModelStationSwitcherSelectedLogoUrl, null, null, null, null, null, null, null, null, null);
            BindingAdapters.setBackgroundColor(this.rootLayout, viewModelStylePrimaryBackgroundColor);
            ProgressBarBindings.setColor(this.progressBar, viewModelPrimaryColorColor);
        }
        // The rounded corners do not depend on the view model, so they are applied only on full
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            RoundedCornersBindingAdapter.setRoundedCorners(this.imgVwStation, Boolean.TRUE, null, null, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, yet the 0x3 mask in executeBindings still includes 0x2, so
            // every view-model binding runs again as well.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and changes nothing.
        if (AppR.ViewModelResources.viewModel == variableId) {
            setViewModel((StationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StationViewModel viewModel) {
        // The field is stored before the dirty bit is set, so the pass that the rebind triggers
        // reads the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AppR.ViewModelResources.viewModel);
        super.requestRebind();
    }
}
