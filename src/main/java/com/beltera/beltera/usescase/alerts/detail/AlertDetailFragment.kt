/*
 * Shows an alert's location and route on a Google map hosted in a child SupportMapFragment.
 * onCreateView requests the map and registers LiveData observers, but showLocation and
 * updateMarkers do nothing until onMapReady stores the GoogleMap. A change to the location list or
 * to alertImage redraws the first location as a marker titled with the alert address. When
 * alertImage is true, a sampled route polyline is drawn on top. fetchCurrentLocation can replace
 * that marker with the device's last known position.
 */
package com.beltera.beltera.usescase.alerts.detail

import adapters.StringCache
import adapters.drawableToBitmapIcon
import app.ui.binding.AlertDetailBinding9
import app.ui.BaseActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.beltera.domain.model.dto.LocationDto
import com.beltera.beltera.R
import com.beltera.beltera.usescase.alerts.detail.sentineldetail.SentinelDetailActivity
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.common.collect.ImmutableList

class AlertDetailFragment : Fragment(), OnMapReadyCallback {
    lateinit var viewModel: AlertDetailViewModel
    private lateinit var mapFragment: SupportMapFragment
    private var map: GoogleMap? = null
    private lateinit var binding: AlertDetailBinding9
    private lateinit var copies: StringCache

    private fun updateMarkers() {
        if (map != null) {
            // Longer routes are drawn with only every n-th point
            val maxLength = when (viewModel.locationDataLive.value?.count() ?: 0) {
                in 0..200 ->
                    1
                in 201..400 ->
                    2
                in 401..600 ->
                    3
                in 601..800 ->
                    4
                in 801..1000 ->
                    5
                else -> 10
            }
            // With 450 locations the step is 3, so indices 0, 3, …, 447 are kept, giving 150
            // points. A null list counts as 0, so the step is 1 and no points are added.
            val points = mutableListOf<LatLng>()
            viewModel.locationDataLive.value?.forEachIndexed { index, location ->
                if (index % maxLength == 0)
                    points.add(
                        LatLng(
                            location.latitude.toDouble(),
                            location.longitude.toDouble()
                        )
                    )
            }
            // routeVisible tells whether a line was drawn, and an empty or null list sets it
            // false. The polyline is added on top of whatever is already on the map. showLocation
            // clears the map before it calls this.
            if (points.isNotEmpty()) {
                val op = ImmutableList.builder<LatLng>().addAll(points).build()
                map?.addPolyline(PolylineOptions().addAll(op))
                viewModel.routeVisible.setValue(true)
            } else
                viewModel.routeVisible.setValue(false)
        }
    }

    private fun showLocation(location: LocationDto?) {
        // requireContext below needs an attached fragment, and drawing needs a ready map.
        if (location != null && map != null && !isDetached) {
            val latLng = LatLng(
                location.latitude.toDouble(),
                location.longitude.toDouble()
            )
            val address = viewModel.alertAddress.value
            map!!.apply {
                // Removes the previous marker and polyline, so the map shows only the current
                // location and, when alertImage is true, the route.
                clear()
                addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .title(address)
                        .icon(requireContext().drawableToBitmapIcon(R.drawable.ic_marker))
                )

                moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0f))
                if (viewModel.alertImage.value == true)
                    updateMarkers()
            }
        }
    }

    private fun fetchCurrentLocation() {
        // Only when alertDescriptionLive is true is the last device location queried. The cast
        // throws ClassCastException if the host is any other activity.
        if (viewModel.alertDescriptionLive.value == true) {
            val context = activity as SentinelDetailActivity
            val providerClient = LocationServices.getFusedLocationProviderClient(context)
            val locationClient = providerClient.lastLocation
            // The listener runs asynchronously, so isAdded checks that the fragment is still
            // attached when it fires. A null last location is ignored.
            locationClient.addOnSuccessListener {
                if (it != null && isAdded) {
                    val location = LocationDto(
                        it.latitude.toString(),
                        it.longitude.toString()
                    )
                    showLocation(location)
                }
            }
        }
        // Runs at once, before the asynchronous location arrives, whatever the value of
        // alertDescriptionLive.
        updateMarkers()
    }

    override fun onCreateView(inflater: LayoutInflater,
                    group: ViewGroup?,
                    bundle: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.alert_detail_fragment,
            group, false)

        viewModel = AlertDetailViewModel.fromActivity(requireActivity() as BaseActivity)
        // Reuses a map fragment already in the container, for example after recreation, instead of
        // adding a second one.
        mapFragment = childFragmentManager.findFragmentById(R.id.mapDetailAlertContainer) as? SupportMapFragment
            ?: SupportMapFragment.newInstance().also {
                childFragmentManager.beginTransaction().add(R.id.mapDetailAlertContainer, it).commit()
            }
        mapFragment.getMapAsync(this)
        viewModel.currentAlert.observe(viewLifecycleOwner,
            Observer {
                // Before onMapReady, the fetch is left to onMapReady's own call. Setting
                // alertImage true fires its observer, which redraws the location.
                if (map != null) {
                    fetchCurrentLocation()
                }
                viewModel.alertImage.setValue(true)

            })
        // Both observers redraw from the first entry of the current list, not from the emitted
        // value.
        viewModel.locationDataLive.observe(viewLifecycleOwner, Observer {
           showLocation(viewModel.locationDataLive.value?.firstOrNull())
        })
        viewModel.alertImage.observe(viewLifecycleOwner, Observer {
            showLocation(viewModel.locationDataLive.value?.firstOrNull())
        })

        copies = StringCache.getInstance()
        // binding.viewModel holds the StringCache. The alert view model is bound separately as
        // alertDetailViewModel.
        binding.viewModel = copies

        binding.alertDetailViewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    companion object {}

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Padding is in pixels, 30 on the left and 340 at the bottom. This shifts the camera
        // centre and the map controls.
        map!!.setPadding(30, 0, 0, 340)
        // Draws any alert or location data that arrived before the map was ready.
        fetchCurrentLocation()
        showLocation(viewModel.locationDataLive.value?.firstOrNull())

    }
}
