package network

import android.content.Context
import android.net.ConnectivityManager

/** Tells whether the device has a connected network right now. */
class NetworkHelper(private val context: Context) {
    fun isConnected(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected == true
    }
}
