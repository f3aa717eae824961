package com.dradatia.lite.view.feedback

import androidx.lifecycle.MutableLiveData
import app.util3.sendFeedback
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
        // The typed text is the body of the app's feedback email.
        (ActivityTracker.getTopActivity() ?: BibleApp.appContext()).sendFeedback(contentStr)
        feedbackLiveData.postValue(true)
    }

}
