/*
 * Binds one drawer station-switcher entry to a StationSwitcherItemVM. The entry has a background
 * frame, a clickable button frame, a station logo and a lock icon. Setters and the observed
 * contentLocked LiveData only raise bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and reapplies only the view properties that
 * depend on them. Bit 0x1 marks a contentLocked change, 0x2 a new view model and 0x4 a full
 * refresh, which the constructor triggers through invalidateAll; a click on the station button
 * ends in the view model's selectStation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.BindingAdapters;
import app.color.PrimaryColor;
import app.view3.RoundedCornersBindingAdapter;
import com.renvolia.templateapp.viewmodel.adapter.drawer.stationswitcher.StationSwitcherItemVM;
import app.binding.adapters.IconBindingAdapter;
import app.binding.images.ImageBindings;
import callback.ItemClickListener;
import app.resources4.AttrIds;
import com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM;

import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;

public class DrawerStationViewBinding2 extends DrawerStationViewBinding implements ItemClickListener.ItemClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @Nullable
  private final View.OnClickListener mCallback1;

  /**
   * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll replaces it
   * with 0x4. All reads and writes go through synchronized(this).
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final FrameLayout backgroundLayout;

  @NonNull
  private final FrameLayout stationButton;

  public DrawerStationViewBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated root and fills a 4-slot array from the views' binding tags.
    // With no includes and no id map, slot 0 is the background frame, 1 the station button, and 2
    // and 3 the two image views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DrawerStationViewBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the count of observable local fields, matching the single LiveData (id 0) that
    // executeBindings registers.
    super(bindingComponent, root, 1
        , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        );
    // The tags used to locate the views are cleared once the views are captured.
    this.imgVwLockIcon.setTag(null);
    this.imgVwStation.setTag(null);
    this.backgroundLayout = (android.widget.FrameLayout) bindings[0];
    this.backgroundLayout.setTag(null);
    this.stationButton = (android.widget.FrameLayout) bindings[1];
    this.stationButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR: any pending partial bits are covered by 0x4, which every mask
        // in executeBindings includes.
        mDirtyFlags = 0x4L;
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
    // Returns false for any id other than viewModel, so the caller learns this layout has no such
    // variable.
    boolean variableSet = true;
    if (AttrIds.viewModel == variableId) {
      setViewModel((StationSwitcherItemVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable StationSwitcherItemVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 refreshes everything derived from the view model, but not the one-time setup that
      // only 0x4 triggers.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(AttrIds.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the contentLocked LiveData registered in executeBindings; returning
        // true asks for a rebind.
        return onChangeContentLocked((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContentLocked(MutableLiveData<Boolean> ViewModelContentLocked,
      int fieldId) {
    // Only a whole-object change (_all) marks bit 0x1; other field ids are ignored and return
    // false.
    if (fieldId == AttrIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared in one locked step. A change arriving during the pass sets
      // fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    StationSwitcherItemVM viewModel = mViewModel;
    StationItemVM viewModelStationItemVM = null;
    LiveData<java.lang.Boolean> viewModelContentLocked = null;
    boolean contentLocked = false;
    int lockIconVisibility = 0;
    Startup.Station viewModelStationItem = null;
    Styles.Style viewModelStyle = null;
    PrimaryColor viewModelPrimaryColor = null;
    java.lang.String switcherSelectedLogoUrl = null;
    java.lang.String stationName = null;
    java.lang.String viewModelStyleMenuStationBackgroundColor = null;
    java.lang.String imgVwLockIconTint = null;
    java.lang.Integer viewModelStationSwitcherImageResId = null;

    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
            // read viewModel.stationItemVM
            viewModelStationItemVM = viewModel.getStationItemVM();
        }

        if (viewModelStationItemVM != null) {
            // read viewModel.stationItemVM.contentLocked
            viewModelContentLocked = viewModelStationItemVM.getContentLocked();
        }
        // Ties local field 0 to whatever contentLocked LiveData the current view model reaches, so
        // its later updates return as onFieldChange(0, …). safeUnbox turns a null value into
        // false, so a missing view model or unset value hides the lock icon.
        updateLiveDataRegistration(0, viewModelContentLocked);

        // read viewModel.stationItemVM.contentLocked.getValue()
        contentLocked = ViewDataBinding.safeUnbox(viewModelContentLocked != null ? viewModelContentLocked.getValue() : null);
        if ((dirtyFlags & 0x7L) != 0) {
            if (contentLocked) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        // the lock icon is only shown for locked content
        lockIconVisibility = contentLocked ? View.VISIBLE : View.GONE;

        // These reads depend only on the view model object, not on contentLocked. Example:
        // contentLocked turns true, so the flags are 0x1. 0x1 & 0x7 makes the icon VISIBLE, while
        // 0x1 & 0x6 is 0, so the tint, logo, background and description are left as they were.
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModelStationItemVM != null) {
                // read viewModel.stationItemVM.stationItem
                viewModelStationItem = viewModelStationItemVM.getStationItem();
                // read viewModel.stationItemVM.stationSwitcherImageResId
                viewModelStationSwitcherImageResId = viewModelStationItemVM.getStationSwitcherImageResId();
                // read viewModel.stationItemVM.style
                viewModelStyle = viewModelStationItemVM.getStyle();
                // read viewModel.stationItemVM.primaryColor
                viewModelPrimaryColor = viewModelStationItemVM.getPrimaryColor();
            }

            if (viewModelStationItem != null) {
                // read viewModel.stationItemVM.stationItem.switcherSelectedLogoUrl
                switcherSelectedLogoUrl = viewModelStationItem.getSwitcherSelectedLogoUrl();
                // read viewModel.stationItemVM.stationItem.name
                stationName = viewModelStationItem.getName();
            }

            if (viewModelStyle != null) {
                // read viewModel.stationItemVM.style.menuStationBackgroundColor
                viewModelStyleMenuStationBackgroundColor = viewModelStyle.getMenuStationBackgroundColor();
            }

            if (viewModelPrimaryColor != null) {
                // read viewModel.stationItemVM.primaryColor.getColor()
                imgVwLockIconTint = viewModelPrimaryColor.getColor();
            }
        }
    }
    // batch finished

    if ((dirtyFlags & 0x7L) != 0) {
        this.imgVwLockIcon.setVisibility(lockIconVisibility);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        IconBindingAdapter.setImageIconColor(this.imgVwLockIcon, imgVwLockIconTint);
        // Logo URL and fallback resource id come from the station item; with no view model both
        // are null.
        ImageBindings.setImageUrl(this.imgVwStation, switcherSelectedLogoUrl, null, viewModelStationSwitcherImageResId, null, null, null, null, null, null, null);
        BindingAdapters.setBackgroundDrawableTint(this.backgroundLayout, viewModelStyleMenuStationBackgroundColor);
        if (getBuildSdkInt() >= 4) {
            this.imgVwStation.setContentDescription(stationName);
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // Rounded corners and the click listener use no view model data, so they are applied only
        // on a full refresh.
        RoundedCornersBindingAdapter.setRoundedCorners(this.backgroundLayout, java.lang.Boolean.TRUE, null, null, null);
        this.stationButton.setOnClickListener(mCallback1);
    }
  }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        StationSwitcherItemVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model bound, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.selectStation();
        }
    }

}
