@file:JvmName("MapBindingAdapters")

package map

import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentManager
import com.renvolia.framework.map.google.view.MapView
import mapview.MapMarker

@BindingAdapter("fragmentManager")
fun setMapFragmentManager(view: MapView, fragmentManager: FragmentManager?) {
    fragmentManager?.let { view.setFragmentManager(it) }
}

@BindingAdapter(value = ["centerLatitude", "centerLongitude", "zoom"], requireAll = false)
fun centerMapOnLocation(view: MapView, latitude: Double, longitude: Double, zoom: Float?) {
    view.centerOnLocation(latitude, longitude, zoom)
}

@BindingAdapter(value = ["mapMarkers", "showCurrentLocation"], requireAll = false)
fun setMapMarkers(view: MapView, markers: List<MapMarker>?, showCurrentLocation: Boolean?) {
    view.setMarkers(markers, showCurrentLocation == true)
}
