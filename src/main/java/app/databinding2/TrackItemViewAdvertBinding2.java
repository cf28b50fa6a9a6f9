/*
 * Concrete binding for a track list item that shows an advert. It keeps private handles to an ad
 * container and an ad view. Whenever the track item view model changes, it pushes that model's
 * advert configuration and listener into the ad view. Setting the model raises bit 1 and
 * invalidateAll sets bit 2. executeBindings snapshots and clears the bits under the instance lock
 * before reading the model, so a change that arrives mid-bind is kept for the next pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.adverts.view.AIMAdView;

import advert2.AdvertBindings;
import advert2.AdvertListener;
import app.advert.AdvertConfig;
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM;
import com.renvolia.templateapp.viewmodel.view.advert.MPUAdvertVM;
import app.BR;

@SuppressWarnings("unused")
public class TrackItemViewAdvertBinding2 extends TrackItemViewAdvertBinding {
  /**
   * Null because this layout has no included sub-layouts and no extra id-only views to map.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // Dirty bits: 0x1 = viewModel changed, 0x2 = full rebind requested.
  private long mDirtyFlags = -1L;

  @NonNull
  private final FrameLayout adContainer;

  @NonNull
  private final AIMAdView adView;

  public TrackItemViewAdvertBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root and fills a two-slot array: slot 0 is the ad container and slot 1
    // is the ad view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private TrackItemViewAdvertBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.adContainer = (FrameLayout) bindings[0];
    // Clears the view's tag once the view has been captured from the array.
    this.adContainer.setTag(null);
    this.adView = (AIMAdView) bindings[1];
    this.adView.setTag(null);
    // Tags the root with this binding, so a later bind call on the same view returns this instance
    // instead of mapping again.
    setRootTag(root);
    // Sets the full-rebind bit and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned rather than OR-ed, so an earlier bit 1 is replaced. Because 0x3 includes bit 2,
      // the next pass still rebinds everything.
      mDirtyFlags = 2L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, since the local field count passed up is 0, so a field
    // change never triggers a rebind here.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the viewModel id is handled. Any other id returns false, telling the caller the
    // variable does not belong to this layout.
    if (BR.viewModel == variableId) {
      setViewModel((TrackItemVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable TrackItemVM viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Example: from clean flags 0 this makes them 1, and 1 & 0x3 is non-zero, so the next
      // executeBindings pushes the new advert settings.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and zeroes the flags in one locked step, so a concurrent setViewModel either lands
      // in this pass or leaves its bit for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TrackItemVM vm = this.mViewModel;
    AdvertListener vmGetAdvertListener = null;
    AdvertConfig vmMpuAdVMGetAdvertConfig = null;
    MPUAdvertVM vmMpuAdVM = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // Each read is null-guarded. With no view model, or when getMpuAdVM returns null, config
        // and listener both stay null and are still passed on below.
        if (vm != null) {
          // read vm.mpuAdVM
          vmMpuAdVM = vm.getMpuAdVM();
        }

        if (vmMpuAdVM != null) {
          // read vm.mpuAdVM.advertConfig
          vmMpuAdVMGetAdvertConfig = vmMpuAdVM.getAdvertConfig();
          // read vm.mpuAdVM.advertListener
          vmGetAdvertListener = vmMpuAdVM.getAdvertListener();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Runs for either bit and passes config and listener together in one call.
      AdvertBindings.setAdvertConfig(this.adView, vmMpuAdVMGetAdvertConfig, vmGetAdvertListener);
    }
  }
}
