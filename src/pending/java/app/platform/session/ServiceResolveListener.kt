package app.platform.session

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import app.core.Dispatcher
import okhttp3.Request
import java.net.Inet6Address

internal class ServiceResolveListener(private val viewModel: NsdDiscoveryViewModel) : NsdManager.ResolveListener {
    override fun onResolveFailed(serviceInfo: NsdServiceInfo, i: Int) {
        viewModel.status.value = "Error: Could not resolve service"
    }

    override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
        val address = serviceInfo.host
        val port = serviceInfo.port
        // IPv6 hosts lose any '%' zone suffix and are bracketed, as URL syntax needs for IPv6
        // literals.
        val host = if (address is Inet6Address) "[${address.hostAddress.substringBefore('%')}]" else address.hostAddress
        val url = "ws://$host:$port"

        val builder = Request.Builder()
        builder.url(url)
        val request = builder.build()
        viewModel.connection = viewModel.serviceCache.connect(request, Dispatcher(viewModel, 13))
        
        // Stop discovery once a service has been resolved.
        try {
            // Any exception from stopping discovery is ignored.
            viewModel.nsdManager.stopServiceDiscovery(viewModel.discoveryListener)
        } catch (e: Exception) {}
    }
}
