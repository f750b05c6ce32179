package network.route

import okhttp3.Address
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Route
import okhttp3.internal.connection.RouteDatabase
import okhttp3.internal.connection.RealCall
import java.net.InetSocketAddress
import java.net.Proxy

class RouteSelector(
    val address: Address,
    val routeDatabase: RouteDatabase,
    call: RealCall,
    val eventListener: EventListener,
) {
    val call: Call = call

    /** State for negotiating the next proxy to use.  */
    var proxies: List<Proxy> = emptyList()

    /** State for negotiating the next socket address to use.  */
    var inetSocketAddresses: List<InetSocketAddress> = emptyList()

    val deferredRoutes = ArrayList<Route>()

    var nextProxyIndex = 0

    /**
     * Returns true if there's another set of routes to attempt.
     */
    operator fun hasNext(): Boolean {
        // Routes remain while unvisited proxies exist or earlier deferred routes are still queued.
        return nextProxyIndex < proxies.size || deferredRoutes.isNotEmpty()
    }

    init {
        // Proxies are resolved once, at construction. The resolver reads the address back through
        // this selector, so the address must already be set.
        proxies = ProxyResolver(this, address.proxy, address.url).invoke()
        nextProxyIndex = 0;
    }

    class PendingRoutes(
        routes: ArrayList<Route>,
    ) {
        val routes: List<Route> = routes
        var nextRouteIndex: Int = 0
        operator fun hasNext(): Boolean {
            // Routes are consumed in order, and nextRouteIndex only moves forward.
            return nextRouteIndex < routes.size
        }
    }
}
