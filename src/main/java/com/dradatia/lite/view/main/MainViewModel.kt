package com.dradatia.lite.view.main

import com.dradatia.lite.application.BibleApp
import com.dradatia.lite.base.viewmodel.BaseViewModel
import com.google.firebase.messaging.FirebaseMessaging
import com.torvavel.linearflow.FlowLinear
import app.flow.FlowUtils

class MainViewModel : BaseViewModel() {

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
