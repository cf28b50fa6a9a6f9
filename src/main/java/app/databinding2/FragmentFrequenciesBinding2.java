/*
 * Binds a fragment layout holding a map view to a location view model and a fragment manager.
 * Setters and LiveData change callbacks only set bits in a shared dirty-flag word and request a
 * rebind. executeBindings then takes and clears those bits under the object lock and reads only
 * the view-model values that the bits name. It then pushes the fragment manager, listener, map
 * centre and markers into the map view. The map is centred on the current location when one is
 * known, and on the fallback latitude and longitude otherwise, with extra bits picking the branch
 * inside a single pass.
 */
package app.databinding2;

import android.location.Location;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.map.google.view.MapView;
import app.frequencies.logic.LocationViewModel;
import map.MapBindingAdapters;
import app.map.MapMarker;
import app.BR;

import java.util.List;

public class FragmentFrequenciesBinding2 extends FragmentFrequenciesBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIncludes = null;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final MapView mapView;
    /**
     * Bits 0–4 mark the LiveData slots (fallback lat, current location, show-current-location,
     * markers, fallback lon), bit 5 the fragment manager, bit 6 the view model and bit 7 a full
     * invalidation; bits 8–11 exist only in the local copy inside executeBindings. Every access is
     * inside synchronized(this).
     */
    private long dirtyFlags;

    public FragmentFrequenciesBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The two views carrying binding tags are collected into an array: index 0 is the root
        // frame layout and index 1 is the map view; no included layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sparseIncludes));
    }
    private FragmentFrequenciesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching local field ids 0–4 used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 5);
        // invalidateAll, called at the end of the constructor, overwrites this value with 128
        // before any binding pass reads it.
        dirtyFlags = -1L;
        this.frameLayout = ((FrameLayout) bindings[0]);
        // The binding tag is cleared once the view is captured.
        this.frameLayout.setTag(null);
        this.mapView = ((MapView) bindings[1]);
        this.mapView.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass with every target marked dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 128 alone is enough because every mask tested in executeBindings (223, 211,
                // 204, 160, 192) includes it, so all reads and all view updates run.
                dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a LiveData change that has not yet been bound,
            // counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For any other id, false is returned and neither field nor flags change.
        if (BR.fragmentManager == variableId) {
            setFragmentManager((FragmentManager) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((LocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentManager(@Nullable FragmentManager FragmentManager) {
        this.mFragmentManager = FragmentManager;
        synchronized(this) {
            // Bit 32 is part of mask 160 only, so a new fragment manager re-runs
            // setMapFragmentManager and nothing else.
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(BR.fragmentManager);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LocationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 64 is part of masks 223, 211, 204 and 192, so a new view model re-reads every
            // LiveData, re-registers the observers and rebinds the listener, map centre and
            // markers.
            dirtyFlags |= 64L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the slot ids given to updateLiveDataRegistration in
        // executeBindings; an unknown id returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onFallbackLatChange((MutableLiveData<Double>) object, fieldId);
            case 1 :
                return onCurrentLocationChange((MutableLiveData<Location>) object, fieldId);
            case 2 :
                return onShowCurrentLocationChange((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onMapMarkersChange((MutableLiveData<List<MapMarker>>) object, fieldId);
            case 4 :
                return onFallbackLonChange((MutableLiveData<Double>) object, fieldId);
        }
        return false;
    }
    private boolean onFallbackLatChange(MutableLiveData<Double> ViewModelFallbackLat, int fieldId) {
        // Only a whole-object notification marks the slot dirty; returning true lets the base
        // class schedule the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCurrentLocationChange(MutableLiveData<Location> ViewModelCurrentLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowCurrentLocationChange(MutableLiveData<Boolean> ViewModelShowCurrentLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    private boolean onMapMarkersChange(MutableLiveData<List<MapMarker>> ViewModelMapMarkers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    private boolean onFallbackLonChange(MutableLiveData<Double> ViewModelFallbackLon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LocationViewModel viewModel = this.mViewModel;
        FragmentManager fragmentManager = this.mFragmentManager;
        double viewModelCurrentLocationLatitude = 0.0;
        Double viewModelFallbackLatValue = null;
        double viewModelFallbackLatValueSafeUnbox = 0;
        LiveData<Double> viewModelFallbackLat = null;
        Boolean viewModelShowCurrentLocationValue = null;
        LiveData<Location> viewModelCurrentLocation = null;
        double viewModelCurrentLocationLongitude = 0.0;
        List<MapMarker> viewModelMapMarkersValue = null;
        LiveData<Boolean> viewModelShowCurrentLocation = null;
        Location viewModelCurrentLocationValue = null;
        boolean viewModelCurrentLocationValueNotNull = false;
        LiveData<Double> viewModelFallbackLon = null;
        Double viewModelFallbackLonValue = null;
        double viewModelFallbackLonValueSafeUnbox = 0;
        LiveData<List<MapMarker>> viewModelMapMarkers = null;
        double centerLatitude = 0.0;
        double centerLongitude = 0.0;

        // Mask 223 covers every source except the fragment manager, so a change to the fragment
        // manager alone skips all view-model reads.
        if ((dirtyFlags & 223L) != 0) {


            // Mask 211 is fallback lat, current location, fallback lon, view model or full
            // invalidation, which covers every input to the map centre.
            if ((dirtyFlags & 211L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currentLocation
                        viewModelCurrentLocation = viewModel.getCurrentLocation();
                    }
                // This replaces the observer in slot 1 with one on the current LiveData; when the
                // view model is null, the null argument drops the registration.
                updateLiveDataRegistration(1, viewModelCurrentLocation);


                if (viewModelCurrentLocation != null) {
                    // read viewModel.currentLocation.getValue()
                    viewModelCurrentLocationValue = viewModelCurrentLocation.getValue();
                }


                // The null check decides which pair of derived bits is set below, and with it
                // whether location or fallback coordinates are read.
                viewModelCurrentLocationValueNotNull = (viewModelCurrentLocationValue) != (null);
                if ((dirtyFlags & 211L) != 0) {
                    if (viewModelCurrentLocationValueNotNull) {
                            // The derived bits are set only on the local copy, so they steer this
                            // pass and are never stored back into the field.
                            dirtyFlags |= 512L;
                            dirtyFlags |= 2048L;
                    }
                    else {
                            dirtyFlags |= 256L;
                            dirtyFlags |= 1024L;
                    }
                }
            }
            // Mask 204 is show-current-location, markers, view model or full invalidation, which
            // covers the inputs of the marker binding.
            if ((dirtyFlags & 204L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showCurrentLocation
                        viewModelShowCurrentLocation = viewModel.getShowCurrentLocation();
                        // read viewModel.mapMarkers
                        viewModelMapMarkers = viewModel.getMapMarkers();
                    }
                // Slots 2 and 3 are re-registered together, because either change re-reads both
                // values for the single setMapMarkers call.
                updateLiveDataRegistration(2, viewModelShowCurrentLocation);
                updateLiveDataRegistration(3, viewModelMapMarkers);


                if (viewModelShowCurrentLocation != null) {
                    // read viewModel.showCurrentLocation.getValue()
                    viewModelShowCurrentLocationValue = viewModelShowCurrentLocation.getValue();
                }
                if (viewModelMapMarkers != null) {
                    // read viewModel.mapMarkers.getValue()
                    viewModelMapMarkersValue = viewModelMapMarkers.getValue();
                }
            }
        }
        if ((dirtyFlags & 512L) != 0) {

                // This guard repeats the earlier non-null test that set bit 512, so it always
                // holds here.
                if (viewModelCurrentLocationValue != null) {
                    // read viewModel.currentLocation.getValue().latitude
                    viewModelCurrentLocationLatitude = viewModelCurrentLocationValue.getLatitude();
                }
        }
        if ((dirtyFlags & 2048L) != 0) {

                if (viewModelCurrentLocationValue != null) {
                    // read viewModel.currentLocation.getValue().longitude
                    viewModelCurrentLocationLongitude = viewModelCurrentLocationValue.getLongitude();
                }
        }
        // The fallback LiveData is read, and slots 0 and 4 are re-registered, only on this
        // no-location path; when a location exists, the earlier fallback registrations stay as
        // they were.
        if ((dirtyFlags & 256L) != 0) {

                if (viewModel != null) {
                    // read viewModel.fallbackLocationLat
                    viewModelFallbackLat = viewModel.getFallbackLocationLat();
                }
            updateLiveDataRegistration(0, viewModelFallbackLat);


            if (viewModelFallbackLat != null) {
                // read viewModel.fallbackLocationLat.getValue()
                viewModelFallbackLatValue = viewModelFallbackLat.getValue();
            }

            // read safeUnbox(viewModel.fallbackLocationLat.getValue())
            viewModelFallbackLatValueSafeUnbox = ViewDataBinding.safeUnbox(viewModelFallbackLatValue);
        }
        if ((dirtyFlags & 1024L) != 0) {

            if (viewModel != null) {
                // read viewModel.fallbackLocationLon
                viewModelFallbackLon = viewModel.getFallbackLocationLon();
            }
            updateLiveDataRegistration(4, viewModelFallbackLon);


            if (viewModelFallbackLon != null) {
                // read viewModel.fallbackLocationLon.getValue()
                viewModelFallbackLonValue = viewModelFallbackLon.getValue();
            }

            // read safeUnbox(viewModel.fallbackLocationLon.getValue())
            viewModelFallbackLonValueSafeUnbox = ViewDataBinding.safeUnbox(viewModelFallbackLonValue);
        }
        // For example, if only fallback lon changes (flags 16) while a location exists, 16 & 211
        // is nonzero, bits 512 and 2048 are set, and the centre uses the location's coordinates.
        // With no location, bits 256 and 1024 are set instead and the fallback pair is used.
        if ((dirtyFlags & 211L) != 0) {

                // current location if known, otherwise the fallback coordinates
            centerLatitude = viewModelCurrentLocationValueNotNull ? viewModelCurrentLocationLatitude : viewModelFallbackLatValueSafeUnbox;
            centerLongitude = viewModelCurrentLocationValueNotNull ? viewModelCurrentLocationLongitude : viewModelFallbackLonValueSafeUnbox;
        }
        // batch finished
        if ((dirtyFlags & 160L) != 0) {

            // This runs when the fragment manager changes or on full invalidation (mask 160).
            MapBindingAdapters.setMapFragmentManager(this.mapView, fragmentManager);
        }
        if ((dirtyFlags & 192L) != 0) {

            // The view model itself is handed to the map as its listener, and may be null; this
            // re-runs only on view-model change or full invalidation (mask 192).
            this.mapView.setListener(viewModel);
        }
        if ((dirtyFlags & 211L) != 0) {

            // The final argument is always null in this binding.
            MapBindingAdapters.centerMapOnLocation(this.mapView, centerLatitude, centerLongitude, null);
        }
        if ((dirtyFlags & 204L) != 0) {

            // Either value can be null when the view model or its LiveData is absent or not yet
            // set.
            MapBindingAdapters.setMapMarkers(this.mapView, viewModelMapMarkersValue, viewModelShowCurrentLocationValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.fallbackLocationLat
        flag 1 (0x2L): viewModel.currentLocation
        flag 2 (0x4L): viewModel.showCurrentLocation
        flag 3 (0x8L): viewModel.mapMarkers
        flag 4 (0x10L): viewModel.fallbackLocationLon
        flag 5 (0x20L): fragmentManager
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.currentLocation.getValue() == null, latitude from viewModel.fallbackLocationLat
        flag 9 (0x200L): viewModel.currentLocation.getValue() != null, viewModel.currentLocation.getValue().latitude
        flag 10 (0x400L): viewModel.currentLocation.getValue() == null, longitude from viewModel.fallbackLocationLon
        flag 11 (0x800L): viewModel.currentLocation.getValue() != null, viewModel.currentLocation.getValue().longitude
    flag mapping end*/
}
