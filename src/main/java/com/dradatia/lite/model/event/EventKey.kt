/*
 * Shares one constant key for the event raised after a prayer request posts successfully.
 */
package com.dradatia.lite.model.event

object EventKey {
    // 发布成功事件
    const val EVENT_POST_SUCCESS = "post_prayer_request_success"
}
