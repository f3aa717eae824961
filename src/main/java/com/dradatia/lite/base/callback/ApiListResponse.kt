package com.dradatia.lite.base.callback

data class ApiListResponse<T> (val code: Int, val message : String, val data : PageData<T>?)

/**
 * A null response also counts as failure; only code 0 succeeds.
 */
fun ApiListResponse<*>?.isSuccess() = this?.code == 0

/** The same check, called with the response as argument. */
@JvmName("isResponseSuccess")
fun isSuccess(response: ApiListResponse<*>?): Boolean = response.isSuccess()

/** The same check, read as a property. */
@get:JvmName("getIsSuccess")
val ApiListResponse<*>?.isSuccess: Boolean
    get() = isSuccess()
