/*
 * Sorts the active network into one NetworkState using its capabilities, and derives the
 * availability checks from that one result.
 */
package com.dradatia.lite.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** The device's current connection, read from ConnectivityManager. */
object NetworkUtils {

    enum class NetworkState {
        NETWORK_NO,
        NETWORK_WIFI,
        NETWORK_MOBILE,
        NETWORK_ETHERNET,
        NETWORK_UNKNOWN
    }

    @JvmStatic
    fun getNetworkState(context: Context?): NetworkState {
        // A null context or a missing service counts as no network.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return NetworkState.NETWORK_NO
        // No active network, or no capabilities for it, also counts as no network.
        val caps = manager.getNetworkCapabilities(manager.activeNetwork) ?: return NetworkState.NETWORK_NO
        // A network without the internet capability counts as none, even if it is connected.
        if (!caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) return NetworkState.NETWORK_NO
        // Checked in order, so a network that reports both Wi-Fi and cellular transports counts as
        // Wi-Fi.
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkState.NETWORK_WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkState.NETWORK_MOBILE
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkState.NETWORK_ETHERNET
            else -> NetworkState.NETWORK_UNKNOWN
        }
    }

    /**
     * Every state but NETWORK_NO counts, NETWORK_UNKNOWN included.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = getNetworkState(context) != NetworkState.NETWORK_NO

    @JvmStatic
    fun isConnected(context: Context?): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean = isNetworkAvailable(context)
}
