package com.dradatia.lite.base.callback

data class ApiListResponse<T> (val code: Int, val message : String, val data : PageData<T>?)

/**
 * A null response also counts as failure; only code 0 succeeds.
 */
fun ApiListResponse<*>?.isSuccess() = this?.code == 0
