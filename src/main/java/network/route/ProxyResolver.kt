package network.route

import okhttp3.HttpUrl
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList
import java.net.Proxy

class ProxyResolver(
    val selector: RouteSelector,
    val proxy: Proxy?,
    val url: HttpUrl,
) : () -> List<Proxy> {
    /**
     * Always returns at least one proxy, so route selection never starts with an empty list.
     */
    override fun invoke(): List<Proxy> {
        // If the user specifies a proxy, try that and only that.
        if (proxy != null) return listOf(proxy)

        // If the URI lacks a host (as in "http://</"), don't call the ProxySelector.
        val uri = url.toUri()
        if (uri.host == null) return immutableListOf(Proxy.NO_PROXY)

        // Use the ProxySelector's choices, or NO_PROXY when it offers none.
        val proxiesOrNull = selector.address.proxySelector.select(uri)
        // A null or empty selection falls back to a direct connection instead of leaving no route.
        if (proxiesOrNull.isNullOrEmpty()) return immutableListOf(Proxy.NO_PROXY)
        return proxiesOrNull.toImmutableList()
    }
}
