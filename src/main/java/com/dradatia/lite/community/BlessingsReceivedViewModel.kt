/*
 * Loads one category's message feed in cursor-based pages and publishes the results through
 * LiveData for the screen to observe. loadMessageList resets the paging state and posts the first
 * page, the total count and a load state. loadMoreMessages sends the stored cursor and posts only
 * the new page to loadMoreData, so observers must append it themselves. nextCursor and hasMore are
 * shared by both loaders and are replaced on every successful response, so paging needs a
 * successful first load. markAsRead posts a mark-all-read request and does nothing with a
 * successful result.
 */
package com.dradatia.lite.community

import androidx.lifecycle.MutableLiveData

import com.dradatia.lite.base.callback.OkGoJsonCallback
import com.dradatia.lite.base.viewmodel.BaseViewModel
import com.dradatia.lite.data.AppApiResponse
import com.dradatia.lite.model.MessageFeedItem
import com.dradatia.lite.model.MessageFeedResponse

import model.ApiError

import state.LoadState

import network.HttpClient

class BlessingsReceivedViewModel : BaseViewModel() {

    val messageListData = MutableLiveData<List<MessageFeedItem>>()
    val loadMoreData = MutableLiveData<List<MessageFeedItem>>()
    val totalCount = MutableLiveData<Int>()

    /**
     * Cursor and flag come from the last successful page; null or false means loadMoreMessages
     * will not make a request.
     */
    private var nextCursor: String? = null
    private var hasMore = true

    fun loadMessageList(type: String) {
        nextCursor = null
        hasMore = true
        // This uses setValue rather than postValue, so loadMessageList must be called on the main
        // thread.
        mRequestTypeMutableLiveData.value = LoadState.TYPE_LOADING
        HttpClient.get("https://api.service.example/messages/list")
            .booleanParam("include_unread", true)
            .param("category", type)
            .execute(object : OkGoJsonCallback<AppApiResponse<MessageFeedResponse>>() {
                override fun onSuccess(response: AppApiResponse<MessageFeedResponse>?) {
                    // A failed or data-less response is shown as empty, not as an error; only
                    // onError reports TYPE_ERROR.
                    if (response?.isSuccess == true && response.data != null) {
                        val data = response.data!!
                        val list = data.list ?: emptyList()
                        nextCursor = data.pagination?.next_cursor
                        // A missing pagination block or has_more field counts as false and ends
                        // paging.
                        hasMore = data.pagination?.has_more == true
                        // When the server omits the unread total, the count falls back to the page
                        // size; for example, a first page of 20 items with no unread block posts
                        // 20.
                        totalCount.postValue(data.unread?.total ?: list.size)
                        messageListData.postValue(list)
                        mRequestTypeMutableLiveData.postValue(if (list.isEmpty()) LoadState.TYPE_EMPTY else LoadState.TYPE_SUCCESS)
                    } else {
                        messageListData.postValue(emptyList())
                        mRequestTypeMutableLiveData.postValue(LoadState.TYPE_EMPTY)
                    }
                }
                override fun onError(error: ApiError) {
                    super.onError(error)
                    mRequestTypeMutableLiveData.postValue(LoadState.TYPE_ERROR)
                }
            })
    }

    fun loadMoreMessages(type: String) {
        // This guard keeps the non-null assertion on nextCursor below from failing, and it also
        // skips requests after the last page.
        if (!hasMore || nextCursor == null) {
            mRequestTypeMutableLiveData.postValue(LoadState.TYPE_NO_MORE); return
        }
        HttpClient.get("https://api.service.example/messages/list")
            .param("inbox_start_id", nextCursor!!)
            .param("category", type)
            .execute(object : OkGoJsonCallback<AppApiResponse<MessageFeedResponse>>() {
                override fun onSuccess(response: AppApiResponse<MessageFeedResponse>?) {
                    if (response?.isSuccess == true && response.data != null) {
                        val data = response.data!!
                        val list = data.list ?: emptyList()
                        nextCursor = data.pagination?.next_cursor
                        hasMore = data.pagination?.has_more == true
                        // An empty page ends paging in the UI even if the server reported
                        // has_more.
                        if (list.isNotEmpty()) {
                            loadMoreData.postValue(list)
                            mRequestTypeMutableLiveData.postValue(LoadState.TYPE_SUCCESS)
                        } else mRequestTypeMutableLiveData.postValue(LoadState.TYPE_NO_MORE)
                    } else mRequestTypeMutableLiveData.postValue(LoadState.TYPE_NO_MORE)
                }
                override fun onError(error: ApiError) {
                    super.onError(error)
                    mRequestTypeMutableLiveData.postValue(LoadState.TYPE_ERROR)
                }
            })
    }

    fun markAsRead(category: String) {
        HttpClient.post("https://api.service.example/messages/markAllRead")
            .param("category", category)
            .param("source", "all")
            .execute(object : OkGoJsonCallback<AppApiResponse<Any>>() {
                override fun onSuccess(response: AppApiResponse<Any>?) { }
                override fun onError(error: ApiError) { super.onError(error) }
            })
    }
}
