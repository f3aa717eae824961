package com.dradatia.lite.view.feedback

import androidx.lifecycle.MutableLiveData
import app.util3.sendEmail
import com.dradatia.lite.application.BibleApp
import com.dradatia.lite.base.viewmodel.BaseViewModel
import com.dradatia.lite.utils.ActivityTracker

/**
 * Observers watch feedbackLiveData; feedback() posts true once the text has been handed to the
 * email app.
 */
class FeedbackViewModel : BaseViewModel() {

    val feedbackLiveData = MutableLiveData<Boolean>()

    fun feedback(contentStr: String) {
        // The typed text is the body of a feedback email, as the app's other feedback paths send it.
        sendEmail(ActivityTracker.getTopActivity() ?: BibleApp.appContext(), "support@mail.example", "DradaTia Lite Feedback", contentStr)
        feedbackLiveData.postValue(true)
    }

}
