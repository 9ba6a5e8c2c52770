/*
 * Starts location updates as soon as it is constructed and publishes each reported fix through the
 * location LiveData. The constructor holds the application context weakly, gets the
 * LocationManager, picks a provider and registers the listener. The listener is the only writer to
 * location, and its status and provider callbacks do nothing.
 */
package app.util2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.base.BaseApplication
import java.lang.ref.WeakReference

class LocationTracker {
    /**
     * Stays null until the first fix arrives, and also if no provider or permission is available.
     */
    val location = MutableLiveData<Location?>()
    private var locationManager: LocationManager? = null
    private var contextRef: WeakReference<Context>? = null

    private val locationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            this@LocationTracker.location.value = location

        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onProviderDisabled(provider: String) {
        }
    }

    init {
        contextRef = WeakReference(BaseApplication.getInstance())
        val ctx = contextRef?.get()
        // The cast is non-null, so a missing context makes this line throw rather than leave
        // locationManager null.
        locationManager = ctx?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        startLocationUpdates(locationManager!!)
    }

    private fun startLocationUpdates(locationManager: LocationManager) {
        val context = contextRef?.get()
        // Without a live context, permissions cannot be checked, so no updates are requested.
        if (context == null) {
            return
        }
        // Only enabled providers are listed. Network is preferred over GPS, and if neither is
        // enabled the method returns without registering anything.
        val providers = locationManager.getProviders(true)
        val provider = when {
            providers.contains(LocationManager.NETWORK_PROVIDER) -> {
                LocationManager.NETWORK_PROVIDER
            }

            providers.contains(LocationManager.GPS_PROVIDER) -> {
                LocationManager.GPS_PROVIDER
            }

            else -> {
                return
            }
        }

        // Either fine or coarse permission is enough; if neither is granted, nothing is
        // registered.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            // 权限已授予
            locationManager.requestLocationUpdates(
                provider,
                5000,  // 更新间隔时间（毫秒）
                3f,  // 更新间隔距离（米）
                locationListener
            )
            // Registers the same listener again through timer(500), with the same provider, the
            // same 5000 ms interval and the same 3 m distance.
            timer(500) {
                locationManager.requestLocationUpdates(
                    provider,
                    5000,
                    3f,
                    locationListener
                )
            }
        }
    }

}
