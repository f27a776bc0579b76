package com.ho.seagull.data.model

/**
 * The signed-in account as the sign-in gives it; the server keeps one user per idToken.
 */
data class LoginReq(
    val idToken: String,
    val email: String?,
    val nickName: String?
)
