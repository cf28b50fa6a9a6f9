package com.renvolia.framework.map.google.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import app.map.MapReadyListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import mapview.MapMarker

/**
 * Hosts a Google map fragment. Center and markers set before the map is ready are applied once
 * it is, and the listener is then told.
 */
class MapView : FrameLayout {

    private var listener: MapReadyListener? = null
    private var mapFragment: SupportMapFragment? = null
    private var googleMap: GoogleMap? = null
    private var center: LatLng? = null
    private var zoom: Float? = null
    private var markers: List<MapMarker>? = null
    private var showCurrentLocation: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setListener(listener: MapReadyListener?) {
        this.listener = listener
        if (googleMap != null) listener?.onMapReady()
    }

    fun setFragmentManager(fragmentManager: FragmentManager) {
        if (mapFragment != null) return
        if (id == View.NO_ID) id = View.generateViewId()
        val fragment = SupportMapFragment.newInstance()
        mapFragment = fragment
        fragmentManager.beginTransaction().replace(id, fragment).commit()
        fragment.getMapAsync { map ->
            googleMap = map
            applyCenter()
            applyMarkers()
            listener?.onMapReady()
        }
    }

    fun centerOnLocation(latitude: Double, longitude: Double, zoom: Float?) {
        center = LatLng(latitude, longitude)
        this.zoom = zoom
        applyCenter()
    }

    fun setMarkers(markers: List<MapMarker>?, showCurrentLocation: Boolean) {
        this.markers = markers
        this.showCurrentLocation = showCurrentLocation
        applyMarkers()
    }

    private fun applyCenter() {
        val map = googleMap ?: return
        val latLng = center ?: return
        val z = zoom
        map.moveCamera(if (z != null) CameraUpdateFactory.newLatLngZoom(latLng, z) else CameraUpdateFactory.newLatLng(latLng))
    }

    // The current-location layer is only turned on once the location is known, which follows the
    // location permission being granted.
    @SuppressLint("MissingPermission")
    private fun applyMarkers() {
        val map = googleMap ?: return
        map.clear()
        markers?.forEach {
            map.addMarker(MarkerOptions().position(LatLng(it.latitude, it.longitude)).title(it.title).snippet(it.snippet))
        }
        map.isMyLocationEnabled = showCurrentLocation
    }
}
