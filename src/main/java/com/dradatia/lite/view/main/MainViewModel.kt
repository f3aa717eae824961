package com.dradatia.lite.view.main

import android.app.Activity
import android.content.Intent
import com.dradatia.lite.ad.AdConstantNew
import com.dradatia.lite.application.BibleApp
import com.dradatia.lite.base.AppPrefs
import com.dradatia.lite.service.PushNotifier
import com.dradatia.lite.utils.SyncRepository
import com.dradatia.lite.base.viewmodel.BaseViewModel
import com.google.firebase.messaging.FirebaseMessaging
import com.torvavel.linearflow.FlowLinear
import app.flow.FlowUtils

class MainViewModel : BaseViewModel() {

    /** Opens the in-app route (jump_route) a link or notification carries. */
    fun handleDeepLink(activity: Activity, intent: Intent) = PushNotifier.handleJumpRoute(activity, intent)

    /** The advertising id is part of the ad SDK, which this build replaces with stand-ins: nothing to fetch. */
    fun getGAID(activity: Activity) {}

    /** Brings the prayer counts of the profile up to date with the server. */
    fun initAppProfile() = SyncRepository.syncCount(false)

    fun initData(activity: Activity) {
        AdConstantNew.initAds(activity, true)
        AdConstantNew.fetchAdConfig()
    }

    fun setAppActive() = AppPrefs.saveAppActiveTime()

    /**
     * Fetches the push token and keeps it where the request signer and the realtime client read it
     * (FlowLinear.fcmToken), and in the flow prefs. A failed fetch leaves the last token in place.
     */
    fun getFireBaseToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result
                if (!token.isNullOrEmpty()) {
                    FlowLinear.fcmToken = token
                    FlowUtils.saveFcmToken(BibleApp.getInstance(), token)
                }
            }
        }
    }
}
