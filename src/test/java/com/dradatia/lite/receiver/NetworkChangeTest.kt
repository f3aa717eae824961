/*
 * Runs the main screen under Robolectric through a network loss and a network return, and after
 * each CONNECTIVITY_ACTION broadcast it checks the shadow alarm manager for an armed alarm. Any
 * alarm the screen armed at start-up is cancelled first, so the checks only see alarms armed after
 * that point.
 */
package com.dradatia.lite.receiver

import android.app.AlarmManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import com.dradatia.lite.launch.LaunchApp
import com.dradatia.lite.today.TodayTabActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class NetworkChangeTest {

    /** With the main screen open, losing the network does nothing; getting it back runs the reminder check, which re-arms the alarm. */
    @Test
    fun networkComingBackRunsTheReminderCheck() {
        val app = RuntimeEnvironment.getApplication()
        LaunchApp.installProviders()
        Robolectric.buildActivity(TodayTabActivity::class.java).setup()
        // Drains work that start-up posted to the main looper before the alarms are inspected.
        shadowOf(Looper.getMainLooper()).idle()
        val alarmManager = app.getSystemService(AlarmManager::class.java)
        val alarms = shadowOf(alarmManager)
        // peekNextScheduledAlarm gives null when nothing is armed, and the let is then skipped;
        // only the next alarm is cancelled.
        alarms.peekNextScheduledAlarm()?.let { alarmManager.cancel(it.operation!!) }
        val cm = app.getSystemService(ConnectivityManager::class.java)

        // A null active network info reads as no connection.
        shadowOf(cm).setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(alarms.peekNextScheduledAlarm())

        // Both connected Wi-Fi NetworkInfo and capabilities with TRANSPORT_WIFI and
        // NET_CAPABILITY_INTERNET are set on the active network, so a check through either API
        // sees the device online.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Idling delivers the broadcast to receivers on the main looper before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(alarms.peekNextScheduledAlarm())
    }
}
