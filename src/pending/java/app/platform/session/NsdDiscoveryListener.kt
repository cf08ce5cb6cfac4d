/*
 * Handles network service discovery callbacks for an NsdDiscoveryViewModel. Found services are
 * resolved through the view model's NsdManager, lost services only update the status text, and a
 * failed start or stop calls stopServiceDiscovery again with this listener.
 */
package app.platform.session

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

class NsdDiscoveryListener(val viewModel: NsdDiscoveryViewModel) : NsdManager.DiscoveryListener {
    override fun onDiscoveryStarted(regType: String) {

    }

    override fun onServiceFound(service: NsdServiceInfo) {
        // Each found service gets its own ServiceResolveListener sharing the same view model.
        viewModel.nsdManager.resolveService(service, ServiceResolveListener(viewModel))
    }

    override fun onServiceLost(service: NsdServiceInfo) {
        // Only the status text changes; resolvedService keeps its last value.
        viewModel.status.value = "Service Lost"
    }

    override fun onDiscoveryStopped(serviceType: String) {

    }

    override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
        // Calls stopServiceDiscovery with this same listener object.
        viewModel.nsdManager.stopServiceDiscovery(this)
    }

    override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
        viewModel.nsdManager.stopServiceDiscovery(this)
    }
}
