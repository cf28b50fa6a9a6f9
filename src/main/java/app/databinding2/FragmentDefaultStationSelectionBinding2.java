/*
 * Binds the default station selection screen to a StationsViewModel and a LifecycleOwner. It sets
 * the background color, a progress layout driven by the loading LiveData, and the station list.
 * Setters and loading changes OR bits into mDirtyFlags and request a rebind; executeBindings
 * clears them and updates only the views whose masks match. The bits are 0x1 loading, 0x2
 * lifecycle owner, 0x4 view model and 0x8 full refresh from invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.binding.BindingAdapters;
import app.resources4.ViewIds;
import app.resources4.AttrIds;

import app.stationmodel.StationsViewModel;

public class FragmentDefaultStationSelectionBinding2 extends FragmentDefaultStationSelectionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The progress bar is found by its id through this map rather than by a binding tag, and lands
    // in slot 3. It is passed to the base class and not otherwise touched here.
    sViewsWithIds.put(ViewIds.splashProgress, 3);
  }

  private long mDirtyFlags = -1L;

  public FragmentDefaultStationSelectionBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentDefaultStationSelectionBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 0 to 2 come from binding tags; the 1 local field is the loading LiveData.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[2]
        , (com.renvolia.templateapp.view.view.StationsRecyclerView) bindings[1]
        , (android.widget.ProgressBar) bindings[3]
        );
    this.lytBackground.setTag(null);
    this.lytProgress.setTag(null);
    this.recViewStations.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 belongs to every mask in executeBindings, so it replaces any pending partial
        // bits.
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
      // Any other variable id returns false.
      if (AttrIds.lso == variableId) {
        setLso((LifecycleOwner) variable);
      }
      else if (AttrIds.viewModel == variableId) {
        setViewModel((StationsViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setLso(@Nullable LifecycleOwner Lso) {
    this.mLso = Lso;
    synchronized(this) {
      // 0x2 only enters mask 0xe, so a new lifecycle owner only re-runs setStations.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(AttrIds.lso);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable StationsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 enters every mask, since style, loading and the station list are all read from the
      // view model.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(AttrIds.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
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
      dirtyFlags = mDirtyFlags;
      // Copy and clear happen together under the lock, so bits set during this pass trigger
      // another pass.
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LifecycleOwner lso = mLso;
    java.lang.String viewModelStyleGetPrimaryBackgroundColor = null;
    java.util.List<com.renvolia.templateapp.core.startup.Startup.Station> viewModelStations = null;
    java.lang.Boolean viewModelLoadingGetValue = null;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingAndroidxDatabindingViewDataBindingIntegerVISIBLEAndroidxDatabindingViewDataBindingIntegerGONE = 0;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
    com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;
    com.renvolia.templateapp.view.view.StationsCallback viewModelStationsListCallback = null;
    StationsViewModel viewModel = mViewModel;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = false;

    if ((dirtyFlags & 0xfL) != 0) {


        // Mask 0xd (loading, view model, full) re-reads loading and re-registers it as local field
        // 0, so a new view model moves the observation to its own LiveData.
        if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.loading
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }

            updateLiveDataRegistration(0, viewModelLoading);


            if (viewModelLoading != null) {
                // read viewModel.loading.getValue()
                viewModelLoadingGetValue = viewModelLoading.getValue();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? android.view.View.VISIBLE : android.view.View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingAndroidxDatabindingViewDataBindingIntegerVISIBLEAndroidxDatabindingViewDataBindingIntegerGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xc: only a new view model or a full refresh can change the style.
        if ((dirtyFlags & 0xcL) != 0) {


                if (viewModel != null) {
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                }


                if (viewModelStyle != null) {
                    // read viewModel.style.primaryBackgroundColor
                    viewModelStyleGetPrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                }
        }
        // Mask 0xe also covers the owner, because setStations takes it. Example: setLso alone
        // leaves the flags at 0x2. 0x2 & 0xd and 0x2 & 0xc are 0, while 0x2 & 0xe is 2, so only
        // the list is re-bound, with stations and callback read again.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.stations
                    viewModelStations = viewModel.getStations();
                    // read viewModel.stationsListCallback
                    viewModelStationsListCallback = viewModel.getStationsListCallback();
                }
        }
    }
    // batch finished

    if ((dirtyFlags & 0xcL) != 0) {
        BindingAdapters.setBackgroundColor(this.lytBackground, viewModelStyleGetPrimaryBackgroundColor);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // A null view model or unset loading value unboxes to false, so the progress layout is
        // GONE.
        this.lytProgress.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingAndroidxDatabindingViewDataBindingIntegerVISIBLEAndroidxDatabindingViewDataBindingIntegerGONE);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        com.renvolia.templateapp.view.view.StationsBindingAdapters.setStations(this.recViewStations, viewModelStations, lso, viewModelStationsListCallback, (boolean) false);
    }
  }

}
