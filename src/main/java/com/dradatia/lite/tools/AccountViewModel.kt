/*
 * Asks the server to delete the account, showing the base class's loading dialog until either
 * callback dismisses it and posts a Boolean outcome to deleteAccountResult for AccountActivity.
 */
package com.dradatia.lite.tools

import androidx.lifecycle.MutableLiveData

import com.dradatia.lite.base.callback.OkGoJsonCallback
import com.dradatia.lite.base.viewmodel.BaseViewModel
import com.dradatia.lite.data.AppApiResponse

import model.ApiError

import network.HttpClient

class AccountViewModel : BaseViewModel() {
    
    val deleteAccountResult = MutableLiveData<Boolean>()
    
    fun deleteAccount() {
        // Uses value rather than postValue, so deleteAccount must be called on the main thread.
        dialogActionMutableLiveData.value = BaseViewModel.DialogAction.SHOW
        
        HttpClient.request("https://res.example/bible/DelAccount")
            .execute(object : OkGoJsonCallback<AppApiResponse<Any>>() {
                override fun onSuccess(response: AppApiResponse<Any>?) {
                    dialogActionMutableLiveData.postValue(BaseViewModel.DialogAction.DISMISS)
                    // Only a non-null response with isSuccess true gives true; a null body gives
                    // false.
                    deleteAccountResult.postValue(response?.isSuccess == true)
                }
                
                override fun onError(error: ApiError?) {
                    super.onError(error)
                    dialogActionMutableLiveData.postValue(BaseViewModel.DialogAction.DISMISS)
                    deleteAccountResult.postValue(false)
                }
            })
    }
}
