/*
 * Loads a prayer request's detail and sends Amen, comment-like, comment and batch profile
 * requests, publishing each outcome through LiveData fields that a screen observes. Every call
 * builds an HttpClient request and handles the reply in an OkGoJsonCallback. Most post data on
 * success and null or false on rejection, and most also post DISMISS on
 * dialogActionMutableLiveData. Amens and liked comments are remembered in the companion object:
 * they are loaded lazily from AppPrefs JSON, updated after a server success and written back.
 * loadPrayerDetail then reads them to set isAmened and isLiked, and this state is shared by all
 * instances in the process.
 */
package com.dradatia.lite.community

import androidx.lifecycle.MutableLiveData
import com.dradatia.lite.base.AppPrefs
import com.dradatia.lite.base.callback.OkGoJsonCallback
import com.dradatia.lite.base.viewmodel.BaseViewModel
import com.dradatia.lite.data.AppApiResponse
import com.dradatia.lite.model.RequestPrayerComment
import com.dradatia.lite.model.RequestPrayerData
import com.dradatia.lite.model.UserProfileData
import com.dradatia.lite.utils.ToastUtils
import com.google.gson.reflect.TypeToken
import json.JsonUtils
import network.HttpClient
import model.ApiError
import org.json.JSONArray
import org.json.JSONObject
import state.LoadState

class PrayerDetailViewModel : BaseViewModel() {

    /**
     * Holds the loaded prayer with isAmened and isLiked already set from local records. A null
     * value means the load failed and is posted together with TYPE_ERROR.
     */
    val prayerDetailData = MutableLiveData<RequestPrayerData?>()
    /**
     * Receives the server's returned prayer after a successful Amen, and null when the server
     * rejects it. A network error posts nothing here and only shows a toast.
     */
    val blessResultLiveData = MutableLiveData<RequestPrayerData?>()
    val blessCommentResultLiveData = MutableLiveData<RequestPrayerComment?>()
    val commentResultLiveData = MutableLiveData<Boolean>()

    val amenUserProfiles = MutableLiveData<List<UserProfileData>?>()
    
    /**
     * 处理 Amen点赞
     * @param reactionType 反应类型
     */
    fun handleBlessClick(id : Long, reactionType: Int = 1) {
        // Only the prayer id is sent. reactionType never reaches the server and is kept only as
        // the map value, defaulting to 1.
        val url = "https://api.service.example/biblepray/amen"
        val request = HttpClient.post(url)
        .paramLong("id", id)
        request.execute(object : OkGoJsonCallback<AppApiResponse<RequestPrayerData>?>() {
            override fun onSuccess(response: AppApiResponse<RequestPrayerData>?) {
                dialogActionMutableLiveData.postValue(BaseViewModel.DialogAction.DISMISS)
                if (response?.isSuccess == true) {
                    blessResultLiveData.postValue(response.data)
                    // The Amen is recorded locally only after the server accepts it, so a later
                    // loadPrayerDetail marks this prayer as amened.
                    saveAmenReaction(id, reactionType)
                }else{
                    blessResultLiveData.postValue(null)
                    ToastUtils.showToast(response?.message)
                }
            }

            override fun onError(error: ApiError) {
                super.onError(error)
                dialogActionMutableLiveData.postValue(BaseViewModel.DialogAction.DISMISS)
                ToastUtils.showToast("Please check your network")
            }
        })
    }

    /**
     * is_like is always 1, so this call only likes a comment. The success path adds the comment id
     * to the local liked list.
     */
    fun likeComment(commentId: Long){
        val url = "https://api.service.example/commentLike"
        val request = HttpClient.post(url)
            .paramLong("comment_id", commentId)
            .paramInt("is_like", 1)
        request.execute(object : OkGoJsonCallback<AppApiResponse<RequestPrayerComment?>?>() {
            override fun onSuccess(response: AppApiResponse<RequestPrayerComment?>?) {
                super.onSuccess(response)
                dialogActionMutableLiveData.postValue(BaseViewModel.DialogAction.DISMISS)
                if (response?.isSuccess == true) {
                    blessCommentResultLiveData.postValue(response.data)
                    // The list is not checked for an existing entry, so liking twice stores the id
                    // twice. contains() still answers true.
                    setCommentLiked(commentId, true)
                }else{
                    blessCommentResultLiveData.postValue(null)
                    ToastUtils.showToast(response?.message)
                }
            }

            override fun onError(error: ApiError) {
                super.onError(error)
                blessCommentResultLiveData.postValue(null)
                dialogActionMutableLiveData.postValue(BaseViewModel.DialogAction.DISMISS)
                ToastUtils.showToast("Please check your network")
            }
        })
    }

    fun loadAmenUserProfiles(userIds: List<Long>) {
        // An empty list returns at once, with no request sent and nothing posted.
        if (userIds.isEmpty()) return
        val url = "https://api.service.example/bible/BatchGetProfiles"
        val params = JSONObject()
        val jsonArray = JSONArray().apply {
            userIds.forEach { put(it) }
        }

        // The ids are sent as a JSON body; for example, ids 5 and 9 give {"user_ids":[5,9]}.
        params.put("user_ids", jsonArray)
        val request = HttpClient.post(url).upJson(params.toString())
        request.execute(object : OkGoJsonCallback<AppApiResponse<List<UserProfileData>?>?>() {
            override fun onSuccess(response: AppApiResponse<List<UserProfileData>?>?) {
                if (response?.isSuccess == true && response.data != null) {
                    amenUserProfiles.postValue(response.data)
                }
            }
        })
    }
    
    fun loadPrayerDetail(id: Long){
        // setValue needs the main thread, so this method must be called from there. The callback
        // later uses postValue instead.
        mRequestTypeMutableLiveData.setValue(LoadState.TYPE_LOADING)
        val url = "https://api.service.example/bp/getPrayRequest"
        val request = HttpClient.get(url).paramLong("id", id)
        request.execute(object : OkGoJsonCallback<AppApiResponse<RequestPrayerData>?>() {
            
            override fun onSuccess(response: AppApiResponse<RequestPrayerData>?) {
                if (response?.isSuccess == true && response.data != null) {
                    // 检查当前用户是否已点bless，以及评论是否已点赞
                    response.data?.isAmened = getLocalAmenPrayRequestMap()?.containsKey(id) == true
                    response.data?.comments?.forEach { comment ->
                        // 检查当前用户是否已点赞该评论
                        comment.isLiked = getLocalCommentList()?.contains(comment.id) == true
                    }
                    prayerDetailData.postValue(response.data)
                    mRequestTypeMutableLiveData.postValue(LoadState.TYPE_SUCCESS)
                } else {
                    prayerDetailData.postValue(null)
                    mRequestTypeMutableLiveData.postValue(LoadState.TYPE_ERROR)
                }
            }

            override fun onError(error: ApiError) {
                super.onError(error)
                prayerDetailData.postValue(null)
                mRequestTypeMutableLiveData.postValue(LoadState.TYPE_ERROR)
            }
        })
    }

    companion object{
        // 已点bless的prayRequest id集合，key是id，value是reactionType
        private var localAmenPrayRequestMap: MutableMap<Long, Int>?=null

        /**
         * Holds the ids of comments the user has liked, loaded lazily from the like_comment_list
         * preference and shared by every instance.
         */
        private var localCommentList: MutableList<Long>?=null

        // 已被自己点赞的消息列表缓存在本地
        fun setCommentLiked(prayRequestId: Long, isLiked: Boolean){
            // likeComment passes a comment id here. remove drops only the first matching entry,
            // and every call rewrites the whole list.
            if (isLiked){
                getLocalCommentList()?.add(prayRequestId)
            }else{
                getLocalCommentList()?.remove(prayRequestId)
            }
            // 将本地缓存列表转换为json字符串保存到sp中
            val json = JsonUtils.toJson(getLocalCommentList())
            AppPrefs.setString("like_comment_list", json)
        }

        // 已点赞的评论 id 列表获取
        fun getLocalCommentList(): MutableList<Long>?{
            // Preferences are read only on the first call. A missing or empty string gives an
            // empty list.
            if (localCommentList == null){
                // 如果本地缓存为空，则从sp中获取
                val commentListJson = AppPrefs.getString("like_comment_list", "")
                // 如果sp中没有，则为空list
                localCommentList = if (commentListJson.isNullOrEmpty()){
                    mutableListOf()
                }else{
                    val type = object : TypeToken<MutableList<Long>>() {}.type
                    JsonUtils.fromJson<MutableList<Long>>(commentListJson, type)
                }
            }
            // This covers a parse that yields null, so every caller gets a non-null list even
            // though the return type allows null.
            if (localCommentList == null){
                localCommentList = mutableListOf()
            }
            return localCommentList
        }

        // 保存已点bless的prayRequest id，带上reactionType
        fun saveAmenReaction(id: Long, reactionType: Int) {
            // put replaces any earlier reaction for the same id; for example, saving (42,1) then
            // (42,2) leaves {42:2}.
            getLocalAmenPrayRequestMap()?.put(id, reactionType)
            // 将本地缓存转换为json字符串保存到sp中
            val json = JsonUtils.toJson(getLocalAmenPrayRequestMap())
            AppPrefs.setString("amen_pray_request_map", json)
        }

        // 已点bless的prayRequest id集合获取
        fun getLocalAmenPrayRequestMap(): MutableMap<Long, Int>? {
            // Uses the same lazy loading as getLocalCommentList, keyed by prayer id under
            // amen_pray_request_map.
            if (localAmenPrayRequestMap == null) {
                // 如果本地缓存为空，则从sp中获取
                val amenMapJson = AppPrefs.getString("amen_pray_request_map", "")
                // 如果sp中没有，则为空map
                localAmenPrayRequestMap = if (amenMapJson.isNullOrEmpty()) {
                    mutableMapOf()
                } else {
                    val type = object : TypeToken<MutableMap<Long, Int>>() {}.type
                    JsonUtils.fromJson<MutableMap<Long, Int>>(amenMapJson, type)
                }
            }
            if (localAmenPrayRequestMap == null){
                localAmenPrayRequestMap = mutableMapOf()
            }
            return localAmenPrayRequestMap
        }
    }

    
    /**
     * 发布评论回复
     */
    fun postComment(id:Long,body: String) {
        // SHOW here is paired with DISMISS in both callbacks, so the progress state closes whether
        // the post succeeds, is rejected or fails.
        dialogActionMutableLiveData.postValue(BaseViewModel.DialogAction.SHOW)
        // The :id placeholder is replaced by the prayer id; for example, id 7 puts 7 in that path
        // segment.
        val url = "https://api.service.example/biblepray/prayRequests/:id/comments".replace(":id", id.toString())
        val request = HttpClient.post(url)
            .paramString("body", body)
        
        request.execute(object : OkGoJsonCallback<AppApiResponse<Any>?>() {
            override fun onSuccess(response: AppApiResponse<Any>?) {
                dialogActionMutableLiveData.postValue(BaseViewModel.DialogAction.DISMISS)
                if (response?.isSuccess == true ) {
                   commentResultLiveData.postValue(true)
                }else{
                    ToastUtils.showToast(response?.message)
                    commentResultLiveData.postValue(false)
                }
            }
            
            override fun onError(error: ApiError) {
                super.onError(error)
                dialogActionMutableLiveData.postValue(BaseViewModel.DialogAction.DISMISS)
                ToastUtils.showToast("Please check your network")
                commentResultLiveData.postValue(false)
            }
        })
    }
}
