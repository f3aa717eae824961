package com.dradatia.lite.base.callback

/** What an [ApiCallback] call ended with: success (code 0), the data and the server's message. */
class ApiResult<T>(val isSuccess: Boolean, val data: T?, val message: String?)
