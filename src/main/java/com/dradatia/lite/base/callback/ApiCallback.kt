package com.dradatia.lite.base.callback

import com.google.gson.reflect.TypeToken
import json.JsonUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.ParameterizedType

/**
 * OkHttp callback that reads the body as ApiResponse<T>, T being the subclass's type argument,
 * and hands on one ApiResult: success only for a 2xx answer with code 0. Runs on OkHttp's thread.
 */
abstract class ApiCallback<T> : Callback {

    abstract fun onResult(result: ApiResult<T>)

    override fun onFailure(call: Call, e: IOException) {
        onResult(ApiResult(false, null, e.message))
    }

    override fun onResponse(call: Call, response: Response) {
        val result = try {
            response.use {
                val body = it.body?.string()
                if (!it.isSuccessful || body == null) {
                    ApiResult<T>(false, null, "HTTP " + it.code)
                } else {
                    val dataType = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
                    val type = TypeToken.getParameterized(ApiResponse::class.java, dataType).type
                    val parsed = JsonUtils.fromJson<ApiResponse<T>?>(body, type)
                    ApiResult(parsed?.isSuccess == true, parsed?.data, parsed?.msg)
                }
            }
        } catch (e: Exception) {
            ApiResult<T>(false, null, e.message)
        }
        onResult(result)
    }
}
