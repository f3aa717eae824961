package com.dradatia.lite.view.feedback

import androidx.lifecycle.MutableLiveData

import com.dradatia.lite.base.viewmodel.BaseViewModel

/**
 * Observers watch feedbackLiveData; feedback() never posts a value to it.
 */
class FeedbackViewModel : BaseViewModel() {

    val feedbackLiveData = MutableLiveData<Boolean>()

    fun feedback(contentStr: String) {
        // Sending feedback is not implemented.
    }

}
