package com.ho.seagull.network.api

import app.network.service.ApiException

/**
 * The server's answer to every call: code 0 and the data, or another code and a message.
 */
data class ApiResult<T>(
    val code: Int,
    val msg: String?,
    val data: T
) {
    fun isSuccess(): Boolean = code == 0

    /** The data on success; otherwise throws ApiException with the server's code and message. */
    fun apiData(): T {
        if (isSuccess()) return data
        throw ApiException(code, msg ?: "")
    }
}
